/*
 * Hosts the game on Android: a full-screen native GL surface view, a bottom banner ad and an
 * interstitial ad, with the native library loaded when the class is first used. A Handler on the
 * UI thread receives message codes; MSG_EGL_CREATE_COMPLETE starts the game engine and the ad
 * messages load, show or hide ads. Lifecycle callbacks pause and resume the banner, switch the
 * device light and notify the game director, while key and back events are mapped through UPKey
 * and passed to UPKeyManager.
 */
package com.mivario.midwayeagle.en;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GEEntry;
import com.mivario.ge.midwayeagle.uniteplatform.UPDevice;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKey;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.sound.UPSoundManager;

import gameengine.jvhe.unifyplatform.ndk.NDKGLSurfaceView;

@SuppressLint("HandlerLeak")
public class NDKActivity extends Activity {
	/**
	 * Set at the start of onCreate; getInstance returns null until then, and platformRequest
	 * relies on it being set.
	 */
	private static NDKActivity instance = null;
	
	private NDKGLSurfaceView view;

	public static final int MSG_NONE = -1;
	public static final int MSG_EGL_CREATE_COMPLETE = 0;
	public static final int MSG_EXIT = 99999;
	
	public KeyguardManager keyguardManager;
	/**
	 * True from onResume until the next onPause.
	 */
	private boolean isResumeBack;
	public boolean isResumeBack() {
		return isResumeBack;
	}
	
	public static NDKActivity getInstance() {
		return instance;
	}
	
	private Handler handle;
	
	public Handler getHandler() {
		return handle;
	}
	
	ToggleButton muteButton;
	
	//广告
	private AdView adView;
	private static final String BANNER_AD_UNIT_ID="YOUR_BANNER_AD_UNIT_ID";
	public static final int MSG_SHOW_BANNER_ADS = 800002;
	public static final int MSG_HIDE_BANNER_ADS = 800001;
	public static final int TAG_BOTTOM_BANNER_ADS = 800003;
	private InterstitialAd interstitial;
	private static final String INTERSTITIAL_AD_UNIT_ID="YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static final int MSG_SHOW_INTERSTITIAL_ADS = 800010;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		// Window features must be requested before setContentView, and the order here keeps that.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		keyguardManager = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
		
		this.view = new NDKGLSurfaceView(this);
		setContentView(this.view);
		
		//插屏广告 初始化
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        // The interstitial is shown as soon as a load succeeds, and a load starts only on
        // MSG_SHOW_INTERSTITIAL_ADS, so that message in effect means load and show.
        interstitial.setAdListener(
        		new AdListener() {
        			@Override
        			public void onAdLoaded() {
        				if (interstitial.isLoaded()) {
                            interstitial.show();
                        }
        			}
        			
        			@Override
        			public void onAdFailedToLoad(int errorCode) {        				
        				Log.d("NDKActivity","onAdFailedToLoad errorCode:" + errorCode);
        			}
        		});
        
        //底部广告
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);       
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdListener(
        		new AdListener() {
        		});
        
        // The banner is added over the GL view, sized to its content and pinned to the bottom
        // edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM; 
        this.adView.setTag(TAG_BOTTOM_BANNER_ADS);
		NDKActivity.getInstance().addContentView(adView, params);
        
		// Created in onCreate on the main thread, so messages sent to it from other threads are
		// handled on the UI thread, where the ad views are touched and the engine is entered.
		this.handle = new Handler() {
			@Override
			public void handleMessage(Message msg) {				
				if (msg.what == MSG_EGL_CREATE_COMPLETE) {
					// The engine is started when MSG_EGL_CREATE_COMPLETE arrives, not in onCreate.
					GEEntry.gameEngineEntry();
				} else {	 
					if (msg.what == MSG_SHOW_BANNER_ADS) {
						
						// Requests mark the emulator as a test device.
						AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
						
						adView.loadAd(adRequest);
						if (adView != null) {
							adView.setVisibility(View.VISIBLE);
							Log.d("NDKActivity","banner adview setVisibility View.VISIBLE");
						}
						Log.d("NDKActivity","MSG_SHOW_BANNER_ADS");
					}
					if (msg.what == MSG_HIDE_BANNER_ADS) {
						if (adView != null) {
							adView.setVisibility(View.GONE);
							Log.d("NDKActivity","banner adview setVisibility View.GONE");
						}
						Log.d("NDKActivity","MSG_HIDE_BANNER_ADS");
					}
					if (msg.what == MSG_SHOW_INTERSTITIAL_ADS) {	
						AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
						interstitial.loadAd(adRequest);						
						Log.d("NDKActivity","MSG_SHOW_INTERSTITIAL_ADS");
					}
				}
			}
		};
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (this.adView != null) {
            adView.resume();
        }
		UPDevice.openLight();
		// The director's showNotify is called only when the keyguard is not restricting input, so
		// resuming onto a locked screen skips it.
		if (!this.keyguardManager.inKeyguardRestrictedInputMode()) {
			GEDirector.getInstance().showNotify();
		}
		this.isResumeBack = true;
	}
	
	@Override
	protected void onPause() {
		if (this.adView != null) {
            adView.pause();
        }
		super.onPause();
		// Pausing mirrors onResume: the light is switched off and hideNotify is called whether or
		// not the screen is locked.
		UPDevice.closeLight();
		GEDirector.getInstance().hideNotify();
		this.isResumeBack = false;
	}
	
	@Override
	protected void onDestroy() {
		if (adView != null) {
            adView.destroy();
        }
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	@Override
	public void onBackPressed() {
		// A back that comes without a back key event is sent to the engine as a key press. super is
		// not called, so the activity does not finish by itself.
		UPKeyManager.keyPressed(UPKey.getKeyAction(KeyEvent.KEYCODE_BACK));
    }

	public static boolean platformRequest(String URL) {
		// Opens the URL with whatever activity handles ACTION_VIEW, started from the current
		// instance; the result is always false.
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
		NDKActivity.instance.startActivity(it);
		return false;
	}
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		UPSoundManager soundManager = UPSoundManager.getInstance();
		// Volume keys adjust the game's own sound manager. Every key but back, including volume
		// keys, is still passed on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			soundManager.setVolumeUp();
		}
		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			soundManager.setVolumeDown();
		}
		else {
			// Any other key goes to the engine as a key press after its Android key code is mapped
			// through UPKey.
			int key = UPKey.getKeyAction(keyCode);
			UPKeyManager.keyPressed(key);
		}
		// Back is pressed here only: passed on, its key up would call onBackPressed and press it
		// again.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);  
	}
	
    @Override  
    public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Every key up, volume and back included, is reported to the engine as a release.
		int key = UPKey.getKeyAction(keyCode);
		UPKeyManager.keyReleased(key);

       return super.onKeyUp(keyCode, event);
    }
    
    static {
    	// The native library is loaded once when the class is initialized, before onCreate creates
    	// the GL view.
    	System.loadLibrary("ge-jni");
    }
}
