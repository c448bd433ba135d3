/*
 * Copies vertex positions, texture coordinates and triangle indices into direct native-order
 * buffers, which GL reads at draw time. loadBitmap only stores the bitmap and clears the texture
 * name, so the next draw uploads it. draw switches on blending, texturing and the two client
 * arrays for one glDrawElements call, then switches them off again so no state carries into later
 * draws. With no bitmap set, draw binds texture 0.
 */
package com.bratetro.game.angrygirlsprog;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured triangle mesh drawn with OpenGL ES 1.0 at the current matrix. The bitmap's texture is
 * made at the first draw, on the GL thread.
 */
public class Mesh {
	private FloatBuffer mVertices, mTexCoords;
	private ShortBuffer mIndices;
	private int mNumIndices;
	private Bitmap mBitmap;
	/**
	 * -1 marks that no texture has been uploaded; draw checks it on every call.
	 */
	private int mTextureId = -1;

	void setVertices(float[] vertices) {
		mVertices = floats(vertices);
	}

	void setTextureCoordinates(float[] coords) {
		mTexCoords = floats(coords);
	}

	void setIndices(short[] indices) {
		// Two bytes per short. GL reads this memory directly, so it must be in native order.
		ByteBuffer bb = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder());
		mIndices = bb.asShortBuffer();
		// The position is rewound to 0 because GL reads from the buffer's position; left at the
		// end, nothing would be read.
		mIndices.put(indices).position(0);
		mNumIndices = indices.length;
	}

	public void loadBitmap(Bitmap b) {
		mBitmap = b;
		mTextureId = -1;
	}

	public void draw(GL10 gl) {
		if (mTextureId == -1 && mBitmap != null)
			loadTexture(gl);
		gl.glFrontFace(GL10.GL_CCW);
		// Android's bitmaps are premultiplied
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId == -1 ? 0 : mTextureId);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		// mNumIndices, not the buffer's capacity, sets how many indices are used: 6 indices make 2
		// triangles.
		gl.glDrawElements(GL10.GL_TRIANGLES, mNumIndices, GL10.GL_UNSIGNED_SHORT, mIndices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_BLEND);
	}

	private void loadTexture(GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTextureId = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		// GLUtils takes the GL format from the bitmap and fills level 0 of the texture bound just
		// above.
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	private static FloatBuffer floats(float[] values) {
		// Four bytes per float, and the position is reset so GL reads from the first value.
		ByteBuffer bb = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.put(values).position(0);
		return fb;
	}
}
