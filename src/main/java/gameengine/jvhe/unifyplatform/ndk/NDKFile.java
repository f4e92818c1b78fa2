/*
 * Saves and loads data through one stream pair at a time, on external storage under a fixed folder
 * when it is mounted, otherwise in the app's private files. openWrite and openRead each refuse
 * while the other direction is open and reuse a stream already open in their own direction, so
 * callers must call close before switching. getInputStream separately opens bundled assets.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.mivario.ge.midwayeagle.uniteplatform.UPFile;
import com.mivario.midwayeagle.en.NDKActivity;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class NDKFile extends UPFile {
	/**
	 * 写数据的输出数据流对象
	 */
	private DataOutputStream dos;

	/**
	 * 写数据的输出文件流对象
	 */
	private FileOutputStream fos;

	/**
	 * 读数据的输入数据流对象
	 */
	private DataInputStream dis;

	/**
	 * 读数据的输入文件流对象
	 */
	private FileInputStream fis;

	private static final String SD_PATH = "/m_e";

	@Override
	public DataOutputStream openWrite(String pPath) {
		// One NDKFile holds at most one open direction; a second openWrite returns the same
		// stream, even for another path, and an open reader makes this return null.
		if (dos != null) {
			return dos;
		} else if (dis != null) {
			return null;
		} else {
			try {
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					String path = Environment.getExternalStorageDirectory().getAbsolutePath();
					File filePath = new File(path + SD_PATH);
					File f = new File(filePath.getPath() + "/" + pPath);
					// The folder is created on first write, so a fresh device gets it before the
					// file is made.
					if (!filePath.exists()) {
						filePath.mkdirs();
					}
					if (!f.exists()) {
						f.createNewFile();
					}
					// A new FileOutputStream starts the file empty, so each write session replaces
					// earlier content.
					fos = new FileOutputStream(f);
					dos = new DataOutputStream(fos);
					return dos;
				} else {
					NDKActivity mGEActivity = NDKActivity.getInstance();
					fos = mGEActivity.openFileOutput(pPath, Context.MODE_PRIVATE);
					dos = new DataOutputStream(fos);
					return dos;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached only after an exception; dos is then whatever was set before the failure,
		// normally null.
		return dos;
	}

	@Override
	public DataInputStream openRead(String pPath) {
		try {
			if (this.dis != null) {
				// 如果是已经打开数据输入流
				return this.dis;
			} else if (this.dos != null) {
				// 如果是打开了数据输出流，退出该方法
				return null;
			} else {
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					String path = Environment.getExternalStorageDirectory().getAbsolutePath();
					File f = new File(path + SD_PATH + "/" + pPath);

					// A missing file on external storage yields null instead of an empty stream.
					if (f.exists()) {
						// 如果文件存在，可以输入数据
						this.fis = new FileInputStream(f);
						this.dis = new DataInputStream(fis);
						// 返回数据输入流
						return this.dis;
					} else {
						// 如果文件不存在，不可以输入数据
						return null;
					}
				} else {
					NDKActivity mGEActivity = NDKActivity.getInstance();
					// A missing private file throws here; the catch below then returns dis, which
					// is still null.
					this.fis = mGEActivity.openFileInput(pPath);
					this.dis = new DataInputStream(fis);
					// 返回数据输入流
					return this.dis;
				}
			}
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return this.dis;
	}

	@Override
	public void close() {
		try {
			// The data stream is closed before the file stream it wraps, and all four fields are
			// reset so openRead or openWrite can start again.
			if (dos != null) {
				dos.close();
			}
			if (fos != null) {
				fos.close();
			}
			if (dis != null) {
				dis.close();
			}
			if (fis != null) {
				fis.close();
			}
			dos = null;
			fos = null;
			dis = null;
			fis = null;
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * 获取资源
	 */
	public static InputStream getInputStream(String pStr) {
		InputStream mIs = null;
		try {
			// Asset paths are relative to the assets root, so a leading slash is stripped:
			// "/img/a.png" opens "img/a.png".
			if (pStr.startsWith("/")) {
				pStr = pStr.substring(1);
			}
			AssetManager mAssetManager = NDKActivity.getInstance().getAssets();
			mIs = mAssetManager.open(pStr);
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		return mIs;
	}
}
