/*
 * Caches Font2 objects by path, so each path is loaded once and later requests reuse it.
 * getInstance lazily creates the one shared manager; release drops it, and freeAll frees every
 * cached font and empties the table.
 */
package gameengine.jvhe.unifyplatform.ndk;

import com.mivario.ge.midwayeagle.uniteplatform.UPDebugTools;

import java.util.Enumeration;
import java.util.Hashtable;

public class Font2Manager {
	
	/**
	 * 单例
	 */
	private static Font2Manager instance = null;
	
	/**
	 * 字体表
	 */
	private Hashtable<String, Font2> fonts;
	
	/**
	 * 构造方法
	 */
	private Font2Manager() {
		fonts = new Hashtable<String, Font2>();
	}
	
	/**
	 * 获得对象
	 * @return 生命周期范围内唯一的本类实例
	 */
	public static Font2Manager getInstance() {
		if (instance == null) {
			instance = new Font2Manager();
		}
		return instance;
	}

	/**
	 * 类回收机制
	 */
	public static void release() {
		instance = null;
	}
	
	/**
	 * 创建字体
	 * @param pPath 字体路径
	 * @param pSize 字体大小，以像素为单位
	 */
	public Font2 createFont2(String pPath, int pSize) {
		Font2 mFont = null;
		try {
			// The table is keyed by path only, so a second call with the same path but another
			// size returns the font built with the first size.
			mFont = fonts.get(pPath);
			if (mFont == null) {
				mFont = new Font2(pPath, pSize);
				fonts.put(pPath, mFont);
			}
		} catch (Exception e) {
			UPDebugTools.println("createFont2 error!:" + pPath);
			e.printStackTrace();
			// Any failure while building the font is logged and turns into a null return, so
			// callers must check for null.
			mFont = null;
		}
		return mFont;
	}
	
	/**
	 * 释放所有类内字体对象
	 */
	public void freeAll() {
		Enumeration<String> mKeys = fonts.keys();
		while (mKeys.hasMoreElements()) {
			String mKey = mKeys.nextElement();
			Font2 mFont = fonts.get(mKey);
			mFont.free();
		}
		// Clearing after the loop means the next createFont2 for any path builds a new Font2.
		fonts.clear();
	}
	
}
