package unnamed;

/**
 * The update-server client the archive resolver (LoaderHolder.loader) sends its requests through;
 * whatever opens the update-server connection sets it before the loading stages begin.
 */
public class CacheFiles {

	public static AbstractQueue2 dataFile;

	// What the loading stage takes from the main defaults file besides ClientDefaults (which reads
	// the same file on the next line): not in this part of the program.
	static void loadConfig(byte[] data, byte guard) {
		throw new UnsupportedOperationException("CacheFiles.loadConfig: the main defaults' config is not in this part of the program");
	}
}
