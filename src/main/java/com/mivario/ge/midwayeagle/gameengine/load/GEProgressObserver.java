/*
 * Methods a scene that loads in steps offers: one progress step, its step count, a reset and a
 * stopped flag.
 */
package com.mivario.ge.midwayeagle.gameengine.load;

/**
 * A scene that loads itself in steps while a loading screen runs.
 */
public interface GEProgressObserver {

	public void updateProgress(Object parm);

	public int getLoadCount();

	public void reset();

	public void setStopped(boolean isStopped);

	public boolean isStopped();
}
