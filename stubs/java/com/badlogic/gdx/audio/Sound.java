// Stand-in for the early libGDX API, written for this project. The backend's sounds play
// nothing; they log their file name (tag "Sound") through Gdx.app.log.
package com.badlogic.gdx.audio;

public interface Sound {
	void play();
	void play(float volume);
	void stop();
	void dispose();
}
