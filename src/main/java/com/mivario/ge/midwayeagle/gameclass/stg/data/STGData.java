/*
 * Loads the game's static data once, in the constructor. game.xml entries are sorted by tag into
 * the hero data and into id tables for bullets, effects and enemies, and then level.xml levels are
 * appended in order. Every sound path met along the way, from the sound element, effects and warn
 * points, is registered with UPSoundManager under a counter id through putSound. Getters look
 * things up by id or level index, and the achievement list is built lazily and shared by every
 * caller.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.data;

import com.mivario.ge.midwayeagle.gameclass.stg.data.achievement.STGAchievementData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.level.STGLevelData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.enemy.STGAirplaneEnemyData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.hero.STGAirplaneHeroData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletBlastData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletCannonData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletMissileData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletRocketData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.effect.STGEffectData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGWarnPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.story.STGMapStoryData;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLNode;
import com.mivario.ge.midwayeagle.uniteplatform.xml.UPXMLParser;

import java.util.Hashtable;
import java.util.Vector;

/**
 * 游戏数据 (singleton): reads /data/game.xml (sounds, hero, bullets, effects, enemies) and
 * /data/level.xml (the levels, numbered from 0 in document order) on first use, and registers every
 * sound path with UPSoundManager. Achievements are read from /data/achievement.xml when first asked.
 */
public class STGData {
	private static final String GAME_XML_PATH = "/data/game.xml";
	private static final String LEVEL_XML_PATH = "/data/level.xml";
	private static final String ACHIEVEMENT_XML_PATH = "/data/achievement.xml";

	private static final String XML_TAG_SOUND = "sound";

	private static final String SOUND_TYPE_SHORT = "short";
	private static final String SOUND_TYPE_LONG = "long";

	private static STGData instance = null;

	private String menuSoundPath; // 菜单音乐
	private String menuWordSoundPath;
	private String menuHitSoundPath;
	private String buttonSoundPath; // 按钮音效
	private String gameSoundPath; // 关卡音乐
	private String loadSoundPath; // 读取完成音效

	/**
	 * The next id handed to UPSoundManager.putPathCastId.
	 */
	private int soundId = 0;

	private STGAirplaneHeroData airplaneHeroData;
	/**
	 * All four bullet kinds share this table, so a later entry whose id is already used replaces
	 * the earlier one of any kind.
	 */
	private Hashtable<String, STGBulletData> bulletDatas = new Hashtable<String, STGBulletData>();
	private Hashtable<String, STGEffectData> effectDatas = new Hashtable<String, STGEffectData>();
	/**
	 * Enemies are looked up by the airplane id in a born point's order.
	 */
	private Hashtable<String, STGAirplaneEnemyData> enemyDatas = new Hashtable<String, STGAirplaneEnemyData>();
	/**
	 * The index is the level number, as used with STGGameData.getCurrentLevel.
	 */
	private Vector<STGLevelData> levelDatas = new Vector<STGLevelData>();
	/**
	 * Null until getAchievementDatas first runs.
	 */
	private Vector<STGAchievementData> achievementDatas = null;

	private STGData() {
		// Game data is read first, then levels, so warn point sounds are registered after the
		// game's own sounds.
		importGameXML(UPXMLParser.create(GAME_XML_PATH).getRootElement());
		importLevelXML(UPXMLParser.create(LEVEL_XML_PATH).getRootElement());
	}

	public static STGData getInstance() {
		if (instance == null) {
			instance = new STGData();
		}
		return instance;
	}

	private void importGameXML(UPXMLNode root) {
		Vector<UPXMLNode> subNodes = root.getSubNodes();
		for (int i = 0; i < subNodes.size(); i++) {
			UPXMLNode node = subNodes.elementAt(i);
			String tagName = node.getName();
			// Each child is handled by its tag name, and tags that match no branch are skipped.
			if (XML_TAG_SOUND.equals(tagName)) {
				importSound(node);
			} else if (STGAirplaneHeroData.XML_TAG_HERO.equals(tagName)) {
				airplaneHeroData = new STGAirplaneHeroData();
				// If game.xml has several hero elements, the last one is kept.
				airplaneHeroData.importXML(node);
			} else if (STGBulletCannonData.XML_TAG_BULLET_CANNON.equals(tagName)) {
				STGBulletCannonData data = new STGBulletCannonData();
				data.importXML(node);
				bulletDatas.put(data.getId(), data);
			} else if (STGBulletRocketData.XML_TAG_BULLET_ROCKET.equals(tagName)) {
				STGBulletRocketData data = new STGBulletRocketData();
				data.importXML(node);
				bulletDatas.put(data.getId(), data);
			} else if (STGBulletMissileData.XML_TAG_BULLET_MISSILE.equals(tagName)) {
				STGBulletMissileData data = new STGBulletMissileData();
				data.importXML(node);
				bulletDatas.put(data.getId(), data);
			} else if (STGBulletBlastData.XML_TAG_BULLET_BLAST.equals(tagName)) {
				STGBulletBlastData data = new STGBulletBlastData();
				data.importXML(node);
				bulletDatas.put(data.getId(), data);
			} else if (STGEffectData.XML_TAG_EFFECT.equals(tagName)) {
				STGEffectData data = new STGEffectData();
				data.importXML(node);
				effectDatas.put(data.getId(), data);
				// Effect sounds are registered as short as each effect is read.
				putSound(data.getSound(), SOUND_TYPE_SHORT);
			} else if (STGAirplaneEnemyData.XML_TAG_ENEMY.equals(tagName)) {
				STGAirplaneEnemyData data = new STGAirplaneEnemyData();
				data.importXML(node);
				enemyDatas.put(data.getId(), data);
			}
		}
	}

	/**
	 * The sound element names the menu and game sounds; music is "long", the rest "short".
	 */
	private void importSound(UPXMLNode node) {
		menuSoundPath = node.attributeValue("menu");
		menuWordSoundPath = node.attributeValue("menu_word");
		menuHitSoundPath = node.attributeValue("menu_hit");
		buttonSoundPath = node.attributeValue("button");
		gameSoundPath = node.attributeValue("game");
		loadSoundPath = node.attributeValue("load");

		// Registered right after reading, so each path that is present gets the next id: if all
		// six are present and distinct and nothing was registered before, menu gets 0 and load
		// gets 5.
		putSound(menuSoundPath, SOUND_TYPE_LONG);
		putSound(menuWordSoundPath, SOUND_TYPE_SHORT);
		putSound(menuHitSoundPath, SOUND_TYPE_SHORT);
		putSound(buttonSoundPath, SOUND_TYPE_SHORT);
		putSound(gameSoundPath, SOUND_TYPE_LONG);
		putSound(loadSoundPath, SOUND_TYPE_SHORT);
	}

	private void importLevelXML(UPXMLNode root) {
		Vector<UPXMLNode> subNodes = root.getSubNodes();
		for (int i = 0; i < subNodes.size(); i++) {
			UPXMLNode node = subNodes.elementAt(i);
			// Non-level children are skipped, and a level's number is its position among level
			// elements, starting at 0.
			if (STGLevelData.XML_TAG_LEVEL.equals(node.getName())) {
				STGLevelData levelData = new STGLevelData();
				levelData.importXML(node);
				levelDatas.addElement(levelData);

				// 注册警告点的音效
				for (int j = 0; j < levelData.getPointCount(); j++) {
					Object point = levelData.getPoint(j);
					if (point instanceof STGWarnPointData) {
						// Registered here so STGGameLayer.playSound can find the id when the
						// warning shows.
						putSound(((STGWarnPointData) point).getSound(), SOUND_TYPE_SHORT);
					}
				}
			}
		}
	}

	/**
	 * Registers a path once; an empty or absent path, or one already registered, is left alone.
	 */
	private void putSound(String path, String type) {
		// A null or empty path is skipped, so no id is spent on it.
		if (path == null || "".equals(path)) {
			return;
		}
		UPSoundManager soundManager = UPSoundManager.getInstance();
		// -1 means not yet registered; a path already known keeps its first id and type.
		if (soundManager.getSoundResId(path) == -1) {
			// soundId advances only when a path is actually registered.
			soundManager.putPathCastId(path, soundId++, type);
		}
	}

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public STGAirplaneHeroData getAirplaneHeroData() {
		return airplaneHeroData;
	}

	public STGBulletData getBulletData(String id) {
		// A null id returns null before the Hashtable lookup, which would throw on a null key; the
		// two getters below do the same.
		return id == null ? null : bulletDatas.get(id);
	}

	public STGEffectData getEffectData(String id) {
		return id == null ? null : effectDatas.get(id);
	}

	public STGAirplaneEnemyData getEnemyData(String id) {
		return id == null ? null : enemyDatas.get(id);
	}

	/**
	 * True when level (numbered from 0) is past the last level.
	 */
	public boolean isLastLevel(int level) {
		// With three levels, 0 to 2 give false and 3 gives true.
		return level >= levelDatas.size();
	}

	/**
	 * Null past the last level.
	 */
	public STGLevelData getLevelData(int level) {
		if (isLastLevel(level)) {
			return null;
		}
		// level must be 0 or more, because only the upper end is checked.
		return levelDatas.elementAt(level);
	}

	/**
	 * Null past the last level.
	 */
	public STGMapStoryData getMapStoryData(int level) {
		STGLevelData levelData = getLevelData(level);
		if (levelData == null) {
			return null;
		}
		// The story data comes from the level itself, so it has the same valid range.
		return levelData.getMapStoryData();
	}

	/**
	 * Read once, on the first call: one STGAchievementData per child of the root.
	 */
	public Vector<STGAchievementData> getAchievementDatas() {
		if (achievementDatas == null) {
			// Created before parsing so later calls reuse it. Every caller gets this same Vector,
			// so STGAchievement's dones and the menu's icons both follow its order.
			achievementDatas = new Vector<STGAchievementData>();
			UPXMLNode root = UPXMLParser.create(ACHIEVEMENT_XML_PATH).getRootElement();
			Vector<UPXMLNode> subNodes = root.getSubNodes();
			for (int i = 0; i < subNodes.size(); i++) {
				// Every child of the root becomes an achievement, whatever its tag.
				STGAchievementData data = new STGAchievementData();
				data.importXML(subNodes.elementAt(i));
				achievementDatas.addElement(data);
			}
		}
		return achievementDatas;
	}

	public String getMenuSoundPath() {
		return menuSoundPath;
	}
	public String getMenuWordSoundPath() {
		return menuWordSoundPath;
	}
	public String getMenuHitSoundPath() {
		return menuHitSoundPath;
	}
	public String getGameSoundPath() {
		return gameSoundPath;
	}
	public String getLoadSoundPath() {
		return loadSoundPath;
	}

	/**
	 * 播放按钮声音 (created on first use).
	 */
	public void playButtonSound() {
		UPSoundManager soundManager = UPSoundManager.getInstance();
		// createSound is called on every press, before playing by the registered id.
		soundManager.createSound(buttonSoundPath);
		soundManager.play(soundManager.getSoundResId(buttonSoundPath), 1);
	}
}
