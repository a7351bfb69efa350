/*
 * Uses the same layout as its sibling filter: each allocate call replaces the w*h*d*2 byte array
 * before generate runs, and both fill methods write one mapped sample into both bytes of the cell
 * at index.
 */
package unnamed;

public class ByteSampleFilter extends ByteFilter {
	byte[] buffer;

	byte[] allocateBuffer(int w, int h, int d) {
		buffer = new byte[w * h * d * 2];
		generate(w, h, d);
		return buffer;
	}

	byte[] allocateFrame(int w, int h, int d) {
		buffer = new byte[w * h * d * 2];
		generate(w, h, d);
		return buffer;
	}

	ByteSampleFilter() {
		super(12, 5, 16, 2, 2, 0.45F);
	}

	byte[] allocateSlice(int w, int h, int d) {
		buffer = new byte[w * h * d * 2];
		generate(w, h, d);
		return buffer;
	}

	@Override
	void fillPairAlt(int index, byte value) {
		int pos = index * 2;
		// Maps 0..255 onto 127..254, which wraps to a negative byte above 127; for example byte
		// -128 is 128 unsigned, 128>>1=64, 127+64=191, stored as -65.
		byte sample = (byte) (127 + ((value & 0xff) >> 1));
		buffer[pos++] = sample;
		buffer[pos] = sample;
	}

	@Override
	void fillPair(int index, byte value) {
		int pos = index * 2;
		byte sample = (byte) (127 + ((value & 0xff) >> 1));
		buffer[pos++] = sample;
		buffer[pos] = sample;
	}

	byte[] allocateTail(int w, int h, int d) {
		buffer = new byte[w * h * d * 2];
		generate(w, h, d);
		return buffer;
	}

	byte[] allocateHead(int w, int h, int d) {
		buffer = new byte[w * h * d * 2];
		generate(w, h, d);
		return buffer;
	}
}
