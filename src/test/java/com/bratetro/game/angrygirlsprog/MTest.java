/*
 * Checks M's music and effect players, driven through the activity and the menu, and checks its
 * settings storage.
 */
package com.bratetro.game.angrygirlsprog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Test;

public class MTest extends GameCase {
	@Test
	public void musicLoopsPausesAndResumesAndNothingStartsWhileSoundIsOff() {
		start.Plysound();
		MediaPlayer bg = player("mp");
		assertTrue(bg.isPlaying());
		assertTrue(bg.isLooping());
		start.BgStop();
		assertFalse(bg.isPlaying());
		start.Plysound();
		// Playing again after a stop reuses the same player instead of making a new one.
		assertSame(bg, player("mp"));
		assertTrue(bg.isPlaying());

		M.GameScreen = M.GameMenu;
		touch(MotionEvent.ACTION_DOWN, -0.4f, 0.5f);
		assertTrue("click", player("mpEffect5").isPlaying());

		controller.pause();
		assertFalse(bg.isPlaying());
		// Pausing the activity releases the effect player and leaves its field null.
		assertNull(player("mpEffect5"));
		M.setValue = false;
		start.Plysound();
		assertFalse(bg.isPlaying());
		M.sound1Play(start, R.drawable.blast);
		M.sound2Play(start, R.drawable.hit);
		M.sound3Play(start, R.drawable.gameover);
		M.sound4Play(start, R.drawable.levelwin);
		M.sound5Play(start, R.drawable.click);
		for (String effect : new String[] { "mpEffect", "mpEffect2", "mpEffect3", "mpEffect4", "mpEffect5" })
			assertNull(effect, player(effect));
	}

	@Test
	public void settingsAreWrittenAndReadBack() {
		// A key that was never written reads back as "0".
		assertEquals("0", M.ReadSettings(start, "settings"));
		M.WriteSettings(start, "settings", "level 4");
		assertEquals("level 4", M.ReadSettings(start, "settings"));
	}
}
