package unnamed;

/**
 * Holds the loader of the overlay definitions, built in the loading stages over the config and
 * sprite archives.
 */
public class OverlayRegistry {
	public static LoaderHolder loader;

	/** The prefix code chat text is packed with, once installed. */
	static Huffman huffman;

	/** Makes the prefix code from the binary archive the one chat text is packed with. */
	static void installHuffman(Huffman huffman, int guard) {
		OverlayRegistry.huffman = huffman;
	}
}
