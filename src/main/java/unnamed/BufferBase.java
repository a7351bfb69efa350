package unnamed;

/**
 * A drawing buffer's size and lifecycle (IntGrid over a flat int array; BufferLock adds locking and
 * redeclares destroy and release, which its implementors supply).
 */
public interface BufferBase {

	int getWidth();

	int getHeight();

	int getBufferWidth();

	int getBufferHeight();

	int getViewWidth();

	int getViewHeight();

	int getStride();

	void flush();

	void dispose();

	/** The buffer's teardown: here, dispose. */
	default void destroy() {
		dispose();
	}

	/** Letting go of what the buffer holds: here, flush. */
	default void release() {
		flush();
	}
}
