package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Write side of a SocketStream: write copies the bytes into a ring buffer at once and a thread of
 * its own drains it into the stream, so the caller never waits on the network. A write that does
 * not fit, or any write after the thread met an error, throws IOException.
 */
public class OutputBuffer extends RingBuffer {

	final OutputStream out;

	boolean closed;

	OutputBuffer(OutputStream out, int capacity) {
		super(capacity);
		this.out = out;
		this.thread.start();
	}

	public void write(byte[] source, int offset, int length, int check) throws IOException {
		if (length < 0 || offset < 0 || offset + length > source.length) {
			throw new IOException();
		}
		synchronized (this) {
			if (this.error != null) {
				throw new IOException(this.error.toString());
			}
			if (length > this.capacity - this.buffered()) {
				throw new IOException("");
			}
			int first = Math.min(length, this.buffer.length - this.writePos);
			System.arraycopy(source, offset, this.buffer, this.writePos, first);
			System.arraycopy(source, offset + first, this.buffer, 0, length - first);
			this.writePos = (this.writePos + length) % this.buffer.length;
			this.notifyAll();
		}
	}

	/**
	 * Wakes the thread to send what is buffered.
	 */
	public void flush(int check) {
		synchronized (this) {
			this.notifyAll();
		}
	}

	/**
	 * Sends what is still buffered, then ends the thread and closes the stream.
	 */
	public void closeOutput(int check) {
		synchronized (this) {
			this.closed = true;
			this.notifyAll();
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
				while (this.readPos == this.writePos && !this.closed && this.error == null) {
					try {
						this.wait();
					} catch (InterruptedException ignored) {
					}
				}
				if (this.error != null || this.readPos == this.writePos) {
					break;
				}
				start = this.readPos;
				length = this.writePos > this.readPos ? this.writePos - this.readPos : this.buffer.length - this.readPos;
			}
			try {
				this.out.write(this.buffer, start, length);
				this.out.flush();
			} catch (IOException e) {
				synchronized (this) {
					this.error = e;
				}
				break;
			}
			synchronized (this) {
				this.readPos = (this.readPos + length) % this.buffer.length;
			}
		}
		try {
			this.out.close();
		} catch (IOException ignored) {
		}
	}
}
