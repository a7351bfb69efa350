package unnamed;

/**
 * A buffer the drawing back end holds on the device (VertexBuffer): sized by resize, filled
 * through a locked range or by an upload from native memory, and released.
 */
public interface BufferAccess {

	/** Maps length bytes from offset for writing; the address, or 0 when the lock fails. */
	long lockRange(int offset, int length);

	boolean uploadData(int offset, int length, long source);

	void unlockBuffer();

	/** Makes room for newCount elements; whether the buffer is usable. */
	boolean resize(int newCount, int flagBits);

	int getCount();

	void release();

	void destroy();

	/** The same calls under the names the buffer's second set of entry points carries. */
	long lockRangeCopy(int offset, int length);

	long lockRangeAlt(int offset, int length);

	int getCountAlt();

	boolean resizeAlt(int newCount, int flagBits);

	void unlockBufferAlt();

	boolean uploadDataAlt(int offset, int length, long source);
}
