/*
 * Queues newly completed achievements and shows them one at a time on whichever scene the single
 * instance was last added to. showAchievement only appends to showList. update starts the head
 * item's animation for SHOW_TIME updates, counts down, and drops the head when the count reaches
 * zero, so the next item starts on the following update. Nothing is shown until superAddLayer has
 * created iconSprite.
 */
package com.mivario.ge.application.stg.achievement;

import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GEScene;
import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

import java.util.Vector;

/**
 * 成就提示层: one instance that sits on top of the running scene (superAddLayer) and shows each
 * newly done achievement's icon for SHOW_TIME updates, one after another.
 */
public class STGAchievementLayer extends GELayer {

	private static STGAchievementLayer instance = null;

	private static final int SHOW_TIME = 60;
	// 图标位置
	private static final int ICON_X = 216;
	private static final int ICON_Y = 140;

	// 当前所在的场景
	private GEScene scene;

	private GESprite iconSprite;

	// 等待显示的成就, the first one is shown
	private Vector<STGAchievementData> showList = new Vector<STGAchievementData>();

	private int showTime;

	public static STGAchievementLayer getInstance() {
		if (instance == null) {
			instance = new STGAchievementLayer();
		}
		return instance;
	}

	/**
	 * Puts this layer on top of the scene's layers (it leaves the scene it was on). The icon
	 * sprite is made again, because each scene frees the animations when it is freed.
	 */
	public void superAddLayer(GEScene scene) {
		superRemoveLayer();
		this.scene = scene;
		iconSprite = new GESprite("Achievement");
		iconSprite.setPosition(ICON_X, ICON_Y);
		scene.addLayer(this);
	}

	/**
	 * Takes this layer off its scene. An icon being shown is shown again on the next scene.
	 */
	public void superRemoveLayer() {
		if (scene != null) {
			scene.removeLayer(this);
			scene = null;
		}
		showTime = 0;
	}

	/**
	 * 显示新达成的成就
	 */
	public void showAchievement(STGAchievementData data) {
		showList.addElement(data);
	}

	@Override
	public void update() {
		// Before the first superAddLayer there is no sprite, and queued achievements wait.
		if (iconSprite == null) {
			return;
		}
		if (showTime > 0) {
			iconSprite.update();
			showTime--;
			if (showTime == 0) {
				showList.removeElementAt(0);
			}
		} else if (showList.size() > 0) {
			STGAchievementData data = showList.elementAt(0);
			iconSprite.playAnimation(iconSprite.getActionId(data.getNameFrame()), -1);
			// From here the branch above runs: 60 updates later the head is removed, and the next
			// queued item starts one update after that.
			showTime = SHOW_TIME;
		}
	}

	@Override
	public void draw(UPGraphics g) {
		// showTime is 0 between items and after superRemoveLayer, so nothing is drawn then.
		if (showTime > 0) {
			g.push();
			g.translate2D(iconSprite.getX(), iconSprite.getY());
			iconSprite.draw(g);
			g.pop();
		}
	}
}
