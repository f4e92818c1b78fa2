/*
 * Loading screen that builds a GEProgressTask for the scene chosen by its state, advances that
 * task's progress each update, and hands the finished scene to GEDirector when progress reaches
 * 100. While the player is not logged in, draw shows a logo until progress reaches 60, then only
 * the background.
 */
package com.mivario.ge.midwayeagle.gameclass.stg;

import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GEScene;
import com.mivario.ge.midwayeagle.gameengine.load.GEProgressObserver;
import com.mivario.ge.midwayeagle.gameengine.load.GEProgressTask;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

public class STGLoadScene extends GEScene{
	
	private int loadState ;
	private GEProgressTask loadGameTask;
	protected int loadBarCount = 0;
	private STGGameData gameData;
	//游戏读取数据进度
	private int loadCount = 0;
	
		
	public STGLoadScene(int state){	
		loadState =  state;
		Res.init();
		gameData = STGGameData.getInstance();
					
	}
	
	public void internalInit() {
		super.internalInit();
		// Reset on each init, so a reused load scene starts its bar from zero.
		loadBarCount = 0;		
		// State 0 loads the main menu with false, 1 the shared game scene, and 3 the main menu
		// with true; any other value creates no task.
		switch(loadState){
		case 0:
			GEProgressObserver menuScene = new STGMainMenuScene(false);
			loadGameTask = new GEProgressTask(menuScene, (GEScene)menuScene);				
			break;
		case 1:
			GEProgressObserver gameScene = STGGameScene.getInstance();
			loadGameTask = new GEProgressTask(gameScene, (GEScene)gameScene);			
			break;
		case 3:
			GEProgressObserver menuScene1 = new STGMainMenuScene(true);
			loadGameTask = new GEProgressTask(menuScene1, (GEScene)menuScene1);				
			break;
		default:
			break;
		}
	}
		
	public void draw(UPGraphics g) {
		
		Res.alwaysAnimation.drawStatic(g, AnimationConfig.FRAME_ID_ALWAYS_LOADING_BACK, 0, 0, 0);
		boolean isLogin = gameData.isLogin();
		if(!isLogin){
			if(loadCount < 60){
			
				Res.loadAnimation.drawStatic(g, AnimationConfig.MODULE_ID_LOAD_LOGO1, 0, 0, 0);
			}else{
				Res.alwaysAnimation.drawStatic(g, AnimationConfig.FRAME_ID_ALWAYS_LOADING_BACK, 0, 0, 0);
			}
		}
	}
		
	
	public void update() {
		// Each frame advances the load by one step; the count is kept so that draw can switch from
		// the logo at 60.
		loadGameTask.getProgressObserver().updateProgress(null);			
		loadCount = loadGameTask.getProgressObserver().getLoadCount();		
		// Only a count of exactly 100 triggers the switch to the loaded scene.
		if(loadCount == 100){
			GEScene nextScene = loadGameTask.getNextScene();
			GEDirector.getInstance().runWithScene(nextScene);
		}
	}
}
