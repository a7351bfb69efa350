package unnamed;

/**
 * The loading sprites' archive (id 32: between the shaders, 31, and the sound banks, 33, in the
 * login block's list of archive checksums), which the loading stage opens with the others and
 * whose checksum the login block sends.
 */
public class LoadingSpriteIndex {
	static final ArchiveReader LOADING_SPRITES = new ArchiveReader(32, false);

	static ArchiveStore loadingSpriteArchive;
}
