// Device stand-in (tests only): plays the phone under Robolectric. It starts activities with an
// accelerometer fitted, plays the GL thread for the libGDX view (surface created, surface changed,
// one onDrawFrame each 1/60 s, and the frames that let an activity pause and be destroyed), delivers
// touches to that view and tilt to the accelerometer, and tells the media player the sounds' length.
package device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

public final class Device {

	private static final int WIDTH = 480, HEIGHT = 800;

	/**
	 * Unlike a real GL10, this proxy draws nothing. glGetString gives "OpenGL ES 2.0" for
	 * GL_VERSION and "" for any other name; every other call returns null.
	 */
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(),
			new Class<?>[] {GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString")
					? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "") : null);

	private static long lastFrame;

	private Device() {
	}

	/** Starts the activity from the intent, with an accelerometer fitted, and shows it. */
	public static <T extends Activity> ActivityController<T> start(Class<T> activityClass, Intent intent) {
		// Every media source reports the same 200 ms length, whatever the sound.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
		return controller.setup();
	}

	/**
	 * The activity finishes and is destroyed while a GL thread draws frames, as libGDX waits for
	 * that thread to pause and dispose the game. What the GL thread threw is thrown here.
	 */
	public static void finish(ActivityController<? extends Activity> controller) throws Throwable {
		AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
		AtomicBoolean finished = new AtomicBoolean();
		AtomicReference<Throwable> failure = new AtomicReference<>();
		Thread glThread = new Thread(() -> {
			while (!finished.get()) {
				try {
					graphics.onDrawFrame(GL);
					Thread.sleep(2);
				} catch (Throwable t) {
					failure.compareAndSet(null, t);
				}
			}
		});
		glThread.start();
		controller.get().finish();
		controller.pause().stop().destroy();
		finished.set(true);
		glThread.join();
		if (failure.get() != null)
			throw failure.get();
	}

	/** Plays the GL thread's start: the surface is created and sized, which creates the game. */
	public static void createSurface() {
		AndroidGraphics graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated(GL, null);
		graphics.setGL20(new DeviceGL20());
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
	}

	/** Draws one frame, 1/60 s after the last, once the UI thread has run what was posted to it. */
	public static void frame() {
		ShadowLooper.idleMainLooper();
		// 1000 / 60 is 16 in integer division, so frames come at least 16 ms apart, not 16.67 ms
		// as on a 60 Hz screen.
		long wait = lastFrame + 1000 / 60 - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		lastFrame = System.currentTimeMillis();
		((AndroidGraphics) Gdx.graphics).onDrawFrame(GL);
	}

	/** A finger touches the game view and lifts; the next frame hands it to the game. */
	public static void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		View view = ((AndroidGraphics) Gdx.graphics).getView();
		// Both events fall at the same point, with the lift 10 ms after the touch; there is no
		// movement in between.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The accelerometer reads x (sideways tilt), y and z. */
	public static void tilt(float x, float y, float z) {
		Sensor accelerometer = manager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensors().sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
	}

	private static SensorManager manager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	private static ShadowSensorManager sensors() {
		return Shadow.extract(manager());
	}
}
