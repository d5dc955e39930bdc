// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx.math;

public class MathUtils {
	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}
}
