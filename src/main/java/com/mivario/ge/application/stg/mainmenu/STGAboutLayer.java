/*
 * Shows the about screen over the main menu scene and goes back to the main menu when the back key
 * is released or a touch lifts inside the back button at the lower-left corner. A touch down
 * inside the button sets isBackMenu so draw shows the pressed image. Touch up always clears that
 * flag, whether or not the touch lifted inside the button. The button's hit area uses the size of
 * the unpressed image, read once in the constructor.
 */
package com.mivario.ge.application.stg.mainmenu;

import android.util.Log;

import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.res.Res;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

public class STGAboutLayer extends GELayer {
	private STGMainMenuScene mainMenuScene;
	private boolean isBackMenu;//标记是否在MainMenu按下去
	private int backW,backH;//按钮的长和宽

	// 构造函数
	public STGAboutLayer(STGMainMenuScene mainMenuLoadScene) {
		Log.i("STGGame", "STGAboutLayer");
		// 初始化
		mainMenuScene = mainMenuLoadScene;
		// The size is read once from the unpressed image, so the hit rectangle in touchDown and
		// touchUp keeps this size even while draw shows the pressed image.
		backW = mainMenuScene.mainMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_MAIN_MENU_BACK0);
		backH = mainMenuScene.mainMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_MAIN_MENU_BACK0);
	}

	public void backMenu() {// 返回主菜单
		mainMenuScene.goMainMenuLayer();
	}

	public void update() {
		super.update();
		// 返回键
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			STGData.getInstance().playButtonSound();//播放按钮声音
			backMenu();
			// Resetting the pressed flag makes the button unpressed again the next time this layer
			// is drawn.
			isBackMenu = false;
			UPKeyManager.clearKey();
		}
	}

	public void draw(UPGraphics g) {//绘制关于层
		int screenW = GEDirector.getInstance().getScreenWidth();
		int screenH = GEDirector.getInstance().getScreenHeight();
		
		int rectW = Res.alwaysAnimation.getStaticWidth(AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK);
		int rectH = Res.alwaysAnimation.getStaticHeight(AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK);
		// Centres the box, e.g. screenW 480 and rectW 400 give rectX (480 - 400) / 2 = 40.
		int rectX = (screenW - rectW)/2;
		int rectY = (screenH - rectH)/2;
		
		mainMenuScene.mainMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_MAIN_MENU_TITLE001, 0, 0 ,0);
		Res.alwaysAnimation.drawStatic(g, AnimationConfig.FRAME_ID_ALWAYS_BOX_BACK, rectX, rectY, 0);
		int aboutW = mainMenuScene.mainMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_MAIN_MENU_ABOUTTEXT);
		int aboutH = mainMenuScene.mainMenuAnimation.getStaticHeight(AnimationConfig.MODULE_ID_MAIN_MENU_ABOUTTEXT);
		mainMenuScene.mainMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_MAIN_MENU_ABOUTTEXT, (screenW - aboutW)/2, (screenH - aboutH)/2, 0);
		//绘制返回按钮
		if (!isBackMenu) {
			// Drawn at the left edge at y = screenH with flag 36. The touch handlers test the band
			// from screenH - backH up to screenH, so this placement and that rectangle must stay
			// in agreement.
			mainMenuScene.mainMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_MAIN_MENU_BACK0, 0 ,screenH, 36);
		}else {
			mainMenuScene.mainMenuAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_MAIN_MENU_BACK1, 0 ,screenH, 36);
		}
	}

	public boolean touchDown(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		int screenH = GEDirector.getInstance().getScreenHeight();
		// Example: with screenH 800 and backH 45, the button band starts at y 755 and spans 45
		// pixels down to the bottom edge.
		if (Geometry2D.isPointInRect(point.getX() , point.getY() , 0, screenH - backH, backW, backH)) {
			isBackMenu = true;
			return true;
		}
		return false;
	}

	public boolean touchMove(UPTouchEvent event) {
		return false;
	}

	public boolean touchUp(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		int screenH = GEDirector.getInstance().getScreenHeight();
		// 在返回按钮内抬起则返回主菜单
		if (Geometry2D.isPointInRect(point.getX(), point.getY(),  0, screenH - backH, backW, backH)) {
			STGData.getInstance().playButtonSound();//播放按钮声音
			backMenu();
			isBackMenu = false;
			return true;
		}
		// A release outside the button only drops the pressed look and stays on this screen.
		isBackMenu = false;
		return false;
	}

}
