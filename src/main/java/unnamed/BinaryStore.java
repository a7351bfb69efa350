package unnamed;

/**
 * Holds the binary archive (the huffman table among its files), opened at load.
 */
public class BinaryStore {
	public static ArchiveStore binaryArchive;
}
