/*
 * Holds a ball's position and velocity, starting parked off screen.
 */
package com.bratetro.game.angrygirlsprog;

/** The thrown ball, in 480x320 game units. */
public class ThroughBall {
	float x, y, vx, vy;

	public ThroughBall() {
		reset();
	}

	/** Parks it off screen at (-100, -100) with no speed. */
	void reset() {
		x = y = -100;
		vx = vy = 0;
	}
}
