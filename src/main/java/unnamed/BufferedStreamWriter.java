/*
 * Decouples callers from a slow OutputStream: writes copy bytes into a circular array under this
 * object's monitor and never block, failing instead when the data does not fit. The thread started
 * by the constructor runs the drain loop, which waits for pending bytes, writes them with the
 * monitor released, then advances the read position. Writers and the drain wake each other with
 * wait/notifyAll on this. The first I/O failure is kept in error, ends draining and makes later
 * writes throw. Closing sets closed and joins the thread, which closes the stream after the chunk
 * it is working on.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

// Ring buffer that a daemon thread drains into the wrapped output stream.
public class BufferedStreamWriter implements Runnable {

	/**
	 * Destination of drained bytes. It can be swapped for a NullOutputStream so that later drained
	 * bytes are discarded.
	 */
	OutputStream output;

	/**
	 * Set under the monitor by shutdown or stop. The drain checks it through closeIfDone, both
	 * when idle and after each chunk.
	 */
	boolean closed;

	/**
	 * The first failure. Once it is non-null, drain loops return and writes throw an IOException
	 * carrying its text. A normal close also fills it, so writes after close fail too.
	 */
	IOException error;

	/**
	 * Index of the next byte to drain. It moves only after those bytes have been written, wrapping
	 * modulo capacity.
	 */
	int readPos;

	Thread writerThread;

	/**
	 * Holds capacity bytes. Positions run from 0 to capacity-1, and equal read and write positions
	 * mean the buffer is empty.
	 */
	byte[] buffer;

	/**
	 * One more than the size given to the constructor, because one slot always stays empty.
	 */
	int capacity;

	/**
	 * Index where the next written byte goes.
	 */
	int writePos;

	/**
	 * Pops two ints and pushes the result of comparing them, leaving one value in their place.
	 */
	static final void opInvokeCompare(ScriptState state, byte flag) {
		try {
			state.intStackSize -= 1977707898;
			int first = state.intStack[-117934955 * state.intStackSize];
			int second = state.intStack[-117934955 * state.intStackSize + 1];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Comparisons.compare(first, second, false,
					-143986812);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.ta(" + ')');
		}
	}

	/**
	 * The join happens outside the monitor because the drain thread needs the monitor to see
	 * closed; joining while holding it would deadlock. An interrupt is ignored, so this can return
	 * before the thread has ended.
	 */
	void shutdown() {
		synchronized (this) {
			closed = true;
			this.notifyAll();
		}

		try {
			writerThread.join();
		} catch (InterruptedException e) {
			;
		}
	}

	/**
	 * The same drain loop as run, executed on the calling thread.
	 */
	public void drainToOutput() {
		do {
			int pending;
			synchronized (this) {
				while (true) {
					if (error != null) {
						return;
					}

					// Pending bytes between the read and write positions. For example, with
					// capacity 8, read 6 and write 2, pending is 2 + (8 - 6) = 4.
					if (1276827511 * readPos <= writePos * -1799025631) {
						pending = writePos * -1799025631 - 1276827511 * readPos;
					} else {
						pending = writePos * -1799025631 + (capacity * -1224814187 - 1276827511 * readPos);
					}

					if (pending > 0) {
						break;
					}

					// When nothing is pending, flush first so bytes already written reach the
					// destination before this thread sleeps.
					try {
						output.flush();
					} catch (IOException e) {
						error = e;
						return;
					}

					if (this.closeIfDone((byte) 73)) {
						return;
					}

					// wait releases the monitor until a write or close calls notifyAll. An
					// interrupt is ignored and the loop simply re-checks.
					try {
						this.wait();
					} catch (InterruptedException e) {
						;
					}
				}
			}

			try {
				// Written without the monitor so writers are not held up by slow I/O. Writers
				// cannot touch this range, because free space never includes pending bytes. A
				// range that wraps is sent in two parts: capacity 8, read 6 and pending 4 sends
				// bytes 6..7 and then 0..1.
				if (pending + 1276827511 * readPos <= -1224814187 * capacity) {
					output.write(buffer, 1276827511 * readPos, pending);
				} else {
					int tailLength = -1224814187 * capacity - 1276827511 * readPos;
					output.write(buffer, readPos * 1276827511, tailLength);
					output.write(buffer, 0, pending - tailLength);
				}
			} catch (IOException e) {
				synchronized (this) {
					error = e;
					return;
				}
			}

			synchronized (this) {
				// Frees the written bytes only now: (6 + 4) % 8 = 2.
				readPos = -846253497 * ((1276827511 * readPos + pending) % (-1224814187 * capacity));
			}
		} while (!this.closeIfDone((byte) 17));
	}

	/**
	 * Rejects a bad range, a stored error, or data that does not fit, all with IOException; it
	 * never waits for space.
	 */
	void writeBytesChecked(byte[] data, int offset, int length, int flag) throws IOException {
		try {
			if (length >= 0 && offset >= 0 && offset + length <= data.length) {
				synchronized (this) {
					if (null != error) {
						throw new IOException(error.toString());
					}

					// free space, keeping one slot empty to tell a full buffer from an empty one
					int free;
					if (readPos * 1276827511 <= -1799025631 * writePos) {
						// For example, capacity 8, read 2 and write 5 give 8 - 5 + 2 - 1 = 4 free
						// bytes.
						free = -1224814187 * capacity - -1799025631 * writePos + readPos * 1276827511 - 1;
					} else {
						free = readPos * 1276827511 - writePos * -1799025631 - 1;
					}

					if (free < length) {
						throw new IOException("");
					}

					// A copy past the array end wraps: capacity 8, write 6 and length 4 copy 2
					// bytes to 6..7 and 2 bytes to 0..1, and write becomes 2.
					if (-1799025631 * writePos + length <= capacity * -1224814187) {
						System.arraycopy(data, offset, buffer, writePos * -1799025631, length);
					} else {
						int tailLength = -1224814187 * capacity - -1799025631 * writePos;
						System.arraycopy(data, offset, buffer, -1799025631 * writePos, tailLength);
						System.arraycopy(data, offset + tailLength, buffer, 0, length - tailLength);
					}

					writePos = -124946463 * ((writePos * -1799025631 + length) % (-1224814187 * capacity));
					// Wakes the drain, which may be waiting for pending bytes.
					this.notifyAll();
				}
			} else {
				throw new IOException();
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.a(" + ')');
		}
	}

	/**
	 * Once closed is set, closes the stream and records an IOException if none is stored, so drain
	 * loops stop and later writes fail. A failed close is kept only if it is the first error.
	 * Returning true ends the caller's drain loop.
	 */
	boolean closeIfDone(byte flag) {
		try {
			if (closed) {
				if (flag == 1) {
					throw new IllegalStateException();
				} else {
					try {
						output.close();
						if (error == null) {
							error = new IOException("");
						}
					} catch (IOException e) {
						if (error == null) {
							error = new IOException(e);
						}
					}

					return true;
				}
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.o(" + ')');
		}
	}

	/**
	 * From here on, drained bytes go to a stream that discards them.
	 */
	void setNullOutput() {
		output = new NullOutputStream();
	}

	/**
	 * Body of the daemon thread. It ends on the first error, or once close has been handled by
	 * closeIfDone.
	 */
	@Override
	public void run() {
		try {
			do {
				int pending;
				synchronized (this) {
					while (true) {
						if (error != null) {
							return;
						}

						if (1276827511 * readPos <= writePos * -1799025631) {
							pending = writePos * -1799025631 - 1276827511 * readPos;
						} else {
							pending = writePos * -1799025631 + (capacity * -1224814187 - 1276827511 * readPos);
						}

						if (pending > 0) {
							break;
						}

						try {
							output.flush();
						} catch (IOException e) {
							error = e;
							return;
						}

						if (this.closeIfDone((byte) 14)) {
							return;
						}

						try {
							this.wait();
						} catch (InterruptedException e) {
							;
						}
					}
				}

				try {
					if (pending + 1276827511 * readPos <= -1224814187 * capacity) {
						output.write(buffer, 1276827511 * readPos, pending);
					} else {
						int tailLength = -1224814187 * capacity - 1276827511 * readPos;
						output.write(buffer, readPos * 1276827511, tailLength);
						output.write(buffer, 0, pending - tailLength);
					}
				} catch (IOException e) {
					synchronized (this) {
						error = e;
						return;
					}
				}

				synchronized (this) {
					readPos = -846253497 * ((1276827511 * readPos + pending) % (-1224814187 * capacity));
				}
			} while (!this.closeIfDone((byte) -42));
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.run(" + ')');
		}
	}

	/**
	 * Same loop as run, executed on the caller's thread.
	 */
	public void drainAndFlush() {
		do {
			int pending;
			synchronized (this) {
				while (true) {
					if (error != null) {
						return;
					}

					if (1276827511 * readPos <= writePos * -1799025631) {
						pending = writePos * -1799025631 - 1276827511 * readPos;
					} else {
						pending = writePos * -1799025631 + (capacity * -1224814187 - 1276827511 * readPos);
					}

					if (pending > 0) {
						break;
					}

					try {
						output.flush();
					} catch (IOException e) {
						error = e;
						return;
					}

					if (this.closeIfDone((byte) -36)) {
						return;
					}

					try {
						this.wait();
					} catch (InterruptedException e) {
						;
					}
				}
			}

			try {
				if (pending + 1276827511 * readPos <= -1224814187 * capacity) {
					output.write(buffer, 1276827511 * readPos, pending);
				} else {
					int tailLength = -1224814187 * capacity - 1276827511 * readPos;
					output.write(buffer, readPos * 1276827511, tailLength);
					output.write(buffer, 0, pending - tailLength);
				}
			} catch (IOException e) {
				synchronized (this) {
					error = e;
					return;
				}
			}

			synchronized (this) {
				readPos = -846253497 * ((readPos * 1276827511 + pending) % (-1224814187 * capacity));
			}
		} while (!this.closeIfDone((byte) -73));
	}

	/**
	 * Same loop as run, executed on the caller's thread.
	 */
	public void drainBufferLoop() {
		do {
			int pending;
			synchronized (this) {
				while (true) {
					if (error != null) {
						return;
					}

					if (1276827511 * readPos <= writePos * -1799025631) {
						pending = writePos * -1799025631 - 1276827511 * readPos;
					} else {
						pending = writePos * -1799025631 + (capacity * -1224814187 - 1276827511 * readPos);
					}

					if (pending > 0) {
						break;
					}

					try {
						output.flush();
					} catch (IOException e) {
						error = e;
						return;
					}

					if (this.closeIfDone((byte) 4)) {
						return;
					}

					try {
						this.wait();
					} catch (InterruptedException e) {
						;
					}
				}
			}

			try {
				if (pending + 1276827511 * readPos <= -1224814187 * capacity) {
					output.write(buffer, 1276827511 * readPos, pending);
				} else {
					int tailLength = -1224814187 * capacity - 1276827511 * readPos;
					output.write(buffer, readPos * 1276827511, tailLength);
					output.write(buffer, 0, pending - tailLength);
				}
			} catch (IOException e) {
				synchronized (this) {
					error = e;
					return;
				}
			}

			synchronized (this) {
				readPos = -846253497 * ((readPos * 1276827511 + pending) % (-1224814187 * capacity));
			}
		} while (!this.closeIfDone((byte) -53));
	}

	/**
	 * Same effect as setNullOutput.
	 */
	void reinitNullOutput() {
		output = new NullOutputStream();
	}

	/**
	 * Same effect as setNullOutput.
	 */
	void assignNullOutput(int flag) {
		try {
			output = new NullOutputStream();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.x(" + ')');
		}
	}

	/**
	 * Same close handling as closeIfDone, without the flag argument.
	 */
	boolean closeOutput() {
		if (closed) {
			try {
				output.close();
				if (error == null) {
					error = new IOException("");
				}
			} catch (IOException e) {
				if (error == null) {
					error = new IOException(e);
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same close handling as closeIfDone.
	 */
	boolean closeAndMark() {
		if (closed) {
			try {
				output.close();
				if (error == null) {
					error = new IOException("");
				}
			} catch (IOException e) {
				if (error == null) {
					error = new IOException(e);
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Allocates size + 1 bytes so that size bytes fit alongside the always-empty slot. The thread
	 * is a daemon so it does not keep the JVM running. It starts last, after every field it reads
	 * has been set.
	 */
	BufferedStreamWriter(OutputStream output, int size) {
		try {
			this.readPos = 0;
			this.writePos = 0;
			this.output = output;
			this.capacity = (1 + size) * 1472917949;
			buffer = new byte[-1224814187 * this.capacity];
			writerThread = new Thread(this);
			writerThread.setDaemon(true);
			writerThread.start();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.<init>(" + ')');
		}
	}

	/**
	 * Same checks and copy as writeBytesChecked, without the exception tagging.
	 */
	void writeBytes(byte[] data, int offset, int length) throws IOException {
		if (length >= 0 && offset >= 0 && offset + length <= data.length) {
			synchronized (this) {
				if (null != error) {
					throw new IOException(error.toString());
				}

				int free;
				if (readPos * 1276827511 <= -1799025631 * writePos) {
					free = capacity * -1224814187 - -1799025631 * writePos + readPos * 1276827511 - 1;
				} else {
					free = readPos * 1276827511 - writePos * -1799025631 - 1;
				}

				if (free < length) {
					throw new IOException("");
				}

				if (-1799025631 * writePos + length <= capacity * -1224814187) {
					System.arraycopy(data, offset, buffer, writePos * -1799025631, length);
				} else {
					int tailLength = capacity * -1224814187 - -1799025631 * writePos;
					System.arraycopy(data, offset, buffer, -1799025631 * writePos, tailLength);
					System.arraycopy(data, offset + tailLength, buffer, 0, length - tailLength);
				}

				writePos = -124946463 * ((writePos * -1799025631 + length) % (-1224814187 * capacity));
				this.notifyAll();
			}
		} else {
			throw new IOException();
		}
	}

	/**
	 * Same as writeBytes, despite its name: it validates the range too.
	 */
	void writeBytesUnchecked(byte[] data, int offset, int length) throws IOException {
		if (length >= 0 && offset >= 0 && offset + length <= data.length) {
			synchronized (this) {
				if (null != error) {
					throw new IOException(error.toString());
				}

				int free;
				if (readPos * 1276827511 <= -1799025631 * writePos) {
					free = capacity * -1224814187 - -1799025631 * writePos + readPos * 1276827511 - 1;
				} else {
					free = readPos * 1276827511 - writePos * -1799025631 - 1;
				}

				if (free < length) {
					throw new IOException("");
				}

				if (-1799025631 * writePos + length <= capacity * -1224814187) {
					System.arraycopy(data, offset, buffer, writePos * -1799025631, length);
				} else {
					int tailLength = capacity * -1224814187 - -1799025631 * writePos;
					System.arraycopy(data, offset, buffer, -1799025631 * writePos, tailLength);
					System.arraycopy(data, offset + tailLength, buffer, 0, length - tailLength);
				}

				writePos = -124946463 * ((writePos * -1799025631 + length) % (-1224814187 * capacity));
				this.notifyAll();
			}
		} else {
			throw new IOException();
		}
	}

	/**
	 * Same loop as run, executed on the caller's thread.
	 */
	public void drainRemaining() {
		do {
			int pending;
			synchronized (this) {
				while (true) {
					if (error != null) {
						return;
					}

					if (1276827511 * readPos <= writePos * -1799025631) {
						pending = writePos * -1799025631 - 1276827511 * readPos;
					} else {
						pending = writePos * -1799025631 + (capacity * -1224814187 - 1276827511 * readPos);
					}

					if (pending > 0) {
						break;
					}

					try {
						output.flush();
					} catch (IOException e) {
						error = e;
						return;
					}

					if (this.closeIfDone((byte) 72)) {
						return;
					}

					try {
						this.wait();
					} catch (InterruptedException e) {
						;
					}
				}
			}

			try {
				if (pending + 1276827511 * readPos <= -1224814187 * capacity) {
					output.write(buffer, 1276827511 * readPos, pending);
				} else {
					int tailLength = -1224814187 * capacity - 1276827511 * readPos;
					output.write(buffer, readPos * 1276827511, tailLength);
					output.write(buffer, 0, pending - tailLength);
				}
			} catch (IOException e) {
				synchronized (this) {
					error = e;
					return;
				}
			}

			synchronized (this) {
				readPos = -846253497 * ((1276827511 * readPos + pending) % (-1224814187 * capacity));
			}
		} while (!this.closeIfDone((byte) 12));
	}

	/**
	 * Same close handling as closeIfDone.
	 */
	boolean closeStreamSafely() {
		if (closed) {
			try {
				output.close();
				if (error == null) {
					error = new IOException("");
				}
			} catch (IOException e) {
				if (error == null) {
					error = new IOException(e);
				}
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same sequence as shutdown: mark closed, wake the drain, and join it outside the monitor.
	 */
	void stop(int flag) {
		try {
			synchronized (this) {
				closed = true;
				this.notifyAll();
			}

			try {
				writerThread.join();
			} catch (InterruptedException e) {
				;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.t(" + ')');
		}
	}

	/**
	 * Same effect as setNullOutput.
	 */
	void clearOutput() {
		output = new NullOutputStream();
	}

	/**
	 * Pushes client.clickCount without popping anything.
	 */
	static final void opPushCounter(ScriptState state, int flag) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1879125353 * client.clickCount;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.vk(" + ')');
		}
	}

	/**
	 * Pops one int: 1 selects mode 1, any other value selects mode 0. The mode is stored in the
	 * shared reader, the store is reset, the UI is refreshed and pending data flushed, and
	 * loadingMap is cleared.
	 */
	static final void opSetMode(ScriptState state, byte check) {
		try {
			int mode;
			if (state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1) {
				if (check <= 7) {
					throw new IllegalStateException();
				}

				mode = 1;
			} else {
				mode = 0;
			}

			RecordReader.sharedReader.writeTo(RecordReader.sharedReader.mode, mode, 126215893);
			ArchiveStore.resetStore(156108876);
			UiRefresher.refresh((byte) -85);
			KindConstants.flush(157482182);
			client.loadingMap = false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.ana(" + ')');
		}
	}

	/**
	 * Does nothing for a null name or one the filter rejects. Entries are matched on both raw and
	 * filtered names, and only the first match is removed. Removing B from [A, B, C] leaves the
	 * count at 2 with C moved to slot 1; slot 2 still refers to C but lies past the count. The
	 * server is then sent the raw name.
	 */
	public static final void removeFriend(String name, int check) {
		try {
			if (null != name) {
				String filteredName = ResourceCache2.sanitizeName(name, RuntimeState.NAME_FILTER, -2139349426);
				if (null != filteredName) {
					for (int index = 0; index < client.friendListSize * 2064333607; ++index) {
						String entryName = client.friendList[index].name;
						String filteredEntryName = ResourceCache2.sanitizeName(entryName, RuntimeState.NAME_FILTER, -2136538474);
						if (Clock.sameName(name, filteredName, entryName, filteredEntryName, -788069563)) {
							client.friendListSize -= -81754985;

							// shift the following entries down over the removed one
							for (int shift = index; shift < client.friendListSize * 2064333607; ++shift) {
								if (check >= -969916191) {
									return;
								}

								client.friendList[shift] = client.friendList[1 + shift];
							}

							client.menuCount = client.tickCounter * 179665949;
							Connection connection = AnimationFrame.pickFallbackClient(1749689597);
							Packet packet = IndexMatcher.createBuffer(PacketType.FRIEND_REMOVE, connection.cipher, (short) 255);
							// The length byte goes before the string, so the receiver knows how
							// many bytes to read.
							packet.buffer.writeByteRaw(DualCache.stringLength(name, 1916269746), -572580829);
							packet.buffer.writeCString(name, (byte) -91);
							connection.send(packet, (byte) 40);
							break;
						}
					}

					return;
				}

				if (check >= -969916191) {
					throw new IllegalStateException();
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.mc(" + ')');
		}
	}

	/**
	 * Replaces the static source that MenuSlot reads from.
	 */
	static void setMenuSlotSource(ModeKind source, int flag) {
		try {
			MenuSlot.source = source;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qv.k(" + ')');
		}
	}
}
