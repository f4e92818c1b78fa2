/*
 * Caches native image handles by resource path. getImage returns the cached handle, or reads the
 * resource bytes and hands them to NDKGraphics.nativeLoadImage. freeAll frees every cached handle
 * natively and empties the cache, so handles taken before it are no longer valid afterwards.
 */
package com.mivario.ge.midwayeagle.uniteplatform;

import gameengine.jvhe.unifyplatform.ndk.NDKGraphics;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 图片缓存：每个路径只加载一次，直到 freeAll
 */
public class UPImageManager {

	private static UPImageManager instance = null;

	/**
	 * 路径 -> 图片句柄
	 */
	private Hashtable<String, Integer> images;

	private UPImageManager() {
		images = new Hashtable<String, Integer>();
	}

	public static UPImageManager getInstance() {
		if (instance == null) {
			instance = new UPImageManager();
		}
		return instance;
	}

	/**
	 * 获得图片句柄，路径如 "/animation/always.png"。加载失败返回 0，不缓存，下次再试。
	 */
	public int getImage(String pPath) {
		Integer mImage = images.get(pPath);
		if (mImage != null) {
			return mImage;
		}
		int mHandle = 0;
		InputStream mIs = UPFile.getInputStream(pPath);
		// A missing resource is logged and gives 0 without any load attempt.
		if (mIs == null) {
			UPDebugTools.logError("getImage error!:" + pPath);
			return 0;
		}
		try {
			// On a read error the handle stays 0. The finally block closes the stream in every
			// case.
			mHandle = NDKGraphics.nativeLoadImage(readAll(mIs));
		} catch (IOException e) {
			UPDebugTools.logError("getImage error!:" + pPath);
			e.printStackTrace();
		} finally {
			try {
				mIs.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (mHandle != 0) {
			images.put(pPath, mHandle);
		}
		return mHandle;
	}

	/**
	 * 释放所有图片
	 */
	public void freeAll() {
		Enumeration<Integer> mImages = images.elements();
		while (mImages.hasMoreElements()) {
			NDKGraphics.nativeFreeImage(mImages.nextElement());
		}
		images.clear();
	}

	/**
	 * Copies the stream into memory, at most 4096 bytes per read, until read returns -1. An empty
	 * resource gives an empty array.
	 */
	private static byte[] readAll(InputStream pIs) throws IOException {
		ByteArrayOutputStream mBytes = new ByteArrayOutputStream();
		byte[] mBuffer = new byte[4096];
		int mCount;
		while ((mCount = pIs.read(mBuffer)) != -1) {
			mBytes.write(mBuffer, 0, mCount);
		}
		return mBytes.toByteArray();
	}
}
