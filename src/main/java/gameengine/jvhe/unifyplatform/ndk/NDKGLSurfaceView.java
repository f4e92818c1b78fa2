/*
 * Hosts the game on a SurfaceView with one render thread per surface. The UI thread's surface
 * callbacks record size and start or stop the thread, sharing surfaceWidth, surfaceHeight and
 * sizeChanged under this object's lock and isRun as a volatile flag. The render thread builds EGL,
 * enters the engine the first time, and in each frame applies a pending resize, updates keys,
 * touch and director, draws, swaps and sleeps. Touch events from the UI thread are copied into one
 * point and handed to the touch manager.
 */
package gameengine.jvhe.unifyplatform.ndk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mivario.ge.midwayeagle.gameengine.GEDirector;
import com.mivario.ge.midwayeagle.gameengine.GEEntry;
import com.mivario.ge.midwayeagle.uniteplatform.UPDebugTools;
import com.mivario.ge.midwayeagle.uniteplatform.UPGraphics;
import com.mivario.ge.midwayeagle.uniteplatform.key.UPKeyManager;
import com.mivario.ge.midwayeagle.uniteplatform.touch.UPTouchInputManager;
import com.mivario.midwayeagle.en.NDKActivity;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import toolset.java.math.geometry.shape.UPPoint;

/**
 * Surface with its own render thread: surfaceCreated starts run(), which sets up EGL, enters the
 * engine once, then loops update, draw and swap at the director's interval until surfaceDestroyed
 * stops it.
 */
@SuppressLint("NewApi")
public class NDKGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private static final String TAG = "GameEngine";
	private static final boolean DEBUG = true;

	private SurfaceHolder surfaceHolder = null;

	private int surfaceWidth = 0;
	private int surfaceHeight = 0;

	public NDKGLSurfaceView(Context context) {
		super(context);
		this.context = context;

		// 控件自身参数初始化
		surfaceHolder = getHolder();
		// Registering here makes the create, change and destroy callbacks below drive the render
		// thread.
		surfaceHolder.addCallback(this);

		// 底层工具类初始化
		graphics = UPGraphics.create(); // 图形工具类
		director = GEDirector.getInstance(); // 导演类
		touchInputManager = UPTouchInputManager.getInstance(); // 输入类
		// Only one point slot exists, matching the single touch handled in onTouchEvent.
		for (int i = 0; i < 1; i++) {
			currentPoints[i] = new UPPoint();
		}

		surfaceHolder.setFormat(PixelFormat.RGBA_8888); // 图像支持透明度的处理

		// Makes the first run() call the engine entry; later surfaces skip it.
		isFirstStart = true;
	}

	/* Record the new surface size; the render loop resizes GL to it. */
	public synchronized void surfaceChanged(SurfaceHolder holder,int format, int width, int height) {
		// Zero sizes are ignored and an equal size sets no flag; for example 0x0 to 1280x720 takes
		// the first branch, a later 720x1280 the second, and both ask the render thread to resize.
		if (width > 0 && height > 0) {
			if (width != surfaceWidth || height != surfaceHeight) {
				if (surfaceWidth == 0 && surfaceHeight == 0) {
					// 刚开始的时候surface的大小是0，之后就不重新调整为0了
					surfaceWidth  = width;
					surfaceHeight = height;
					if (DEBUG) {
						Log.d(TAG, "Surface ready: w = " + width + ", h = " + height);
					}
				} else {
					surfaceWidth = width;
					surfaceHeight = height;
					if (DEBUG) {
						Log.d(TAG, "Surface resize: w = " + width + ", h = "+ height);
					}
				}
				sizeChanged = true;
			}
		}
	}

	/* Start the renderer thread, which creates the EGL surface and inits the renderer */
	public void surfaceCreated(SurfaceHolder holder) {
		// Set before start so the new thread's loop runs; each surfaceCreated starts a fresh
		// thread.
		isRun = true;
		renderThread = new Thread(this);
		renderThread.start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("surfaceDestroyed!!!");
		// The render thread leaves its loop and tears EGL down before the surface goes.
		isRun = false;
		try {
			// The UI thread waits here until run() returns, which can take up to one frame plus
			// its sleep.
			renderThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	private EGL10 egl;

	/**
	 * 创建egl等工作，OpenGLES 在创建opengl的画布停止后，需要重新创建窗口表面surface
	 */
	private boolean EGLCreate() {
		/* 获取egl */
		egl = (EGL10) EGLContext.getEGL();
		
		/* 获取egldisplay */
		eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

		/* egl初始化 */
		int[] eglVersion = new int[2]; 
		// Each failing step below calls EGLDestroy, which frees only what is already non-null, and
		// returns false so run() ends without entering the engine.
		if (!egl.eglInitialize(eglDisplay, eglVersion)) {
			Log.e(TAG, "eglInitialize() failed");
			EGLDestroy();
			return false;
		}
		if (DEBUG) {
			Log.d(TAG, "EGL version = " + eglVersion[0] + "."+ eglVersion[1]);
		}

		int[] num_config = new int[1];
		EGLConfig[] eglConfigs = new EGLConfig[1];
		// Attribute list of key and value pairs ended by EGL_NONE: a window surface with 8 bits
		// per colour channel and a 16-bit depth buffer.
		int[] eglConfigSpec = new int[] { EGL10.EGL_SURFACE_TYPE,EGL10.EGL_WINDOW_BIT, 
                                          EGL10.EGL_RED_SIZE, 8,
                                          EGL10.EGL_GREEN_SIZE, 8, 
                                          EGL10.EGL_BLUE_SIZE, 8, 
                                          EGL10.EGL_DEPTH_SIZE, 16,
                                          EGL10.EGL_NONE };

		// Only one matching config is asked for, and the first slot is used.
		egl.eglChooseConfig(eglDisplay, eglConfigSpec, eglConfigs, 1, num_config);
		eglConfig = eglConfigs[0];

		// The context shares nothing with any other context and is given no attribute list.
		eglContext = egl.eglCreateContext(eglDisplay, eglConfig,EGL10.EGL_NO_CONTEXT, null);
		if (EGL10.EGL_NO_CONTEXT == eglContext) {
			Log.e(TAG, "eglCreateContext() failed");
			EGLDestroy();
			return false;
		}

		/*surface会随着surfaceview的改变而改变*/
		eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig,surfaceHolder, null);
		if (EGL10.EGL_NO_SURFACE == eglSurface) {
			Log.e(TAG, "eglCreateWindowSurface() failed");
			EGLDestroy();
			return false;
		}

		// Binding makes the context current on the calling thread, so the GL calls in run() must
		// stay on this render thread.
		if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface,eglContext)) {
			Log.e(TAG, "eglMakeCurrent() failed");
			EGLDestroy();
			return false;
		}
		return true;
	}
	
	/**
	 * Unbinds and drops only the window surface, keeping display, config and context so
	 * createNewSurface can bind a new one.
	 */
	public void destroySurface(){
		if (eglSurface != null) {
			egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(eglDisplay, eglSurface);
			eglSurface = null;
		}
	}
	
	/**
	 * Needs the display, config and context from an earlier EGLCreate; on failure everything,
	 * context included, is torn down.
	 */
	public boolean createNewSurface(){
		eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig,surfaceHolder, null);
		if (EGL10.EGL_NO_SURFACE == eglSurface) {
			Log.e(TAG, "eglCreateWindowSurface() failed");
			EGLDestroy();
			return false;
		}

		if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface,eglContext)) {
			Log.e(TAG, "eglMakeCurrent() failed");
			EGLDestroy();
			return false;
		}
		return true;
	}

	/**
	 * egl扫尾工作
	 */
	private void EGLDestroy() {
		// Order matters: unbind first, then surface, context and finally the display, each nulled
		// so a repeat call does nothing.
		if (eglSurface != null) {
			egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			egl.eglDestroySurface(eglDisplay, eglSurface);
			eglSurface = null;
		}

		if (eglContext != null) {
			egl.eglDestroyContext(eglDisplay, eglContext);
			eglContext = null;
		}

		if (eglDisplay != null) {
			egl.eglTerminate(eglDisplay);
			eglDisplay = null;
		}
	}

	// 渲染线程主循环是否继续
	private volatile boolean isRun = true;
	private Thread renderThread;
	// 记录的surface大小还没有应用到GL
	private boolean sizeChanged = false;

	/**
	 * 渲染线程创建完毕后，通知UI线程
	 */
	void sendEglCreateCompleteMesssag() {
		// MSG_EGL_CREATE_COMPLETE tells the activity's handler that EGL is ready.
		message.what = NDKActivity.MSG_EGL_CREATE_COMPLETE;
		// Delivers the message through the activity's handler on the UI thread.
		NDKActivity.getInstance().getHandler().sendMessage(message);
	}

	public boolean isFirstStart;
	private Message message = new Message();
	private UPGraphics graphics;// 图形工具类
	private EGLConfig eglConfig;
	private EGLContext eglContext;
	private EGLSurface eglSurface;
	private EGLDisplay eglDisplay;
	private GEDirector director;// 导演类
	private UPTouchInputManager touchInputManager; // 输入类
	private UPPoint currentPoints[] = new UPPoint[1]; // 输入的点封装
	Context context;

	public void run() {// 线程的主要循环方法
		if (!EGLCreate()) {
			Log.e(TAG, "initEGL() failed. GL Thread exiting...");
			return;
		} else {
			Log.d(TAG, "EGL initialized");

			if (graphics != null) {
				((NDKGraphics) graphics).init(); 
			}

			try {
				Log.d(TAG, "Surface ready. Resizing GL scene then entering main loop...");
				if (graphics != null) {
					((NDKGraphics) graphics).resize(surfaceWidth, surfaceHeight);
				}
			} catch (Exception e) {
				Log.d(TAG, "GL Thread interrupted on waiting for surface ready");
				EGLDestroy();
				return;
			}

			/* 如果NDK的引擎没有被创建，则创建，否则直接渲染 */
			if (isFirstStart) {
				// The engine is entered once per view; after a surface is destroyed and recreated
				// the new thread only resumes rendering.
				GEEntry.gameEngineEntry();
				isFirstStart = false;
			}
			// 主循环部分
			while (isRun) {
				long curTime = System.currentTimeMillis();
				// Same monitor as surfaceChanged, so width, height and flag are read together and
				// cleared once.
				synchronized (this) {
					if (sizeChanged) {
						sizeChanged = false;
						((NDKGraphics) graphics).resize(surfaceWidth, surfaceHeight);
					}
				}
				// Input is updated before the director so this frame's logic sees this frame's
				// keys and touches.
				UPKeyManager.update();
				touchInputManager.update();
				director.update();

				synchronized (surfaceHolder) {
					((NDKGraphics) graphics).render();
					director.draw(graphics);
					egl.eglSwapBuffers(eglDisplay, eglSurface);
				}

				// Frame pacing: with an interval of 33 ms and a frame taking 10 ms the thread
				// sleeps 23 ms; a frame of 40 ms gets no sleep.
				curTime = System.currentTimeMillis() - curTime;
				if (curTime < director.getAnimationInterval()) {
					try {
						Thread.sleep(director.getAnimationInterval() - curTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			// Runs after surfaceDestroyed clears isRun, on this thread, where the context is
			// current.
			EGLDestroy();
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// 最多处理一个触点
		int pointCount = event.getPointerCount();
		// Extra pointers are dropped because currentPoints holds a single slot.
		if (pointCount > 1) {
			pointCount = 1;
		}
		for (int i = 0; i < pointCount; i++) {
			currentPoints[i].setX(event.getX(i));
			currentPoints[i].setY(event.getY(i));
		}
		// Only the plain down, move and up actions reach the touch manager; other actions such as
		// cancel fall through unhandled.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchInputManager.touchBegan(currentPoints, null, pointCount);
			UPDebugTools.logVerbose("ACTION_DOWN");
			break;
		case MotionEvent.ACTION_MOVE:
			touchInputManager.touchMove(currentPoints, null, pointCount);
			UPDebugTools.logVerbose("ACTION_MOVE");
			break;
		case MotionEvent.ACTION_UP:
			touchInputManager.touchEnd(currentPoints, null, pointCount);
			UPDebugTools.logVerbose("ACTION_UP");
			break;
		}
		// Returning true keeps the move and up events of a gesture coming to this view.
		return true;
	}

}
