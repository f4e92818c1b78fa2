/*
 * Pause menu drawn over a suspended game scene, with reappear, store, main menu, continue,
 * achievements, music and sound-effect buttons. Most buttons use a press/release pair: touchDown
 * sets a flag that switches the button's drawn module, and touchUp inside the same rectangle
 * performs the action. Reappear and main menu each start a new STGLoadScene (argument 1 or 0).
 * Store and achievements hand off to the scene. Continue and the back key both call backGame,
 * which unsuspends the scene, re-enables its game and UI layers and disables this menu. The two
 * sound buttons have no press flags; their icons follow the sound manager's playing state every
 * frame.
 */
package com.mivario.ge.application.stg.game;

import android.os.Message;
import android.util.Log;

import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;
import com.mivario.midwayeagle.en.NDKActivity;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class STGInGameMenuLayer extends GELayer
{
	private static final int	
		REAPPEAR_BUTTON_X	= 140,
		REAPPEAR_BUTTON_Y	= 280,
		STORE_BUTTON_X = 140,
		STORE_BUTTON_Y = 345,
		MAIN_MENU_BUTTON_X = 160,
		MAIN_MENU_BUTTON_Y = 405,
		CONTINUE_BUTTON_X = 170,
		CONTINUE_BUTTON_Y = 680,
		SOUND_EFFECT_BUTTON_X = 100,
		SOUND_EFFECT_BUTTON_Y = 500,
		SOUND_MUSIC_BUTTON_X = 190,
		SOUND_MUSIC_BUTTON_Y = 500,
		ACHIEVEMENT_BUTTON_X = 280,
		ACHIEVEMENT_BUTTON_Y = 500;
	
	/**
	 * Press flags: false draws the "LIGHT" module of a button, true draws its plain module; each
	 * is cleared after its action or by a release that hits no button.
	 */
	private boolean isReappearButton, 
					isStoreButton, 
					isMainMenuButton, 
					isContinue, 
					isAchievement;
	
	STGGameScene gameScene;
	
	/**
	 * Cached in init; read by draw and by both toggle methods.
	 */
	private UPSoundManager soundManager;
	
	public STGInGameMenuLayer(STGGameScene gameScene)
	{
		Log.i("STGGame", "STGInGameMenuLayer");
		
		this.gameScene = gameScene;
		init();
	}
	
	private void init()
	{
		soundManager = UPSoundManager.getInstance();
	}
	
	/**
	 * Toggles long-sound playback: if it is playing it is switched off; otherwise it is switched
	 * on and the scene's game sound is started again, so turning music on resumes it at once.
	 */
	private void setGameMusic()
	{
		boolean isMusicPlay = false;
		
		if(soundManager.isPlaying(UPSound.SOUND_TYPE_LONG))
		{
			isMusicPlay = false;
		}
		else
		{
			isMusicPlay = true;
		}
		
		if(isMusicPlay)
		{
			UPSoundManager.getInstance().setPlaying(UPSound.SOUND_TYPE_LONG, true);
			gameScene.playGameSound();
		}
		else
		{
			UPSoundManager.getInstance().setPlaying(UPSound.SOUND_TYPE_LONG, false);
		}
	}
	
	/**
	 * Same toggle for short sounds; nothing needs restarting, because short sounds are played when
	 * triggered.
	 */
	private void setGameSound()
	{
		boolean isSoundPlay = false;
		
		if(soundManager.isPlaying(UPSound.SOUND_TYPE_SHORT))
		{
			isSoundPlay = false;
		}
		else
		{
			isSoundPlay = true;
		}
		
		if(isSoundPlay)
		{
			UPSoundManager.getInstance().setPlaying(UPSound.SOUND_TYPE_SHORT, true);
		}
		else
		{
			UPSoundManager.getInstance().setPlaying(UPSound.SOUND_TYPE_SHORT, false);
		}
	}
		
	@Override
	public void update()
	{
		super.update();
		
		// Back key behaves like the continue button; clearKey keeps the release from being handled
		// again.
		if(UPKeyManager.isKeyReleased(UPKey.DK_BACK))
		{
			backGame();

			UPKeyManager.clearKey();
		}
	}
	
	private void backGame()
	{
		// Posts a message to the activity's handler with the show-banner code and this layer as
		// its object; it is handled on the activity side, not here.
		Message banner_msg = new Message();
		banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj = this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);

		
		STGData.getInstance().playButtonSound();
		
		// Unsuspends the scene and re-enables its gameplay and UI layers before this menu disables
		// itself.
		gameScene.setGameSuspend(false);
		gameScene.getGameLayer().enable();
		gameScene.getGameUiLayer().enable();
		unable();
		
		// Cleared here because the continue release path does not clear it itself.
		isContinue = false;
		
	}
	
	@Override
	public void draw(UPGraphics g)
	{
		int screenW = GEDirector.getInstance().getScreenWidth(),
			screenH = GEDirector.getInstance().getScreenHeight();
		
		int setBoxW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_GAMEMENUBACKGROUND);
		int setBoxH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_GAMEMENUBACKGROUND);
		
		// Background centred on screen; buttons use fixed absolute positions.
		gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_GAMEMENUBACKGROUND, (screenW - setBoxW) / 2,  (screenH - setBoxH) / 2, 0);

		if(!isReappearButton)
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR_LIGHT_BUTTON, REAPPEAR_BUTTON_X, REAPPEAR_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR_BUTTON, REAPPEAR_BUTTON_X, REAPPEAR_BUTTON_Y, 0);
		
		if(!isStoreButton)
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_STORE_LIGHT_BUTTON, STORE_BUTTON_X, STORE_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_STORE_BUTTON, STORE_BUTTON_X, STORE_BUTTON_Y, 0);
		
		if(!isMainMenuButton)
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_MAIN_MENU_LIGHT_BUTTON, MAIN_MENU_BUTTON_X, MAIN_MENU_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_MAIN_MENU_BUTTON, MAIN_MENU_BUTTON_X, MAIN_MENU_BUTTON_Y, 0);
		
		// The music and effect icons use the LIGHT module while that sound type is playing, so
		// they always reflect the current setting.
		if(soundManager.isPlaying(UPSound.SOUND_TYPE_LONG))
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_MUSIC_LIGHT_BUTTON, SOUND_MUSIC_BUTTON_X, SOUND_MUSIC_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_MUSIC_BUTTON, SOUND_MUSIC_BUTTON_X, SOUND_MUSIC_BUTTON_Y, 0);
		
		if(soundManager.isPlaying(UPSound.SOUND_TYPE_SHORT))
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_LIGHT_BUTTON, SOUND_EFFECT_BUTTON_X, SOUND_EFFECT_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_BUTTON, SOUND_EFFECT_BUTTON_X, SOUND_EFFECT_BUTTON_Y, 0);

		if(!isAchievement)
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_ACHIEVEMENT_LIGHT_BUTTON, ACHIEVEMENT_BUTTON_X, ACHIEVEMENT_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_ACHIEVEMENT_BUTTON, ACHIEVEMENT_BUTTON_X, ACHIEVEMENT_BUTTON_Y, 0);

		if(!isContinue)
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_CONTINUE_LIGHT_BUTTON, CONTINUE_BUTTON_X, CONTINUE_BUTTON_Y, 0);
		else
			gameScene.inGameMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_IN_GAME_MENU_CONTINUE_BUTTON, CONTINUE_BUTTON_X, CONTINUE_BUTTON_Y, 0);
		
	}

	@Override
	public boolean touchDown(UPTouchEvent e)
	{
		// Only the first pointer is used; rectangles are checked in order and the first hit wins.
		// The sound buttons are not tested here, so they get no pressed state.
		UPPoint point = e.getPointAt(0);
		
		int reappearW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR_BUTTON),
			reappearH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR_BUTTON),
			storeW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_STORE_BUTTON),
			storeH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_STORE_BUTTON),
			mainMenuW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_MAIN_MENU_BUTTON),
			mainMenuH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_MAIN_MENU_BUTTON),
			soundEffectW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_BUTTON),
			soundEffectH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_BUTTON),
			continueW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_CONTINUE_BUTTON),
			continueH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_CONTINUE_BUTTON);
		
		if(Geometry2D.isPointInRect(point.getX(), point.getY(), REAPPEAR_BUTTON_X, REAPPEAR_BUTTON_Y, reappearW, reappearH))
		{
			isReappearButton = true;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), STORE_BUTTON_X, STORE_BUTTON_Y, storeW, storeH))
		{
			isStoreButton = true;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), MAIN_MENU_BUTTON_X, MAIN_MENU_BUTTON_Y, mainMenuW, mainMenuH))
		{
			isMainMenuButton = true;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), CONTINUE_BUTTON_X, CONTINUE_BUTTON_Y, continueW, continueH))
		{
			isContinue = true;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), ACHIEVEMENT_BUTTON_X, ACHIEVEMENT_BUTTON_Y, soundEffectW, soundEffectH))
		{
			isAchievement = true;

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
		UPPoint point = e.getPointAt(0);
		
		int reappearW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR_BUTTON),
		reappearH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_REAPPEAR_BUTTON),
		storeW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_STORE_BUTTON),
		storeH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_STORE_BUTTON),
		mainMenuW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_MAIN_MENU_BUTTON),
		mainMenuH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_MAIN_MENU_BUTTON),
		soundEffectW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_BUTTON),
		soundEffectH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_SOUND_EFFECT_BUTTON),
		continueW = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_CONTINUE_BUTTON),
		continueH = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_CONTINUE_BUTTON);
		
		// Plays the click sound, then replaces the running scene with a load scene given 1.
		if(Geometry2D.isPointInRect(point.getX(), point.getY(), REAPPEAR_BUTTON_X, REAPPEAR_BUTTON_Y, reappearW, reappearH))
		{
			STGData.getInstance().playButtonSound();
			STGLoadScene subScene = new STGLoadScene(1);
			GEDirector.getInstance().runWithScene(subScene);
			
			isReappearButton = false;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), STORE_BUTTON_X, STORE_BUTTON_Y, storeW, storeH))
		{
			STGData.getInstance().playButtonSound();

			// Opens the store through the scene while the game stays paused.
			gameScene.goStopGameInStoreLayer();
			
			isStoreButton = false;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), MAIN_MENU_BUTTON_X, MAIN_MENU_BUTTON_Y, mainMenuW, mainMenuH))
		{
			STGData.getInstance().playButtonSound();
			
			// Same as reappear but the load scene is given 0.
			STGLoadScene subScene = new STGLoadScene(0);
			GEDirector.getInstance().runWithScene(subScene);
			
			isMainMenuButton = false;
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), CONTINUE_BUTTON_X, CONTINUE_BUTTON_Y, continueW, continueH))
		{
			// backGame plays the click sound and clears isContinue, so neither is repeated here.
			backGame();
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), ACHIEVEMENT_BUTTON_X, ACHIEVEMENT_BUTTON_Y, soundEffectW, soundEffectH))
		{
			STGData.getInstance().playButtonSound();
			
			gameScene.goPauseAchievementMenuLayer();
			
			isAchievement = false;

			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), SOUND_EFFECT_BUTTON_X, SOUND_EFFECT_BUTTON_Y, soundEffectW, soundEffectH))
		{
			setGameSound();
			
			return true;
		}
		else if(Geometry2D.isPointInRect(point.getX(), point.getY(), SOUND_MUSIC_BUTTON_X, SOUND_MUSIC_BUTTON_Y, soundEffectW, soundEffectH))
		{
			setGameMusic();
			
			return true;
		}
		else
		{
			// A release that hits no button clears every press flag, so sliding off a pressed
			// button cancels it.
			isReappearButton = false;
			isStoreButton = false;
			isMainMenuButton = false;
			isContinue = false;
			isAchievement = false;
		}
		
		return false;
	}

}
