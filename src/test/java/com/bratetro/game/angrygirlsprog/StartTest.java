/*
 * Walks the startup screens: 21 frames stay on the logo and the 22nd shows the ad screen. Taps
 * then move to splash and menu, with the banner view hidden on the ad screen and shown on splash.
 */
package com.bratetro.game.angrygirlsprog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

public class StartTest extends GameCase {
	@Test
	public void startWalksFromTheLogoToTheMenu() {
		assertEquals(800, (int) M.ScreenWidth);
		frames(21);
		assertEquals(M.GameLogo, M.GameScreen);
		frames(1);
		assertEquals(M.GameADD, M.GameScreen);
		frames(1);
		assertEquals(View.INVISIBLE, start.adView.getVisibility());
		tap(0.8f, -0.85f);
		assertEquals(M.GameSplash, M.GameScreen);
		frames(1);
		assertEquals(View.VISIBLE, start.adView.getVisibility());
		tap(0, 0);
		assertEquals(M.GameMenu, M.GameScreen);
		frames(1);
	}
}
