// Stand-in for the early libGDX API, written for this project: the GL calls the game makes.
// The backend's implementation does nothing, as nothing is put on a screen.
package com.badlogic.gdx.graphics;

public interface GLCommon {
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClearColor(float red, float green, float blue, float alpha);
	void glClear(int mask);
}
