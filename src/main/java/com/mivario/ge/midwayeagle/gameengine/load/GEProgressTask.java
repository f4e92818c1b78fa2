/*
 * Pairs the observer that does the loading with the scene to show afterwards. Both are only stored
 * and handed back through the getters.
 */
package com.mivario.ge.midwayeagle.gameengine.load;

import com.mivario.ge.midwayeagle.gameengine.GEScene;

/**
 * A loading job: the observer that loads, and the scene to run once it is done. The observer is
 * reset, so a scene that is kept (a singleton) loads again.
 */
public class GEProgressTask {

	private GEProgressObserver progressObserver;

	private GEScene nextScene;

	public GEProgressTask(GEProgressObserver progressObserver, GEScene nextScene) {
		this.progressObserver = progressObserver;
		this.nextScene = nextScene;
		// The reset runs at construction, so creating a task is what restarts loading. A null
		// observer fails here with a NullPointerException.
		progressObserver.reset();
	}

	public GEProgressObserver getProgressObserver() {
		return progressObserver;
	}

	public GEScene getNextScene() {
		return nextScene;
	}
}
