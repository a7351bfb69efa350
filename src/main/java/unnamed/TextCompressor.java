package unnamed;

/**
 * Holds the Huffman code of chat and message text, built from the binary archive's "huffman"
 * file in the loading stages (OverlayRegistry.installHuffman): PropertyTable.writeStringField
 * compresses with it and TextDecoder.decode expands.
 */
public class TextCompressor {
	static Huffman instance;
}
