/*
 * Pairs a sound id with its UPSound type code.
 */
package com.mivario.ge.midwayeagle.uniteplatform.sound;

public class UPSoundInfo {

	public int id=-1;

	public int type=-1;

	public UPSoundInfo(int id,int type){
		this.id=id;
		this.type=type;
	}

}
