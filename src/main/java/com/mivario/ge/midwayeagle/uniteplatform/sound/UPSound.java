/*
 * Base for a playable sound whose instances are built by NDKSound. update counts delay down by one
 * per call, and isPlayEnable checks that count for short sounds, so a short sound may fire again
 * only after enough updates. Volume changes go straight to NDKSound.
 */
package com.mivario.ge.midwayeagle.uniteplatform.sound;

import gameengine.jvhe.unifyplatform.ndk.NDKSound;

public abstract class UPSound {
	public static final  int DEFAULT_DELAY =5;

	public static final  int SOUND_TYPE_SHORT =0;
	public static final  int SOUND_TYPE_LONG =1;

	public static final  int SOUND_TYPE_COUNT =2;

	//声音的类型。0短音乐 1长音乐
	protected  int type =SOUND_TYPE_SHORT;

	//短音乐的播放延时
	protected int delay=0;

	//循环总次数。
	protected int loop=0;
	
	protected  static UPSound createSound(int soundId,int type){
			return  new NDKSound(soundId,type);
	}

	public abstract void play();

	public abstract void pause();

	public abstract void stop();

	public abstract void release();
	
	public abstract int getType();

	public abstract void setLoop(int count);

	public void update(){
		if(delay>0){
			delay--;
		}
	}

    public static void setVolumeUp(){
		NDKSound.setVolumeUp();
	}
    public static void setVolumeDown(){
		NDKSound.setVolumeDown();
	}

	//获取播放的权限。短音乐是受控制的。
	public boolean isPlayEnable(){

		if(type==SOUND_TYPE_SHORT){
			if(delay>0){
				return false;
			}
		}

		// Every allowed play, long or short, restarts the countdown. With DEFAULT_DELAY 5, a short
		// sound allowed now is refused until five update calls bring delay back to 0.
		delay =DEFAULT_DELAY;
		
		return true;
	}

}
