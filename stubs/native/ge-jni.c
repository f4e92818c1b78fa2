/*
 * Stand-in for ge-jni, the engine's native renderer and font library (not part of this
 * repository). It defines the JNI functions that NDKGraphics and Font2 declare native, draws
 * nothing, and answers each image or font load with a fresh handle (a counter), so that
 * System.loadLibrary("ge-jni") and every native call succeed on a plain JVM.
 */
#include <jni.h>

static jint nextHandle = 0;

/* gameengine.jvhe.unifyplatform.ndk.NDKGraphics */

JNIEXPORT jint JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeLoadImage(
		JNIEnv *env, jclass cls, jbyteArray data) {
	return ++nextHandle;
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeFreeImage(
		JNIEnv *env, jclass cls, jint image) {
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeInit(
		JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeResize(
		JNIEnv *env, jclass cls, jint surfaceWidth, jint surfaceHeight, jint screenWidth,
		jint screenHeight) {
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeRender(
		JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeDrawImage(
		JNIEnv *env, jclass cls, jint image, jint sx, jint sy, jint sw, jint sh, jfloat dx,
		jfloat dy, jboolean flipX, jint alpha, jint clipX, jint clipY, jint clipW, jint clipH) {
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeFillRect(
		JNIEnv *env, jclass cls, jint rgb, jint alpha, jfloat x, jfloat y, jfloat w, jfloat h,
		jint clipX, jint clipY, jint clipW, jint clipH) {
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_NDKGraphics_nativeDrawString(
		JNIEnv *env, jclass cls, jint font, jstring text, jint rgb, jint alpha, jfloat x,
		jfloat y, jint anchor, jint clipX, jint clipY, jint clipW, jint clipH) {
}

/* gameengine.jvhe.unifyplatform.ndk.Font2 */

JNIEXPORT jint JNICALL Java_gameengine_jvhe_unifyplatform_ndk_Font2_nativeLoadFont(
		JNIEnv *env, jclass cls, jbyteArray data, jint size) {
	return ++nextHandle;
}

JNIEXPORT void JNICALL Java_gameengine_jvhe_unifyplatform_ndk_Font2_nativeFreeFont(
		JNIEnv *env, jclass cls, jint font) {
}
