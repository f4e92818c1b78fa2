/*
 * Runs one level. Each update scrolls the map and reaches level points, respawns looping waves,
 * and updates the hero and every sprite list. It then checks bullet and coin hits, and finally
 * drops sprites marked dead or finished. Hit handling only sets dead flags, so the hit loops keep
 * their indices, and removal happens at the end by walking each list backwards. Sprites call back
 * into the layer through addBullet, fireEnemyBullet, findTarget, releaseBlast, addEffect and
 * playSound. startLevel must run first, since update does nothing while levelData is null.
 */
package com.mivario.ge.application.stg.game;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.achievement.STGAchievement;
import com.mivario.ge.midwayeagle.gameclass.stg.data.STGData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.level.STGLevelData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.airplane.enemy.STGAirplaneEnemyData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletBlastData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.bullet.STGBulletData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.effect.STGEffectData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGBornPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGOrderData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGTriggerPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.data.sprite.points.STGWarnPointData;
import com.mivario.ge.midwayeagle.gameclass.stg.game.STGGameScene;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.STGSprite;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.bullet.STGBullet;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.coin.STGCoin;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.effect.STGEffect;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.enemy.STGEnemy;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero.STGHero;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GELayer;
import com.mivario.ge.midwayeagle.gameengine.GESprite;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchEvent;

import java.util.Vector;

import toolset.java.math.geometry.shape.UPPoint;

/**
 * 关卡层: the map scrolls at the speed of the last trigger point passed; born points spawn their
 * enemies and the warn point shows its warning when the scrolled distance reaches them. Holds the
 * hero, enemies, bullets, coins and effects, and checks their hits. The boss destroyed ends the
 * level through the scene.
 */
public class STGGameLayer extends GELayer {
	/**
	 * 炸弹震屏的帧数
	 */
	private static final int SHAKE_FRAMES = 20;
	/**
	 * 警告显示的帧数
	 */
	private static final int WARN_FRAMES = 90;
	/**
	 * A bomb hits this many times harder once the weapon limit is unlocked.
	 */
	private static final int WEAPON_LIMIT_TIMES = 2;

	private STGGameScene gameScene;
	private STGHero hero;

	private STGLevelData levelData;
	private int distance; // 地图卷动的距离
	private int speed; // 地图卷动的速度
	private int pointIndex; // 下一个要到达的点

	private Vector<STGEnemy> enemies = new Vector<STGEnemy>();
	private Vector<STGBullet> heroBullets = new Vector<STGBullet>();
	private Vector<STGBullet> enemyBullets = new Vector<STGBullet>();
	private Vector<STGCoin> coins = new Vector<STGCoin>();
	private Vector<STGEffect> effects = new Vector<STGEffect>();
	/**
	 * Looping born points spawn again once their enemies are gone, until the boss comes.
	 */
	private Vector<STGBornPointData> loopPoints = new Vector<STGBornPointData>();

	/**
	 * Set when the boss spawns and kept until the next startLevel; while it is set, looping waves
	 * stop respawning.
	 */
	private STGEnemy boss;
	private boolean isOver; // boss已被消灭

	private GESprite warnSprite;
	/**
	 * Updates left before the warning sprite is freed.
	 */
	private int warnTime;

	public STGGameLayer(STGGameScene gameScene) {
		this.gameScene = gameScene;
		hero = new STGHero(this);
	}

	////////////////////////////////////////////////////////////
	// GETTERS AND SETTERS
	////////////////////////////////////////////////////////////
	public STGGameScene getGameScene() {
		return gameScene;
	}
	public STGHero getHero() {
		return hero;
	}
	int getDistance() {
		return distance;
	}
	int getSpeed() {
		return speed;
	}
	STGEnemy getBoss() {
		return boss;
	}
	boolean isOver() {
		return isOver;
	}
	Vector<STGEnemy> getEnemies() {
		return enemies;
	}

	/**
	 * Starts the level STGGameData.getCurrentLevel() from its beginning.
	 */
	public void startLevel() {
		// Frees whatever the previous level left before the state is reset.
		clearSprites();
		// Null past the last level, which leaves update doing nothing.
		levelData = STGData.getInstance().getLevelData(STGGameData.getInstance().getCurrentLevel());
		distance = 0;
		speed = 0;
		pointIndex = 0;
		boss = null;
		isOver = false;
		loopPoints.clear();
		// clearSprites already freed the old warning, and nulling it keeps updateWarn and draw
		// from using it.
		warnSprite = null;
		warnTime = 0;
		hero.init();
	}

	private void clearSprites() {
		freeSprites(enemies);
		freeSprites(heroBullets);
		freeSprites(enemyBullets);
		freeSprites(coins);
		freeSprites(effects);
		if (warnSprite != null) {
			warnSprite.free();
		}
	}

	private void freeSprites(Vector<? extends GESprite> sprites) {
		for (int i = 0; i < sprites.size(); i++) {
			sprites.elementAt(i).free();
		}
		sprites.clear();
	}

	////////////////////////////////////////////////////////////
	// UPDATE
	////////////////////////////////////////////////////////////
	@Override
	public void update() {
		if (levelData == null) {
			return;
		}
		// The map goes first, so enemies born at this distance are updated, checked and drawn in
		// the same frame.
		updateMap();
		updateLoopPoints();
		hero.update();
		updateSprites(enemies);
		updateSprites(heroBullets);
		updateSprites(enemyBullets);
		updateSprites(coins);
		updateSprites(effects);
		updateWarn();
		// Hit checks run after movement and only set dead flags, and the removal passes below free
		// those sprites in the same update.
		checkHeroBullets();
		checkEnemyBullets();
		checkCoins();
		removeDead(enemies);
		removeDead(heroBullets);
		removeDead(enemyBullets);
		removeDead(coins);
		// Effects end by isOver rather than isDead, so they have their own pass.
		removeOverEffects();
	}

	/**
	 * Reaches every point up to the scrolled distance, then scrolls on.
	 */
	private void updateMap() {
		// Points must be sorted by distance, and one update can reach several of them. Speed
		// starts at 0, so until a trigger point at distance 0 sets it, only points at 0 are
		// reached. Example: a trigger at 0 with speed 3 makes distance 3, 6 and 9 over the next
		// updates, and a born point at 6 is reached on the third update.
		while (pointIndex < levelData.getPointCount() && levelData.getDistance(pointIndex) <= distance) {
			reachPoint(levelData.getPoint(pointIndex));
			pointIndex++;
		}
		distance += speed;
	}

	private void reachPoint(Object point) {
		// Point kinds are told apart by class, and any other kind is passed over.
		if (point instanceof STGTriggerPointData) {
			speed = ((STGTriggerPointData) point).getSpeed();
		} else if (point instanceof STGBornPointData) {
			STGBornPointData bornPoint = (STGBornPointData) point;
			bornEnemies(bornPoint);
			if (bornPoint.isLoop()) {
				// Kept so updateLoopPoints can spawn the same wave again.
				loopPoints.addElement(bornPoint);
			}
		} else if (point instanceof STGWarnPointData) {
			showWarn((STGWarnPointData) point);
		}
	}

	/**
	 * One enemy per order, at its enter_x, enter_y.
	 */
	private void bornEnemies(STGBornPointData bornPoint) {
		STGOrderData[] orders = bornPoint.getOrderDatas();
		for (int i = 0; i < orders.length; i++) {
			STGAirplaneEnemyData enemyData = STGData.getInstance().getEnemyData(orders[i].getAirPlaneId());
			// The born point is passed so hasEnemyOf can later tell which wave each enemy came
			// from.
			STGEnemy enemy = new STGEnemy(this, enemyData, orders[i].isBoss(), bornPoint);
			enemy.setPosition(orders[i].getEnterX(), orders[i].getEnterY());
			enemies.addElement(enemy);
			if (enemy.isBoss()) {
				// If a wave holds several boss orders, the last one is kept.
				boss = enemy;
			}
		}
	}

	private void updateLoopPoints() {
		// Once a boss exists, looping waves stop for the rest of the level.
		if (boss != null) {
			return;
		}
		for (int i = 0; i < loopPoints.size(); i++) {
			STGBornPointData bornPoint = loopPoints.elementAt(i);
			// A wave respawns whole only when none of its enemies are left in the list. Dead
			// enemies leave the list only in removeDead, so the respawn comes on the update after
			// the last one is removed.
			if (!hasEnemyOf(bornPoint)) {
				bornEnemies(bornPoint);
			}
		}
	}

	private boolean hasEnemyOf(STGBornPointData bornPoint) {
		for (int i = 0; i < enemies.size(); i++) {
			// Compared by reference, so two points that look alike are still separate waves.
			if (enemies.elementAt(i).getBornPoint() == bornPoint) {
				return true;
			}
		}
		return false;
	}

	private void showWarn(STGWarnPointData warnPoint) {
		// A new warning replaces one that is still showing.
		if (warnSprite != null) {
			warnSprite.free();
		}
		warnSprite = new GESprite(warnPoint.getAnimationID());
		warnSprite.setPosition(GEDirector.getInstance().getScreenWidth() / 2,
				GEDirector.getInstance().getScreenHeight() / 2);
		warnSprite.playAnimation(STGSprite.FIRST_ACTION_ID, -1);
		warnTime = WARN_FRAMES;
		playSound(warnPoint.getSound());
	}

	private void updateWarn() {
		if (warnSprite == null) {
			return;
		}
		warnSprite.update();
		warnTime--;
		// With WARN_FRAMES at 90, the warning is updated 90 times and then freed.
		if (warnTime <= 0) {
			warnSprite.free();
			warnSprite = null;
		}
	}

	private void updateSprites(Vector<? extends GESprite> sprites) {
		for (int i = 0; i < sprites.size(); i++) {
			sprites.elementAt(i).update();
		}
	}

	private void removeDead(Vector<? extends STGSprite> sprites) {
		// Walking backwards means removing index i does not shift the items still to be visited.
		for (int i = sprites.size() - 1; i >= 0; i--) {
			STGSprite sprite = sprites.elementAt(i);
			if (sprite.isDead()) {
				sprites.removeElementAt(i);
				sprite.free();
			}
		}
	}

	private void removeOverEffects() {
		for (int i = effects.size() - 1; i >= 0; i--) {
			STGEffect effect = effects.elementAt(i);
			if (effect.isOver()) {
				effects.removeElementAt(i);
				effect.free();
			}
		}
	}

	////////////////////////////////////////////////////////////
	// HITS
	////////////////////////////////////////////////////////////
	private void checkHeroBullets() {
		for (int i = 0; i < heroBullets.size(); i++) {
			STGBullet bullet = heroBullets.elementAt(i);
			// Stops once the bullet has hit, so each bullet damages at most one enemy.
			for (int j = 0; j < enemies.size() && !bullet.isDead(); j++) {
				STGEnemy enemy = enemies.elementAt(j);
				if (!enemy.isDead() && bullet.isCollide(enemy)) {
					bullet.setDead(true);
					addEffect(bullet.getEffectOverId(), bullet.getX(), bullet.getY());
					hurtEnemy(enemy, bullet.getAttack());
				}
			}
		}
	}

	private void checkEnemyBullets() {
		// After the boss falls the hero cannot be hurt, and the loop below stops at the first
		// fatal hit.
		if (isOver || hero.isDead()) {
			return;
		}
		for (int i = 0; i < enemyBullets.size() && !hero.isDead(); i++) {
			STGBullet bullet = enemyBullets.elementAt(i);
			if (!bullet.isDead() && bullet.isCollide(hero)) {
				bullet.setDead(true);
				addEffect(bullet.getEffectOverId(), bullet.getX(), bullet.getY());
				hero.hurt(bullet.getAttack());
			}
		}
	}

	private void checkCoins() {
		if (hero.isDead()) {
			return;
		}
		for (int i = 0; i < coins.size(); i++) {
			STGCoin coin = coins.elementAt(i);
			if (!coin.isDead() && coin.isCollide(hero)) {
				coin.setDead(true);
				// Gold is added to STGGameData while the scene is told the coin's kind.
				STGGameData.getInstance().addGoldCount(coin.getValue());
				gameScene.addCoin(coin.getKind());
			}
		}
	}

	private void hurtEnemy(STGEnemy enemy, int attack) {
		// hurt returning true means this hit destroyed the enemy.
		if (enemy.hurt(attack)) {
			destroyEnemy(enemy);
		}
	}

	/**
	 * Effect, score, a coin and a kill; the boss ends the level.
	 */
	private void destroyEnemy(STGEnemy enemy) {
		enemy.setDead(true);
		STGAirplaneEnemyData data = enemy.getData();
		addEffect(data.getEffectId(), enemy.getX(), enemy.getY());

		gameScene.addScore(data.getScore());
		STGGameData gameData = STGGameData.getInstance();
		// The score goes both to the scene and to STGGameData's running total.
		gameData.setScore(gameData.getScore() + data.getScore());

		// Only enemies whose coin value STGCoin.isCoin accepts drop a coin, placed at the enemy's
		// position.
		if (STGCoin.isCoin(data.getCoin())) {
			STGCoin coin = new STGCoin(this, data.getCoin());
			coin.setPosition(enemy.getX(), enemy.getY());
			coins.addElement(coin);
		}
		STGAchievement.getInstance().addKillEnemy(1);

		// isOver makes goThroughLevel run at most once per level, and enemy bullets are cleared at
		// once so none hit the hero afterwards.
		if (enemy.isBoss() && !isOver) {
			isOver = true;
			freeSprites(enemyBullets);
			gameScene.goThroughLevel();
		}
	}

	////////////////////////////////////////////////////////////
	// FOR THE SPRITES
	////////////////////////////////////////////////////////////
	public void addBullet(STGBullet bullet) {
		// The bullet's own flag decides which list it joins, and so which hit check it goes
		// through.
		if (bullet.isHeroBullet()) {
			heroBullets.addElement(bullet);
		} else {
			enemyBullets.addElement(bullet);
		}
	}

	/**
	 * The enemy's bullet, aimed at the hero (straight down while the hero is dead).
	 */
	public void fireEnemyBullet(STGEnemy enemy) {
		// No new enemy fire after the boss falls, and none for an enemy whose bullet id has no
		// data.
		if (isOver) {
			return;
		}
		STGBulletData bulletData = STGData.getInstance().getBulletData(enemy.getData().getBulletId());
		if (bulletData == null) {
			return;
		}
		float angle = 90;
		if (!hero.isDead()) {
			// atan2 of the screen delta in degrees, with y pointing down: a hero straight below
			// gives 90, straight right gives 0, and straight above gives -90.
			angle = (float) Math.toDegrees(Math.atan2(hero.getY() - enemy.getY(), hero.getX() - enemy.getX()));
		}
		addBullet(new STGBullet(this, bulletData, false, enemy.getX(), enemy.getY(), angle));
	}

	/**
	 * A hero missile's target is the nearest enemy on screen, an enemy missile's the hero.
	 */
	public STGSprite findTarget(STGBullet bullet) {
		if (!bullet.isHeroBullet()) {
			return hero.isDead() ? null : hero;
		}
		STGSprite target = null;
		float minDistance = Float.MAX_VALUE;
		for (int i = 0; i < enemies.size(); i++) {
			STGEnemy enemy = enemies.elementAt(i);
			if (enemy.isDead() || !enemy.isOnScreen()) {
				continue;
			}
			float dx = enemy.getX() - bullet.getX();
			float dy = enemy.getY() - bullet.getY();
			// Squared distances compare the same as real ones, so no square root is needed. On a
			// tie the earlier enemy wins, and the result is null when no live enemy is on screen.
			float d = dx * dx + dy * dy;
			if (d < minDistance) {
				minDistance = d;
				target = enemy;
			}
		}
		return target;
	}

	/**
	 * 炸弹: hits every enemy on screen, clears the enemy bullets and shakes the screen.
	 */
	public void releaseBlast(String blastId) {
		// blastId must name blast bullet data, because the cast needs an STGBulletBlastData.
		STGBulletBlastData blastData = (STGBulletBlastData) STGData.getInstance().getBulletData(blastId);
		int attack = blastData.getAttack();
		if (STGGameData.getInstance().isWeaponLimit()) {
			// Example: an attack of 50 becomes 100 with the weapon limit.
			attack *= WEAPON_LIMIT_TIMES;
		}
		STGEffect blast = new STGEffect(this, blastData.getAnimationId(), blastData.getActionMoveId(), null);
		blast.setPosition(GEDirector.getInstance().getScreenWidth() / 2, GEDirector.getInstance().getScreenHeight() / 2);
		// The blast animation is an effect centred on the screen, removed like any other effect
		// once it is over.
		effects.addElement(blast);

		for (int i = 0; i < enemies.size(); i++) {
			STGEnemy enemy = enemies.elementAt(i);
			// Enemies off screen are untouched. Each one hit gets a hit effect and may be
			// destroyed through the normal path.
			if (!enemy.isDead() && enemy.isOnScreen()) {
				addEffect(blastData.getEffectOverId(), enemy.getX(), enemy.getY());
				hurtEnemy(enemy, attack);
			}
		}
		// Enemy bullets are freed and the list is emptied, not just marked dead.
		freeSprites(enemyBullets);
		GEDirector.getInstance().shake(SHAKE_FRAMES);
	}

	public void addEffect(String effectId, float x, float y) {
		STGEffectData effectData = STGData.getInstance().getEffectData(effectId);
		// An unknown or null effect id shows nothing.
		if (effectData == null) {
			return;
		}
		STGEffect effect = new STGEffect(this, effectData);
		effect.setPosition(x, y);
		effects.addElement(effect);
	}

	/**
	 * Plays a registered sound once; a null path plays nothing.
	 */
	public void playSound(String path) {
		if (path == null) {
			return;
		}
		UPSoundManager soundManager = UPSoundManager.getInstance();
		// createSound comes before play, and the id used is the one STGData registered for this
		// path.
		soundManager.createSound(path);
		soundManager.play(soundManager.getSoundResId(path), 1);
	}

	////////////////////////////////////////////////////////////
	// DRAW
	////////////////////////////////////////////////////////////
	@Override
	public void draw(UPGraphics g) {
		// Draw order is stacking order: enemies at the bottom, then coins, hero bullets, the hero,
		// enemy bullets and effects, with the warning on top.
		drawSprites(g, enemies);
		drawSprites(g, coins);
		drawSprites(g, heroBullets);
		if (!hero.isDead()) {
			drawSprite(g, hero);
		}
		drawSprites(g, enemyBullets);
		drawSprites(g, effects);
		if (warnSprite != null) {
			drawSprite(g, warnSprite);
		}
	}

	private void drawSprites(UPGraphics g, Vector<? extends GESprite> sprites) {
		for (int i = 0; i < sprites.size(); i++) {
			drawSprite(g, sprites.elementAt(i));
		}
	}

	private void drawSprite(UPGraphics g, GESprite sprite) {
		// Each sprite draws around its own origin, so the translate is pushed and popped for every
		// sprite.
		g.push();
		g.translate2D(sprite.getX(), sprite.getY());
		sprite.draw(g);
		g.pop();
	}

	////////////////////////////////////////////////////////////
	// TOUCH: 拖动主角
	////////////////////////////////////////////////////////////
	@Override
	public boolean touchDown(UPTouchEvent event) {
		return moveHero(event);
	}

	@Override
	public boolean touchMove(UPTouchEvent event) {
		return moveHero(event);
	}

	@Override
	public boolean touchUp(UPTouchEvent event) {
		// Lifting the finger calls hero.stop, while down and move both steer.
		hero.stop();
		return true;
	}

	/**
	 * The hero flies to the finger, kept on the screen.
	 */
	private boolean moveHero(UPTouchEvent event) {
		UPPoint point = event.getPointAt(0);
		// Clamped to the screen: a touch at x -10 becomes 0, and one past the width becomes the
		// width.
		float x = Math.max(0, Math.min(point.getX(), GEDirector.getInstance().getScreenWidth()));
		float y = Math.max(0, Math.min(point.getY(), GEDirector.getInstance().getScreenHeight()));
		hero.moveTo(x, y);
		return true;
	}

	@Override
	public void free() {
		// Sprites are freed first, then the hero, then the base layer.
		clearSprites();
		hero.free();
		super.free();
	}
}
