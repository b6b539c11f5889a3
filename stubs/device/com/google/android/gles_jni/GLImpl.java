// Device stand-in (tests only): replaces android-all's GLImpl, whose class initializer is native
// code that Robolectric cannot run when EGL10 (javax.*, not instrumented) creates its no-context.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * Implements only GL, where the real GLImpl implements GL10 and GL11.
 */
public class GLImpl implements GL {
}
