// Stand-in for the early libGDX API, written for this project.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	/** A file of the app's assets; reading it fails loudly when it is missing. */
	FileHandle internal(String path);
}
