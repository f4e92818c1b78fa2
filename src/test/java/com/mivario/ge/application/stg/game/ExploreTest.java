package com.mivario.ge.application.stg.game;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
	static java.io.PrintWriter w;
	static void log(String s) { try { if (w == null) w = new java.io.PrintWriter(new java.io.FileWriter("/tmp/scratch/explore.txt"), true); } catch (Exception e) {} w.println(System.currentTimeMillis() % 1000000 + " " + s); }
	@Test
	public void explore() {
		long t0 = System.currentTimeMillis();
		Play p = Play.start();
		log("main menu " + p.host.describe() + " " + (System.currentTimeMillis() - t0));
		p.toChooseLevel();
		log("choose " + p.host.describe());
		p.tapSelectedLevel(0, 30, 250);
		log("after tap " + p.host.describe());
		p.host.frames(110);
		log("game " + p.host.describe());
		STGGameLayer l = p.level();
		t0 = System.currentTimeMillis();
		for (int i = 0; i < 1500; i++) {
			p.host.frame();
			if (i % 10 == 0) log(i + " dist=" + l.getDistance() + " enemies=" + l.getEnemies().size() + " hp=" + l.getHero().getHp() + " dead=" + l.getHero().isDead()
				+ " score=" + p.scene().getScore() + " gold=" + STGGameData.getInstance().getGoldCount() + " life=" + STGGameData.getInstance().getLife() + " boss=" + (l.getBoss() == null ? "-" : l.getBoss().getHp()) + " " + p.host.describe() + " q=" + org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime());
		}
		log("2000 frames ms " + (System.currentTimeMillis() - t0));
	}
}
