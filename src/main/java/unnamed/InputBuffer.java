package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Read side of a SocketStream, the mirror of OutputBuffer: a thread of its own reads the stream
 * into a ring buffer as bytes arrive, so the caller can ask how much is there without blocking.
 * Reads block until there is a byte or the stream has ended; once the thread met an error, a read
 * of an empty buffer throws it as IOException.
 */
public class InputBuffer extends RingBuffer {

	final InputStream in;

	boolean ended;

	InputBuffer(InputStream in, int capacity) {
		super(capacity);
		this.in = in;
		this.thread.start();
	}

	/**
	 * Waits for a byte, or for the end of the stream; false at the end. Holds the lock.
	 */
	private boolean await() throws IOException {
		while (this.readPos == this.writePos) {
			if (this.error != null) {
				throw new IOException(this.error.toString());
			}
			if (this.ended) {
				return false;
			}
			try {
				this.wait();
			} catch (InterruptedException ignored) {
			}
		}
		return true;
	}

	/**
	 * Whether count bytes can be read without blocking.
	 */
	public boolean hasData(int count, int check) throws IOException {
		if (count <= 0) {
			return true;
		}
		synchronized (this) {
			int have = this.buffered();
			if (have >= count) {
				return true;
			}
			if (this.error != null) {
				throw new IOException(this.error.toString());
			}
			this.notifyAll();
			return false;
		}
	}

	/**
	 * The number of bytes that can be read without blocking.
	 */
	public int available(int check) throws IOException {
		synchronized (this) {
			int have = this.buffered();
			if (have == 0 && this.error != null) {
				throw new IOException(this.error.toString());
			}
			return have;
		}
	}

	/**
	 * The next byte (0 to 255), or -1 at the end of the stream.
	 */
	public int readValue(int check) throws IOException {
		synchronized (this) {
			if (!this.await()) {
				return -1;
			}
			int value = this.buffer[this.readPos] & 0xff;
			this.readPos = (this.readPos + 1) % this.buffer.length;
			this.notifyAll();
			return value;
		}
	}

	/**
	 * Reads up to length bytes into target, waiting for the first, and returns how many were
	 * read, or -1 at the end of the stream.
	 */
	public int readInto(byte[] target, int offset, int length, byte check) throws IOException {
		if (length < 0 || offset < 0 || offset + length > target.length) {
			throw new IOException();
		}
		synchronized (this) {
			if (length == 0) {
				return 0;
			}
			if (!this.await()) {
				return -1;
			}
			int count = Math.min(length, this.buffered());
			int first = Math.min(count, this.buffer.length - this.readPos);
			System.arraycopy(this.buffer, this.readPos, target, offset, first);
			System.arraycopy(this.buffer, 0, target, offset + first, count - first);
			this.readPos = (this.readPos + count) % this.buffer.length;
			this.notifyAll();
			return count;
		}
	}

	/**
	 * Drops what has arrived and not been read.
	 */
	public void clear(int check) {
		synchronized (this) {
			this.readPos = this.writePos;
			this.notifyAll();
		}
	}

	/**
	 * Ends the thread and closes the stream.
	 */
	public void release(int check) {
		synchronized (this) {
			this.ended = true;
			// A read after the close fails as it does when the thread was in its read at the close.
			if (this.error == null) {
				this.error = new IOException("Socket closed");
			}
			this.notifyAll();
		}
		try {
			this.in.close();
		} catch (IOException ignored) {
		}
		try {
			this.thread.join();
		} catch (InterruptedException ignored) {
		}
	}

	@Override
	public void run() {
		while (true) {
			int start;
			int length;
			synchronized (this) {
				// Waits for room: the buffer holds at most capacity unread bytes.
				while (this.buffered() >= this.capacity && !this.ended) {
					try {
						this.wait();
					} catch (InterruptedException ignored) {
					}
				}
				if (this.ended) {
					break;
				}
				start = this.writePos;
				int room = this.capacity - this.buffered();
				length = Math.min(room, this.writePos >= this.readPos ? this.buffer.length - this.writePos : this.readPos - this.writePos);
			}
			int count;
			try {
				count = this.in.read(this.buffer, start, length);
			} catch (IOException e) {
				synchronized (this) {
					this.error = e;
					this.notifyAll();
				}
				break;
			}
			synchronized (this) {
				if (count < 0) {
					this.ended = true;
					this.notifyAll();
					break;
				}
				this.writePos = (this.writePos + count) % this.buffer.length;
				this.notifyAll();
			}
		}
	}
}
