/*
 * Reacts to a broadcast by asking the game director to show its notification, but only when an
 * NDKActivity instance exists and reports that it is resuming back; otherwise nothing happens.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.midwayeagle.en.NDKActivity;

public class NDKUnlockReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		NDKActivity tActivity=  NDKActivity.getInstance();
		if (tActivity != null) {
			if (tActivity.isResumeBack()) {
				GEDirector.getInstance().showNotify();
				return;
			}
		}
	}

}
