package unnamed;

/**
 * The prefix code that chat text is packed with, built from the binary archive's "huffman" file:
 * one byte per character value (0 to 255), the length in bits of that character's code (0 for a
 * character that has none). Codes are assigned canonically: shorter codes first, and characters
 * of one length in increasing order, each code the previous one plus one, shifted left when the
 * length grows. compress packs characters most significant bit first into whole bytes; the text
 * compressor (OverlayRegistry.huffman) is this code once installed.
 */
public class Huffman {

	final int[] codes;

	final byte[] lengths;

	public Huffman(byte[] lengths) {
		this.lengths = lengths;
		this.codes = new int[lengths.length];
		int code = 0;
		int previous = 0;
		for (int length = 1; length <= 32; ++length) {
			for (int symbol = 0; symbol < lengths.length; ++symbol) {
				if ((lengths[symbol] & 255) == length) {
					code <<= length - previous;
					previous = length;
					this.codes[symbol] = code++;
				}
			}
		}
	}

	/**
	 * Packs count characters of src from offset into dest from destOffset, and returns the number
	 * of bytes written; a last partial byte is padded with zero bits.
	 */
	public int compress(byte[] src, int offset, int count, byte[] dest, int destOffset, int guard) {
		long bits = 0L;
		int bitCount = 0;
		int out = destOffset;
		for (int i = offset; i < offset + count; ++i) {
			int symbol = src[i] & 255;
			int length = this.lengths[symbol] & 255;
			bits = bits << length | this.codes[symbol] & 0xffffffffL;
			bitCount += length;
			while (bitCount >= 8) {
				bitCount -= 8;
				dest[out++] = (byte) (bits >>> bitCount);
			}
			bits &= (1L << bitCount) - 1L;
		}
		if (bitCount > 0) {
			dest[out++] = (byte) (bits << 8 - bitCount);
		}
		return out - destOffset;
	}
}
