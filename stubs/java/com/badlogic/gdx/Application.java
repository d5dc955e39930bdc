// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx;

public interface Application {
	void log(String tag, String message);
}
