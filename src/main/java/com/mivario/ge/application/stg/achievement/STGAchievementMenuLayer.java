/*
 * Shows a full-screen list built once from STGData's achievement list. init makes one looping icon
 * sprite per entry, in the same order, and draw reads the done state from STGAchievement each
 * frame, so newly done entries show without a rebuild. Touch down records the finger's y and arms
 * the back button when it lands on it, and touch move scrolls by the y change within fixed limits.
 * Touch up over the button, or a back key release, calls back(), which hands control to whichever
 * of the two scenes was given to the constructor.
 */
package com.mivario.ge.application.stg.achievement;

import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimation;
import com.mivario.ge.midwayeagle.gameengine.gm.frameanimation.GMAnimationManager;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.Vector;

import toolset.java.math.Geometry2D;
import toolset.java.math.geometry.shape.UPPoint;

/**
 * 成就菜单: every achievement with its icon, done ones with the finish mark and the others faded.
 * The list scrolls by dragging. The back button or back key returns to the scene that opened it:
 * the main menu, or the game scene's pause menu or game over.
 */
public class STGAchievementMenuLayer extends GELayer {
	// 列表区域
	private static final int LIST_Y = 100;
	private static final int LIST_H = 580;
	private static final int ROW_H = 100;
	private static final int ICON_X = 60;
	private static final int ICON_OFFSET_Y = 26;
	private static final int FINISH_X = 320;
	// 未达成的成就的透明度
	private static final int UNDONE_ALPHA = 100;

	/**
	 * Exactly one of mainMenuScene and gameScene is set, and back() uses that to decide where to
	 * return.
	 */
	private STGMainMenuScene mainMenuScene;
	private STGGameScene gameScene;

	private GMAnimation achievementAnimation;

	private Vector<STGAchievementData> datas;
	// 每个成就的图标, in the order of datas
	private Vector<GESprite> iconList;

	// 列表滚动的偏移(<=0)
	private int scrollY;
	private float lastTouchY;

	private boolean isBack;// 返回按钮是否按下
	private int backW, backH;

	public STGAchievementMenuLayer(STGMainMenuScene mainMenuScene) {
		this.mainMenuScene = mainMenuScene;
		init();
	}

	/**
	 * Opened from the game scene's pause menu or game over.
	 */
	public STGAchievementMenuLayer(STGGameScene gameScene) {
		this.gameScene = gameScene;
		init();
	}

	private void init() {
		achievementAnimation = GMAnimationManager.getInstance().create("Achievement");
		// The back button's hit rectangle uses the size of the unpressed button image.
		backW = achievementAnimation.getStaticWidth(AnimationConfig.MODULE_ID_ACHIEVEMENT_BUTTON_1);
		backH = achievementAnimation.getStaticHeight(AnimationConfig.MODULE_ID_ACHIEVEMENT_BUTTON_1);

		datas = STGData.getInstance().getAchievementDatas();
		iconList = new Vector<GESprite>();
		for (int i = 0; i < datas.size(); i++) {
			GESprite spr = new GESprite("Achievement");
			spr.playAnimation(spr.getActionId(datas.elementAt(i).getNameFrame()), -1);
			// iconList index i matches datas index i, which draw relies on.
			addSprite(spr);
			iconList.addElement(spr);
		}
	}

	private void back() {
		STGData.getInstance().playButtonSound();
		// Cleared so the button image goes back to the unpressed one.
		isBack = false;
		if (mainMenuScene != null) {
			mainMenuScene.ExitAchievementMenuLayer();
		} else {
			gameScene.exitAchievementMenuLayer();
		}
	}

	@Override
	public void update() {
		super.update();
		// 返回键
		if (UPKeyManager.isKeyReleased(UPKey.DK_BACK)) {
			back();
			UPKeyManager.clearKey();
		}
	}

	@Override
	public void draw(UPGraphics g) {
		int screenW = GEDirector.getInstance().getScreenWidth();
		int screenH = GEDirector.getInstance().getScreenHeight();

		// 背景
		int backgroundW = achievementAnimation.getStaticWidth(AnimationConfig.MODULE_ID_ACHIEVEMENT_BACK);
		int backgroundH = achievementAnimation.getStaticHeight(AnimationConfig.MODULE_ID_ACHIEVEMENT_BACK);
		achievementAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_ACHIEVEMENT_BACK, (screenW - backgroundW) / 2,
				(screenH - backgroundH) / 2, 0);

		// 成就列表
		g.setClip(0, LIST_Y, screenW, LIST_H);
		STGAchievement achievement = STGAchievement.getInstance();
		// The clip set above limits drawing to the list band, so rows scrolled partly out are cut
		// at its edges, and rows wholly outside it are skipped below.
		for (int i = 0; i < iconList.size(); i++) {
			// Row top in screen space: with scrollY -150, row 2 starts at 100 - 150 + 200 = 150.
			int rowY = LIST_Y + scrollY + i * ROW_H;
			if (rowY + ROW_H < LIST_Y || rowY > LIST_Y + LIST_H) {
				continue;
			}
			boolean isDone = achievement.isDone(datas.elementAt(i).getId());
			if (!isDone) {
				g.setAlpha(UNDONE_ALPHA);
			}
			g.push();
			g.translate2D(ICON_X, rowY + ICON_OFFSET_Y);
			iconList.elementAt(i).draw(g);
			g.pop();
			// Alpha is restored after every row, so the finish mark and the back button are drawn
			// at full opacity.
			g.setAlpha(255);
			if (isDone) {
				achievementAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_ACHIEVEMENT_FINISH, FINISH_X, rowY + ROW_H / 2, 2);
			}
		}
		// Clip reset to the whole screen so the back button is not cut by the list band.
		g.setClip(0, 0, screenW, screenH);

		// 返回按钮
		if (!isBack) {
			achievementAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_ACHIEVEMENT_BUTTON_1, 0, screenH, 36);
		} else {
			achievementAnimation.drawStaticModule(g, AnimationConfig.MODULE_ID_ACHIEVEMENT_BUTTON_2, 0, screenH, 36);
		}
	}

	@Override
	public boolean touchDown(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		int screenH = GEDirector.getInstance().getScreenHeight();
		lastTouchY = point.getY();
		// The button's hit area is the backW by backH rectangle in the bottom-left corner of the
		// screen.
		if (Geometry2D.isPointInRect(point.getX(), point.getY(), 0, screenH - backH, backW, backH)) {
			isBack = true;
		}
		return true;
	}

	/**
	 * 拖动列表
	 */
	@Override
	public boolean touchMove(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		// Scrolls by the finger's movement since the last event, truncated to whole pixels.
		scrollY += (int) (point.getY() - lastTouchY);
		lastTouchY = point.getY();
		// The lowest scroll puts the last row at the band's bottom: 10 rows give 580 - 1000 =
		// -420. With 5 rows, 580 - 500 = 80, so min keeps the limit at 0 and the list cannot
		// scroll.
		int minScrollY = Math.min(0, LIST_H - iconList.size() * ROW_H);
		if (scrollY < minScrollY) {
			scrollY = minScrollY;
		}
		if (scrollY > 0) {
			scrollY = 0;
		}
		return true;
	}

	@Override
	public boolean touchUp(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		int screenH = GEDirector.getInstance().getScreenHeight();
		// A release inside the button calls back() even if the press started elsewhere, because
		// isBack is not checked here.
		if (Geometry2D.isPointInRect(point.getX(), point.getY(), 0, screenH - backH, backW, backH)) {
			back();
			return true;
		}
		// Releasing off the button disarms it, so pressing, sliding away and lifting does not go
		// back.
		isBack = false;
		return false;
	}
}
