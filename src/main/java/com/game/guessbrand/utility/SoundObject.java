/*
 * Pairs a sound name with a time value, both public and mutable.
 */
package com.game.guessbrand.utility;

public class SoundObject {
	
	public String soundName;
	public long time;
	
	public SoundObject(String soundName, long time) {
		this.soundName = soundName;
		this.time = time;
	}
	
}
