// Stands in for jaclib's native memory buffer: the bytes are kept in Java memory instead.
package jaclib.memory;

import java.util.Arrays;

/**
 * A block of bytes that grows as it is written. Each write method copies length bytes of data,
 * from offset on, into the buffer at position; get copies them back out.
 */
public class NativeBuffer {

	private byte[] bytes = new byte[0];

	public void put(byte[] data, int offset, int position, int length) {
		if (position + length > bytes.length)
			bytes = Arrays.copyOf(bytes, position + length);
		System.arraycopy(data, offset, bytes, position, length);
	}

	public void putBytes(byte[] data, int offset, int position, int length) {
		put(data, offset, position, length);
	}

	public void write(byte[] data, int offset, int position, int length) {
		put(data, offset, position, length);
	}

	public void copyFrom(byte[] data, int offset, int position, int length) {
		put(data, offset, position, length);
	}

	/**
	 * Copies length bytes from position in the buffer into data at offset.
	 */
	public void get(byte[] data, int offset, int position, int length) {
		System.arraycopy(bytes, position, data, offset, length);
	}
}
