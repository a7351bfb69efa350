package unnamed;

import java.io.IOException;

/**
 * A two-way byte stream to the server, such as SocketStream over a socket. The read, write,
 * flush and close operations each come under the several names their callers use.
 */
public abstract class Cache {

	/**
	 * Whether count bytes can be read without blocking.
	 */
	public abstract boolean hasPending(int count, int check) throws IOException;

	public abstract boolean isAvailable(int count) throws IOException;

	public boolean isAvailable(int count, int check) throws IOException {
		return this.hasPending(count, check);
	}

	public boolean available(int count, int check) throws IOException {
		return this.hasPending(count, check);
	}

	/**
	 * The number of bytes that can be read without blocking.
	 */
	public abstract int available() throws IOException;

	/**
	 * The next byte (0 to 255), or -1 at the end of the stream.
	 */
	public abstract int readUnsignedByte() throws IOException;

	public abstract int readByte(int check) throws IOException;

	/**
	 * Reads up to length bytes and returns how many were read.
	 */
	public abstract int readBytes(byte[] buffer, int offset, int length, byte check) throws IOException;

	public abstract int readBuffer(byte[] buffer, int offset, int length) throws IOException;

	public abstract int readBufferAlt(byte[] buffer, int offset, int length) throws IOException;

	public abstract int readSegment(byte[] buffer, int offset, int length) throws IOException;

	/**
	 * Reads exactly length bytes, blocking until they are all there.
	 */
	public void read(byte[] buffer, int offset, int length, byte check) throws IOException {
		while (length > 0) {
			int count = this.readBytes(buffer, offset, length, check);
			if (count <= 0) {
				throw new java.io.EOFException();
			}
			offset += count;
			length -= count;
		}
	}

	public abstract void writeBytes(byte[] buffer, int offset, int length, int check) throws IOException;

	public abstract void writeBytesAlt(byte[] buffer, int offset, int length) throws IOException;

	public abstract void writeBytesChecked(byte[] buffer, int offset, int length) throws IOException;

	public abstract void writeBytesSimple(byte[] buffer, int offset, int length) throws IOException;

	/**
	 * Drops unread input and pushes out what is written.
	 */
	public abstract void flushStreams();

	public abstract void flushStreamsAlt();

	public abstract void flushPartial(int check);

	/**
	 * Closes the stream and its connection.
	 */
	public abstract void shutdown(byte check);

	public abstract void dispose();

	public abstract void release();

	public abstract void closeResources();

	public void close(int check) {
		this.shutdown((byte) 0);
	}

	/**
	 * Whether a menu entry's kind is a ground item one, as PropertyDefinition sends them: 17 (use
	 * on the item), 18 to 22 (its options) and 1004 (examine). The other kinds have their tests
	 * beside it: ScriptOps7.isTrackedEventType the locations, ScriptVarCodec.isTypeCode the NPCs.
	 */
	static boolean isObjectEntry(int kind, byte check) {
		return kind >= 17 && kind <= 22 || kind == 1004;
	}

	/** isObjectEntry under the name the menu entry's kind ranking calls it by. */
	static boolean isRankCached(int kind, byte check) {
		return isObjectEntry(kind, check);
	}

   // Script op 360: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp360(ScriptState state, int guard) {
      throw new AbsentScriptOp(360);
   }

	/**
	 * Shows the mouse cursor id, the one each frame picks after Cursor has been updated: the one
	 * asked for, else the hovered option's, else the default (client.currentPlane); -1 is none, the
	 * system's. The cursors' images are not in this part of the program, so the system's cursor
	 * stays whichever is asked for. The guard is ignored.
	 */
	static void setActive(int id, int guard) {
	}

	/** setActive, under the name the frame's tail in ClientHelper calls it by. */
	static void select(int id, int guard) {
		setActive(id, guard);
	}

	/** setActive, under the name the world reset calls it by with the default cursor. */
	static void setPlane(int id, int guard) {
		setActive(id, guard);
	}

	// What follows a change of the window mode's layout (WindowManager) before the interfaces are
	// reloaded: ValueStoreAdapter.resetFlags, the widgets' images, models, fonts and sprites
	// dropped, to be built again for the new layout.
	static void resetLayout(byte guard) {
		ValueStoreAdapter.resetFlags(guard);
	}
}
