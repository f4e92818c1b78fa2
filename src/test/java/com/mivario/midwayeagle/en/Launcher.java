/*
 * Runs the program under Robolectric from a JUnit run and plays the steps in the system property
 * play, printing each step and, every 30 frames, the running scene. A security manager turns
 * System.exit into a SecurityException, so the program exiting ends the run with a message instead
 * of stopping the JVM. The manager is removed in finally whichever way play ends.
 */
package com.mivario.midwayeagle.en;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the program from NDKActivity, hosted by Robolectric, for the frames and input
 * given in the system property "play", and prints once a second the running scene and its enabled
 * layers. Steps, separated by spaces: "frames:N" runs N frames; "tap:X,Y" taps screen pixels X,Y;
 * "down:X,Y", "move:X,Y", "up:X,Y" send one touch; "key:back" or "key:menu" presses a key.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void run() {
		Host host = Host.start();
		System.out.println("screen " + host.view.getWidth() + "x" + host.view.getHeight() + " px");
		// With no property set, the run is 150 frames.
		String play = System.getProperty("play", "frames:150");
		// The device ends the process when the program exits; here the run ends.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Every other permission is allowed, so only exit is stopped.
			@Override
			public void checkPermission(java.security.Permission perm) {
			}
		});
		try {
			play(host, play);
		} catch (SecurityException exit) {
			System.out.println("the program ended: " + exit.getMessage());
			return;
		} finally {
			System.setSecurityManager(null);
		}
		System.out.println("end: " + host.describe());
	}

	private void play(Host host, String play) {
		for (String step : play.trim().split("\\s+")) {
			String[] parts = step.split(":");
			// A key step carries a name rather than coordinates, so "0" is parsed in their place.
			String[] xy = (parts[0].equals("key") ? "0" : parts[1]).split(",");
			float x = Float.parseFloat(xy[0]);
			// Without a comma y is 0, and for frames:N, x holds N.
			float y = xy.length > 1 ? Float.parseFloat(xy[1]) : 0;
			System.out.println("> " + step);
			switch (parts[0]) {
			case "frames":
				for (int i = (int) x; i > 0; i--) {
					host.frame();
					// Reported after each frame, so a long frames step prints every second.
					report(host);
				}
				break;
			case "tap":
				host.tap(x, y);
				break;
			case "down":
				host.touch(MotionEvent.ACTION_DOWN, x, y);
				host.frame();
				break;
			case "move":
				host.touch(MotionEvent.ACTION_MOVE, x, y);
				host.frame();
				break;
			case "up":
				host.touch(MotionEvent.ACTION_UP, x, y);
				host.frame();
				break;
			case "key":
				host.key(parts[1].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.KEYCODE_MENU);
				break;
			default:
				System.out.println("unknown step " + step);
			}
			report(host);
		}
	}

	private int second = 0;

	/** Prints the running scene once for each second of frames that has passed. */
	private void report(Host host) {
		// 30 frames make a second: frame 30 prints [1s], and a step that crosses several seconds
		// prints once, with the newest.
		if (host.getFrameCount() / 30 > second) {
			second = host.getFrameCount() / 30;
			System.out.println("[" + second + "s] " + host.describe());
		}
	}
}
