/*
 * Sound object that looks up the resource path for a sound id in the sound manager's path table;
 * its playback methods do nothing and getType returns 0.
 */
package com.mivario.ge.midwayeagle.uniteplatform.j2me;

import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSound;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundInfo;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class J2meSound extends UPSound {

	public J2meSound(int id, int type) {
		this.type = type;
		String path = null;
		// This is a linear scan of the path-to-info table, and the first entry whose info id
		// equals id supplies the path. Hashtable order is unspecified, so if two paths share an id
		// either may be picked; with no match, path stays null.
		Hashtable<String, UPSoundInfo> pathCastId = UPSoundManager
				.getInstance().getPathCastId();
		Iterator<Map.Entry<String, UPSoundInfo>> iter = pathCastId.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<String, UPSoundInfo> entry = iter.next();
			UPSoundInfo soundInfo = entry.getValue();
			if (id == soundInfo.id) {
				path = entry.getKey();
				break;
			}
		}
	}

	public int getType() {
		return 0;
	}

	public void play() {
	}

	public void pause() {
	}

	public void setLoop(int count) {
	}

	public void stop() {
	}

	public void release() {
	}

}
