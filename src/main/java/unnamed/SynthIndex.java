package unnamed;

/**
 * Holds the store of the synthesised sound effects archive (ArchiveIds.soundEffects), which the
 * loading stage opens and the login block sends the checksum of.
 */
public class SynthIndex {

	public static ArchiveStore synthArchive;
}
