package unnamed;

/**
 * Holds the loader of the overlay definitions, built in the loading stages over the config and
 * sprite archives.
 */
public class OverlayRegistry {
	public static LoaderHolder loader;

	/** Makes the prefix code from the binary archive the one chat text is packed with. */
	static void installHuffman(Huffman huffman, int guard) {
		TextCompressor.instance = huffman;
	}
}
