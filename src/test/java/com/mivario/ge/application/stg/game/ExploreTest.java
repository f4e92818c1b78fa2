package com.mivario.ge.application.stg.game;

import com.mivario.ge.midwayeagle.gameclass.stg.STGGameData;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
	@Test
	public void explore() {
		long t0 = System.currentTimeMillis();
		Play p = Play.start();
		System.out.println("main menu " + p.host.describe() + " " + (System.currentTimeMillis() - t0));
		p.toChooseLevel();
		System.out.println("choose " + p.host.describe());
		p.tapSelectedLevel(0, 30, 250);
		System.out.println("after tap " + p.host.describe());
		p.host.frames(110);
		System.out.println("game " + p.host.describe());
		STGGameLayer l = p.level();
		t0 = System.currentTimeMillis();
		for (int i = 0; i < 2000; i++) {
			p.host.frame();
			if (i % 50 == 0) System.out.println(i + " dist=" + l.getDistance() + " enemies=" + l.getEnemies().size() + " hp=" + l.getHero().getHp() + " dead=" + l.getHero().isDead()
				+ " score=" + p.scene().getScore() + " gold=" + STGGameData.getInstance().getGoldCount() + " life=" + STGGameData.getInstance().getLife() + " boss=" + (l.getBoss() == null ? "-" : l.getBoss().getHp()) + " " + p.host.describe());
		}
		System.out.println("2000 frames ms " + (System.currentTimeMillis() - t0));
	}
}
