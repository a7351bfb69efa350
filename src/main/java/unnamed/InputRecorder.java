package unnamed;

/**
 * The step each tick's player update (PlayerSync.sendPlayerUpdates and its variants) takes before
 * the two sync tasks build theirs. Its code is not in this part of the program.
 */
public class InputRecorder {

	// The recorder's tick: not in this part of the program, so it records nothing.
	static void update(byte guard) {
	}
}
