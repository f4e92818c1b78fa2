/*
 * Draws the in-game status display (pause button, score, gold, lives, bomb count and a clipped HP
 * bar) and turns touches and the back and menu keys into pause and bomb actions. touchDown only
 * records which button is pressed, so draw can show its pressed image. touchUp performs the action
 * and clears the pressed flags. Input is ignored while the scene's reborn or buy-bomb layer is
 * enabled. Pausing sets the scene's suspend flag, opens the in-game menu and plays the button
 * sound.
 */
package com.mivario.ge.application.stg.game;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class STGGameUiLayer extends GELayer
{
	/**left controller**/
	private final static int STOP_BUTTON_X = 16;
	private final static int STOP_BUTTON_Y = 20;
	
	/**middle controller**/
	/*gold*/
	private static final int GOLD_COUNT__Y = 20;
	private static final int GOLD_COUNT_X = 240;
	private static final int GOLD_ICON_X = 200;
	private static final int GOLD_ICON_Y = 10;
	/*score*/
	private static final int SCORE_Y = 20;
	private static final int SCORE_X = 360;
	
	
	
	/**right controller**/
	private static final int BOMB_NUMBER_Y = 682;
	/**
	 * The number's x positions shift 7 pixels left for values of 10 or more, so the second digit
	 * fits.
	 */
	private static final int BOMB_NUMBER_X = 418;
	private static final int BOMB_ICON_Y = 662;
	private static final int BOMB_ICON_X = 370;
	
	private static final int LIFE_NUMBER_Y = 682;
	private static final int LIFE_NUMBER_X = 62;
	private static final int LIFE_ICON_Y = 663;
	private static final int LIFE_ICON_X = 16;
	
	private static final int HP_Y = 741;
	private static final int HP_X = 128;
	
	private static final int HP_BOX_Y = 721;
	private static final int HP_BOX_X = 108;
	
	
	
	
	/*是否暂停按钮被按下*/
	private boolean isSuspendButton;
	
	/*是否bomb按钮被按下*/
	private boolean isBomb;
	
	
	/*game scene引用*/
	private STGGameScene gameScene;
	
	
	public STGGameUiLayer(STGGameScene gameScene)
	{
		this.gameScene=gameScene;
	}
	
	public STGGameScene getGameScene()
	{
		return gameScene;
	}
	
	
	/**
	 *  方法回调
	 */
	@Override
	public void update()
	{
		super.update();
		
		// A back or menu key release pauses the game under the same overlay rule as touches.
		if(UPKeyManager.isKeyReleased(UPKey.DK_BACK)||UPKeyManager.isKeyReleased(UPKey.DK_MENU))
		{
			/*如果复活layer和购买bomb layer都没有显示，暂停游戏 */ 
			if(STGGameScene.getInstance().getHeroRebornLayer().isEnable()==false&&STGGameScene.getInstance().getBuyBombLayer().isEnable()==false)
			{
				pause();
				UPKeyManager.clearKey();
			}
			
		}
		
		
	}


	
	private void suspendGame()
	{
		//暂停游戏，显示game menu layer
		gameScene.setGameSuspend(true);
		gameScene.goInGameMenuLayer();
	}
	
	
	@Override
	public void draw(UPGraphics upGraphics)
	{
		/**暂停游戏以及画面**/
		if(!isSuspendButton)
		{
			gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_SUSPEND0, STOP_BUTTON_X, STOP_BUTTON_Y, 0);
		}
		else
		{
			gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_SUSPEND1, STOP_BUTTON_X, STOP_BUTTON_Y, 0);
		}
		
		/**场景分数**/
		Res.number.draw(upGraphics, STGGameData.getInstance().getScore(), SCORE_X, SCORE_Y);

		
		/**场景金钱**/
		Res.storeAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_STORE_GOLD, GOLD_ICON_X, GOLD_ICON_Y, 0);
		int goldCount = STGGameData.getInstance().getGoldCount();
		Res.number.draw(upGraphics, goldCount, GOLD_COUNT_X, GOLD_COUNT__Y);
		
		
		
		/**生命值**/
		gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_LIFE, LIFE_ICON_X, LIFE_ICON_Y, 0);
		int showLife = STGGameData.getInstance().getLife();
		// A negative life count is shown as 0; the stored value is left unchanged.
		if(showLife<0)
		{
			showLife=0;
		}
		
		
		if(showLife<10)
		{
			Res.number.draw(upGraphics, showLife,LIFE_NUMBER_X, LIFE_NUMBER_Y);
		}
		else
		{
			Res.number.draw(upGraphics, showLife,LIFE_NUMBER_X-7, LIFE_NUMBER_Y);
		}
		
		
		
		/**bomb值**/
		if(!isBomb)
		{
			gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMB0, BOMB_ICON_X, BOMB_ICON_Y, 0);
		}
		else
		{
			gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMB1, BOMB_ICON_X, BOMB_ICON_Y, 0);
		}
		
		// The bomb count shown is the hero's bombs plus the saved bomb value.
		int bombNumber=gameScene.getGameLayer().getHero().getBomb()+STGGameData.getInstance().getBombValue();
		if(bombNumber<10)
		{
			Res.number.draw(upGraphics, bombNumber, BOMB_NUMBER_X, BOMB_NUMBER_Y);
		}
		else
		{
			Res.number.draw(upGraphics, bombNumber, BOMB_NUMBER_X-7, BOMB_NUMBER_Y);
		}
		
		drawBlood(upGraphics);
		
	}
	
	
	
	private void drawBlood(UPGraphics upGraphics)
	{
		
		int screenWidth = GEDirector.getInstance().getScreenWidth();
		int screenHeight = GEDirector.getInstance().getScreenHeight();
		
		int bloodImageWidth =gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_HP);
		int bloodImageHeight = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_HP);
		
		
		int hp = gameScene.getGameLayer().getHero().getHp();
		int hpFull = gameScene.getGameLayer().getHero().getFullHp();
		
		// Multiplying before dividing keeps the fraction from truncating to 0. For example, an
		// image 200 wide with hp 37 of 100 gives 7400 / 100 = 74 pixels. hpFull must not be 0.
		int hpShowWidth = bloodImageWidth* hp/hpFull;
		
		//hp not show full
		upGraphics.setClip(HP_X, HP_Y, hpShowWidth, bloodImageHeight);
		// The clip shows only the left hpShowWidth pixels of the HP image. The clip is then reset
		// to the whole screen, so the frame drawn afterwards, and all later drawing, is not cut
		// off.
		gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_HP, HP_X, HP_Y, 0);
		//reset clip
		upGraphics.setClip(0, 0, screenWidth, screenHeight);
		
		gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_FRAME, HP_BOX_X, HP_BOX_Y, 0);
		
		
		
		
	}
	
	
	@Override
	public boolean touchDown(UPTouchEvent event)
	{
		// Only the first pointer of the event is used.
		UPPoint point=event.getPointAt(0);
		float pointX=point.getX();
		float pointY=point.getY();
		
		boolean retVaue = false;
		
		if(gameScene.getHeroRebornLayer().isEnable()||gameScene.getBuyBombLayer().isEnable())
		{
			// While an overlay layer is enabled the touch is left unhandled and false is returned.
			;
		}
		else
		{
			int suspendWidth =gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_SUSPEND0);
			int suspendHeight =gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_SUSPEND0);
			// Both states of each button are hit-tested using the size of the unpressed image.
			if(Geometry2D.isPointInRect(pointX, pointY, STOP_BUTTON_X, STOP_BUTTON_Y, suspendWidth, suspendHeight))
			{
				isSuspendButton = true;
				retVaue = true;
			}
			else
			{
				int bombWidth=gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMB0);
				int bombHeight = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMB0);
				
				if(Geometry2D.isPointInRect(pointX, pointY, BOMB_ICON_X, BOMB_ICON_Y, bombWidth, bombHeight))
				{
					isBomb = true;
					retVaue = true;
				}
				
			}
		}
		
		return retVaue;
	}
	
	@Override
	public boolean touchMove(UPTouchEvent event)
	{
		// Moves are never handled, so a pressed flag stays set until touchUp.
		return false;
	}
	
	private void pause()
	{
		// The pressed pause image is cleared before the menu opens; isBomb is not cleared here.
		isSuspendButton = false;
		suspendGame();
		STGData.getInstance().playButtonSound();
	}
	
	@Override
	public boolean touchUp(UPTouchEvent event)
	{
		UPPoint point=event.getPointAt(0);
		float pointX=point.getX();
		float pointY=point.getY();
		
		boolean retVaue = false;
		
		if(gameScene.getHeroRebornLayer().isEnable()||gameScene.getBuyBombLayer().isEnable())
		{
			;
		}
		else
		{
			int suspendWidth =gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_SUSPEND0);
			int suspendHeight =gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_SUSPEND0);
			if(Geometry2D.isPointInRect(pointX, pointY, STOP_BUTTON_X, STOP_BUTTON_Y, suspendWidth, suspendHeight))
			{
				pause();
				retVaue = true;
			}
			else
			{
				int bombWidth=gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMB0);
				int bombHeight = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_BOMB0);
				
				if(Geometry2D.isPointInRect(pointX, pointY, BOMB_ICON_X, BOMB_ICON_Y, bombWidth, bombHeight))
				{
					// The bomb fires on any release inside its rectangle, whether or not the press
					// began there.
					gameScene.getGameLayer().getHero().releaseSkill();
					STGData.getInstance().playButtonSound();
					isSuspendButton = false;
					isBomb = false;
					retVaue = true;
					
				}
				else
				{
					// Releasing outside both buttons clears both pressed flags with no action,
					// which cancels a press that was dragged off its button.
					isSuspendButton = false;
					isBomb = false;
					retVaue = false;
				}
			}
		}
		
		return retVaue;
	}
	
	

	
}
