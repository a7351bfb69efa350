package unnamed;

/** Reads the audio defaults file (DefaultsGroup.audioDefaults) in the loading stages. */
public class DefaultsParser {
	// The file's layout is not in the tree.
	static void parseAudio(byte[] data, int guard) {
		throw new UnsupportedOperationException("the audio defaults file's layout is not in this part of the program");
	}
}
