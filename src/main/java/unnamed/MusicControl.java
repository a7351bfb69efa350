package unnamed;

/** Sets the music volume from the settings once loading is done (GameStateManager). */
public class MusicControl {

	static void setVolume(int level, boolean fade, int guard) {
		// The music player the volume goes to is not in this part of the program.
	}
}
