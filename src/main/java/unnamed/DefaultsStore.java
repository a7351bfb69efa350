package unnamed;

/**
 * Holds the defaults archive, opened at load: the audio, main, variable, render, input and shader
 * defaults are read from its groups.
 */
public class DefaultsStore {
	public static ArchiveStore defaultsArchive;

	/** The defaults archive's checksum, sent in the login block. */
	static int defaultsCrc(int guard) {
		return defaultsArchive.getCrc((byte) 0);
	}
}
