package unnamed;

/**
 * The stream side of a sound controller's reader (BufferAccess3), as the sound channels see it:
 * whether it has ended, its mode, and the entries written into it.
 */
public interface StreamState2 {

	/** Whether the stream has handed out its last entry. */
	boolean isFinished(int guard);

	void setMode(boolean mode, int guard);

	void writeEntry(ByteBuffer2 entry, byte guard);
}
