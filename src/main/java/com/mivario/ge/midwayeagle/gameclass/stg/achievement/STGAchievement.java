/*
 * Counts progress per achievement kind, marks achievements done when a counter reaches their
 * target, and stores counters and done flags in one file. The constructor needs STGData's
 * achievement list before it can size dones, and it reads the file last, so saved flags are mapped
 * onto the current list. Each public add goes through addCount, which also feeds
 * STGAchievementEvent and STGAchievementLayer, and then saves as its method decides.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.achievement;

import com.mivario.ge.application.stg.achievement.STGAchievementLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;
import com.mivario.ge.midwayeagle.uniteplatform.UPFile;

import gameengine.jvhe.unifyplatform.ndk.NDKlogin;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

/**
 * 成就统计。Keeps one counter per kind and a done flag per achievement, saved under FILE_NAME and
 * read at first use. When a counter reaches an achievement's target, the achievement is done: it
 * goes to this game's list (STGAchievementEvent) and is shown on STGAchievementLayer.
 */
public class STGAchievement {
	// 成就种类
	private static final int KIND_SHOPING_MONEY = 0;	// 商店消费金额
	private static final int KIND_FIRST_BUY_MONEY = 1;	// 充值购买金币
	private static final int KIND_KILL_ENEMY = 2;		// 击毁敌机数量
	private static final int KIND_EVERYDAY_GAME = 3;	// 游戏天数
	private static final int KIND_COUNT = 4;

	private static final String FILE_NAME = "me2014_achievement";

	private static STGAchievement instance = null;

	private Vector<STGAchievementData> datas;

	/**
	 * Indexed by the KIND_ constants. KIND_COUNT sets both the array's size and how many counters
	 * the file holds.
	 */
	private int[] counts;

	/**
	 * In the order of datas.
	 */
	private boolean[] dones;

	private UPFile file;

	private STGAchievement() {
		datas = STGData.getInstance().getAchievementDatas();
		counts = new int[KIND_COUNT];
		dones = new boolean[datas.size()];
		file = UPFile.createFile();
		readData();
	}

	public static STGAchievement getInstance() {
		if (instance == null) {
			instance = new STGAchievement();
		}
		return instance;
	}

	/**
	 * 统计商店消费金额
	 */
	public void addShopingMoney(int money) {
		addCount(KIND_SHOPING_MONEY, money);
		saveData();
	}

	/**
	 * 充值成功
	 */
	public void addFirstBuyMoney() {
		addCount(KIND_FIRST_BUY_MONEY, 1);
		saveData();
	}

	/**
	 * 击毁敌机. Saved at once only when an achievement is reached; STGGameScene saves the count
	 * when the level ends.
	 */
	public void addKillEnemy(int count) {
		if (addCount(KIND_KILL_ENEMY, count)) {
			saveData();
		}
	}

	/**
	 * Counts a day of play once a day (NDKlogin answers true once a day), then saves.
	 */
	public void saveDate() {
		if (new NDKlogin().checkDailyLogin()) {
			addCount(KIND_EVERYDAY_GAME, 1);
		}
		saveData();
	}

	public boolean isDone(int id) {
		for (int i = 0; i < datas.size(); i++) {
			if (datas.elementAt(i).getId() == id) {
				return dones[i];
			}
		}
		// An id not in the achievement list counts as not done.
		return false;
	}

	/**
	 * Adds to a kind's counter; true when that reached an achievement.
	 */
	private boolean addCount(int kind, int count) {
		// The counter keeps growing past targets. Every undone achievement of this kind whose
		// target is at or below the new count is completed, so several tiers can finish at once:
		// with targets 10 and 100, a count of 9 plus 95 reaches 104 and completes both.
		counts[kind] += count;
		boolean isReached = false;
		for (int i = 0; i < datas.size(); i++) {
			STGAchievementData data = datas.elementAt(i);
			if (!dones[i] && data.getKind() == kind && counts[kind] >= data.getTarget()) {
				dones[i] = true;
				// The same data object goes to this game's list and to the on-screen queue.
				STGAchievementEvent.getInstance().getGameEventList().addElement(data);
				STGAchievementLayer.getInstance().showAchievement(data);
				isReached = true;
			}
		}
		return isReached;
	}

	public boolean saveData() {
		DataOutputStream dos = file.openWrite(FILE_NAME);
		if (dos != null) {
			try {
				// counters, then the number of achievements and each id with its done flag
				for (int i = 0; i < KIND_COUNT; i++)
					dos.writeInt(counts[i]);
				// The count is written so reading knows how many id and flag pairs follow.
				dos.writeInt(datas.size());
				for (int i = 0; i < datas.size(); i++) {
					dos.writeInt(datas.elementAt(i).getId());
					dos.writeBoolean(dones[i]);
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				file.close();
			}
		} else {
			file.close();
		}
		// False when the file could not be opened or a write failed.
		return false;
	}

	private boolean readData() {
		DataInputStream dis = file.openRead(FILE_NAME);
		if (dis != null) {
			try {
				for (int i = 0; i < KIND_COUNT; i++)
					counts[i] = dis.readInt();
				// Flags are matched by id, not by position: a saved id not in the current list is
				// skipped, and a new achievement stays not done.
				int count = dis.readInt();
				for (int i = 0; i < count; i++) {
					int id = dis.readInt();
					boolean isDone = dis.readBoolean();
					for (int j = 0; j < datas.size(); j++) {
						if (datas.elementAt(j).getId() == id) {
							dones[j] = isDone;
						}
					}
				}
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				file.close();
			}
		} else {
			file.close();
		}
		// Without a file, every counter stays zero and every achievement stays not done.
		return false;
	}
}
