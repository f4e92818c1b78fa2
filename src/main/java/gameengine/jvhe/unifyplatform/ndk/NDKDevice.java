/*
 * Static helpers over the current NDKActivity for screen size, process exit and keeping the screen
 * lit with a wake lock. setAlwaysLight(true) creates and takes the lock; closeLight and openLight
 * then release and retake it, and do nothing unless that call came first.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import com.mivario.midwayeagle.en.NDKActivity;

public class NDKDevice {

	private static PowerManager.WakeLock wakeLock = null; // 保持唤醒
	private static boolean isAlwaysLight = false; // 是否保持唤醒
	
	/**
	 * 设置是否保持唤醒
	 */
	public static void setAlwaysLight(boolean pIsAlwaysLight) {
		// Passing false does nothing: it neither clears the flag nor releases a lock already held.
		if (pIsAlwaysLight) {
			PowerManager pm = (PowerManager) NDKActivity.getInstance().getSystemService(Context.POWER_SERVICE); 
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Lock"); 
			wakeLock.acquire();
			isAlwaysLight = pIsAlwaysLight;
		}
	}
	
	/**
	 * 关闭唤醒
	 */
	public static void closeLight() {
		if (isAlwaysLight) {
			// The flag is set only after a lock was created and acquired, so wakeLock is non-null
			// here.
			wakeLock.release();
		}
	}
	
	/**
	 * 打开唤醒
	 */
	public static void openLight() {
		if (isAlwaysLight) {
			wakeLock.acquire();
		}
	}
	
	/**
	 * 获得屏幕宽度
	 */
	public static int getScreenWidth() {
		NDKActivity mNDKActivity = NDKActivity.getInstance();
		return mNDKActivity.getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * 获得屏幕高度
	 */
	public static int getScreenHeight() {
		NDKActivity mNDKActivity = NDKActivity.getInstance();
		return mNDKActivity.getWindowManager().getDefaultDisplay().getHeight();
	}
	
	/**
	 * 结束应用
	 */
	public static void exit() {
		NDKActivity mNDKActivity = NDKActivity.getInstance();
		ActivityManager mActivityManager = (ActivityManager) mNDKActivity.getSystemService(Context.ACTIVITY_SERVICE);
		// The activity manager is asked to restart this package, then the VM is stopped with
		// status 0.
		mActivityManager.restartPackage(mNDKActivity.getPackageName());
		System.exit(0);
	}
	
}
