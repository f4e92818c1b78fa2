/*
 * Drives the store and the unlock page through the billing path with GooglePlayIabService set to
 * cancel or to pay, then checks the layer's state fields and STGGameData. A purchase counts as
 * saved when readData() restores a value changed in memory after paying. After each test the
 * service is set back to cancelling, so one test's paying cannot carry into the next.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralatec.store.billing.google.GooglePlayIabService;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.application.stg.mainmenu.STGStoreLayer;
import com.mivario.ge.application.stg.mainmenu.STGUnlockLevelLayer;
import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying with money, UPPay -> IABPay -> billing library -> IABEventHandler -> the paying
 * layer. The market cancels unless the test's own call makes it pay.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/**
	 * Screen points passed to Steps.tap.
	 */
	private static final int[] GOLD_100 = { 125, 620 }, GOLD_YES = { 150, 480 };
	private static final int[] LEVEL_1 = { 250, 420 }, STORY_SKIP = { 370, 110 }, UNLOCK_YES = { 140, 480 },
			UNLOCK_NO = { 360, 480 };

	@After
	public void marketCancelsAgain() {
		GooglePlayIabService.setPaysForTests(false);
	}

	@Test
	public void storeGoldPackCancelledThenPaid() {
		Host host = Steps.menu();
		STGGameData data = STGGameData.getInstance();
		Steps.tap(host, Steps.SHOP);
		STGStoreLayer store = Steps.layer(host, STGStoreLayer.class);
		assertTrue(host.describe(), store.isEnable());

		Steps.tap(host, GOLD_100);
		assertEquals(STGStoreLayer.STATE_BUY_GOLD, Steps.field(store, "state"));
		Steps.tap(host, GOLD_YES);
		// A cancelled purchase shows buyState 3 and adds no gold.
		assertEquals("cancel shown", 3, Steps.field(store, "buyState"));
		assertEquals(0, data.getGoldCount());
		// After 60 frames the store is back at state -1.
		host.frames(60);
		assertEquals("back to the store", -1, Steps.field(store, "state"));

		GooglePlayIabService.setPaysForTests(true);
		Steps.tap(host, GOLD_100);
		Steps.tap(host, GOLD_YES);
		assertEquals("success shown", 1, Steps.field(store, "buyState"));
		assertEquals(100, data.getGoldCount());
		// saved: the file gives back the 100 gold
		data.addGoldCount(-100);
		assertTrue(data.readData());
		assertEquals(100, data.getGoldCount());
	}

	@Test
	public void unlockPageCancelledThenPaidOpensTheLevel() {
		Steps.menu();
		// Saved at level 1 before the next start, which then reads this data.
		STGGameData.getInstance().setLevel(1);
		STGGameData.getInstance().saveData();
		Host host = Steps.menu();
		Steps.tap(host, Steps.START);
		// opened over the level's story, the unlock page gets both the press and the release
		STGUnlockLevelLayer unlock = Steps.layer(host, STGUnlockLevelLayer.class);
		((STGMainMenuScene) host.scene()).goUnlockLevelLayer();
		// No closes the page without paying.
		Steps.tap(host, UNLOCK_NO);
		assertFalse(host.describe(), unlock.isEnable());
		Steps.tap(host, STORY_SKIP);
		host.frames(20);
		assertEquals("STGMainMenuScene: STGChooseLevelLayer STGAchievementLayer", host.describe());
		Steps.tap(host, LEVEL_1);
		// Level 1 is still locked, so tapping it opens the unlock page.
		assertTrue(host.describe(), unlock.isEnable());

		Steps.tap(host, UNLOCK_YES);
		// A cancelled unlock shows buyState 2 and unlocks nothing; after 60 frames buyState is
		// back to -1.
		assertEquals("cancel shown", 2, Steps.field(unlock, "buyState"));
		assertFalse(STGGameData.getInstance().isBuyUnlock());
		host.frames(60);
		assertEquals(-1, Steps.field(unlock, "buyState"));

		GooglePlayIabService.setPaysForTests(true);
		Steps.tap(host, UNLOCK_YES);
		STGGameData data = STGGameData.getInstance();
		assertTrue(data.isBuyUnlock());
		assertFalse(unlock.isEnable());
		// Cleared in memory so that readData() has to restore it from the file.
		data.setBuyUnlock(false);
		assertTrue(data.readData());
		assertTrue("unlock saved", data.isBuyUnlock());
		Steps.tap(host, LEVEL_1);
		// Now unlocked, level 1 goes straight to the load scene.
		assertTrue(host.describe(), host.scene() instanceof STGLoadScene);
	}
}
