/*
 * Base for daily-login tracking; each instance gets its own UPFile from createFile for saving the
 * record.
 */
package com.mivario.ge.midwayeagle.uniteplatform;

/**
 * 每日登录记录
 */
public abstract class UPLogin {

	protected UPFile file = UPFile.createFile();

	public abstract void saveLoginData();

	/**
	 * 今天是否第一次登录
	 */
	public abstract boolean checkDailyLogin();
}
