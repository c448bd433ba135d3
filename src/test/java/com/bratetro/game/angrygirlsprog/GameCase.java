package com.bratetro.game.angrygirlsprog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.microedition.khronos.opengles.GL10;

import gl.StubGL10;

/** Launches Start and plays the GL thread's part with the GL10 stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameCase {
	Start start;
	GameRenderer gr;
	final GL10 gl = StubGL10.create();

	@Before
	public void launch() {
		M.GameScreen = M.GameLogo;
		M.setValue = true;
		start = Robolectric.buildActivity(Start.class).setup().get();
		gr = start.mGR;
		gr.onSurfaceCreated(gl, null);
		gr.onSurfaceChanged(gl, (int) M.ScreenWidth, (int) M.ScreenHieght);
	}

	/** n frames, without the renderer's 30 fps sleep, then the UI thread's messages. */
	void frames(int n) {
		for (int i = 0; i < n; i++) {
			gr.startTime = 0;
			gr.onDrawFrame(gl);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch at a world point (-1..1, Y up), sent in pixels. */
	void touch(int action, float x, float y) {
		start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (x + 1) / 2 * M.ScreenWidth,
				(1 - y) / 2 * M.ScreenHieght, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
