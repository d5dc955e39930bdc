// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
}
