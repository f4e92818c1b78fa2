/*
 * A lazily created singleton caches animations by name, so every caller asking for the same name
 * shares one GMAnimation. freeAll only empties the cache: objects already handed out stay with
 * their holders, and the next create for that name builds a new one.
 */
package com.mivario.ge.midwayeagle.gameengine.gm.frameanimation;

import java.util.Hashtable;

/**
 * Keeps one GMAnimation per name until freeAll.
 */
public class GMAnimationManager {

	private static GMAnimationManager instance = null;

	private Hashtable<String, GMAnimation> animations = new Hashtable<String, GMAnimation>();

	public static GMAnimationManager getInstance() {
		if (instance == null) {
			instance = new GMAnimationManager();
		}
		return instance;
	}

	/**
	 * Hashtable rejects null keys, so create(null) throws a NullPointerException.
	 */
	public GMAnimation create(String name) {
		GMAnimation animation = animations.get(name);
		if (animation == null) {
			animation = new GMAnimation(name);
			animations.put(name, animation);
		}
		return animation;
	}

	public void freeAll() {
		animations.clear();
	}
}
