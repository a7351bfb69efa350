package unnamed;

/** Plays a widget's item sound (ScriptOps7) and stops a scene's sound when the world resets (WorldEffect). */
public class Sound {

	static void playSound(int id, int mode, byte guard) {
		// Which sound an item plays is not in this part of the program.
		throw new UnsupportedOperationException("Sound.playSound not in this part of the program");
	}

	static void stopSound(int sceneId, byte guard) {
		// Which sound a scene holds is not in this part of the program.
		throw new UnsupportedOperationException("Sound.stopSound not in this part of the program");
	}
}
