/*
 * Plays levels through real touches and frames to check throwing, hits, scoring, the power
 * buttons, the pause and sound buttons, and the win, loss and last-level endings. Where the
 * rival's aim matters, gr.mRand is replaced with a seeded Random so its throws repeat on every
 * run.
 */
package com.bratetro.game.angrygirlsprog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

import java.util.Random;

public class PlayTest extends GameCase {
	// touches mid-range of those whose throws hit, found by playing: level 1's rival, level 4's
	// nearer one, level 10's nearest, and level 1's rival's stone
	static final float[] HIT1 = { 0.225f, 0.35f }, HIT4 = { 0.39f, 0.35f }, HIT10 = { 0.87f, 0.35f },
			STONE1 = { 0.15f, 0.35f };

	void hit(float[] at) {
		throwAt(at[0], at[1]);
	}

	@Test
	public void aHitScoresAndTheRivalThrowsBack() {
		startLevel(1, -0.5f, 0.55f);
		assertEquals(1, gr.mLevel);
		int before = draws;
		frames(1);
		// The number of draw calls in a frame with nothing aimed, used as the base for the next
		// count.
		int plain = draws - before;
		touch(MotionEvent.ACTION_DOWN, HIT1[0], HIT1[1]);
		assertTrue(gr.PathDis > 0);
		before = draws;
		frames(1);
		// While the player aims, a frame's draw count grows by exactly PathDis.
		assertEquals("the path shows", plain + gr.PathDis, draws - before);
		touch(MotionEvent.ACTION_UP, HIT1[0], HIT1[1]);
		assertTrue(gr.isOppChance);
		assertTrue(gr.sBall[0].vx > 0);
		assertTrue(player("mpEffect2").isPlaying());
		playUntil(() -> gr.Opp[0].life < 3);
		assertEquals(2, gr.Opp[0].life);
		assertTrue(gr.mScore == 100 || gr.mScore == 300);
		assertTrue(player("mpEffect").isPlaying());
		int best = gr.mScore;
		// The score is saved to preferences file X as the high score right away.
		assertEquals(best, start.getSharedPreferences("X", 0).getInt("HighScore", -1));
		// Waits for the rival's return throw: setnewHit is 1 and the ball moves left.
		playUntil(() -> gr.setnewHit == 1 && gr.sBall[0].vx < 0);
		playTurn();

		// a throw into the rival's stone bounces back; the rival hits within a few turns
		gr.mRand = new Random(4);
		throwAt(STONE1[0], STONE1[1]);
		playUntil(() -> gr.sBall[0].vx < 0);
		// A bounce off the stone leaves setnewHit at 0, unlike a hit.
		assertEquals(0, gr.setnewHit);
		playTurn();
		// Allows up to 12 turns for the rival to land one hit, and stops as soon as the player's
		// life drops.
		for (int turn = 0; turn < 12 && gr.player[0].life == 3; turn++) {
			throwAt(STONE1[0], STONE1[1]);
			playTurn();
		}
		assertEquals(2, gr.player[0].life);
		assertEquals(M.GamePlay, M.GameScreen);

		// the best score is read back after a restart
		launch();
		assertEquals(best, gr.Hscore);
	}

	@Test
	public void aThrowInTheBottomBandIsIgnored() {
		startLevel(1, -0.5f, 0.55f);
		throwAt(0, -0.6f);
		frames(1);
		assertFalse(gr.isOppChance);
		// The ball stays parked at ThroughBall's reset x of -100.
		assertEquals(-100, gr.sBall[0].x, 0);
	}

	@Test
	public void powerTwoKillsTheRivalItHitsAndPowersCostTheirPrice() {
		startLevel(4, 0.58f, 0.55f);
		assertEquals(2, gr.mNoOpp);
		// One point short of power three's price of 2000, so the tap must change nothing.
		gr.mScore = 1999;
		tap(-0.4f, 0.55f);
		assertFalse(gr.Power3On);
		assertEquals(1999, gr.mScore);
		frames(1);
		// Trying 999 and then 1000 shows that power two costs exactly 1000 and empties the score.
		gr.mScore = 999;
		tap(-0.6f, 0.55f);
		assertFalse(gr.Power2On);
		frames(1);
		gr.mScore = 1000;
		tap(-0.6f, 0.55f);
		assertTrue(gr.Power2On);
		assertEquals(0, gr.mScore);
		frames(1);
		hit(HIT4);
		playUntil(() -> gr.Opp[1].life < 3);
		assertEquals(0, gr.Opp[1].life);
		assertEquals(3, gr.Opp[0].life);
		// The kill scores 500, counted from the score of 0 left after the purchase.
		assertEquals(500, gr.mScore);
	}

	@Test
	public void pauseAndSoundButtons() {
		startLevel(1, -0.5f, 0.55f);
		// The bottom-left button toggles sound, stopping and restarting the music.
		tap(-0.9f, -0.85f);
		assertFalse(M.setValue);
		assertFalse(player("mp").isPlaying());
		frames(1);
		tap(-0.9f, -0.85f);
		assertTrue(M.setValue);
		assertTrue(player("mp").isPlaying());
		frames(1);
		tap(0.9f, -0.85f);
		assertEquals(M.GamePause, M.GameScreen);
		assertFalse(player("mp").isPlaying());
		// counter5 must not move during the three paused frames.
		int count = gr.counter5;
		frames(3);
		assertEquals("paused play stands still", count, gr.counter5);
		// On the pause screen, the right button resumes play with the music, and the left button
		// leaves to level select.
		tap(0.3f, -0.3f);
		assertEquals(M.GamePlay, M.GameScreen);
		assertTrue(player("mp").isPlaying());
		frames(1);
		tap(0.9f, -0.85f);
		frames(1);
		tap(-0.3f, -0.3f);
		assertEquals(M.GameLevSel, M.GameScreen);
		assertFalse(gr.isOppChance);
	}

	@Test
	public void aWonLevelOpensTheNext() {
		startLevel(1, -0.5f, 0.55f);
		// Three hits take the rival's three lives.
		for (int turn = 0; turn < 3; turn++) {
			hit(HIT1);
			playTurn();
		}
		assertEquals(M.Going2GameWin, M.GameScreen);
		// The next level is unlocked as soon as the win begins, before the win screen shows.
		assertEquals(2, start.getSharedPreferences("X", 0).getInt("UnLock", 0));
		playUntil(() -> M.GameScreen == M.GameWin);
		assertTrue(player("mpEffect4").isPlaying());
		// Win screen buttons: left goes to level select, middle replays the level, and right
		// starts the next level.
		tap(-0.3f, -0.3f);
		assertEquals(M.GameLevSel, M.GameScreen);
		M.GameScreen = M.GameWin;
		tap(0, -0.3f);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(1, gr.mLevel);
		M.GameScreen = M.GameWin;
		tap(0.3f, -0.3f);
		assertEquals(M.GameStart, M.GameScreen);
		assertEquals(2, gr.mLevel);

		// none past 10
		gr.mLevel = 10;
		M.GameScreen = M.GameWin;
		tap(0.3f, -0.3f);
		assertEquals(M.GameWin, M.GameScreen);
		assertEquals(10, gr.mLevel);
	}

	@Test
	public void aLostGameEndsInGameOver() {
		startLevel(1, -0.5f, 0.55f);
		gr.mRand = new Random(4);
		// With one life left and a seeded rival, the rival's first hit ends the game.
		gr.player[0].life = 1;
		gr.mScore = 300;
		for (int turn = 0; turn < 12 && M.GameScreen == M.GamePlay; turn++) {
			throwAt(STONE1[0], STONE1[1]);
			playTurn();
		}
		assertEquals(M.Going2GameOver, M.GameScreen);
		assertFalse(player("mp").isPlaying());
		playUntil(() -> M.GameScreen == M.GameOver);
		assertTrue(player("mpEffect3").isPlaying());
		frames(1);
		// The score is cleared once the game-over screen has drawn a frame.
		assertEquals(0, gr.mScore);
		tap(-0.3f, -0.3f);
		assertEquals(M.GameMenu, M.GameScreen);
		M.GameScreen = M.GameOver;
		tap(0.3f, -0.3f);
		assertEquals(M.GameStart, M.GameScreen);
		// Retry restores full life.
		assertEquals(3, gr.player[0].life);
	}

	@Test
	public void powerThreeWinsTheLastLevel() {
		startLevel(10, 0.42f, -0.55f);
		assertEquals(4, gr.mNoOpp);
		// a steep throw falls on below the floor while the camera pans to the rivals
		throwAt(gr.root.XPos(gr.player[0].x + M.PlayerGunX[0]) + 0.01f, 0.99f);
		playTurn();
		gr.mScore = 2000;
		tap(-0.4f, 0.55f);
		assertTrue(gr.Power3On);
		assertEquals(0, gr.mScore);
		frames(1);
		hit(HIT10);
		playUntil(() -> M.GameScreen != M.GamePlay);
		for (int j = 0; j < 4; j++)
			assertEquals(0, gr.Opp[j].life);
		// Four kills at 500 each bring the score back to 2000 after power three cost all 2000.
		assertEquals(2000, gr.mScore);
		assertEquals(M.GameGoingComplete, M.GameScreen);
		playUntil(() -> M.GameScreen == M.GameComplete);
		frames(1);
		tap(-0.3f, -0.3f);
		assertEquals(M.GameMenu, M.GameScreen);
		M.GameScreen = M.GameComplete;
		tap(0.3f, -0.3f);
		assertEquals(M.GameStart, M.GameScreen);
		// Replaying from the complete screen keeps level 10.
		assertEquals(10, gr.mLevel);
	}
}
