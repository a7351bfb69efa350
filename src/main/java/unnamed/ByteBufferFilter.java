/*
 * Keeps a two-byte-per-cell byte array of w*h*d*2 bytes that each allocate call replaces before
 * generate runs, while both fill methods write the same scaled value into both bytes of a cell.
 */
package unnamed;

public class ByteBufferFilter extends BufferFilter {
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

	@Override
	void fillPair(int index, byte value) {
		int pos = index * 2;
		int unsigned = value & 0xff;
		// The value is read unsigned, so (3*u)>>5 spans 0..23; for example byte -1 gives
		// 255*3=765, and 765>>5=23.
		buffer[pos++] = (byte) (3 * unsigned >> 5);
		buffer[pos] = (byte) (3 * unsigned >> 5);
	}

	byte[] allocateSlice(int w, int h, int d) {
		buffer = new byte[w * h * d * 2];
		generate(w, h, d);
		return buffer;
	}

	@Override
	void fillPairAlt(int index, byte value) {
		int pos = index * 2;
		int unsigned = value & 0xff;
		buffer[pos++] = (byte) (3 * unsigned >> 5);
		buffer[pos] = (byte) (3 * unsigned >> 5);
	}

	ByteBufferFilter() {
		super(8, 5, 8, 8, 2, 0.1F, 0.55F, 3.0F);
	}
}
