/*
 * Shows the revive offer after the hero is lost: a warning box with an exit button and a paid
 * reborn button, or the payment confirmation UI when that is enabled. A touch down only highlights
 * a button, and the matching touch up acts on it. Exit goes to the lose screen; reborn either
 * opens the confirmation UI or starts a payment. Payment callbacks store an outcome in buyState,
 * which selects the message draw shows and blocks buttons and the back key until it returns to -1.
 * A successful payment revives the hero and resumes the scene.
 */
package com.mivario.ge.application.stg.game;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero.STGHero;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPay;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayConfirmUI;
import com.mivario.ge.midwayeagle.uniteplatform.pay.UPPayListener;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class STGHeroRebornLayer extends GELayer implements UPPayListener
{
	private STGGameScene gameScene;
	
	/**
	 * Pressed-highlight flags: set by touchDown on a button, cleared by a touchUp outside both
	 * buttons (isExit also on exit).
	 */
	private boolean isReborn = false;
	private boolean isExit = false;
	
	static final int GOLD_COUNT = 50; 
	/**
	 * Refreshed from STGGameData at the start of each buyRebornType call.
	 */
	private int goldCount = 0;
	
	/**
	 * Number of isBuyVisable calls a failure message stays up; restored to 60 when it runs out.
	 */
	private int inStoreDelay = 60;
	
	private int waitDelay = 300;
	
	private static final int 	REBORN_BUTTON_X	= 90,
								REBORN_BUTTON_Y	= 350,
								EXIT_BUTTON_X	= 360,
								EXIT_BUTTON_Y	= 215,
								GOLD_LOSS_WORD_X = 110,
								GOLD_LOSS_WORD_Y = 370;
	
	/**
	 * -1 means idle and lets the buttons and back key work; other values come from the payment
	 * callbacks.
	 */
	private int buyState = -1;
	
	private UPPayConfirmUI payConfirmUI;
	
	public final static int 	STATE_BUY_SUCCESS = 0,
								STATE_BUY_LOSE = 1;
	
	/**
	 * Values stored in buyState by payFailNotify; draw picks the cancel/retry or network message
	 * from them.
	 */
	private final static int 	BUY_STATE_FAIL_CANCEL = 2,
								BUY_STATE_NET_WORK = 3;
	
	public STGHeroRebornLayer(STGGameScene gameScene)
	{
		this.gameScene = gameScene;
	}
	
	@Override
	public void enable()
	{
		// Registers this layer as listener on both the payment singleton and a newly created
		// confirmation UI before the layer becomes active, so their callbacks reach this instance.
		UPPay pay = UPPay.getInstance();
		pay.setListener(this);

		payConfirmUI = UPPayConfirmUI.create();
		payConfirmUI.setListener(this);
		payConfirmUI.setConfirmState(1);
			
		super.enable();
	}
	
	public STGGameScene getGameScene()
	{
		return gameScene;
	}
	
	/**
	 * Revives the hero with the given type, sets its life to 0, then hands control back to the
	 * scene.
	 */
	public void backGame(int type)
	{
		STGHero hero = gameScene.getGameLayer().getHero();
		hero.reborn(type);
		hero.setLife(0);
		gameScene.backGame();
	}
	
	/**
	 * Decrements on each call and returns true while time remains; starting from 300, the 300th
	 * call hits 0, switches to the cancel state, resets the counter and returns false.
	 */
	public boolean isWaitTime()
	{
		waitDelay--;
		
		if(waitDelay <= 0)
		{
			buyState = BUY_STATE_FAIL_CANCEL;
			waitDelay = 300;
			return false;
		}
		
		return true;
	}
	
	/**
	 * Same countdown for failure messages: from 60, calls 1–59 return true, and the 60th resets
	 * the counter and returns buyState to idle.
	 */
	public boolean isBuyVisable()
	{
		inStoreDelay--;
		
		if(inStoreDelay <= 0)
		{
			inStoreDelay = 60;
			buyState = -1;
			return false;
		}
		
		return true;
	}
	
	/**
	 * Does nothing if gold is below the price of the good; only types 6 (revive type 0) and 7
	 * (revive type 1) spend gold, and any other affordable type is ignored.
	 */
	public void buyRebornType(int type)
	{
		goldCount = STGGameData.getInstance().getGoldCount();
		
		if(goldCount >= STGGameData.getInstance().getGoodPrice(type))
		{
			if(type == 6)
			{
				STGGameData.getInstance().consumeGold(type);
				backGame(0);
			}
			else if(type == 7)
			{
				STGGameData.getInstance().consumeGold(type);
				backGame(1);
			}	
		}
	}
	
	/**
	 * Re-registers the listener before each request so the result callbacks arrive here, then
	 * requests payment code 10.
	 */
	private void buyReborn()
	{
		UPPay pay = UPPay.getInstance();
		pay.setListener(this);
		pay.pay(10);
	}
	
	@Override
	public void update()
	{
		super.update();
		
		// The back key counts only when no payment outcome is pending; clearKey stops the same
		// release from being handled again.
		if(UPKeyManager.isKeyReleased(UPKey.DK_BACK) && buyState == -1)
		{
			gameScene.goGameLose();
			isExit = false;
			UPKeyManager.clearKey();
		}
	}
	
	@Override
	public void draw(UPGraphics g)
	{
		// The confirmation UI, when enabled, replaces the whole reborn screen.
		if(payConfirmUI.isEnable())
		{
			payConfirmUI.draw(g);
		}
		else
		{
			int screenW = GEDirector.getInstance().getScreenWidth(),
				screenH = GEDirector.getInstance().getScreenHeight();
			
			int buyBoxW = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);
			int buyBoxH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX);

			// Centred box, for example screen width 480 and box width 400 give x = 40.
			Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_BUY_WARNING_BOX, 
					(screenW - buyBoxW) / 2,  
					(screenH - buyBoxH) / 2, 0);
			
			if(!isExit)
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON, EXIT_BUTTON_X, EXIT_BUTTON_Y, 0);
			else
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_EXIT_LIGHT_BUTTON, EXIT_BUTTON_X + 2, EXIT_BUTTON_Y, 0);
				
			// isBuyVisable runs once per draw, so the message lasts 60 frames; on the last frame
			// nothing below is drawn, and the next frame shows the reborn button again.
			if(buyState == BUY_STATE_FAIL_CANCEL)
			{
				if(!isBuyVisable())
					return;
				
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_REBORN_LOSS, GOLD_LOSS_WORD_X, GOLD_LOSS_WORD_Y - 10, 0);
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_RETRY, GOLD_LOSS_WORD_X + 80, GOLD_LOSS_WORD_Y + 40, 0);
			}
			else if(buyState == BUY_STATE_NET_WORK)
			{
				if(!isBuyVisable())
					return;
				
				Res.storeAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_STORE_NET_WORK, GOLD_LOSS_WORD_X + 10, GOLD_LOSS_WORD_Y + 10, 0);
			}
			else
			{
				// Idle state: reborn button in its normal or pressed form, the pressed one drawn
				// one pixel higher.
				if(!isReborn)
					Res.storeAnimation.drawStaticModule(g, 167772207, REBORN_BUTTON_X, REBORN_BUTTON_Y, 0);
				else
					Res.storeAnimation.drawStaticModule(g, 167772206, REBORN_BUTTON_X, REBORN_BUTTON_Y - 1, 0);
			}
		}
	}

	@Override
	public boolean touchDown(UPTouchEvent e)
	{
		UPPoint point = e.getPointAt(0);
		float px = point.getX(),
			  py = point.getY();	
		
		
		int exitW = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON),
			exitH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON),
			rebornW = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_REBORN_BUTTON),
			rebornH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_REBORN_BUTTON);
				 
				 
		// Exit is tested first, so where the rectangles overlap exit wins; while a payment outcome
		// is pending the touch is left unconsumed.
		if(Geometry2D.isPointInRect(px, py, EXIT_BUTTON_X, EXIT_BUTTON_Y, exitW, exitH))
		{
			if(buyState != -1)
				return false;
			
			isExit = true;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(px, py, REBORN_BUTTON_X, REBORN_BUTTON_Y, rebornW, rebornH))
		{
			if(buyState != -1)
				return false;
			
			isReborn = true;
			
			return true;
		}
		
		return false;
	}

	@Override
	public boolean touchMove(UPTouchEvent e)
	{
		return false;
	}

	@Override
	public boolean touchUp(UPTouchEvent e)
	{
		// While the confirmation UI is shown it gets every release, and the touch is reported as
		// not consumed.
		if(payConfirmUI.isEnable())
		{
			payConfirmUI.touchUp(e);
			
			return false;
		}
		else
		{
			UPPoint point = e.getPointAt(0);
			float px = point.getX(),
				  py = point.getY();	
			
			
			int exitW = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON),
				exitH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_EXIT_BUTTON),
				rebornW = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_REBORN_BUTTON),
				rebornH = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_REBORN_BUTTON);
					 
			 // On release the exit rectangle is 10 px wider and taller from the same top-left
			 // corner, so a finger that slid slightly right or down still counts.
			 if(Geometry2D.isPointInRect(px, py, EXIT_BUTTON_X, EXIT_BUTTON_Y, exitW + 10, exitH + 10))
			 {
				if(buyState != -1)
					return false;
				
				gameScene.goGameLose();
				isExit = false;
				
				return true;
			 }
			 else if(Geometry2D.isPointInRect(px, py, REBORN_BUTTON_X, REBORN_BUTTON_Y, rebornW, rebornH))
			 {
				if(buyState != -1)
					return false;
				
				// Either asks for confirmation first or, when the UI is not needed, starts the
				// payment at once.
				if(payConfirmUI.isNeedUI())
					payConfirmUI.enable();
				else
					buyReborn();
				
				return true;
			 }
			 else
			 {
				 // Releasing outside both buttons cancels any highlight.
				 isExit = false;
				 isReborn = false;
			 }
		}
		
		return false;
	}

	@Override
	public void paySuccessNotify()
	{
		// Revives with type 0, returns to idle and hides the confirmation UI.
		backGame(0);
		buyState = -1;
		payConfirmUI.unable();
	}

	@Override
	public void payFailNotify(int failCode)
	{
		// -1 only returns to idle; 2 and 1 also hide the confirmation UI and show the cancel or
		// network message; any other code leaves the state unchanged.
		if(failCode == -1)
		{
			buyState = -1;
		}
		else if(failCode == 2)
		{
			buyState = BUY_STATE_FAIL_CANCEL;
			payConfirmUI.unable();
		}
		else if(failCode == 1)
		{
			buyState = BUY_STATE_NET_WORK;
			payConfirmUI.unable();
		}
	}
}
