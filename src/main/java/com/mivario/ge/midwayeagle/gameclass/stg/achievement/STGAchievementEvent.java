/*
 * Holds one shared list of achievements completed during the current game. STGAchievement.addCount
 * appends to it directly through the returned Vector, so all callers share and change the same
 * list.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.achievement;

import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;

import java.util.Vector;

/**
 * 本局游戏新达成的成就。STGGameScene empties the list when a level starts, and the game over
 * layer shows its icons.
 */
public class STGAchievementEvent {

	private static STGAchievementEvent instance = null;

	private Vector<STGAchievementData> gameEventList = new Vector<STGAchievementData>();

	public static STGAchievementEvent getInstance() {
		if (instance == null) {
			instance = new STGAchievementEvent();
		}
		return instance;
	}

	public Vector<STGAchievementData> getGameEventList() {
		return gameEventList;
	}
}
