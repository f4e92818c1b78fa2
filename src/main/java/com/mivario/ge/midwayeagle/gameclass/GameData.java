/*
 * Holds one shared string constant for an unset value; instances carry no state.
 */
package com.mivario.ge.midwayeagle.gameclass;

public class GameData {
	public static final String VALUE_NULL = ""	;//空值
	
	public GameData() {
		
	}
	
}
