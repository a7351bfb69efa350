package unnamed;

import java.io.IOException;

/**
 * The ring buffer that both sides of a SocketStream keep (InputBuffer, OutputBuffer): capacity
 * bytes at most, moved to or from the stream by a thread of its own, which the side starts once
 * its stream is set. An IOException the thread meets is kept in error.
 */
abstract class RingBuffer implements Runnable {

	final int capacity;

	// One byte more than capacity, so that readPos == writePos means empty.
	final byte[] buffer;

	int readPos;

	int writePos;

	IOException error;

	final Thread thread;

	RingBuffer(int capacity) {
		this.capacity = capacity;
		this.buffer = new byte[capacity + 1];
		this.thread = new Thread(this);
		this.thread.setDaemon(true);
	}

	// The bytes written and not yet read.
	int buffered() {
		return this.writePos >= this.readPos ? this.writePos - this.readPos
				: this.writePos + this.buffer.length - this.readPos;
	}
}
