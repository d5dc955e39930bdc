// Stand-in for the early libGDX API, written for this project: the engine's global handles,
// set by the Android backend stand-in (AndroidApplication.initialize).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public class Gdx {
	public static Application app;
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static GLCommon gl;
}
