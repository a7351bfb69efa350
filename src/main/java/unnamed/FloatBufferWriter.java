/*
 * Writes a float's 32-bit pattern into the inherited data array one byte at a time, either highest
 * byte first or lowest byte first.
 */
package unnamed;

import jaclib.memory.Stream;

public class FloatBufferWriter extends ByteBuffer2 {

	void writeFloatBE(float value) {
		// floatToRawIntBits keeps the exact bits of NaN values, where floatToIntBits would fold
		// every NaN into one pattern.
		int bits = Float.floatToRawIntBits(value);
		// Each byte first updates position, then lands at position times 126215893 minus one,
		// computed from the updated value; this order puts the top byte first.
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 24);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 16);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 8);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) bits;
	}

	void writeFloatBigEndian(float value) {
		// Same byte order and position steps as writeFloatBE.
		int bits = Float.floatToRawIntBits(value);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 24);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 16);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 8);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) bits;
	}

	FloatBufferWriter(int size) {
		super(size);
	}

	void writeFloatLE(float value) {
		int bits = Float.floatToRawIntBits(value);
		// The low byte goes out first here, the reverse of writeFloatBE.
		data[(position -= 2044845443) * 126215893 - 1] = (byte) bits;
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 8);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 16);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 24);
	}

	void writeFloatLittleEndian(float value) {
		// Same byte order and position steps as writeFloatLE.
		int bits = Float.floatToRawIntBits(value);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) bits;
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 8);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 16);
		data[(position -= 2044845443) * 126215893 - 1] = (byte) (bits >> 24);
	}

}
