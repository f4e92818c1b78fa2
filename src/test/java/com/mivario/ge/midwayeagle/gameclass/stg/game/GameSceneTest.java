/*
 * Plays the game scene from a real start with Play: a level is entered from the choose-level page,
 * then the HUD, pause menu, pages, sound toggles and buy-bomb popup are worked by taps and keys.
 * State is checked through describe, which lists the scene and its layers in order, through
 * isUpdate for whether the level runs, and through the HUD drawn into a Play.Screen. Each test
 * chains from Play.start, so the fixed tap points assume the pages the earlier steps opened.
 */
package com.mivario.ge.midwayeagle.gameclass.stg.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.mivario.ge.application.stg.game.Play;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;
import com.mivario.ge.midwayeagle.gameclass.stg.config.AnimationConfig;
import com.mivario.ge.midwayeagle.gameclass.stg.sprite.hero.STGHero;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game scene from the real start: a level begins from the choose-level page and the player
 * goes through the HUD, the pause menu and the buy-bomb popup by taps and keys.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	/**
	 * The two states differ only in the middle layers: the HUD while playing, the in-game menu
	 * while paused.
	 */
	private static final String PLAYING = "STGGameScene: STGGameLayer STGGameUiLayer STGAchievementLayer";
	private static final String PAUSED = "STGGameScene: STGGameLayer STGInGameMenuLayer STGAchievementLayer";

	@Test
	public void levelStartsFromTheChooseLevelPageWithItsHud() {
		Play play = Play.start().toChooseLevel();
		play.tapSelectedLevel(0, 30, 250);
		// Right after the tap the loading scene is current; 110 frames finish it.
		assertTrue(play.host.scene() instanceof STGLoadScene);
		play.host.frames(110);
		assertEquals(PLAYING, play.host.describe());

		// Four hundred frames of play, enough to score and to be hit.
		play.host.frames(400);
		STGGameData data = STGGameData.getInstance();
		STGHero hero = play.level().getHero();
		assertTrue(data.getScore() > 0);
		assertTrue(hero.getHp() < hero.getFullHp());
		Play.Screen hud = Play.drawn(play.scene().getGameUiLayer());
		// Each HUD number is read from the point it is drawn at and must match the data behind it.
		assertEquals(data.getScore(), hud.number(360, 20));
		assertEquals(data.getGoldCount(), hud.number(240, 20));
		assertEquals(0, hud.number(62, 682));
		assertEquals(1, hud.number(418, 682));
		int barWidth = play.scene().inGameMenuAnimation.getStaticWidth(AnimationConfig.MODULE_ID_IN_GAME_MENU_HP);
		// The HP bar's first clip width is scaled by integer division: a 200 bar at 60 of 100 HP
		// clips to 120.
		assertEquals(barWidth * hero.getHp() / hero.getFullHp(), hud.clips.get(0)[2]);
	}

	@Test
	public void pauseAndResume() {
		Play play = Play.start().toLevel1();
		// The top-left button pauses, and the level stops updating.
		play.tap(40, 40);
		assertEquals(PAUSED, play.host.describe());
		assertFalse(play.level().isUpdate());
		play.tap(220, 700);
		assertEquals(PLAYING, play.host.describe());
		assertTrue(play.level().isUpdate());

		// The menu key pauses just as the button does.
		play.host.key(KeyEvent.KEYCODE_MENU);
		assertEquals(PAUSED, play.host.describe());
		UPSoundManager sound = UPSoundManager.getInstance();
		// 210, 520 and 120, 520 toggle the long and short sounds: first off, then off, then both
		// back on.
		play.tap(210, 520);
		assertFalse(sound.isPlaying(UPSound.SOUND_TYPE_LONG));
		assertTrue(sound.isPlaying(UPSound.SOUND_TYPE_SHORT));
		play.tap(120, 520);
		assertFalse(sound.isPlaying(UPSound.SOUND_TYPE_SHORT));
		play.tap(210, 520);
		play.tap(120, 520);
		assertTrue(sound.isPlaying(UPSound.SOUND_TYPE_LONG) && sound.isPlaying(UPSound.SOUND_TYPE_SHORT));
		// The back key resumes.
		play.host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(PLAYING, play.host.describe());
		assertTrue(play.level().isUpdate());
	}

	@Test
	public void pauseMenuPagesRestartAndMainMenu() {
		Play play = Play.start().toLevel1();
		// Three hundred frames of play give a score, so the restart below can be seen to reset it.
		play.host.frames(300);
		assertTrue(STGGameData.getInstance().getScore() > 0);
		play.tap(40, 40);
		// The achievements page replaces both level and menu layers; 50, 775 returns to pause.
		play.tap(300, 520);
		assertEquals("STGGameScene: STGAchievementMenuLayer STGAchievementLayer", play.host.describe());
		play.tap(50, 775);
		assertEquals(PAUSED, play.host.describe());
		// The store opens the same way and 420, 50 closes it.
		play.tap(200, 370);
		assertEquals("STGGameScene: STGStoreLayer STGAchievementLayer", play.host.describe());
		play.tap(420, 50);
		assertEquals(PAUSED, play.host.describe());

		play.tap(200, 300);
		assertTrue(play.host.scene() instanceof STGLoadScene);
		// A load count under 100 shows the restart is still loading.
		assertTrue(play.scene().getLoadCount() < 100);
		play.host.frames(110);
		assertEquals(PLAYING, play.host.describe());
		// The restarted level begins at score 0 and full HP.
		assertEquals(0, STGGameData.getInstance().getScore());
		STGHero hero = play.level().getHero();
		assertEquals(hero.getFullHp(), hero.getHp());

		play.tap(40, 40);
		// The main-menu button also goes through the loading scene.
		play.tap(220, 430);
		assertTrue(play.host.scene() instanceof STGLoadScene);
		play.host.frames(110);
		assertTrue(play.host.scene() instanceof STGMainMenuScene);
	}

	@Test
	public void bombButtonWithNoBombLeftOpensBuyBomb() {
		Play play = Play.start().toLevel1();
		STGHero hero = play.level().getHero();
		STGGameData data = STGGameData.getInstance();
		// The first bomb tap uses a bomb, leaving 0, and play goes on.
		play.tap(390, 682);
		assertEquals(0, hero.getBomb());
		assertEquals(PLAYING, play.host.describe());

		// With none left, the same tap opens the popup and stops the level; 390, 460 closes it.
		play.tap(390, 682);
		assertEquals("STGGameScene: STGGameLayer STGGameUiLayer STGBuyBombLayer STGAchievementLayer", play.host.describe());
		assertFalse(play.level().isUpdate());
		play.tap(390, 460);
		assertEquals(PLAYING, play.host.describe());
		assertTrue(play.level().isUpdate());

		play.tap(390, 682);
		// The popup's other button goes to the store, where the bomb is bought.
		play.tap(100, 460);
		assertEquals("STGGameScene: STGStoreLayer STGAchievementLayer", play.host.describe());
		play.buyInStore(120, 180);
		assertEquals(1, data.getBombValue());
		play.tap(420, 50);
		assertEquals(PLAYING, play.host.describe());
		assertTrue(play.level().isUpdate());

		// The bought bomb is spent by the next bomb tap, with no popup.
		play.tap(390, 682);
		assertEquals(0, data.getBombValue());
		assertEquals(PLAYING, play.host.describe());
	}

	@Test
	public void lockedLevelOpensTheUnlockPage() {
		Play play = Play.start().toLevel1();
		// Waits up to 3000 frames for the level to be won.
		assertTrue(play.framesUntil(3000, () -> play.scene().isWin()));
		play.host.frames(5);
		play.tap(350, 690);
		play.host.frames(110);
		play.tap(370, 110);
		play.host.frames(30);
		// With the map at -100, level (135, 200) is tapped at (250, 420).
		play.tapSelectedLevel(-100, 135, 200);
		play.host.frames(110);
		assertTrue(play.host.scene() instanceof STGMainMenuScene);
		assertTrue(play.host.describe(), play.host.describe().contains("STGUnlockLevelLayer"));
		// The level chosen stays 1, and the unlock page shows instead.
		assertEquals(1, STGGameData.getInstance().getCurrentLevel());
	}

	/** A touch goes to the top enabled layer only: the HUD over the level, a page over the HUD. */
	@Test
	public void touchesReachOnlyTheTopEnabledLayer() {
		Play play = Play.start().toLevel1();
		STGHero hero = play.level().getHero();
		play.tap(390, 682);
		// A tap on the HUD's bomb button does not move the hero from 240, 640.
		assertEquals(240, hero.getX(), 0);
		assertEquals(640, hero.getY(), 0);

		play.tap(40, 40);
		// A drag begun while paused and carried past resuming by the back key moves the hero
		// neither before nor after.
		play.down(100, 300, 1);
		play.move(120, 320, 1);
		play.host.key(KeyEvent.KEYCODE_BACK);
		play.host.frames(10);
		assertEquals(PLAYING, play.host.describe());
		assertEquals(240, hero.getX(), 0);
		assertEquals(640, hero.getY(), 0);
		play.up(120, 320);

		play.tap(390, 682);
		// With the popup on top, the pause tap reaches only the popup, so the layers stay as they
		// were.
		play.tap(40, 40);
		assertEquals("STGGameScene: STGGameLayer STGGameUiLayer STGBuyBombLayer STGAchievementLayer", play.host.describe());
	}
}
