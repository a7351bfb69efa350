package unnamed;

import java.io.File;

/**
 * Holds the drawing toolkit in use. The callers reach it under several names (drawer, canvas,
 * toolkit, renderer, ...): they are one toolkit, set together by setToolkit, which whoever
 * creates or replaces the toolkit calls. Also hands a script run for a target object and a
 * whole-file read on to the methods that do them.
 */
public class ActionDispatcher {
	static Actor2 drawer;
	static Actor2 canvas;
	static Actor2 toolkit;
	static Actor2 renderer;
	static Actor2 current;
	static Actor2 instance;
	static Actor2 cachedRegistry;
	static Actor2 actions;
	static Actor2 pending;
	static Actor2 loader;
	static Actor2 fontFactory;
	static Actor2 modelLoader;
	static Actor2 imageFactory;
	static Actor2 CLICK;
	static Actor2 clientCache;

	/** Makes toolkit the one every name above gives (null when there is none). */
	static void setToolkit(Actor2 toolkit) {
		drawer = canvas = ActionDispatcher.toolkit = renderer = current = instance = toolkit;
		cachedRegistry = actions = pending = loader = fontFactory = modelLoader = imageFactory = CLICK = toolkit;
		clientCache = toolkit;
	}

	/** Runs the script for mode with x and y, with task attached to its frame. */
	static void dispatch(ClientMode mode, int x, int y, AnimatedObject task, int guard) {
		LevelSetting.dispatch(mode, x, y, task, guard);
	}

	/** The whole file, or null when reading it fails. */
	static byte[] readFile(File file, int guard) {
		return ChunkSize.readFileBytes(file, (int) file.length(), (byte) 0);
	}
}
