/*
 * Offset, alpha and clip are resolved on the Java side before each native draw, so the native side
 * receives final coordinates. init runs after EGL creation, and resize runs whenever the surface
 * size changes. render starts each frame from a clean state. drawString looks up its font through
 * Font2Manager on every call.
 */
package gameengine.jvhe.unifyplatform.ndk;

import com.mivario.ge.midwayeagle.uniteplatform.UPDevice;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;

import java.util.Stack;

/**
 * UPGraphics on the native renderer (library ge-jni). Translation stack, alpha and clip are kept
 * here; every draw hands the native the logical coordinates after translation, the alpha and the
 * clip. The native maps the logical 480x800 screen onto the surface.
 */
public class NDKGraphics extends UPGraphics {

	/**
	 * drawString 的字体
	 */
	private static final String FONT_PATH = "/font/font.ttf";
	private static final int FONT_SIZE = 20;

	/**
	 * Offset added to the coordinates of every draw and of every clip set afterwards.
	 */
	private float translateX = 0;
	private float translateY = 0;
	/**
	 * Holds saved offsets. resetState clears it, so an unmatched push does not carry over into the
	 * next frame.
	 */
	private Stack<float[]> translateStack = new Stack<float[]>();

	/**
	 * 255 is opaque. Images and strings use it as it is; fillAlphaRect multiplies it into the
	 * rect's own alpha.
	 */
	private int alpha = 255;

	/**
	 * Stored already translated, in logical screen coordinates; after a reset the clip is (0, 0,
	 * 480, 800).
	 */
	private int clipX;
	private int clipY;
	private int clipW;
	private int clipH;

	public NDKGraphics() {
		// Resetting here gives the fields a full-screen clip before the first render.
		resetState();
	}

	/**
	 * 渲染线程创建 EGL 之后调用
	 */
	public void init() {
		nativeInit();
	}

	/**
	 * 把逻辑屏幕缩放到 surface 的大小
	 */
	public void resize(int width, int height) {
		nativeResize(width, height, UPDevice.GetScreenWidth(), UPDevice.GetScreenHeight());
	}

	/**
	 * 开始一帧：平移、透明度、裁剪恢复初始值
	 */
	public void render() {
		// Any offset, alpha, clip or unmatched push left from the previous frame is dropped before
		// nativeRender.
		resetState();
		nativeRender();
	}

	private void resetState() {
		translateX = 0;
		translateY = 0;
		translateStack.clear();
		alpha = 255;
		clipX = 0;
		clipY = 0;
		clipW = UPDevice.GetScreenWidth();
		clipH = UPDevice.GetScreenHeight();
	}

	@Override
	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	@Override
	public void setClip(int x, int y, int w, int h) {
		// The offset is applied once, when the clip is set, so a later translate2D does not move
		// it. With offset (100, 50), setClip(10, 10, 200, 100) stores (110, 60, 200, 100). A
		// fractional offset is truncated toward zero.
		clipX = (int) (x + translateX);
		clipY = (int) (y + translateY);
		clipW = w;
		clipH = h;
	}

	@Override
	public void push() {
		// A new array is pushed, so later translations do not change the saved pair.
		translateStack.push(new float[] { translateX, translateY });
	}

	@Override
	public void pop() {
		float[] mTranslate = translateStack.pop();
		translateX = mTranslate[0];
		translateY = mTranslate[1];
	}

	@Override
	public void translate2D(float x, float y) {
		translateX += x;
		translateY += y;
	}

	@Override
	public void drawString(String text, int rgb, int x, int y, int anchor) {
		// If Font2Manager gives no font, the string is skipped silently.
		Font2 mFont = Font2Manager.getInstance().createFont2(FONT_PATH, FONT_SIZE);
		if (mFont == null) {
			return;
		}
		nativeDrawString(mFont.getHandle(), text, rgb, alpha, x + translateX, y + translateY, anchor,
				clipX, clipY, clipW, clipH);
	}

	/**
	 * The rectangle's alpha is combined with the current alpha.
	 */
	@Override
	public void fillAlphaRect(int rgb, int alpha, float x, float y, float w, float h) {
		// Integer math: a rect alpha of 128 under a current alpha of 128 gives 128 * 128 / 255 =
		// 64.
		nativeFillRect(rgb, alpha * this.alpha / 255, x + translateX, y + translateY, w, h,
				clipX, clipY, clipW, clipH);
	}

	@Override
	public void drawImage(int image, int sx, int sy, int sw, int sh, float dx, float dy, boolean flipX) {
		nativeDrawImage(image, sx, sy, sw, sh, dx + translateX, dy + translateY, flipX, alpha,
				clipX, clipY, clipW, clipH);
	}

	/**
	 * 由图片文件（PNG）的字节创建图片，返回句柄，失败返回 0
	 */
	public static native int nativeLoadImage(byte[] data);

	/**
	 * UPImageManager.freeAll calls this for every cached handle.
	 */
	public static native void nativeFreeImage(int image);

	private static native void nativeInit();

	private static native void nativeResize(int surfaceWidth, int surfaceHeight, int screenWidth, int screenHeight);

	private static native void nativeRender();

	private static native void nativeDrawImage(int image, int sx, int sy, int sw, int sh, float dx, float dy,
			boolean flipX, int alpha, int clipX, int clipY, int clipW, int clipH);

	private static native void nativeFillRect(int rgb, int alpha, float x, float y, float w, float h,
			int clipX, int clipY, int clipW, int clipH);

	private static native void nativeDrawString(int font, String text, int rgb, int alpha, float x, float y,
			int anchor, int clipX, int clipY, int clipW, int clipH);
}
