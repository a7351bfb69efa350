package unnamed;

/** Reads the audio defaults file (DefaultsGroup.audioDefaults) in the loading stages. */
public class DefaultsParser {
	// ItemRecord.readAll under the name the loading stage calls it by: opcode 1 sets the music
	// the sound manager (PlayerMode.sceneRenderer) plays on its FOCUS bus.
	static void parseAudio(byte[] data, int guard) {
		ItemRecord.readAll(data, guard);
	}
}
