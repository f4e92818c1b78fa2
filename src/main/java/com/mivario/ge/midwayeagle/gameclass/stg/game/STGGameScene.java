/*
 * Runs one level of the shooter as a singleton scene that loads itself step by step and then
 * switches between its layers. updateProgress is called repeatedly during loading and does each
 * setup step at a fixed count. This ensures the touch listener, menu animation, layers, shared
 * achievement layer and sound all exist before startLevel runs at 100. After that, the go and back
 * methods move between pages by enabling and unabling layers, pausing the game layer through
 * setGameSuspend and telling NDKActivity to show or hide its banner. Touches go to the topmost
 * enabled page, else the HUD, else the game layer. free undoes the loading and releases shared
 * resources.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.game;

import android.os.Message;

import com.mivario.ge.application.stg.achievement.STGAchievementLayer;
import com.mivario.ge.application.stg.achievement.STGAchievementMenuLayer;
import com.mivario.ge.application.stg.game.STGBuyBombLayer;
import com.mivario.ge.application.stg.game.STGGameLayer;
import com.mivario.ge.application.stg.game.STGGameOverLayer;
import com.mivario.ge.application.stg.game.STGGameThroughLevelLayer;
import com.mivario.ge.application.stg.game.STGGameUiLayer;
import com.mivario.ge.application.stg.game.STGHeroRebornLayer;
import com.mivario.ge.application.stg.game.STGInGameMenuLayer;
import com.mivario.ge.application.stg.mainmenu.STGStoreLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievementEvent;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.coin.STGCoin;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GEScene;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.gameengine.load.GEProgressObserver;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.UPImageManager;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchInputManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchListener;
import com.mivario.midwayeagle.en.NDKActivity;

/******************************************************************************************
 * 游戏场景（单例，具有加载资源的功能），由 STGLoadScene(1) 加载。
 * 
 * 图层（从下到上）：
 * 游戏层、界面层(HUD)、过关层、购买炸弹层、复活层、暂停菜单层、游戏结束层、商店层、成就菜单层、成就提示层
 * 
 * 工作流程：
 * 
 * updateProgress方法在各特性值时的工作
 * 
 * 1、20 STGData的获取，注册触摸监听
 * 2、30 游戏菜单动画的创建
 * 3、50 各个图层的创建
 * 4、70 成就提示层加入本场景
 * 5、80 声音资源的初始化
 * 6、100 加载完成，开始关卡
 * 
 * 发送给NDKActivity的消息：800002 显示横幅，800001 关闭横幅
 * 
 ******************************************************************************************/
public class STGGameScene extends GEScene implements UPTouchListener,
		GEProgressObserver {

	/**
	 * Created lazily by getInstance and never cleared here. free and reset therefore work on the
	 * same object, which is reused across loads.
	 */
	private static STGGameScene instance = null;

	// 游戏菜单动画
	public GMAnimation inGameMenuAnimation;

	/**
	 * Null until loading reaches 80. hideNotify, showNotify and playGameSound all dereference it,
	 * so they must not run before that step.
	 */
	private UPSoundManager soundManager;

	/**
	 * Cleared by reset, set by setStopped and reported by isStopped; nothing else in the scene
	 * reads it.
	 */
	private boolean isStop = false;

	// 游戏层
	private STGGameLayer gameLayer;
	// 界面层
	private STGGameUiLayer gameUiLayer;
	// 过关层
	private STGGameThroughLevelLayer throughLevelLayer;
	// 购买炸弹层
	private STGBuyBombLayer buyBombLayer;
	// 复活层
	private STGHeroRebornLayer heroRebornLayer;
	// 暂停菜单层
	private STGInGameMenuLayer inGameMenuLayer;
	// 游戏结束层
	private STGGameOverLayer gameOverLayer;
	// 商店层
	private STGStoreLayer storeLayer;
	// 成就菜单层
	private STGAchievementMenuLayer achievementMenuLayer;

	// 成就菜单关闭后是否回到游戏结束层(否则回到暂停菜单)
	private boolean isAchievementBackGameOver;

	// 本关的分数和金银铜币数量
	private int score;
	/**
	 * Per-level coin counters. addCoin increments them and startLevel zeroes them.
	 */
	private int goldNum;
	private int silverNum;
	private int copperNum;

	/**
	 * Set true by goGameWin, and false by goGameLose and startLevel; read through isWin.
	 */
	private boolean isWin;

	/**
	 * Private so getInstance is the only way to obtain the scene.
	 */
	private STGGameScene() {
		super();
	}

	/**
	 * Creates the scene on the first call and returns that same instance on every later call.
	 */
	public static STGGameScene getInstance() {
		if (instance == null) {
			instance = new STGGameScene();
		}
		return instance;
	}

	/**
	 * Layers are freed before the image, animation and sound managers free everything, and the
	 * touch listener is removed last. loadCount is not reset here; reset does that before the next
	 * load.
	 */
	@Override
	public void free() {
		// The achievement layer is shared, so it is taken off before super.free() frees the
		// scene's own layers.
		STGAchievementLayer.getInstance().superRemoveLayer();
		// 释放Scene内所有图层。
		super.free();
		// 释放相关资源
		inGameMenuAnimation = null;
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
	 * 加载上面的图层资源。Only the game layer and the HUD start enabled.
	 */
	private void loadLayerResource() {
		// 游戏层
		gameLayer = new STGGameLayer(this);
		this.addLayer(gameLayer);
		// 界面层
		gameUiLayer = new STGGameUiLayer(this);
		this.addLayer(gameUiLayer);
		// 过关层
		throughLevelLayer = new STGGameThroughLevelLayer(this);
		this.addLayer(throughLevelLayer);
		throughLevelLayer.unable();
		// 购买炸弹层
		buyBombLayer = new STGBuyBombLayer(this);
		this.addLayer(buyBombLayer);
		buyBombLayer.unable();
		// 复活层
		heroRebornLayer = new STGHeroRebornLayer(this);
		this.addLayer(heroRebornLayer);
		heroRebornLayer.unable();
		// 暂停菜单层
		inGameMenuLayer = new STGInGameMenuLayer(this);
		this.addLayer(inGameMenuLayer);
		inGameMenuLayer.unable();
		// 游戏结束层 (its constructor reads the game layer's hero)
		gameOverLayer = new STGGameOverLayer(this);
		this.addLayer(gameOverLayer);
		gameOverLayer.unable();
		// 商店层
		storeLayer = new STGStoreLayer(null, this);
		this.addLayer(storeLayer);
		storeLayer.unable();
		// 成就菜单层
		achievementMenuLayer = new STGAchievementMenuLayer(this);
		this.addLayer(achievementMenuLayer);
		achievementMenuLayer.unable();
	}

	public STGGameLayer getGameLayer() {
		return gameLayer;
	}

	public STGGameUiLayer getGameUiLayer() {
		return gameUiLayer;
	}

	public STGHeroRebornLayer getHeroRebornLayer() {
		return heroRebornLayer;
	}

	public STGBuyBombLayer getBuyBombLayer() {
		return buyBombLayer;
	}

	public int getGoldNum() {
		return goldNum;
	}

	public int getSilverNum() {
		return silverNum;
	}

	public int getCopperNum() {
		return copperNum;
	}

	public int getScore() {
		return score;
	}

	public boolean isWin() {
		return isWin;
	}

	/**
	 * 本关得分(only the scene's count; the level adds to STGGameData itself)
	 */
	public void addScore(int score) {
		this.score += score;
	}

	/**
	 * 本关拾到的钱币: 0 金, 1 银, 2 铜
	 */
	public void addCoin(int kind) {
		if (kind == STGCoin.KIND_GOLD) {
			goldNum++;
		} else if (kind == STGCoin.KIND_SILVER) {
			silverNum++;
		} else if (kind == STGCoin.KIND_COPPER) {
			copperNum++;
		}
	}

	/**
	 * 暂停或继续游戏: the game layer stops or resumes updating.
	 */
	public void setGameSuspend(boolean isSuspend) {
		// Only the game layer's update flag changes, not its enabled state. Pages that must also
		// hide the game call gameLayer.unable separately, as goStopGameInStoreLayer does.
		gameLayer.setUpdate(!isSuspend);
	}

	/**
	 * 关卡开始
	 */
	private void startLevel() {
		STGGameData gameData = STGGameData.getInstance();
		score = 0;
		goldNum = 0;
		silverNum = 0;
		copperNum = 0;
		isWin = false;
		// Both the scene's score and STGGameData's score start the level at 0.
		gameData.setScore(0);
		// 本局新达成的成就
		STGAchievementEvent.getInstance().getGameEventList().removeAllElements();
		// The game layer's level setup runs only after the counters are zeroed, and the music
		// starts last. This happens once per load, at count 100.
		gameLayer.startLevel();
		this.playGameSound();
	}

	/**
	 * @category 暂停-->暂停菜单 (the HUD is unabled so its keys do not reach the game)
	 */
	public void goInGameMenuLayer() {
		this.gameUiLayer.unable();
		this.inGameMenuLayer.enable();
	}

	/**
	 * @category 暂停菜单-->商店
	 */
	public void goStopGameInStoreLayer() {
		// close banner
		sendBannerMessage(NDKActivity.MSG_HIDE_BANNER_ADS);
		// The game layer is unabled, not just suspended, so touches cannot reach it while the
		// store is up.
		this.inGameMenuLayer.unable();
		this.gameLayer.unable();
		this.storeLayer.enable();
		this.storeLayer.setShopBackState(STGStoreLayer.SHOP_BACK_IN_GAME_MENU);
	}

	/**
	 * @category 商店-->暂停菜单
	 */
	public void backInGameMenu() {
		// Reverses goStopGameInStoreLayer. The HUD stays unabled, as goInGameMenuLayer left it,
		// and setGameSuspend is not called, so the game's update state is left as it was.
		this.storeLayer.unable();
		this.gameLayer.enable();
		this.inGameMenuLayer.enable();
	}

	/**
	 * @category 购买炸弹-->商店
	 */
	public void gameInStoreLayer() {
		// close banner
		sendBannerMessage(NDKActivity.MSG_HIDE_BANNER_ADS);
		// The HUD is unabled too, because the buy bomb page sits over a live HUD. backInGame
		// restores both layers and resumes updating.
		this.buyBombLayer.unable();
		this.gameLayer.unable();
		this.gameUiLayer.unable();
		this.storeLayer.enable();
		this.storeLayer.setShopBackState(STGStoreLayer.SHOP_BACK_BUY_BOMB);
	}

	/**
	 * @category 商店-->游戏
	 */
	public void backInGame() {
		// Resumes updating to undo the suspend made by goBuyBombLayer before the player reached
		// the store.
		this.storeLayer.unable();
		this.gameLayer.enable();
		this.gameUiLayer.enable();
		setGameSuspend(false);
	}

	/**
	 * @category 购买炸弹-->游戏
	 */
	public void buyBombLayerBackGame() {
		// The game layer and HUD stayed enabled under the buy bomb page, so only the page is
		// closed before updates resume.
		this.buyBombLayer.unable();
		setGameSuspend(false);
	}

	/**
	 * @category 游戏结束-->商店
	 */
	public void goGameOverStoreLayer() {
		// close banner
		sendBannerMessage(NDKActivity.MSG_HIDE_BANNER_ADS);
		// goGameWin or goGameLose has already suspended the game and unabled the HUD, so only the
		// result page is swapped for the store.
		this.gameOverLayer.unable();
		this.storeLayer.enable();
		this.storeLayer.setShopBackState(STGStoreLayer.SHOP_BACK_GAME_OVER);
	}

	/**
	 * @category 商店-->游戏结束 (the store's exit showed the banner; the result screen has none)
	 */
	public void backGameOver() {
		sendBannerMessage(NDKActivity.MSG_HIDE_BANNER_ADS);
		this.storeLayer.unable();
		this.gameOverLayer.enable();
	}

	/**
	 * @category 商店-->复活
	 */
	public void backRebornLayer() {
		// The game layer and HUD come back enabled, but setGameSuspend(false) is not called, so
		// the game stays paused until backGame runs.
		this.storeLayer.unable();
		this.gameLayer.enable();
		this.gameUiLayer.enable();
		this.heroRebornLayer.enable();
	}

	/**
	 * @category 暂停菜单-->成就菜单
	 */
	public void goPauseAchievementMenuLayer() {
		// close banner
		sendBannerMessage(NDKActivity.MSG_HIDE_BANNER_ADS);
		// The return target is recorded before switching, so exitAchievementMenuLayer knows which
		// page to restore.
		isAchievementBackGameOver = false;
		this.inGameMenuLayer.unable();
		this.gameLayer.unable();
		this.achievementMenuLayer.enable();
	}

	/**
	 * @category 游戏结束-->成就菜单
	 */
	public void goWinAchievementMenuLayer() {
		// Unlike the pause path, no banner message is sent here and the game layer is left as it
		// is.
		isAchievementBackGameOver = true;
		this.gameOverLayer.unable();
		this.achievementMenuLayer.enable();
	}

	/**
	 * 从AchievementMenuLayer返回暂停菜单或游戏结束。
	 */
	public void exitAchievementMenuLayer() {
		this.achievementMenuLayer.unable();
		// Only the pause path shows the banner again and re-enables the game layer, undoing what
		// goPauseAchievementMenuLayer turned off.
		if (isAchievementBackGameOver) {
			this.gameOverLayer.enable();
		} else {
			// display banner
			sendBannerMessage(NDKActivity.MSG_SHOW_BANNER_ADS);
			this.gameLayer.enable();
			this.inGameMenuLayer.enable();
		}
	}

	/**
	 * 击毁boss: 显示过关层, which calls goGameWin when it ends.
	 */
	public void goThroughLevel() {
		// Suspended first so the level stops advancing while the pass animation plays over it.
		setGameSuspend(true);
		this.gameUiLayer.unable();
		this.throughLevelLayer.enable();
	}

	/**
	 * 主角没有生命了: 显示复活层
	 */
	public void goRebornLayer() {
		// The HUD stays enabled, but getTouchLayer checks heroRebornLayer before the HUD, so
		// touches go to the revive page.
		setGameSuspend(true);
		this.heroRebornLayer.enable();
	}

	/**
	 * 没有炸弹了: 显示购买炸弹层
	 */
	public void goBuyBombLayer() {
		// As in goRebornLayer, the page outranks the HUD in getTouchLayer, so it gets the touches
		// while the game is paused.
		setGameSuspend(true);
		this.buyBombLayer.enable();
	}

	/**
	 * 复活后继续游戏
	 */
	public void backGame() {
		// Closes the revive page and resumes updates; the HUD was never unabled on this path.
		this.heroRebornLayer.unable();
		setGameSuspend(false);
	}

	/**
	 * 过关: 进入下一关(已是最后一关则通关)，存盘，显示胜利的游戏结束层。
	 */
	public void goGameWin() {
		STGGameData gameData = STGGameData.getInstance();
		if (!gameData.nextLevel()) {
			gameData.setPass(true);
		}
		// A win saves both game data and achievements before the page is shown, whereas goGameLose
		// saves only achievements.
		gameData.saveData();
		STGAchievement.getInstance().saveData();
		isWin = true;
		setGameSuspend(true);
		this.gameUiLayer.unable();
		this.gameOverLayer.enable();
		// the layer closes the banner itself
		this.gameOverLayer.initAchievementSpr();
	}

	/**
	 * 失败: 生命数回到0, 显示游戏结束层
	 */
	public void goGameLose() {
		// The life count is set to 0 in memory only; saveData is called on achievements, not on
		// STGGameData, on this path.
		STGGameData.getInstance().setLife(0);
		STGAchievement.getInstance().saveData();
		isWin = false;
		setGameSuspend(true);
		this.heroRebornLayer.unable();
		this.gameUiLayer.unable();
		this.gameOverLayer.enable();
		// the layer closes the banner itself
		this.gameOverLayer.initAchievementSpr();
	}

	/**
	 * Android's Handler.sendMessage queues the message on the handler's looper, so the banner
	 * changes later on that thread, not during this call. obj carries this scene.
	 */
	private void sendBannerMessage(int what) {
		Message banner_msg = new Message();
		banner_msg.what = what;
		banner_msg.obj = this;
		NDKActivity.getInstance().getHandler().sendMessage(banner_msg);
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
	 * The top enabled page (from the achievement menu down to the buy bomb layer) takes the touch;
	 * otherwise the HUD, then the game layer.
	 */
	private GELayer getTouchLayer() {
		// The checks run in reverse of the layer order in the class comment, so when two pages are
		// enabled the higher one wins. For example, the store wins over game over.
		// throughLevelLayer is not checked, so while it shows, touches fall through to the
		// still-enabled game layer.
		if (achievementMenuLayer.isEnable()) {
			return achievementMenuLayer;
		} else if (storeLayer.isEnable()) {
			return storeLayer;
		} else if (gameOverLayer.isEnable()) {
			return gameOverLayer;
		} else if (inGameMenuLayer.isEnable()) {
			return inGameMenuLayer;
		} else if (heroRebornLayer.isEnable()) {
			return heroRebornLayer;
		} else if (buyBombLayer.isEnable()) {
			return buyBombLayer;
		}
		return null;
	}

	/**
	 * 触摸函数，交给当前显示的图层处理
	 */
	public boolean touchDown(UPTouchEvent e) {
		// Touches are ignored until the scene has loaded.
		if (loadCount < 100)
			return false;
		GELayer layer = getTouchLayer();
		if (layer != null) {
			// The page's own return value is ignored: any touch on an enabled page counts as
			// handled, and the HUD and game layer never see it.
			layer.touchDown(e);
			return true;
		}
		// The HUD gets the first chance. Only if it is disabled or returns false does the game
		// layer receive the touch.
		if (gameUiLayer.isEnable() && gameUiLayer.touchDown(e)) {
			return true;
		}
		if (gameLayer.isEnable()) {
			return gameLayer.touchDown(e);
		}
		return false;
	}

	public boolean touchMove(UPTouchEvent e) {
		// Uses the same load guard and routing as touchDown. The target is chosen again for each
		// event, from whichever pages are enabled at that moment.
		if (loadCount < 100)
			return false;
		GELayer layer = getTouchLayer();
		if (layer != null) {
			layer.touchMove(e);
			return true;
		}
		if (gameUiLayer.isEnable() && gameUiLayer.touchMove(e)) {
			return true;
		}
		if (gameLayer.isEnable()) {
			return gameLayer.touchMove(e);
		}
		return false;
	}

	public boolean touchUp(UPTouchEvent e) {
		if (loadCount < 100)
			return false;
		GELayer layer = getTouchLayer();
		if (layer != null) {
			layer.touchUp(e);
			return true;
		}
		if (gameUiLayer.isEnable() && gameUiLayer.touchUp(e)) {
			return true;
		}
		if (gameLayer.isEnable()) {
			return gameLayer.touchUp(e);
		}
		return false;
	}

	// ==================================

	private int loadCount;

	/**
	 * Must run before a new load. Without it, loadCount stays at or above 100, so the switch in
	 * updateProgress never matches its cases again.
	 */
	public void reset() {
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
		return this.loadCount;
	}

	public boolean isStopped() {
		return isStop;
	}

	/**
	 * @category 游戏隐藏，关卡进行中(复活、买炸弹页面未显示)则暂停游戏(显示暂停菜单)，暂停游戏声音==>自动调用
	 */
	public void hideNotify() {
		// The scene auto-pauses only while the HUD is up and neither the revive nor the buy bomb
		// page is showing, since those pages have already suspended the game. The music is paused
		// in every case.
		if (this.gameUiLayer.isEnable() && !heroRebornLayer.isEnable() && !buyBombLayer.isEnable()) {
			setGameSuspend(true);
			goInGameMenuLayer();
		}
		soundManager.pause(this.getGameSoundId());
	}

	/**
	 * @category 游戏开始工作显示，开始播放声音==>自动调用
	 */
	public void showNotify() {
		// Starts the level music again regardless of which page is showing.
		this.playGameSound();
	}

	// ================================（sound）

	private int getGameSoundId() {
		// The id is looked up from the sound path on every call rather than stored.
		STGData data = STGData.getInstance();
		return soundManager.getSoundResId(data.getGameSoundPath());
	}

	public void playGameSound() {
		soundManager.play(this.getGameSoundId(), -1);
	}

	/**
	 * 初始化函数
	 */
	private void init() {
		// 注册触摸监听
		UPTouchInputManager.getInstance().registListeners(this);
	}

	/**
	 * 加载声音资源
	 */
	private void loadSoundResource() {
		STGData data = STGData.getInstance();
		// This is the shared manager, so the UPSoundManager.freeAll call in free also releases
		// this sound.
		soundManager = UPSoundManager.getInstance();
		//创建声音
		soundManager.createSound(data.getGameSoundPath());
	}

	public void updateProgress(Object parm) {
		// Called once per loading tick; each step runs when the count hits its value, and
		// reset() sets the count back to 0 so a new STGLoadScene(1) loads the scene again.
		loadCount++;
		// Example: the 50th call builds the layers. Calls 1 to 19 and every count not listed do
		// nothing, so a full load takes 100 calls.
		switch (loadCount) {
		case 20:
			// The return value is dropped; the call only makes sure STGData.getInstance has run
			// before the later steps read it.
			STGData.getInstance();
			init();
			break;
		case 30:
			//创建游戏菜单动画
			inGameMenuAnimation = GMAnimationManager.getInstance().create("in_game_menu");
			break;
		case 50:
			loadLayerResource();
			break;
		case 70:
			//将成就提示层加入本场景
			STGAchievementLayer.getInstance().superAddLayer(this);
			break;
		case 80:
			loadSoundResource();
			break;
		case 100:
			// Needs the layers from 50 and the sound from 80, since startLevel drives the game
			// layer and plays the music.
			startLevel();
			break;
		default:
			break;
		}
	}
}
