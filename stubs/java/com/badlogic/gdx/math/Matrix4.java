// Stand-in for the early libGDX API, written for this project: a 4x4 matrix, column-major
// (val[12], val[13], val[14] hold the translation), with the few operations used here.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() {
		idt();
	}

	public Matrix4 idt() {
		java.util.Arrays.fill(val, 0);
		val[0] = val[5] = val[10] = val[15] = 1;
		return this;
	}

	public Matrix4 set(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
		return this;
	}

	public Matrix4 cpy() {
		return new Matrix4().set(this);
	}

	/** An orthographic projection of the box left..right, bottom..top, near..far. */
	public Matrix4 setToOrtho(float left, float right, float bottom, float top, float near, float far) {
		idt();
		val[0] = 2 / (right - left);
		val[5] = 2 / (top - bottom);
		val[10] = -2 / (far - near);
		val[12] = -(right + left) / (right - left);
		val[13] = -(top + bottom) / (top - bottom);
		val[14] = -(far + near) / (far - near);
		return this;
	}

	/** Post-multiplies by a translation. */
	public Matrix4 translate(float x, float y, float z) {
		for (int r = 0; r < 4; r++) val[12 + r] += val[r] * x + val[4 + r] * y + val[8 + r] * z;
		return this;
	}
}
