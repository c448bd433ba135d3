/*
 * Drives the screens outside play by setting M.GameScreen, drawing a frame and tapping. It then
 * checks the next screen, the level chosen, any view intents started, and the visibility of the
 * overlay views.
 */
package com.bratetro.game.angrygirlsprog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.time.Duration;

public class ScreensTest extends GameCase {
	String opened() {
		// Takes the next started intent, fails unless it is a view action, and returns its data
		// string.
		Intent i = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	@Test
	public void aReleaseOffSkipOpensTheStorePage() {
		M.GameScreen = M.GameADD;
		frames(1);
		tap(0, 0.5f);
		assertTrue(opened().startsWith("https://play.google.com/store/apps/details?id="));
		// Opening the store page leaves the ad screen in place.
		assertEquals(M.GameADD, M.GameScreen);
	}

	@Test
	public void menuButtonsLeadToTheirScreensAndBack() {
		// Each row holds x, y and the expected screen, stored as a float and cast back to int.
		float[][] buttons = { { 0.4f, 0.5f, M.GameHelp }, { 0.4f, 0, M.GameHighScore }, { 0, -0.5f, M.GameAbtUs } };
		for (float[] b : buttons) {
			M.GameScreen = M.GameMenu;
			frames(1);
			tap(b[0], b[1]);
			assertEquals((int) b[2], M.GameScreen);
			frames(1);
			// The back button at bottom right returns every sub-screen to the menu.
			tap(0.88f, -0.8f);
			assertEquals(M.GameMenu, M.GameScreen);
		}
		tap(-0.4f, 0);
		assertEquals(M.MARKETLINK, opened());
		tap(0.6f, -0.6f);
		assertEquals(M.GoogleUrl + "com.bratetro.game.angrygirlsprog", opened());
		assertEquals(M.GameMenu, M.GameScreen);
		tap(-0.4f, 0.5f);
		assertEquals(M.GameLevSel, M.GameScreen);
		M.GameScreen = M.GameMenu;
		tap(-0.6f, -0.6f);
		// Exit resets the screen to the logo and finishes the activity.
		assertEquals(M.GameLogo, M.GameScreen);
		assertTrue(start.isFinishing());
	}

	@Test
	public void openLevelsStartAndLockedOnesDoNothing() {
		start.getSharedPreferences("X", 0).edit().putInt("UnLock", 3).commit();
		M.GameScreen = M.GameLevSel;
		frames(1);
		// Level 4 at (0.58, 0.55) and level 5 at (-0.3, 0) stay locked while UnLock is 3.
		tap(0.58f, 0.55f);
		tap(-0.3f, 0);
		assertEquals(M.GameLevSel, M.GameScreen);
		tap(0.22f, 0.55f);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(3, gr.mLevel);
		assertTrue(player("mp").isPlaying());

		start.getSharedPreferences("X", 0).edit().putInt("UnLock", 5).commit();
		M.GameScreen = M.GameLevSel;
		tap(-0.3f, 0);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(5, gr.mLevel);
		M.GameScreen = M.GameLevSel;
		tap(0.88f, -0.8f);
		assertEquals(M.GameMenu, M.GameScreen);
	}

	@Test
	public void theLoadingScreenCountsIntoTheLevel() {
		M.GameScreen = M.GAMELoading;
		frames(1);
		assertEquals(View.VISIBLE, start.adViewRect.getVisibility());
		for (int tick = 1; tick <= 41; tick++) {
			// Each 100 ms of main-looper time runs one tick, so counterLoading equals tick mod 3;
			// after 41 ticks it is 2.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertEquals(tick % 3, start.counterLoading);
		}
		assertEquals(41, start.countTime);
		frames(1);
		assertEquals(M.GameStart, M.GameScreen);
		// After 41 ticks, one frame moves on to the level and sets countTime to -10.
		assertEquals(-10, start.countTime);
		frames(1);
		assertEquals(View.INVISIBLE, start.adViewRect.getVisibility());
	}
}
