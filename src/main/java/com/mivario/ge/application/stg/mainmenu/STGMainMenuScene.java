/*
 * Runs the game's entry scene: a loading sequence builds its data, animations, layers,
 * achievements and sounds, and the scene then moves between menu pages by enabling one layer and
 * disabling the others. Each updateProgress call raises loadCount by one, and particular counts
 * trigger the load steps; the touch handlers ignore input until the count reaches 100. The go,
 * back and exit methods are the hub the layers call back into, and most of them also post a banner
 * or interstitial message to the activity's handler. The shared STGGameData singleton supplies the
 * saved level and stores progress, and free releases each manager's resources when the scene ends.
 */
package com.mivario.ge.application.stg.mainmenu;

import android.os.Message;
import android.util.Log;

import com.mivario.ge.application.stg.STGLoadingLayer;
import com.mivario.ge.application.stg.achievement.STGAchievementLayer;
import com.mivario.ge.application.stg.achievement.STGAchievementMenuLayer;
import com.mivario.ge.application.stg.game.STGGameStoryLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameengine.GEScene;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.gameengine.load.GEProgressObserver;
import com.mivario.ge.midwayeagle.uniteplatform.UPDevice;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.UPImageManager;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchInputManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchListener;
import com.mivario.midwayeagle.en.NDKActivity;

/******************************************************************************************
 * "SEE" 游戏的入口页面。（具有加载资源的功能）
 * 
 * 重要属性：
 * 
 * mainMenuLayer
 * - STGMainMenuLayer 对象。Enable
 * aboutLayer
 * - STGAboutLayer对象。Disable
 * 
 * 工作流程：
 * 
 * updateProgress方法在各特性值时的工作
 * 
 * 1、20 STGData的获取，存盘数据的初始化
 * 2、30 主菜单动画的创建
 * 3、40 世界选择菜单动画的创建
 * 4、50 各个图层的创建
 * 5、70 成就的初始化
 * 6、80 声音资源的初始化
 * 7、100 加载完成
 * 
 * 发送给NDKActivity的消息：800002 显示横幅，800001 关闭横幅，800010 显示插屏广告
 * 
 ******************************************************************************************/
public class STGMainMenuScene extends GEScene implements UPTouchListener,
		GEProgressObserver {
	// 主菜单动画.不用的时候在程序中会释放.
	public GMAnimation mainMenuAnimation;
	
	//世界选择菜单
	public GMAnimation worldMenuAnimation;
	
	// 摇晃的字体颜色
	public static final int FONT_COLOR = 0x33FF00;

	public static final int FONT_RED_COLOR = 0xFF3333;
	
	// 菜单声音
	private UPSoundManager soundManager;

	/**
	 * Only setStopped and reset change this, and it is read only through isStopped; nothing in
	 * this scene acts on it.
	 */
	private boolean isStop = false;
	
	//Load圖層
	private STGLoadingLayer loadingLayer;
	
	//主菜单层
	private STGMainMenuLayer mainMenuLayer;
	
	//选择关卡菜单层
	private STGChooseLevelLayer chooseLevelLayer;
	//关于页面
	private STGAboutLayer  aboutLayer;
	//商店页面
	private STGStoreLayer storeLayer;
	//游戏成就页面
	private STGAchievementMenuLayer  achievementMenuLayer;
	//解锁关卡页面
	private STGUnlockLevelLayer  unLockLevelLayer;
	//关卡故事页面
	private STGGameStoryLayer  storyLayer;

	/**
	 * When true, load step 100 jumps straight to the level-select page instead of leaving the main
	 * menu showing. It is set by the constructor or setGoChosseLevel, so it must be set before the
	 * 100th progress call to have any effect.
	 */
	private boolean isGoChosseLevel=false;
	
	//游戏逻辑控制类对象
	STGGameData gameData;

	public void setGoChosseLevel(boolean isGoChosseLevel) {
		this.isGoChosseLevel = isGoChosseLevel;
	}

	/**
	 * 构造函数.
	 */
	public STGMainMenuScene(boolean isGo) {
		super();
		this.isGoChosseLevel=isGo;
		gameData=STGGameData.getInstance();
		// Both messages carry this scene as obj and are queued to the activity's handler, so they
		// are handled when its looper processes them, not inside this constructor.
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		Message interstitial_msg=new Message();
		interstitial_msg.what = NDKActivity.MSG_SHOW_INTERSTITIAL_ADS;
		interstitial_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(interstitial_msg);
	}

	@Override
	public void free() {
		// The achievement layer is a singleton attached to this scene by superAddLayer at load
		// step 70, so it is detached before super.free releases the scene's own layers.
		STGAchievementLayer.getInstance().superRemoveLayer();// 及时释放成就层。
		// 释放Scene内所有图层。
		super.free();
		// 释放相关资源
		mainMenuAnimation = null;
		worldMenuAnimation=null;
		achievementMenuLayer = null;
		// free all images.
		UPImageManager.getInstance().freeAll();
		// free all animations
		GMAnimationManager.getInstance().freeAll();
		// free all sounds.
		UPSoundManager.getInstance().freeAll();
		// unregist listener
		UPTouchInputManager.getInstance().unRegistListeners(this);
	}
	
	/**
	 * 加载上面的图层资源。
	 */
	private void loadLayerResource(){
		//初始化选关图层
		chooseLevelLayer=new STGChooseLevelLayer(this);
		// Each layer is added to the scene and then toggled at once. Only mainMenuLayer starts
		// enabled, while loadingLayer and storyLayer keep whatever state their constructors give
		// them.
		this.addLayer(chooseLevelLayer);
		chooseLevelLayer.unable();
		//初始化关于界面图层
		
		aboutLayer=new STGAboutLayer(this);
		this.addLayer(aboutLayer);
		aboutLayer.unable();
		//初始化商店图层
		storeLayer= new STGStoreLayer(this, null);
		this.addLayer(storeLayer);
		storeLayer.unable();
		//初始化主菜单图层
		mainMenuLayer= new STGMainMenuLayer(this);
		this.addLayer(mainMenuLayer);
		mainMenuLayer.enable();
		//初始化LOAD图层
		loadingLayer= new STGLoadingLayer();
		// The loading layer is enabled later, at progress step 100.
		this.addLayer(loadingLayer);
		//初始化成就菜单图层
		achievementMenuLayer=new STGAchievementMenuLayer(this);
		this.addLayer(achievementMenuLayer);
		achievementMenuLayer.unable();
		//初始化解锁关卡图层
		unLockLevelLayer=new STGUnlockLevelLayer(this);
		this.addLayer(unLockLevelLayer);
		unLockLevelLayer.unable();
		//初始化故事模式页面
		storyLayer=new STGGameStoryLayer();
		this.addLayer(storyLayer);
	}
	/**
	 * get 声音管理器
	 * @return
	 */
	public UPSoundManager getSoundManager() {
		// Null until load step 80 has run loadSoundResource.
		return soundManager;
	}
	/**
	 * 获得关卡故事的图层
	 * @return
	 */
	public STGGameStoryLayer getStoryLayer(){
		return storyLayer;
	}
	/**
	 * 获取解锁关卡图层
	 * @return
	 */
	public STGUnlockLevelLayer getUnLockLevelLayer(){
		return unLockLevelLayer;
	}
	/**
	 * @category 按钮点击转跳-->主菜单
	 */
	public void goMainMenuLayer(){
		// display banner.
		Message banner_msg=new Message();
		// Returning to the main menu shows the banner again; achievementMenuLayer's state is left
		// unchanged here.
		banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		this.chooseLevelLayer.unable();
		this.mainMenuLayer.enable();
		this.aboutLayer.unable();
		this.storeLayer.unable();
		this.unLockLevelLayer.unable();
		this.storyLayer.unable();
	}
	/**
	 * @category 按钮点击转跳-->选择关卡
	 */
	public void goChooseLevel(){
		// display banner
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		this.mainMenuLayer.unable();
		this.chooseLevelLayer.enable();
		this.aboutLayer.unable();
		this.storeLayer.unable();
		this.achievementMenuLayer.unable();
		// The map story is chosen by the level saved in STGGameData, so it follows the player's
		// current progress each time this page opens.
		STGGameData gameData=STGGameData.getInstance();
		int level=gameData.getLevel();
		storyLayer.showMapStory(level);
	}
	
	/***
	 * @category 按钮点击转跳-->关于界面
	 */
	public void goAboutLayer(){
		// close banner.
		Message banner_msg=new Message();
		// The about page hides the banner and also requests an interstitial.
		banner_msg.what = NDKActivity.MSG_HIDE_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		// inter display
		Message interstitial_msg=new Message();
		interstitial_msg.what = NDKActivity.MSG_SHOW_INTERSTITIAL_ADS;
		interstitial_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(interstitial_msg);

		Log.i("STGGame", "goAboutLayer");
		this.mainMenuLayer.unable();
		this.chooseLevelLayer.unable();
		this.aboutLayer.enable();
		this.storeLayer.unable();
		this.achievementMenuLayer.unable();
		
	}
	/***
	 * @category 按钮点击转跳-->进入商店
	 */
	public void goStoreLayer(){
		// close banner
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_HIDE_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		this.mainMenuLayer.unable();
		this.chooseLevelLayer.unable();
		this.aboutLayer.unable();
		this.storeLayer.enable();
		this.achievementMenuLayer.unable();
		// Tells the store to return to the main menu when it closes; goChooseLevelInStore and
		// goUnLockLevelInStore set the map and unlock return targets instead.
		this.storeLayer.setShopBackState(STGStoreLayer.SHOP_BACK_MAIN);
	}
	/**
	 * @category 按钮点击转跳-->成就菜单
	 */
	public void goAchievementMenuLayer(){
		// close banner
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_HIDE_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		Log.i("STGGame", "goAchievementMenuLayer");
		this.mainMenuLayer.unable();
		this.chooseLevelLayer.unable();
		this.aboutLayer.unable();
		this.storeLayer.unable();
		this.unLockLevelLayer.unable();
		this.achievementMenuLayer.enable();
	}
	/**
	 * @category 按钮转跳-->解锁关卡页面
	 */
	public void goUnlockLevelLayer(){
		// close banner
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_HIDE_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		// inter display
		Message interstitial_msg=new Message();
		interstitial_msg.what = NDKActivity.MSG_SHOW_INTERSTITIAL_ADS;
		interstitial_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(interstitial_msg);
		Log.i("STGGame", "goUnlockLevelLayer");
		// chooseLevelLayer keeps its current state, so when this opens from level select both
		// layers are enabled, and touch routing gives the unlock layer priority.
		this.mainMenuLayer.unable();
		this.aboutLayer.unable();
		this.storeLayer.unable();
		this.achievementMenuLayer.unable();
		this.unLockLevelLayer.enable();
	}
	/**
     * 从AchievementMenuLayer返回主菜单。
     */
    public void ExitAchievementMenuLayer() {
    	// display banner
    	Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		this.mainMenuLayer.enable();
		this.chooseLevelLayer.unable();
		this.aboutLayer.unable();
		this.storeLayer.unable();
		this.achievementMenuLayer.unable();
    }
	public void goExit() {
		this.mainMenuLayer.unable();
		this.chooseLevelLayer.unable();
		// Game data is saved before UPDevice.release is called.
		STGGameData.getInstance().saveData();
		UPDevice.release();
	}
	/***
	 * 从选关页面进入Store页面
	 */
	public void goChooseLevelInStore(){
	// close banner
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_HIDE_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		this.storeLayer.enable();
		// The story layer is disabled as well, because touch routing checks it ahead of storeLayer
		// and it would otherwise take the store's touches.
		this.storeLayer.setShopBackState(STGStoreLayer.SHOP_BACK_MAP);
		this.chooseLevelLayer.unable();
		storyLayer.unable();
	}
	/**
	 * 从解锁关卡页面进入Store页面
	 */
	public void goUnLockLevelInStore(){
		// close banner
			Message banner_msg=new Message();
			banner_msg.what = NDKActivity.MSG_HIDE_BANNER_ADS;
			banner_msg.obj=this;
			NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
			this.storeLayer.enable();
			// The unlock layer is disabled too, since it is checked before the store in touch
			// routing.
			this.storeLayer.setShopBackState(STGStoreLayer.SHOP_BACK_UNLOCK);
			this.unLockLevelLayer.unable();
			this.chooseLevelLayer.unable();
			storyLayer.unable();
	}
	/***
	 * Store页面回转选关页面
	 */
	public void backChooseLevel(){
		// open banner
		Message banner_msg=new Message();
		banner_msg.what = NDKActivity.MSG_SHOW_BANNER_ADS;
		banner_msg.obj=this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
		this.chooseLevelLayer.enable();
		this.storeLayer.unable();
		STGGameData gameData=STGGameData.getInstance();
		int level=gameData.getLevel();
		// Shows the story for the saved level again, because going into the store disabled the
		// story layer.
		storyLayer.showMapStory(level);
	}

	/**
	 * 得到主菜单Touch事件监听状态
	 */
	public boolean isMainLayerTouchEnable(){
		// Returns true whenever the main menu layer is disabled, so callers get false only while
		// that layer is showing and reports its touch as off.
		if(this.mainMenuLayer.isEnable()){
			return  this.mainMenuLayer.isTouchEnable();
		}
		return true;
		
	}
	/***
	 * 回退到解锁关卡页面
	 */
	public void backUnlockLayer(){
		// Both layers end up enabled, with the unlock dialog over level select; touch routing
		// checks unLockLevelLayer first, so the dialog gets the input.
		this.storeLayer.unable();
		this.unLockLevelLayer.enable();
		this.chooseLevelLayer.enable();
	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	public void draw(UPGraphics g) {
		super.draw(g);
	}

	/**
	 * 触摸函数，交给当前显示的图层处理
	 */
	public boolean touchDown(UPTouchEvent e) {
		boolean result = false;
		// Touches are ignored until the 100th progress step. The layers are created at step 50,
		// and before that these fields are still null.
		if (loadCount < 100)
			return result;
		// Layers are tried in a fixed priority order, and only the first enabled one gets the
		// event. For example, with the unlock dialog open over level select, unLockLevelLayer wins
		// because it is checked before chooseLevelLayer. Only the story layer's own result is
		// passed through; every other branch reports the event as handled.
		if (mainMenuLayer.isEnable()) {
			mainMenuLayer.touchDown(e);
			return true;
		}else if (unLockLevelLayer.isEnable()) {
			unLockLevelLayer.touchDown(e);
			return true;
		}else if(storyLayer.isEnable()){
			return storyLayer.touchDown(e);
		}else if (this.chooseLevelLayer.isEnable()) {
			this.chooseLevelLayer.touchDown(e);
			return true;
		}else if(aboutLayer.isEnable()){
			aboutLayer.touchDown(e);
			return true;
		}else if(storeLayer.isEnable()){
			storeLayer.touchDown(e);
			return true;
		}else if(achievementMenuLayer.isEnable()){
			achievementMenuLayer.touchDown(e);
			return true;
		}
		else if(storyLayer.isEnable()){
			storyLayer.touchDown(e);
			return true;
		}
		return false;
	}

	public boolean touchMove(UPTouchEvent e) {
		if (loadCount < 100)
			return false;
		// Only the achievement menu receives drags, and the result is false in every case.
		if (this.achievementMenuLayer.isEnable()) {
			this.achievementMenuLayer.touchMove(e);
		}
		return false;
	}

	public boolean touchUp(UPTouchEvent e) {
		boolean result = false;
		if (loadCount < 100)
			return result;
		// The same order as touchDown, so a press and its release reach the same page.
		if (mainMenuLayer.isEnable()) {
			mainMenuLayer.touchUp(e);
			return true;
		}else if (unLockLevelLayer.isEnable()) {
			unLockLevelLayer.touchUp(e);
			return true;
		}else if(storyLayer.isEnable()){
			storyLayer.touchUp(e);
			return true;
		}else if (this.chooseLevelLayer.isEnable()) {
			this.chooseLevelLayer.touchUp(e);
			return true;
		}else if(aboutLayer.isEnable()){
			aboutLayer.touchUp(e);
			return true;
		}else if(storeLayer.isEnable()){
			storeLayer.touchUp(e);
			return true;
		}else if(achievementMenuLayer.isEnable()){
			achievementMenuLayer.touchUp(e);
			return true;
		}
		
		return false;
	}

	// ==================================

	private int loadCount;

	public void reset() {
		// Restarts the load sequence from zero, so the next 100 updateProgress calls repeat every
		// step, layer creation included.
		this.isStop = false;
		this.loadCount = 0;
	}

	public void setStopped(boolean isStopped) {
		this.isStop = isStopped;

	}
	/**
	 * @category 加载过程中会显示加载的百分比
	 */
	public int getLoadCount() {
		// Because the load steps sit at counts up to 100, this value doubles as a percentage.
		return this.loadCount;
	}

	public boolean isStopped() {
		return isStop;
	}

	/**
	 * @category 游戏隐藏，暂停菜单声音==>自动调用
	 */
	public void hideNotify() {
		// Needs soundManager, which is assigned only at load step 80.
		soundManager.pause(this.getMenuSoundId());
	}

	/**
	 * @category 游戏开始工作显示，开始播放声音==>自动调用
	 */
	public void showNotify() {
		this.playMenuSound();
	}

	// ================================（sound）

	private int getMenuSoundId() {
		STGData data = STGData.getInstance();
		// The id is looked up by the same path used to create the sound in loadSoundResource, so
		// the two paths must match.
		return soundManager.getSoundResId(data.getMenuSoundPath());
	}

	public void playMenuSound() {
		soundManager.play(this.getMenuSoundId(), -1);		
	}

	/**
	 * 初始化函数////////////////////////////////////
	 */
	private void init() {
		// 获得游戏数据类
		STGGameData gameData = STGGameData.getInstance();
		// 判断游戏存盘数据是否存在——刷新游戏解锁等级状况
		if (!gameData.readData()) {
			// If no save can be read, the current data is saved first so that a save exists.
			// readData then runs again, so the state is loaded from storage either way.
			gameData.saveData();
		}
		gameData.readData();
		// 注册触摸监听
		UPTouchInputManager.getInstance().registListeners(this);
	}

	/**
	 * 加载声音资源
	 */
	private void loadSoundResource() {
		// 初始化游戏数据
		STGData data = STGData.getInstance();
		// Assigning soundManager here is what lets hideNotify, showNotify and playMenuSound work.
		soundManager = UPSoundManager.getInstance();
		//创建声音
		soundManager.createSound(data.getMenuSoundPath());
		soundManager.createSound(data.getMenuWordSoundPath());
		soundManager.createSound(data.getMenuHitSoundPath());
	}

	public void updateProgress(Object parm) {
		// A step runs only when the count lands exactly on 20, 30, 40, 50, 70, 80 or 100; other
		// values do nothing. For example, the 50th call creates all the layers, and the 100th
		// enables the loading layer and starts the sounds, after which touches are accepted. Calls
		// past 100 run nothing.
		loadCount++;
		switch (loadCount) {
		case 20:
			STGData.getInstance();
			init();
			break;
		case 30:
			//创建主菜单动画
			mainMenuAnimation = GMAnimationManager.getInstance().create("main_menu");
			break;
		case 40:
			worldMenuAnimation= GMAnimationManager.getInstance().create("world_menu");
			break;
		case 50:
			loadLayerResource();
			break;
		case 70:
			//创建成就并将成就层加入本场景
			STGAchievement achi=STGAchievement.getInstance();
			STGAchievementLayer achiLayer=STGAchievementLayer.getInstance();
			// Attaches the shared achievement layer to this scene; free detaches it again.
			achiLayer.superAddLayer(this);
			achi.saveDate();
			break;
		case 80:
			loadSoundResource();
			break;
		case 100:
			loadingLayer.enable();
			loadingLayer.playSound();
			this.playMenuSound();
			// The jump waits for step 100, so goChooseLevel finds all of its layers and sounds
			// already created.
			if(isGoChosseLevel){
				goChooseLevel();
			}
			break;
		default:
			break;
		}
	}
	
	
}
