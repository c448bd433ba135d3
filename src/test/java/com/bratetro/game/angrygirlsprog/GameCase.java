/*
 * Base class for the Robolectric tests. Before each test it resets M's static sound and screen
 * state, builds and resumes Start, and calls the renderer's surface callbacks itself with a
 * proxied GL10 that counts glDrawElements calls in draws. Tests drive the game with frames, which
 * runs onDrawFrame on the test thread and then drains the main looper. They touch in world
 * coordinates, which touch converts to pixels.
 */
package com.bratetro.game.angrygirlsprog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import gl.StubGL10;

/** Launches Start and plays the GL thread's part with the GL10 stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	ActivityController<Start> controller;
	Start start;
	GameRenderer gr;
	int draws;
	// the stand-in, counting what is drawn
	final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			new InvocationHandler() {
				final GL10 stub = StubGL10.create();

				public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
					if (m.getName().equals("glDrawElements"))
						draws++;
					// Every call is forwarded to the StubGL10, so glGenTextures still hands out
					// names.
					return m.invoke(stub, args);
				}
			});

	@Before
	public void launch() {
		// M's players and flags live on between tests
		M.BgStop();
		M.stop(null);
		M.GameScreen = M.GameLogo;
		M.setValue = true;
		// Every media source reports a 1000 ms length and no preparation delay, so M's players can
		// be created and started.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(Start.class).setup();
		start = controller.get();
		gr = start.mGR;
		// The surface callbacks run here on the test thread. onSurfaceChanged receives the screen
		// size that Start stored in M.
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, (int) M.ScreenWidth, (int) M.ScreenHieght);
	}

	/** n frames, without the renderer's 30 fps sleep, then the UI thread's messages. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			gr.startTime = 0;
			gr.onDrawFrame(gl);
		}
		// Draining the main looper runs the work the frames posted to the UI thread, such as view
		// visibility changes, before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void playUntil(BooleanSupplier done) {
		for (int i = 0; !done.getAsBoolean(); i++) {
			// Caps the wait at 2000 frames, so a state that is never reached fails the test
			// instead of hanging it.
			assertTrue("still waiting after 2000 frames", i < 2000);
			frames(1);
		}
	}

	/** A touch at a world point (-1..1, Y up), sent in pixels. */
	void touch(int action, float x, float y) {
		// Maps world space to pixels: x 0 becomes half the width and y 1 becomes pixel row 0. On
		// an 800-wide screen, x 0.5 becomes (0.5 + 1) / 2 * 800 = 600.
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 1) / 2 * M.ScreenWidth,
				(1 - y) / 2 * M.ScreenHieght, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Press, a frame, release: how a finger aims and throws. */
	void throwAt(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Opens levels up to unlock, taps the level button at x, y and plays the opening pan. */
	void startLevel(int unlock, float x, float y) {
		// Written with commit, so the value is stored before the tap is handled.
		start.getSharedPreferences("X", 0).edit().putInt("UnLock", unlock).commit();
		M.GameScreen = M.GameLevSel;
		tap(x, y);
		assertEquals(M.GameStart, M.GameScreen);
		playUntil(() -> M.GameScreen == M.GamePlay);
	}

	/** Plays until the ball is back with the player, or play ends. */
	void playTurn() {
		playUntil(() -> M.GameScreen != M.GamePlay || !gr.isOppChance);
	}

	static MediaPlayer player(String name) {
		try {
			// Reads one of M's private static players by field name. A wrong name fails the test
			// with an AssertionError, and an unset player gives null.
			Field f = M.class.getDeclaredField(name);
			f.setAccessible(true);
			return (MediaPlayer) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
