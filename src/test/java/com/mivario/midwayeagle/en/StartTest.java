/*
 * Robolectric tests of the start-up path and the menu's ads. The first starts a Host and checks
 * that the activity registered itself as NDKActivity's instance and that the engine's first scene
 * is the loading scene. It then runs frames until the main menu scene appears and checks its layer
 * list before and after the loading layer leaves. The second reaches the touchable menu through
 * Steps.menu and finds the banner by its tag. It reads NDKActivity's debug log for the ad
 * messages, then opens and closes the About screen to see the banner hide and reappear.
 */
package com.mivario.midwayeagle.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.mivario.ge.application.stg.mainmenu.STGAboutLayer;
import com.mivario.ge.application.stg.mainmenu.STGMainMenuScene;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The program starts into the main menu, and the menu's ads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startRunsLoadingScreenIntoMainMenu() {
		Host host = Host.start();
		assertSame(host.activity, NDKActivity.getInstance());
		// The handler's MSG_EGL_CREATE_COMPLETE entered the engine: the loading screen runs.
		assertTrue(host.describe(), host.scene() instanceof STGLoadScene);
		// At most 300 frames, so a load that never finishes fails at the assertion below instead
		// of hanging.
		for (int i = 0; i < 300 && !(host.scene() instanceof STGMainMenuScene); i++) {
			host.frame();
		}
		// describe() gives the scene's class name, then its layers' class names in order. The
		// loading layer is still present right after the switch.
		assertEquals("STGMainMenuScene: STGMainMenuLayer STGLoadingLayer STGAchievementLayer", host.describe());
		assertEquals(100, ((STGMainMenuScene) host.scene()).getLoadCount());
		// Another 30 frames are enough for the loading layer to leave the scene.
		host.frames(30);
		assertEquals("STGMainMenuScene: STGMainMenuLayer STGAchievementLayer", host.describe());
	}

	@Test
	public void mainMenuShowsBannerAndRequestsInterstitialAboutHidesBanner() {
		Host host = Steps.menu();
		View banner = host.activity.getWindow().getDecorView().findViewWithTag(NDKActivity.TAG_BOTTOM_BANNER_ADS);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		List<String> log = ndkLog();
		assertTrue(log.toString(), log.contains("MSG_SHOW_BANNER_ADS"));
		assertTrue(log.toString(), log.contains("MSG_SHOW_INTERSTITIAL_ADS"));
		// The ad classes answer every load with error code 3, no fill, posted to the main looper.
		// The message is already logged when the menu is reached.
		assertTrue(log.toString(), log.contains("onAdFailedToLoad errorCode:3"));

		Steps.tap(host, Steps.CREDITS);
		assertTrue(host.describe(), Steps.layer(host, STGAboutLayer.class).isEnable());
		// The About screen sets the banner to GONE rather than INVISIBLE.
		assertEquals(View.GONE, banner.getVisibility());
		Steps.tap(host, Steps.ABOUT_BACK);
		assertTrue(host.describe(), Steps.mainLayer(host).isEnable());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	/**
	 * Collects only DEBUG-level messages that ShadowLog recorded under the "NDKActivity" tag, in
	 * the order they were logged.
	 */
	private static List<String> ndkLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NDKActivity")) {
			if (item.type == Log.DEBUG) {
				messages.add(item.msg);
			}
		}
		return messages;
	}
}
