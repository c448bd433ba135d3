/*
 * Builds a quad from two triangles. Its draw helpers wrap Mesh.draw in a push/pop matrix pair, so
 * each move, scale or turn applies to that one draw only.
 */
package com.bratetro.game.angrygirlsprog;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured rectangle centred on its origin, with half-extents w and h in world units (-1..1,
 * Y up).
 */
public class SimplePlane extends Mesh {
	// x is squeezed by this to turn without shearing on the 480x320 screen
	private static final float ASPECT = M.mMaxY / M.mMaxX;
	private final float mW, mH;

	public SimplePlane(float w, float h) {
		mW = w;
		mH = h;
		// The corners run bottom-left, bottom-right, top-left, top-right. The indices 0,1,2 and
		// 1,3,2 give two counter-clockwise triangles, which matches the GL_CCW front face that
		// draw sets.
		setVertices(new float[] { -w, -h, 0, w, -h, 0, -w, h, 0, w, h, 0 });
		// bitmap row 0 is its top
		setTextureCoordinates(new float[] { 0, 1, 1, 1, 0, 0, 1, 0 });
		setIndices(new short[] { 0, 1, 2, 1, 3, 2 });
	}

	public float width() {
		return mW * 2;
	}

	public float Height() {
		return mH * 2;
	}

	public void drawPos(GL10 gl, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawScal(GL10 gl, float sx, float sy, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(sx, sy, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	public void drawRotet(GL10 gl, float ang, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, 0);
		gl.glScalef(ASPECT, 1, 1);
		gl.glRotatef(ang, 0, 0, 1);
		draw(gl);
		gl.glPopMatrix();
	}

	/**
	 * Turns the plane by ang about (rx, ry) instead of about its own centre. It moves to the
	 * pivot, squeezes x, rotates, unsqueezes, then moves by the offset to (x, y). At ang 0 it
	 * lands at (x, y), exactly as drawPos would.
	 */
	public void drawRotetAtPoint(GL10 gl, float ang, float rx, float ry, float x, float y) {
		gl.glPushMatrix();
		gl.glTranslatef(rx, ry, 0);
		gl.glScalef(ASPECT, 1, 1);
		gl.glRotatef(ang, 0, 0, 1);
		gl.glScalef(1 / ASPECT, 1, 1);
		gl.glTranslatef(x - rx, y - ry, 0);
		draw(gl);
		gl.glPopMatrix();
	}

	/** Every draw blends the bitmap's alpha. */
	public void drawTransprent(GL10 gl, float x, float y) {
		drawPos(gl, x, y);
	}
}
