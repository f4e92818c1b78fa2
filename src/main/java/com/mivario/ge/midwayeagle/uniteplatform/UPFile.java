/*
 * Access to save files and bundled resources. createFile gives an NDKFile for opening save data by
 * path, and getInputStream opens a resource. Callers in this code close the returned streams
 * themselves.
 */
package com.mivario.ge.midwayeagle.uniteplatform;

import gameengine.jvhe.unifyplatform.ndk.NDKFile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

/**
 * 文件：存档的读写和资源的读取
 */
public abstract class UPFile {

	public static UPFile createFile() {
		return new NDKFile();
	}

	/**
	 * 获取资源，路径如 "/data/level.xml"；资源不存在时返回 null
	 */
	public static InputStream getInputStream(String pPath) {
		return NDKFile.getInputStream(pPath);
	}

	public abstract DataOutputStream openWrite(String pPath);

	public abstract DataInputStream openRead(String pPath);

	public abstract void close();
}
