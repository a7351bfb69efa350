package unnamed;

/**
 * The update-server client the archive resolver (LoaderHolder.loader) sends its requests through;
 * whatever opens the update-server connection sets it before the loading stages begin.
 */
public class CacheFiles {

	public static AbstractQueue2 dataFile;

	// The main defaults file, as the loading stage reads it once (the archive drops a file once
	// read), kept for ClientDefaults, which the stage builds on the next line.
	static byte[] mainDefaults;

	// What the stage takes from the file besides ClientDefaults is not in this part of the program.
	static void loadConfig(byte[] data, byte guard) {
		mainDefaults = data;
	}
}
