// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx;

public interface Input {
	void setInputProcessor(InputProcessor processor);

	/** Key codes; they equal Android's KeyEvent codes. */
	class Keys {
		public static final int BACK = 4;
	}
}
