/*
 * Engine start: sets STGLoadScene(0) as MainWindow's entry scene and then enters it, so the
 * loading scene runs first.
 */
package com.mivario.ge.midwayeagle.gameengine;

import com.mivario.ge.midwayeagle.gameclass.MainWindow;
import com.mivario.ge.midwayeagle.gameclass.stg.STGLoadScene;

/**
 * 引擎入口: the first scene is the loading screen of the main menu.
 */
public class GEEntry {

	public static void gameEngineEntry() {
		MainWindow mainWindow = MainWindow.getInstance();
		mainWindow.entryScene = new STGLoadScene(0);
		mainWindow.entryGameScene();
	}
}
