package unnamed;

public class ItemRenderer {

	/**
	 * A fresh buffer for a login block that is RSA-encrypted in place: 518 bytes, the size of the
	 * other RSA blocks, enough for the fields written and for the encrypted result with its length.
	 */
	static ByteBuffer2 newBuffer(byte guard) {
		return new ByteBuffer2(518);
	}
}
