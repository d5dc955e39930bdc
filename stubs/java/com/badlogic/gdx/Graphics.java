// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();
	int getHeight();
	/** Seconds between the last two frames. */
	float getDeltaTime();
}
