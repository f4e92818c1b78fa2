/*
 * World map screen for picking a level: each update eases the map offset mapX toward the scroll
 * target of the selected level (currentClick), then re-places every marker sprite relative to
 * mapX, so drawing and hit tests follow the scrolling map. Only levels 0..level get markers, where
 * level is the unlocked level read from STGGameData. currentClick indexes the five-entry position,
 * title and scroll tables. Touch down only marks the back or shop button as pressed; touch up
 * performs the action. Tapping the start sprite (only once its lead-in animation has finished) or
 * the flashing current marker stores the level and either loads the game or opens the unlock
 * layer.
 */
package com.mivario.ge.application.stg.mainmenu;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

/**
 * 选关面板类
 */
public class STGChooseLevelLayer extends GELayer {
	private STGMainMenuScene mainMenuScene;
	private STGGameData gameData;
	// 关卡数量
	public static final int LEVEL_COUNT = 5;
	// 扫描速度
	public static final int SCAN_SPEED = -4;
	/**
	 * The scan line restarts at SCAN_SRC_Y after passing above SCAN_LIMIT_Y.
	 */
	public static final int SCAN_SRC_Y = 800;
	public static final int SCAN_LIMIT_Y = -210;
	public int scanY = 0;
	// 地图的起始坐标
	public static final int WORLD_SRC_X = 100;
	public static final int WORLD_SRC_Y = 160;

	public static final int WORLD_LEVEL1_X = 30;
	public static final int WORLD_LEVEL1_Y = 250;
	public static final int WORLD_LEVEL2_X = 135;
	public static final int WORLD_LEVEL2_Y = 200;
	public static final int WORLD_LEVEL3_X = 930;
	public static final int WORLD_LEVEL3_Y = 260;

	public static final int WORLD_LEVEL4_X = 440;
	public static final int WORLD_LEVEL4_Y = 250;

	public static final int WORLD_LEVEL5_X = 510;
	public static final int WORLD_LEVEL5_Y = 160;	

	/**
	 * Horizontal scroll of the map, starting at 0. It is added to every map-relative x position.
	 */
	public int mapX;
	// 每关按钮的间隔位置
	public int[][] levelPosition = { { WORLD_LEVEL1_X, WORLD_LEVEL1_Y }, { WORLD_LEVEL2_X, WORLD_LEVEL2_Y },
			{ WORLD_LEVEL3_X, WORLD_LEVEL3_Y }, { WORLD_LEVEL4_X, WORLD_LEVEL4_Y }, { WORLD_LEVEL5_X, WORLD_LEVEL5_Y } };
	public int[] levelTitle = { AnimationConfig.MODULE_ID_WORLD_MENU_LEVEL1, AnimationConfig.MODULE_ID_WORLD_MENU_LEVEL2,
			AnimationConfig.MODULE_ID_WORLD_MENU_LEVEL3, AnimationConfig.MODULE_ID_WORLD_MENU_LEVEL4, AnimationConfig.MODULE_ID_WORLD_MENU_LEVEL5 };
	// 控制back按钮
	public int backButtonX = 0;
	public int backButtonY = 0;
	public int backW = 113;
	public int backH = 45;
	// 按钮按下
	public boolean isBackButtonClick = false;

	// shop按钮
	public int shopButtonX = 367;
	public int shopButtonY = 0;
	public int shopW = 113;
	public int shopH = 45;
	// 按钮按下
	public boolean isShopButtonClick = false;

	public int currentClick;
	public GESprite preHitSprite;
	public GESprite hitSprite;
	public GESprite[] levelNormal;
	public GESprite levelFlash;
	public int mapSpeed = -10;
	/**
	 * Scroll target per level index, e.g. selecting index 2 scrolls the map until mapX is -700.
	 */
	public int[] mapLimitX = { 0, -100, -700, -300, -400 };
	public boolean isPreHit = false;
	public boolean isHit = false;
	GMAnimation worldMenuAnimation;
	private int level;
	
	public GESprite leftButton;
	public GESprite rightButton;
	// 小星球
	public GESprite earth;
	// 星球文字
	public GESprite word;

	// 初始化
	public STGChooseLevelLayer(STGMainMenuScene mainMenuScene) {
		this.mainMenuScene = mainMenuScene;
		gameData = STGGameData.getInstance();
		//获取
		worldMenuAnimation = this.mainMenuScene.worldMenuAnimation;
		level = gameData.getLevel();
		//设置初始值
		if (gameData.isPass()) 
		{
			// After a pass, the selection restarts at the first level and the pass flag is
			// consumed, so later visits start at the highest unlocked level.
			currentClick = 0;
			gameData.setPass(false);
		} else 
		{
			currentClick = gameData.getCurrentLevel();
			currentClick = level;
		}
		preHitSprite = new GESprite("world");
		hitSprite = new GESprite("world");
		hitSprite.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION5, -1);
		// One marker per unlocked index 0..level.
		levelNormal = new GESprite[level + 1];
		for (int i = 0; i < levelNormal.length; i++) {
			levelNormal[i] = new GESprite("world");
			levelNormal[i].playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION2, -1);
			// 设置相应关卡的坐标
			// 由于设置这里都是设置关卡的起始点，所以加上关卡的坐标就可
			levelNormal[i].setPosition(mapX + WORLD_SRC_X + levelPosition[i][0], WORLD_SRC_Y + levelPosition[i][1]);
		}
		levelFlash = new GESprite("world");
		levelFlash.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION3, -1);

		leftButton = new GESprite("world");
		leftButton.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION4, -1);
		// The left arrow is the right arrow's animation mirrored.
		leftButton.setFlipX(true);
		rightButton = new GESprite("world");
		rightButton.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION4, -1);

		earth = new GESprite("world");
		earth.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION0, -1);
		word = new GESprite("world");
		word.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION1, -1);
	}

	// 禁用时重置箭头动画标记
	public void unable() {
		// update restarts the one-shot lead-in animation only while isPreHit is false, so clearing
		// it here makes the animation replay when the layer is active again.
		isPreHit = false;
		super.unable();
	}

	// 扫描速度变化
	public void scanMoveUpdate() {
		// Starting from 0 and moving 4 per update, scanY reaches -212 after 53 updates, which is
		// below -210, so it jumps to 800. From there, 253 more updates are needed before the next
		// wrap.
		scanY += SCAN_SPEED;
		if (scanY < SCAN_LIMIT_Y)
			scanY = SCAN_SRC_Y;
	}

	// dst的下一步坐标
	public int moveToTarget(int dst, int target, int dstSpeed) {
		// Returns dst moved one step toward target, never passing it. Example: dst 0, target -100,
		// speed -10 gives -10. At dst -95, the step would overshoot to -105, so (-5) * (5) <= 0
		// and it returns -100. With dst -700, target 0, speed -10, the product 700 * -10 < 0 flips
		// the speed to +10.
		int distance;
		// 目标值减去点的当前位置(距离)
		distance = target - dst;
		// 如果在目标范围内(距离为零)
		if (0 == distance) {
			return dst;
		}

		// 距离和移动速度的乘积小于零
		// 移动速度的方向还是背离目标
		// 所以改变移动的速度的方向
		if (distance * dstSpeed < 0) {
			dstSpeed = -dstSpeed;
		}
		// 下一步会到达或越过目标，则直接停在目标处
		if ((target - dst) * (target - (dst + dstSpeed)) <= 0) {
			return target;
		}

		return dst + dstSpeed;
	}

	// 地图的更新
	public void mapMoveUpdate() {

		// Only the size of mapSpeed matters, because moveToTarget turns it toward the target.
		mapX = moveToTarget(mapX, mapLimitX[currentClick], mapSpeed);

	}

	// 更新
	public void update() {
		super.update();
		// The back key is ignored while the unlock layer is enabled.
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK) && !mainMenuScene.getUnLockLevelLayer().isEnable()) {
			// 有back按键通知调用
			mainMenuScene.goMainMenuLayer();
			UPKeyManager.clearKey();

		} else {
			if (!isPreHit&&!mainMenuScene.getStoryLayer().isEnable()) {
				isPreHit = true;
				preHitSprite.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION6, 1);
			}

			// isHit is true once the one-shot lead-in animation has finished. Both drawing of the
			// start sprite and its touch test depend on it.
			if (!preHitSprite.isPlaying()) {
				isHit = true;
			}else {
				isHit = false;
			}
			mapMoveUpdate();
			// 对所有关卡进行更新
			for (int i = 0; i < levelNormal.length; i++) {
				// 设置起始坐标
				levelNormal[i].setPosition(mapX + WORLD_SRC_X + levelPosition[i][0], WORLD_SRC_Y + levelPosition[i][1]);
				levelNormal[i].update();
			}
			preHitSprite.update();
			// The lead-in and start sprites sit at fixed offsets from the selected marker, so they
			// scroll with the map.
			preHitSprite.setPosition(mapX + WORLD_SRC_X + levelPosition[currentClick][0]+50, WORLD_SRC_Y
					+ levelPosition[currentClick][1]+60);
			hitSprite.update();
			hitSprite.setPosition(mapX + WORLD_SRC_X + levelPosition[currentClick][0]+115, WORLD_SRC_Y
					+ levelPosition[currentClick][1]+60);
			
			levelFlash.setPosition(mapX + WORLD_SRC_X + levelPosition[currentClick][0],
					WORLD_SRC_Y + levelPosition[currentClick][1]);
			levelFlash.update();

			// The arrows, planet and caption use fixed screen positions and do not scroll.
			leftButton.setPosition(40, 400);
			leftButton.update();
			rightButton.setPosition(440, 400);
			rightButton.update();

			earth.setPosition(70, 210);
			earth.update();
			word.setPosition(150, 610);
			word.update();

			scanMoveUpdate();
		}
	}
	/**绘制层池精灵*/
	public void drawUnAddSprite(UPGraphics g, GESprite sprite) {// 向面板加入一些全部精灵面板没有加入的精灵
		// Translates to the sprite's position and draws it at the origin; push/pop restores the
		// transform for the next draw.
		g.push();
		g.translate2D(sprite.getX(), sprite.getY());
		sprite.draw(g);
		g.pop();
	}

	/**
	 * 绘制按键
	 * */
	public void drawButton(UPGraphics g) {
		if (!this.isBackButtonClick) {
			worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_BUTTON_BACK1, 0, 0,
					0);
		} else {
			worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_BUTTON_BACK2, 0, 0,
					0);
		}
		//绘制shop按钮
		if (!this.isShopButtonClick) {
			// The x value 367 matches shopButtonX, so the image sits over the shop hit rectangle.
			worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_BUTTON_SHOP1, 367, 0,
					0);
		} else {
			worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_BUTTON_SHOP2, 367, 0,
					0);
		}
	}
	// 绘制
	public void draw(UPGraphics g) {
		//绘制背景
		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_WORLD_BG, 0, 0, 0);
		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_WORLD, mapX + WORLD_SRC_X, WORLD_SRC_Y,
				0);
		
		//将精灵绘制到地图上
		if(!mainMenuScene.getStoryLayer().isEnable()){
			// The title of the selected level is drawn 46 pixels left of and 50 pixels above its
			// marker.
			worldMenuAnimation.drawStaticModule(g, levelTitle[currentClick], mapX + WORLD_SRC_X
					+ levelPosition[currentClick][0] - 46, WORLD_SRC_Y + levelPosition[currentClick][1] - 50,
					0);
			drawUnAddSprite(g, preHitSprite);
			if (isHit) {
				drawUnAddSprite(g, hitSprite);
			}
			for (int i = 0; i < levelNormal.length; i++) {
				drawUnAddSprite(g, levelNormal[i]);	
			}
			drawUnAddSprite(g, levelFlash);			
		}
			
		drawUnAddSprite(g, earth);
		drawUnAddSprite(g, word);
		
		// The scan line is drawn semi-transparent; alpha is restored to 255 so later drawing is
		// opaque.
		g.setAlpha(150);
		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_SCAN, 0.0f, scanY, 0);
		g.setAlpha(255);
		if(!mainMenuScene.getStoryLayer().isEnable()){
			// The arrows are hidden at either end of the range. touchUp still tests their boxes,
			// and its clamping handles a tap there.
			if (currentClick != 0) 
			{
				drawUnAddSprite(g, leftButton);
			}
			if (currentClick != level) 
			{
				drawUnAddSprite(g, rightButton);
			}			
		}

		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_UP_BORDER, 0.0f, 0.0f,
				0);
		
		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_DOWN_BORDER, 0.0f,
				713.0f, 0);
		
		//绘制back或shop按钮
		drawButton(g);
		
		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_BUTTON_LEFT_BORDER, 0.0f, 0.0f,
				0);
		worldMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_WORLD_MENU_BUTTON_RIGHT_BORDER, 344, 0.0f,
				0);
	}

	/**
	 * 触屏处理事件
	 */
	public boolean touchDown(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		// A press only marks the button and plays the sound; the action waits for touchUp.
		if (Geometry2D.isPointInRect(point.getX(), point.getY(), backButtonX, backButtonY, backW, backH)) {
			STGData.getInstance().playButtonSound();//播放按钮声音
			isBackButtonClick = true;
			return true;
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(), shopButtonX, shopButtonY, shopW, shopH)) {
			STGData.getInstance().playButtonSound();//播放按钮声音
			this.isShopButtonClick = true;
			return true;
		} 
		return false;
	}

	/**
	 * 触屏移动事件
	 */
	public boolean touchMove(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		boolean handled = false;
		// Dragging off a button drops its pressed look. handled is true whenever the point is
		// outside at least one button.
		if (!Geometry2D.isPointInRect(point.getX(), point.getY(), backButtonX, backButtonY, backW, backH)) {
			isBackButtonClick = false;
			handled = true;
		}
		if (!Geometry2D.isPointInRect(point.getX(), point.getY(), shopButtonX, shopButtonY, shopW, shopH)) {
			isShopButtonClick = false;
			handled = true;
		} 
		return handled;
	}

	/**
	 * 触屏释放事件
	 */
	public boolean touchUp(UPTouchEvent event) {
		// 只支持单点击触屏
		UPPoint point = event.getPointAt(0);
		//手指离开清除压下信号
		isBackButtonClick = false;
		// Both flags are cleared before testing, so any release un-presses both buttons. The
		// action then runs on a release inside a button, wherever the press began.
		isShopButtonClick = false;
		// 抬起信号表明执行
		if (Geometry2D.isPointInRect(point.getX(), point.getY(), backButtonX, backButtonY, backW, backH)) {
			mainMenuScene.goMainMenuLayer();
			return true;
		} else if (Geometry2D.isPointInRect(point.getX(), point.getY(), shopButtonX, shopButtonY, shopW, shopH)) {
			mainMenuScene.goChooseLevelInStore();
			return true;
		} else {
			// The box holds x and y offsets from the sprite position, then width and height.
			short[] hitBox = hitSprite.getBox(2, 0);
			if (isHit && Geometry2D.isPointInRect(point.getX(), point.getY(), hitSprite.getX() + hitBox[0],
					hitSprite.getY() + hitBox[1], hitBox[2], hitBox[3])) {
				//保存当前关卡
				gameData.setCurrentLevel(currentClick);
				// The game loads directly when unlocking was bought or the first level is chosen.
				// Any other level goes to the unlock layer.
				if (gameData.isBuyUnlock() || gameData.getCurrentLevel() <= 0) {
					STGLoadScene loadScene = new STGLoadScene(
							1);
					GEDirector.getInstance().runWithScene(loadScene);
				} else {
					mainMenuScene.goUnlockLevelLayer();
				}
				return true;
			} else {
				// The flash marker sits on the selected level, so tapping the current marker
				// starts that level, while tapping another marker below only selects it.
				short[] flashBox = levelFlash.getBox(2, 0);
				if (Geometry2D.isPointInRect(point.getX(), point.getY(), levelFlash.getX() + flashBox[0], levelFlash.getY() + flashBox[1],
						flashBox[2], flashBox[3])) 
				{
					//保存当前关卡
					gameData.setCurrentLevel(currentClick);
					if (gameData.isBuyUnlock() || gameData.getCurrentLevel() <= 0) {
						STGLoadScene loadScene = new STGLoadScene(
								1);
						GEDirector.getInstance().runWithScene(loadScene);
					} else {
						mainMenuScene.goUnlockLevelLayer();
					}
					return true;
				} else {
					for (int i = 0; i < levelNormal.length; i++) {
						short[] levelNormalBox = levelNormal[i].getBox(2, 0);
						if (Geometry2D.isPointInRect(point.getX(), point.getY(), levelNormal[i].getX() + levelNormalBox[0],
								levelNormal[i].getY() + levelNormalBox[1], levelNormalBox[2], levelNormalBox[3])) 
						{
							// The lead-in animation replays only when the selection changes, so
							// the start sprite hides again until it finishes.
							if (currentClick != i) 
							{
								currentClick = i;
								preHitSprite.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION6,1);
							} 
							return true;
						}
					}
					short[] leftButtonBox = leftButton.getBox(2, 0);
					if (Geometry2D.isPointInRect(point.getX(), point.getY(), leftButton.getX() + leftButtonBox[0],
							leftButton.getY() + leftButtonBox[1], leftButtonBox[2], leftButtonBox[3])) 
					{
						// At index 0, the decrement gives -1, which is clamped back to 0 without
						// replaying the animation.
						currentClick--;
						if (currentClick < 0) 
						{
							currentClick = 0;
						}else {
							preHitSprite.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION6,1);
						}
						return true;
					}
					short[] rightButtonBox = rightButton.getBox(2, 0);
					if (Geometry2D.isPointInRect(point.getX(), point.getY(), rightButton.getX() + rightButtonBox[0],
							rightButton.getY() + rightButtonBox[1], rightButtonBox[2], rightButtonBox[3])) 
					{
						currentClick++;
						// Stepping past the highest unlocked level is clamped to level, matching
						// the size of levelNormal.
						if (currentClick > level) 
						{
							currentClick = level;
						}else {
							preHitSprite.playAnimation(AnimationConfig.ACTION_ID_WORLD_ACTION6,1);
						}
						return true;
					}
				}
			}
		}
		// The release hit no button, marker or arrow.
		return false;
	}

}
