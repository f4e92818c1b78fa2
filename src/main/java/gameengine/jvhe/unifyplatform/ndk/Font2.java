/*
 * Reads a font resource fully into memory and passes the bytes and the pixel size to the native
 * library for a handle. free releases that handle.
 */
package gameengine.jvhe.unifyplatform.ndk;

import com.mivario.ge.midwayeagle.uniteplatform.UPFile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字体：资源里的字体文件交给本地库，得到句柄
 */
public class Font2 {

	/**
	 * 本地字体句柄，0 表示已释放
	 */
	private int handle;

	/**
	 * @param pPath 字体路径，如 "/font/font.ttf"
	 * @param pSize 字体大小，以像素为单位
	 */
	public Font2(String pPath, int pSize) throws IOException {
		InputStream mIs = UPFile.getInputStream(pPath);
		if (mIs == null) {
			// A missing resource throws, so no Font2 is created without a handle.
			throw new IOException("font not found: " + pPath);
		}
		try {
			ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
			byte[] mBuffer = new byte[4096];
			int mCount;
			while ((mCount = mIs.read(mBuffer)) != -1) {
				mBytes.write(mBuffer, 0, mCount);
			}
			handle = nativeLoadFont(mBytes.toByteArray(), pSize);
		} finally {
			// The stream closes even if reading or the native load throws.
			mIs.close();
		}
	}

	int getHandle() {
		return handle;
	}

	/**
	 * 释放本地字体
	 */
	public void free() {
		// Zeroing the handle makes a second free do nothing, and getHandle returns 0 from then on.
		if (handle != 0) {
			nativeFreeFont(handle);
			handle = 0;
		}
	}

	private static native int nativeLoadFont(byte[] data, int size);

	private static native void nativeFreeFont(int font);
}
