/*
 * Shows a modal dialog telling the player bombs are short, with yes and no buttons, and sends the
 * answer back to the game scene given at construction. Yes opens the store layer through the
 * scene, while no or the back key return to the game. Touch handling is split across press and
 * release. touchDown only marks a button as pressed, so draw shows its unlit module. touchUp then
 * fires the action and relights the button, so a press released somewhere else triggers nothing.
 */
package com.mivario.ge.application.stg.game;

import android.util.Log;

import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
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

public class STGBuyBombLayer extends GELayer {
	STGGameScene gameScene = null;
	// 是否进入购买炸弹界面
	private boolean isYesButton = true;
	/**
	 * As with isYesButton, true means the lit module is drawn; touchDown clears it while the
	 * button is held, and touchUp or the back key set it back.
	 */
	private boolean isNoButton = true;
	/**
	 * Fixed screen coordinates of the text and button top-left corners. Both draw and the touch
	 * hit tests use them, so the hit areas line up with the drawn buttons.
	 */
	private static final int BOMB_LESS_WORD_X = 120;
	private static final int BOMB_LESS_WORD_Y = 380;
	private static final int YES_BUTTON_X = 60;
	private static final int YES_BUTTON_Y = 440;
	private static final int NO_BUTTON_X = 350;
	private static final int NO_BUTTON_Y = 440;

	public STGBuyBombLayer(STGGameScene gameScene) {
		Log.i("STGGame", "STGBuyBombLayer");
		this.gameScene = gameScene;
	}

	@Override
	public void update() {
		super.update();

		// 按下返回键
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			gameScene.buyBombLayerBackGame();
			isNoButton = true;
			UPKeyManager.clearKey();
		}

	}

	@Override
	public void draw(UPGraphics canvas) {
		int screenWidth = GEDirector.getInstance().getScreenWidth();
		int screenHeight = GEDirector.getInstance().getScreenHeight();
		// The dialog is centred, e.g. a 400-wide module on a 480-wide screen is drawn at x = (480
		// - 400) / 2 = 40, and y is worked out the same way.
		int width = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_BUY_DIALOG);
		int height = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_BUY_DIALOG);
		// 弹出框
		Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_BUY_DIALOG, (screenWidth - width) / 2,
				(screenHeight - height) / 2,
				0);

		// 炸弹数量不足的文字
		Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_BOMB_LESS_WORD, BOMB_LESS_WORD_X, BOMB_LESS_WORD_Y,
				0);

		// 是否购买按键
		if (!isYesButton) {
			// The pressed look draws the plain module one pixel higher than the lit one.
			Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_YES_BUTTON, YES_BUTTON_X, YES_BUTTON_Y - 1,
					0);
		} else {
			Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_YES_LIGHT_BUTTON, YES_BUTTON_X, YES_BUTTON_Y,
					0);
		}

		if (!isNoButton) {
			// The pressed no button is offset one pixel left and one pixel up from the lit
			// position.
			Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_NO_BUTTON, NO_BUTTON_X - 1, NO_BUTTON_Y - 1,
					0);
		} else {
			Res.storeAnimation.drawStaticModule(canvas, AnimationConfig.MODULE_ID_STORE_NO_LIGHT_BUTTON, NO_BUTTON_X, NO_BUTTON_Y,
					0);
		}
	}

	// 点下事件
	public boolean touchDown(UPTouchEvent event) {
		boolean workDown = false;
		UPPoint p = event.getPointAt(0);
		float touchX = p.getX();
		float touchY = p.getY();
		// Both hit boxes reuse the yes button's width and height, each placed at its own button's
		// corner, and yes is tested first.
		int width = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		int height = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);

		// 是否购买炸弹的按钮
		if (Geometry2D.isPointInRect(touchX, touchY, YES_BUTTON_X, YES_BUTTON_Y, width, height)) {
			workDown = true;
			isYesButton = false;
		} else if (Geometry2D.isPointInRect(touchX, touchY, NO_BUTTON_X, NO_BUTTON_Y, width, height)) {
			workDown = true;
			isNoButton = false;
		}
		return workDown;
	}

	// 移动事件
	public boolean touchMove(UPTouchEvent event) {
		// Drags are not handled and are always reported as unconsumed.
		return false;
	}

	// 弹起事件
	// 商店按钮事件
	public boolean touchUp(UPTouchEvent event) {
		boolean workDown = false;
		UPPoint p = event.getPointAt(0);
		float touchX = p.getX();
		float touchY = p.getY();

		int width = Res.storeAnimation.getStaticWidth(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);
		int height = Res.storeAnimation.getStaticHeight(AnimationConfig.MODULE_ID_STORE_YES_BUTTON);

		// 商店界面按钮
		if (Geometry2D.isPointInRect(touchX, touchY, YES_BUTTON_X, YES_BUTTON_Y, width, height)) {
			// Releasing on yes opens the store layer through the scene and relights the button.
			workDown = true;
			gameScene.gameInStoreLayer();
			isYesButton = true;

		} else if (Geometry2D.isPointInRect(touchX, touchY, NO_BUTTON_X, NO_BUTTON_Y, width, height)) {
			workDown = true;
			gameScene.buyBombLayerBackGame();
			isNoButton = true;
		} else {
			// A release outside both buttons cancels any press by relighting both buttons, and the
			// method returns false.
			isYesButton = true;
			isNoButton = true;
		}

		return workDown;
	}
}
