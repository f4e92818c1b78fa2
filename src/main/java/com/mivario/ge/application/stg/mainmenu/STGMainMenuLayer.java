/*
 * Runs the main menu screen: a background, a logo and a bobbing plane, drifting fog, a start and
 * an exit button, and a bottom bar holding four buttons. On a first launch the intro is a chain of
 * frame-driven steps: a logo countdown, then the start button slides in, which sets off the exit
 * button, whose arrival raises the bar, whose arrival enables touch. Each stage's flag is set by
 * the stage before it. On later launches the constructor puts every piece at its resting place and
 * enables touch at once. Touch-down marks the pressed bar button, touch-move clears that mark when
 * the pointer leaves, and touch-up acts on the hit button or on the exit confirmation box.
 */
package com.mivario.ge.application.stg.mainmenu;

import android.util.Log;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class STGMainMenuLayer extends GELayer{

	// ***********************
	//
	// Members
	//
	// ***********************
	/**
	 * 主菜单
	 */
	private STGMainMenuScene mainMenuScene;
	/**
	 * Drawn by drawUnAddSprite at its own position; logoActionUpdate switches its actions during
	 * the intro.
	 */
	public GESprite logo;
	/**
	 * Its position is rewritten on every draw from planeY, so only the vertical bob changes.
	 */
	public GESprite plane;

    //背包位置
	public static final int BUTTONS_SRC_Y = 900;

    //开始位置
	public static final int START_DEST_X = 60;
	/**
	 * The start button's resting place; its touch rectangle always uses this fixed point, not
	 * startX.
	 */
	public static final int START_DEST_Y = 540;
	/**
	 * Once startX passes this, the exit button starts to slide. From -600 at 24 per frame that
	 * happens on step 13 (-288), while start still has 15 steps to go.
	 */
	public static final int START_LOGIC_X = -300;
	/**
	 * Bar buttons' touch rectangles reach 30 px above their top edge. The height grows by the same
	 * 30, so the bottom edge does not move.
	 */
	public static final int TOUCH_RANGE = 30;
    //退出位置
	public static final int EXIT_DEST_X = 160;
	/**
	 * Exit starts at -600 and moves 24 per frame, so it passes 160 on step 32 (168) and is set
	 * back to 160.
	 */
	public static final int EXIT_DEST_Y = 630;

    //Logo位置
	public static final int LOGO_SRC_X = 240;
	public static final int LOGO_SRC_Y = 200;

    //飞机移动
	public static final int PLANE_SRC_X = 240;
	public static final int PLANE_SRC_Y = 520;
    /**
     * planeMoveUpdate flips direction only after passing this bound, so planeY swings from -4 to
     * 4.
     */
    public static final int PLANE_LIMIT_Y = 3 ;

    //雾效移动
	public static final int FOG_SRC_X = - 600;
	public static final int FOG_SRC_Y = 740;
	/**
	 * Fog moves +8 in x and -3 in y per frame. It passes 600 on frame 151 (x 608, y 287) and snaps
	 * back to (-600, 740).
	 */
	public static final int FOG_LIMIT_X = 600;


    //游戏数据
    private STGData data;

	//退出游戏
	public  boolean isExit;

	//第一次启动
	public boolean isFirstIn;

	//菜单移动属性
	public int fogX = FOG_SRC_X;
	public int fogY = FOG_SRC_Y;
	public int fogXSpeed = 8;
	public int fogYSpeed = -3;
	public int planeY = 0;
	public int planeYSpeed = 1;
	/**
	 * Counts down frames before the first-launch logo action starts. It fires only on the frame it
	 * equals 0 and keeps going negative afterwards without firing again.
	 */
	public int moveStep = 20;

	//开始按钮
	public int startSpeed = 24;
	/**
	 * Set by logoActionUpdate once the logo's first action ends; cleared when start reaches its
	 * resting place.
	 */
	public boolean isStartIn;
	public int startX = -600;
	public int startY = START_DEST_Y;
	/**
	 * Sizes come from initButtonDatas and are used only for touch hit tests.
	 */
	private int startW;
	private int startH;

	//退出按钮
	public int exitSpeed = 24;
	/**
	 * Set by startMenuMoveUpdate once startX passes START_LOGIC_X.
	 */
	public boolean isExitIn;
	public int exitX = -600;
	public int exitY = EXIT_DEST_Y;
	private int exitW;
	private int exitH;

	//背包
	public int buttonsX = 0;
	public int buttonsY = BUTTONS_SRC_Y;
	/**
	 * Screen height minus the bar image's height, so the raised bar sits flush with the screen
	 * bottom. For example, an 800 px screen and a 120 px bar give 680.
	 */
	public int buttonsDestY;
	public int buttonsSpeed = 8;
	/**
	 * Set when the exit button arrives; buttonsMoveUpdate clears it and enables touch when the bar
	 * lands.
	 */
	public boolean isButtonsUp;

	//成就按钮
	public int achievementButtonX = 0;
	public int achievementButtonY = BUTTONS_SRC_Y;
	/**
	 * Pressed flags are set on touch-down, cleared on touch-move when the pointer leaves and on
	 * touch-up. drawButton uses them to pick the pressed image.
	 */
	public boolean isAchievementButtonClick = false;
	private int achievementW;
	private int achievementH;

	//声音按钮
	public int soundButtonX = 136;
	/**
	 * Left edges of the four bar buttons are fixed x values; each y copies buttonsY while the bar
	 * moves.
	 */
	public int soundButtonY = BUTTONS_SRC_Y;
	public boolean isSoundButtonClick = false;
	private int soundW;
	private int soundH;

	//致谢按钮
	public int creditsButtonX = 241;
	public int creditsButtonY = BUTTONS_SRC_Y;
	public boolean isCreditsButtonClick = false;
	private int creditsW;
	private int creditsH;

	//商店按钮
	public int shopButtonX = 346;
	public int shopButtonY = BUTTONS_SRC_Y;
	public boolean isShopButtonClick = false;
	private int shopW;
	private int shopH;



	// 文字
	final static int TEXT_X = 160;
	final static int TEXT_Y = 10;


	//是否能够触碰菜单按钮
	private boolean isTouchEnable = false;

	// ***********************
	//
	// Constructor
	//
	// ***********************
	public STGMainMenuLayer(STGMainMenuScene mainMenuScene) {
		Log.i("STGGame","STGMainMenuLayer");
		this.mainMenuScene = mainMenuScene;
		// The shared first-launch flag decides whether this layer plays the intro or opens in its
		// final layout.
		this.isFirstIn = STGGameData.getInstance().isFirstIn();

		logo = new GESprite("logo001");
		// 制定位置
		logo.setPosition(LOGO_SRC_X, LOGO_SRC_Y);

		// 飞机动画(循环播放)
		plane = new GESprite("plane001");
		plane.setPosition(PLANE_SRC_X, PLANE_SRC_Y);
		// Loops the plane's action; the -1 count is what keeps it repeating.
		plane.playAnimation(AnimationConfig.ACTION_ID_PLANE001_ACTION0, -1);

		int height = GEDirector.getInstance().getScreenHeight();
		// 动画高度
		int h = mainMenuScene.mainMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_MAIN_MENU_TITLE005);
		buttonsDestY = height - h;
		// Needs mainMenuScene, so it must stay after the field is assigned above.
		initButtonDatas();

        data = STGData.getInstance();
		// Skips the intro: the logo plays its third action once, and every button and the bar
		// start at their destinations with touch enabled.
		if (!isFirstIn) {
			// 动画
			logo.playAnimation(AnimationConfig.ACTION_ID_LOGO001_ACTION2, 1);

			// 菜单可以被触摸
			isTouchEnable = true;
			startX = START_DEST_X;
			startY = START_DEST_Y;
			exitX = EXIT_DEST_X;
			exitY = EXIT_DEST_Y;
			//背包进入
			buttonsY = buttonsDestY;
			achievementButtonY = buttonsDestY;
			soundButtonY = buttonsDestY;
			creditsButtonY = buttonsDestY;
			shopButtonY = buttonsDestY;
		}

		// 非退出状态
		isExit = false;
	}

	/**
	 * Clears the first-launch flag here and in the shared game data, so the next layer built skips
	 * the intro.
	 */
	@Override
	public void unable() {
		this.isFirstIn = false;
		STGGameData.getInstance().setFirstIn(false);
		super.unable();
	}

	/**
	 * Changes only this layer's flag, not the shared data. Setting it true makes update resume the
	 * intro steps from the current state.
	 */
	public void setFirstIn(boolean isFirstIn){
		this.isFirstIn = isFirstIn;
	}
	/**
	 * Caches start, exit and the unpressed images of the four bar buttons as hit-test sizes. The
	 * pressed images drawn later are not measured.
	 */
	private void initButtonDatas() {
		GMAnimation mainMenuAnimation = mainMenuScene.mainMenuAnimation;

		startW = mainMenuAnimation.getStaticWidth(
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE003);
		startH = mainMenuAnimation.getStaticHeight(
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE003);

		exitW  = mainMenuAnimation.getStaticWidth(
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE004);
		exitH  = mainMenuAnimation.getStaticHeight(
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE004);

		achievementW = mainMenuAnimation.getStaticWidth(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON101);
		achievementH = mainMenuAnimation.getStaticHeight(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON101);

		soundW = mainMenuAnimation.getStaticWidth(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON201);
		soundH = mainMenuAnimation.getStaticHeight(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON201);

		creditsW = mainMenuAnimation.getStaticWidth(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON301);
		creditsH = mainMenuAnimation.getStaticHeight(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON301);

		shopW = mainMenuAnimation.getStaticWidth(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON401);
		shopH = mainMenuAnimation.getStaticHeight(
				AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON401);
	}


	public STGMainMenuScene getMainMenuScene() {
		return mainMenuScene;
	}

	// 切换背景音乐(通道1)
	private void setMenuMusic() {
		// Flips the long-sound channel. If it was off, it is turned on and the scene is asked to
		// start the menu music; if it was on, it is only marked as stopped.
		boolean isPlay;
		UPSoundManager soundManager = UPSoundManager.getInstance();
		if (soundManager.isPlaying(UPSound.SOUND_TYPE_LONG)) {
			isPlay = false;
		} else {
			isPlay = true;
		}
		if (isPlay) {
			soundManager.setPlaying(UPSound.SOUND_TYPE_LONG, true);
			mainMenuScene.playMenuSound();
		} else {
			soundManager.setPlaying(UPSound.SOUND_TYPE_LONG, false);
		}
	}

	// 切换音效(通道0)
	private void setMenuSound() {
		// Flips the short-sound channel's playing state; no sound is started here.
		boolean isPlay;
		UPSoundManager soundManager = UPSoundManager.getInstance();
		if (soundManager.isPlaying(UPSound.SOUND_TYPE_SHORT)) {
			isPlay = false;
		} else {
			isPlay = true;
		}
		if (isPlay) {
			soundManager.setPlaying(UPSound.SOUND_TYPE_SHORT, true);
		} else {
			soundManager.setPlaying(UPSound.SOUND_TYPE_SHORT, false);
		}
	}
	public boolean isTouchEnable() {
		return isTouchEnable;
	}
	// ***********************
	//
	// Methods
	//
	// ***********************

	public void fogMoveUpdate() {
		// Called each frame from update; see FOG_LIMIT_X for the cycle length.
		fogX+=fogXSpeed;
		fogY+=fogYSpeed;
		if(fogX>FOG_LIMIT_X){
			fogX = FOG_SRC_X;
			fogY = FOG_SRC_Y;
		}
	}

	/**
	 * Moves one pixel per frame and reverses only after overshooting the bound by one.
	 */
	public void planeMoveUpdate() {
		planeY+=planeYSpeed;
		if (planeY > PLANE_LIMIT_Y) {
			planeYSpeed = -1;
		} else if (planeY < -PLANE_LIMIT_Y) {
			planeYSpeed = 1;
		}
	}

	/**
	 * 播放音效
	 */
	private void playSound(String soundFileName) {
		// Resolves the resource id from the sound name before playing it.
		UPSoundManager soundManager = UPSoundManager.getInstance();
		int resId = soundManager.getSoundResId(soundFileName);
		soundManager.play(resId, 1);
	}
	/**
	 * logo动画
	 */
	public void logoActionUpdate() {
		// On the 20th call the logo starts its first action and the word sound plays.
		moveStep --;
		if (moveStep == 0) {
			logo.playAnimation(AnimationConfig.ACTION_ID_LOGO001_ACTION0, 1);
			playSound(data.getMenuWordSoundPath());
		}
		// Fires once, when that first action has finished. It plays the hit sound, moves the logo
		// to its second action and starts the start button's slide. After that the current action
		// is no longer the first one, so this block does not repeat.
		if (logo.isCurrentActionIdx(AnimationConfig.ACTION_ID_LOGO001_ACTION0)
				&& !logo.isPlaying()) {
			playSound(data.getMenuHitSoundPath());
			logo.playAnimation(AnimationConfig.ACTION_ID_LOGO001_ACTION1, 1);
			//开始入场
			isStartIn = true;
		}
	}

	/**
	 * 开始按钮移动
	 */
	public void startMenuMoveUpdate() {
		// Each step adds 24 to startX; the overshoot past 60 on step 28 (72) is set back to 60.
		if (isStartIn) {
			startX += startSpeed;
			if (startX > START_LOGIC_X) {
				isExitIn = true;
			}
			// The step that overshoots is set back to the destination, where the hit test is.
			if (startX > START_DEST_X) {
				startX = START_DEST_X;
				isStartIn = false;
			}
		}
	}

	/**
	 * 退出按钮移动
	 */
	public void exitMenuMoveUpdate() {
		// Moves 24 per frame while isExitIn is set.
		if (isExitIn) {
			exitX += exitSpeed;
			// The step past 160 is set back to the destination, where the hit test is. Reaching it
			// starts the bar's rise.
			if (exitX > EXIT_DEST_X) {
				exitX = EXIT_DEST_X;
				isExitIn = false;
				//菜单入场
				isButtonsUp = true;
			}
		}
	}

	/***
	 * 菜单按钮移动
	 */
	public void buttonsMoveUpdate() {
		// The bar rises 8 per frame from 900, and all four button y values copy it. With a 680
		// destination, step 28 reaches 676, is set back to 680, stops the rise and enables touch.
		if (isButtonsUp) {
			buttonsY -= buttonsSpeed;
			achievementButtonY = buttonsY;
			soundButtonY =buttonsY;
			creditsButtonY =buttonsY;
			shopButtonY =buttonsY;

			if (buttonsY < buttonsDestY) {
				buttonsY = buttonsDestY;
				achievementButtonY = buttonsY;
				soundButtonY = buttonsY;
				creditsButtonY = buttonsY;
				shopButtonY = buttonsY;
				isButtonsUp = false;

				isTouchEnable = true;
			}
		}
	}
	
	/**
	 * The order matters: a flag raised by one stage is seen by the next stage in the same frame.
	 */
	public void menuMoveUpdate() {
		startMenuMoveUpdate();
		exitMenuMoveUpdate();
		buttonsMoveUpdate();
	}
	
	// ***********************************
	//
	// Methods@Override
	//
	// ***********************************
	@Override
	public void update() {
		// The base update runs before this layer's own logic.
		super.update();
			// 返回键切换退出确认框
			if(isTouchEnable&&UPKeyManager.isKeyReleased(UPKey.DK_BACK)){
        if (isExit) {
          isExit = false;
        } else {
          isExit = true;
          UPKeyManager.clearKey();
        }
			}else{
				logo.update();
				plane.update();
				fogMoveUpdate();
				planeMoveUpdate();
				// Once the intro is done these still run every frame, but their flags are false,
				// so nothing moves.
				if(isFirstIn){
					logoActionUpdate();
					menuMoveUpdate();
				}					
			}
	}
	
	/**
	 * Translates to the sprite's position, draws, then pops, so the transform does not leak into
	 * later draws.
	 */
	public void drawUnAddSprite(UPGraphics g, GESprite unAddSprite) {
		g.push();
		g.translate2D(unAddSprite.getX(), unAddSprite.getY());
		unAddSprite.draw(g);
		g.pop();
	}

	/**
	 * Each bar button is drawn 59 px below the bar's top y. The sound button picks one of four
	 * images from its pressed flag and whether the long-sound channel is playing.
	 */
	public void drawButton(UPGraphics g) {
		//成就按钮
		if (!isAchievementButtonClick) {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g,
					AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON101,
					achievementButtonX, achievementButtonY + 59, 36);
		} else {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g,
					AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON102,
					achievementButtonX, achievementButtonY + 59, 36);
		}
		//声音按钮
		boolean isPlay;
		if(!isSoundButtonClick){
			UPSoundManager soundManager = UPSoundManager.getInstance();
			isPlay = soundManager.isPlaying(UPSound.SOUND_TYPE_LONG);
			if (isPlay) {
				mainMenuScene.mainMenuAnimation.drawStaticModule(g,
						AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON201,
						soundButtonX, soundButtonY + 59, 36);
			}else{
				mainMenuScene.mainMenuAnimation.drawStaticModule(g,
						AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON203,
						soundButtonX, soundButtonY + 59, 36);
			}
		}
		else{
			UPSoundManager soundManager = UPSoundManager.getInstance();
			isPlay = soundManager.isPlaying(UPSound.SOUND_TYPE_LONG);
			if (isPlay) {
				mainMenuScene.mainMenuAnimation.drawStaticModule(g,
						AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON202,
						soundButtonX, soundButtonY + 59, 36);
			}else{
				mainMenuScene.mainMenuAnimation.drawStaticModule(g,
						AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON204,
						soundButtonX, soundButtonY + 59, 36);
			}
		}
		//致谢按钮
		if (!isCreditsButtonClick) {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g,
					AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON301,
					creditsButtonX, creditsButtonY + 59, 36);
		} else {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g,
					AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON302,
					creditsButtonX, creditsButtonY + 59, 36);
		}
		//商店按钮
		if (!isShopButtonClick) {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g,
					AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON401,
					shopButtonX, shopButtonY + 59, 36);
		} else {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g,
					AnimationConfig.MODULE_ID_MAIN_MENU_BUTTON402,
					shopButtonX, shopButtonY + 59, 36);
		}
	}
	@Override
	public void draw(UPGraphics g) {
		// Paints from back to front: background, logo, plane, fog, start, exit, bar buttons, bar,
		// then the exit overlay when it is open.
		mainMenuScene.mainMenuAnimation.drawStaticModule(g,
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE001, 0.0F, 0.0F, 0);
		drawUnAddSprite(g, logo);
		drawUnAddSprite(g, plane);
		// Runs after the plane is drawn, so a new bob offset appears one frame later.
		plane.setPosition(PLANE_SRC_X, planeY + PLANE_SRC_Y);
		mainMenuScene.mainMenuAnimation.drawStaticModule(g,
				AnimationConfig.MODULE_ID_MAIN_MENU_FOG,fogX,fogY, 0);
		mainMenuScene.mainMenuAnimation.drawStaticModule(g,
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE003, startX, startY,
				0);

		mainMenuScene.mainMenuAnimation.drawStaticModule(g,
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE004, exitX, exitY,
				0);
		drawButton(g);

		mainMenuScene.mainMenuAnimation.drawStaticModule(g,
				AnimationConfig.MODULE_ID_MAIN_MENU_TITLE005, 0.0F, buttonsY,
				0);

		// Dims the whole screen, then draws the confirmation box centred by halving the screen
		// size.
		if (isExit) {
			g.fillAlphaRect(0, 100, 0.0F, 0.0F, GEDirector.getInstance()
							.getScreenWidth(),
					GEDirector.getInstance().getScreenHeight());

			// 退出确认框
			mainMenuScene.mainMenuAnimation
					.drawStatic(
							g,
							AnimationConfig.FRAME_ID_MAIN_MENU_FRAME0,
							GEDirector.getInstance().getScreenWidth() >> 1,
							GEDirector.getInstance().getScreenHeight() >> 1,
							0);
		}
	}

	/**
	 * Ignored until the intro ends or while the exit box is open. Hits are tested in order and
	 * only the first one counts; start and exit only play the button sound, while bar buttons also
	 * set their pressed flag.
	 */
	@Override
	public boolean touchDown(UPTouchEvent te) {
		if (!isTouchEnable) {
			return false;
		}
		if (isExit) {
			return false;
		}
		UPPoint point = te.getPointAt(0);
		boolean handled = false;
		if (Geometry2D.isPointInRect(point.getX(), point.getY(), START_DEST_X,
				START_DEST_Y, startW, startH)) {
			handled = true;
			STGData.getInstance().playButtonSound();
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
				EXIT_DEST_X, EXIT_DEST_Y, exitW, exitH)) {
			STGData.getInstance().playButtonSound();
			handled = true;
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
				achievementButtonX, achievementButtonY - TOUCH_RANGE,
				achievementW, achievementH + TOUCH_RANGE)) {
			STGData.getInstance().playButtonSound();
			isAchievementButtonClick = true;
			handled = true;
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
				soundButtonX, soundButtonY - TOUCH_RANGE,
				soundW, soundH + TOUCH_RANGE)) {
			STGData.getInstance().playButtonSound();
			isSoundButtonClick = true;
			handled = true;
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
				creditsButtonX, creditsButtonY - TOUCH_RANGE,
				creditsW, creditsH + TOUCH_RANGE)) {
			STGData.getInstance().playButtonSound();
			isCreditsButtonClick = true;
			handled = true;
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
				shopButtonX, shopButtonY - TOUCH_RANGE,
				shopW, shopH + TOUCH_RANGE)) {
			STGData.getInstance().playButtonSound();
			isShopButtonClick = true;
			handled = true;
		}
		return handled;
	}

	/**
	 * Unlike touch-down, these rectangles leave out the 30 px margin, so dragging within that top
	 * strip clears the flag. The result is true whenever the pointer is outside at least one of
	 * the four buttons.
	 */
	@Override
	public boolean touchMove(UPTouchEvent te) {
		if (!isTouchEnable) {
			return false;
		}
		if (isExit) {
			return false;
		}
		UPPoint point = te.getPointAt(0);
		boolean handled = false;
			if (!Geometry2D.isPointInRect(point.getX(), point.getY(),
					achievementButtonX, achievementButtonY, achievementW,
					achievementH)) {
				isAchievementButtonClick = false;
				handled = true;
			}
			if (!Geometry2D.isPointInRect(point.getX(), point.getY(),
					soundButtonX, soundButtonY, soundW, soundH)) {
				isSoundButtonClick = false;
				handled = true;
			}
			if (!Geometry2D.isPointInRect(point.getX(),
					point.getY(), creditsButtonX, creditsButtonY, creditsW,
					creditsH)) {
				isCreditsButtonClick = false;
				handled = true;
			}
			if (!Geometry2D.isPointInRect(point.getX(),
					point.getY(), shopButtonX, shopButtonY,
					shopW, shopH)) {
				isShopButtonClick = false;
				handled = true;
			}
		return handled;
	}

	/**
	 * Runs even while the exit box is open, since only isTouchEnable is checked here.
	 */
	@Override
	public boolean touchUp(UPTouchEvent te) {
		if (!isTouchEnable) {
			return false;
		}
		UPPoint point = te.getPointAt(0);
		boolean handled = false;
		// Pressed flags are cleared before dispatch, so a release outside every button still
		// resets the images.
		if(!isExit){
			isAchievementButtonClick = false;
			isSoundButtonClick = false;
			isCreditsButtonClick = false;
			isShopButtonClick = false;		
			if (Geometry2D.isPointInRect(point.getX(), point.getY(),
					START_DEST_X, START_DEST_Y, startW, startH)) {
				mainMenuScene.goChooseLevel();
				handled = true;
			} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
					EXIT_DEST_X, EXIT_DEST_Y, exitW, exitH)) {
				isExit = true;
				handled = true;
			} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
					achievementButtonX, achievementButtonY - TOUCH_RANGE,
					achievementW, achievementH + TOUCH_RANGE)) {
				mainMenuScene.goAchievementMenuLayer();
				handled = true;
			} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
					soundButtonX, soundButtonY - TOUCH_RANGE,
					soundW, soundH + TOUCH_RANGE)) {
				// Both channels are flipped one after the other; if they differ beforehand, they
				// stay different.
				setMenuMusic();
				setMenuSound();
				handled = true;
			} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
					creditsButtonX, creditsButtonY - TOUCH_RANGE,
					creditsW, creditsH + TOUCH_RANGE)) {
				mainMenuScene.goAboutLayer();
				handled = true;
			} else if (Geometry2D.isPointInRect(point.getX(), point.getY(),
					shopButtonX, shopButtonY - TOUCH_RANGE,
					shopW, shopH + TOUCH_RANGE)) {
				mainMenuScene.goStoreLayer();
				handled = true;
			}
		}
		else{
			// 退出确认框: 确定 / 取消
			if(Geometry2D.isPointInRect(point.getX(), point.getY(),
					(GEDirector.getInstance().getScreenWidth()>>1)-77,
					(GEDirector.getInstance().getScreenHeight()>>1)-14,
					67.0F,
					49.0F)){
				mainMenuScene.goExit();
				handled=true;
			}else if(Geometry2D.isPointInRect(point.getX(), point.getY(),
					(GEDirector.getInstance().getScreenWidth()>>1)+13,
					(GEDirector.getInstance().getScreenHeight()>>1)-13,
					68.0F,
					49.0F)){
				isExit=false;
				handled=true;
			}
		}
		return handled;
	}
}
