/*
 * Shows a level-cleared image centred on screen for a fixed count of frames, then calls the
 * scene's goGameWin and disables itself. update advances the frame counter, and the counter
 * reaching 50 triggers the handoff.
 */
package com.mivario.ge.application.stg.game;

import android.util.Log;

import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

public class STGGameThroughLevelLayer extends GELayer
{

	
	/**
	 * This frame counter starts at 0 with the instance and is not reset by any method shown.
	 */
	private int time;
	STGGameScene gameScene;
	public STGGameThroughLevelLayer(STGGameScene gameScene)
	{
		Log.i("STGGame", "STGGameThroughLevelLayer");
		this.gameScene = gameScene;
	}

	@Override
	public void update()
	{
		time++;
		if(time>=50)
		{
			gameScene.goGameWin();
			unable();
		}
	}
	
	@Override
	public void draw(UPGraphics upGraphics)
	{
		int screenWidth = GEDirector.getInstance().getScreenWidth();
		int screenHeight = GEDirector.getInstance().getScreenHeight();
		
		int bgWidth = gameScene.inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_THROUGHLEVEL);
		int bgHeight = gameScene.inGameMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_IN_GAME_MENU_THROUGHLEVEL);
		
		// Centring example: a 480-wide screen and a 300-wide image give x = 90.
		int x = (screenWidth - bgWidth)/2;
		int y = (screenHeight-bgHeight)/2;
		gameScene.inGameMenuAnimation.drawStaticModule(upGraphics, AnimationConfig.MODULE_ID_IN_GAME_MENU_THROUGHLEVEL, x, y, 0);
		
	}

	
}
