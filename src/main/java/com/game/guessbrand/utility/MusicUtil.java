package com.game.guessbrand.utility;

import com.badlogic.gdx.audio.Sound;
import com.game.guessbrand.screens.WordGame;

import java.util.ArrayList;

/**
 * Plays the sounds that LoadingScreen loads into the asset manager. Screens queue sounds in
 * soundObjList while handling input, and WordGame.render calls playSound once a frame.
 */
public class MusicUtil {
	
	public ArrayList<SoundObject> soundObjList = new ArrayList<SoundObject>();
	
	private WordGame mWordGame;
	
	public MusicUtil(WordGame mWordGame) {
		this.mWordGame = mWordGame;
	}
	
	/**
	 * Plays the queued sounds when sound is on, then empties the queue either way.
	 */
	public void playSound() {
		if(Setting.isSoundOn) {
			for(int i = 0; i < soundObjList.size(); i++)
				play(soundObjList.get(i).soundName);
		}
		soundObjList.clear();
	}
	
	/**
	 * Plays at once even while sound is off: MainScreen calls it as sound is switched back on.
	 */
	public void playSoundSecond(String soundName) {
		play(soundName);
	}
	
	/**
	 * Plays at once when sound is on.
	 */
	public void playSoundThree(String soundName) {
		if(Setting.isSoundOn)
			play(soundName);
	}
	
	private void play(String soundName) {
		mWordGame.mAssetManager.get(soundName, Sound.class).play();
	}
	
	/**
	 * The sounds belong to the asset manager, which WordGame.disposeRes disposes.
	 */
	public void dispose() {
		soundObjList.clear();
		mWordGame = null;
	}
	
}
