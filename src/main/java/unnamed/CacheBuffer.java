/*
 * Gives random access to a RandomFile through a read cache and a write-behind block, so that small
 * reads and writes rarely reach the store directly. Reads are served first from the pending write
 * block, then from the read cache, and otherwise from the store, either straight into the caller's
 * array or by refilling the cache. Writes are collected in pendingBuffer while they stay
 * contiguous with the current block, and are written straight to the store when they exceed its
 * size. Every flush and every direct write also copies the new bytes over any part of the read
 * cache they overlap, so the cache never shows older data. The class also holds several static
 * helpers for scene objects, the script int stack, packets and widgets, which share no state with
 * the buffer.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Buffered random-access view over a {@link RandomFile}, with a read cache
 * ({@code buffer}) and a write-behind buffer ({@code pendingBuffer}).
 */
public class CacheBuffer {
	/**
	 * Upper bound on a single store read; refill and fillBuffer apply the same value as a literal.
	 */
	static final int MAX_CHUNK = 200000000;

	/**
	 * Logical cursor for the next read or write. Every read of the field multiplies by
	 * 6379111213170724643L and every store into it by -5003973079835273077L, and all arithmetic in
	 * the methods uses the multiplied form.
	 */
	long position;
	/**
	 * File offset of the first byte held in pendingBuffer; when it reads as -1, no write is
	 * pending.
	 */
	long blockStart;
	/**
	 * Number of valid bytes in pendingBuffer, counted from blockStart; a read returning -1 from
	 * store ends its loop early.
	 */
	int pendingLength;
	/**
	 * Tracks where the store's own file pointer sits after each seek, read or write done here, so
	 * a store.seek is issued only when this differs from the offset needed. It is overwritten with
	 * a fixed value whenever an IOException escapes, since the real pointer is then unknown.
	 */
	long checksum;
	/**
	 * Highest file offset reached by any write to the store; it is raised after every store write
	 * that goes past it.
	 */
	long maxPosition;
	/**
	 * Read cache holding file bytes starting at tailStart; only the first filled entries are
	 * valid.
	 */
	byte[] buffer;
	/**
	 * Count of valid bytes in buffer, set by refill and fillBuffer and never larger than
	 * buffer.length.
	 */
	int filled;
	/**
	 * File offset that buffer[0] corresponds to.
	 */
	long tailStart;
	RandomFile store;
	/**
	 * Logical length, which includes bytes still held in pendingBuffer; writes grow it when they
	 * end past it, and nothing here shrinks it.
	 */
	long length;
	/**
	 * Write-behind block; its length limits how many contiguous bytes are gathered before a flush,
	 * and writes longer than it skip it.
	 */
	byte[] pendingBuffer;

	/**
	 * Only moves the cursor, without any store I/O; the next read or write compares the cursor
	 * with the tracked file pointer and seeks only then. A negative offset throws IOException and
	 * leaves the cursor unchanged.
	 */
	public void seek(long offset) throws IOException {
		if (0L > offset) {
			throw new IOException();
		} else {
			this.position = -5003973079835273077L * offset;
		}
	}

	/**
	 * Returns the logical length, so unflushed writes past the end of the file are counted.
	 */
	public long getSize() {
		return this.length * -5779826408761343679L;
	}

	/**
	 * Same check and cursor move as seek, but any RuntimeException is rewrapped through
	 * MapRegionLoader.wrapException.
	 */
	public void setMark(long offset) throws IOException {
		try {
			if (0L > offset) {
				throw new IOException();
			} else {
				this.position = -5003973079835273077L * offset;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.a(" + ')');
		}
	}

	/**
	 * Writes the pending block at blockStart, seeking only when the tracked pointer is elsewhere,
	 * then advances that pointer and maxPosition. It patches the overlapping part of the read
	 * cache and finally marks nothing as pending. With nothing pending it does nothing.
	 */
	void sync() throws IOException {
		if (-1L != -901696501723606499L * this.blockStart) {
			if (this.blockStart * -901696501723606499L != this.checksum * -494863319332286187L) {
				this.store.seek(-901696501723606499L * this.blockStart);
				this.checksum = this.blockStart * 8896926348272479977L;
			}

			this.store.write(this.pendingBuffer, 0, 364511349 * this.pendingLength, (short) 255);
			this.checksum += -1885278299616687647L * this.pendingLength;
			if (-494863319332286187L * this.checksum > this.maxPosition * -554035600871807183L) {
				this.maxPosition = this.checksum * 1452205743288456997L;
			}

			long copyStart = -1L;
			long copyEnd = -1L;
			// Finds where the pending block and the cached range first overlap: either the block
			// starts inside the cache, or the cache starts inside the block. For example, with the
			// cache at 0..999 (filled 1000) and pending bytes at 900..1099, copyStart is 900.
			if (-901696501723606499L * this.blockStart >= 8056708250974234293L * this.tailStart && this.blockStart * -901696501723606499L < -1299908235 * this.filled + 8056708250974234293L * this.tailStart) {
				copyStart = this.blockStart * -901696501723606499L;
			} else if (8056708250974234293L * this.tailStart >= -901696501723606499L * this.blockStart && this.tailStart * 8056708250974234293L < -901696501723606499L * this.blockStart + 364511349 * this.pendingLength) {
				copyStart = this.tailStart * 8056708250974234293L;
			}

			// Overlap end is whichever of the two ranges ends first inside the other; in the same
			// example the block ends at 1100, past the cache, so the second branch gives copyEnd
			// 1000 and 100 bytes are copied from pendingBuffer[0] to buffer[900].
			if (this.blockStart * -901696501723606499L + 364511349 * this.pendingLength > 8056708250974234293L * this.tailStart && this.blockStart * -901696501723606499L + 364511349 * this.pendingLength <= -1299908235 * this.filled + 8056708250974234293L * this.tailStart) {
				copyEnd = -901696501723606499L * this.blockStart + 364511349 * this.pendingLength;
			} else if (-1299908235 * this.filled + 8056708250974234293L * this.tailStart > -901696501723606499L * this.blockStart && -1299908235 * this.filled + 8056708250974234293L * this.tailStart <= -901696501723606499L * this.blockStart + this.pendingLength * 364511349) {
				copyEnd = -1299908235 * this.filled + 8056708250974234293L * this.tailStart;
			}

			if (copyStart > -1L && copyEnd > copyStart) {
				System.arraycopy(this.pendingBuffer, (int) (copyStart - -901696501723606499L * this.blockStart), this.buffer, (int) (copyStart - 8056708250974234293L * this.tailStart), (int) (copyEnd - copyStart));
			}

			// Restores the value the constructor uses, so blockStart reads as -1 again and the
			// next small write opens a fresh block.
			this.blockStart = 3853403276861636555L;
			this.pendingLength = 0;
		}

	}

	/**
	 * Queries the store length once; maxPosition and the logical length both start from it. The
	 * read cache starts empty because filled is 0, and the cursor starts at offset 0. Both buffer
	 * sizes come from the caller and stay fixed.
	 */
	public CacheBuffer(RandomFile store, int bufferSize, int pendingSize) throws IOException {
		try {
			this.tailStart = 7478293228094548067L;
			this.blockStart = 3853403276861636555L;
			this.pendingLength = 0;
			this.store = store;
			this.maxPosition = this.store.length(471291648) * -5549728937474240047L;
			this.length = this.maxPosition * -5720444614622217743L;
			this.buffer = new byte[bufferSize];
			this.pendingBuffer = new byte[pendingSize];
			this.position = 0L;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.<init>(" + ')');
		}
	}

	/**
	 * Same as seek: rejects a negative offset with IOException, otherwise only moves the cursor.
	 */
	public void setOffset(long offset) throws IOException {
		if (0L > offset) {
			throw new IOException();
		} else {
			this.position = -5003973079835273077L * offset;
		}
	}

	/**
	 * Same flush as sync: writes the pending block to the store, patches the read cache where they
	 * overlap, then clears the pending block.
	 */
	void flushPending() throws IOException {
		if (-1L != -901696501723606499L * this.blockStart) {
			if (this.blockStart * -901696501723606499L != this.checksum * -494863319332286187L) {
				this.store.seek(-901696501723606499L * this.blockStart);
				this.checksum = this.blockStart * 8896926348272479977L;
			}

			this.store.write(this.pendingBuffer, 0, 364511349 * this.pendingLength, (short) 255);
			this.checksum += -1885278299616687647L * this.pendingLength;
			if (-494863319332286187L * this.checksum > this.maxPosition * -554035600871807183L) {
				this.maxPosition = this.checksum * 1452205743288456997L;
			}

			long copyStart = -1L;
			long copyEnd = -1L;
			if (-901696501723606499L * this.blockStart >= 8056708250974234293L * this.tailStart && this.blockStart * -901696501723606499L < -1299908235 * this.filled + 8056708250974234293L * this.tailStart) {
				copyStart = this.blockStart * -901696501723606499L;
			} else if (8056708250974234293L * this.tailStart >= -901696501723606499L * this.blockStart && this.tailStart * 8056708250974234293L < -901696501723606499L * this.blockStart + 364511349 * this.pendingLength) {
				copyStart = this.tailStart * 8056708250974234293L;
			}

			if (this.blockStart * -901696501723606499L + 364511349 * this.pendingLength > 8056708250974234293L * this.tailStart && this.blockStart * -901696501723606499L + 364511349 * this.pendingLength <= -1299908235 * this.filled + 8056708250974234293L * this.tailStart) {
				copyEnd = -901696501723606499L * this.blockStart + 364511349 * this.pendingLength;
			} else if (-1299908235 * this.filled + 8056708250974234293L * this.tailStart > -901696501723606499L * this.blockStart && -1299908235 * this.filled + 8056708250974234293L * this.tailStart <= -901696501723606499L * this.blockStart + this.pendingLength * 364511349) {
				copyEnd = -1299908235 * this.filled + 8056708250974234293L * this.tailStart;
			}

			if (copyStart > -1L && copyEnd > copyStart) {
				System.arraycopy(this.pendingBuffer, (int) (copyStart - -901696501723606499L * this.blockStart), this.buffer, (int) (copyStart - 8056708250974234293L * this.tailStart), (int) (copyEnd - copyStart));
			}

			this.blockStart = 3853403276861636555L;
			this.pendingLength = 0;
		}

	}

	/**
	 * Fast path: when the whole request lies inside the pending block, it is copied from
	 * pendingBuffer and no store access happens.
	 */
	public void readFrom(byte[] bytes, int offset, int count) throws IOException {
		try {
			if (count + offset > bytes.length) {
				throw new ArrayIndexOutOfBoundsException(count + offset - bytes.length);
			}

			if (-1L != -901696501723606499L * this.blockStart && this.position * 6379111213170724643L >= this.blockStart * -901696501723606499L && this.position * 6379111213170724643L + count <= this.blockStart * -901696501723606499L + this.pendingLength * 364511349) {
				System.arraycopy(this.pendingBuffer, (int) (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L), bytes, offset, count);
				this.position += -5003973079835273077L * count;
				return;
			}

			// start and totalCount keep the original request, because the pending-block overlay
			// further down must cover the whole range even after offset and count have moved on.
			long start = this.position * 6379111213170724643L;
			int startOffset = offset;
			int totalCount = count;
			// Copies whatever part of the request the read cache already holds, capped at count;
			// the rest continues from the advanced cursor.
			if (this.position * 6379111213170724643L >= this.tailStart * 8056708250974234293L && this.position * 6379111213170724643L < this.filled * -1299908235 + 8056708250974234293L * this.tailStart) {
				int chunk = (int) (this.filled * -1299908235 - (this.position * 6379111213170724643L - this.tailStart * 8056708250974234293L));
				if (chunk > count) {
					chunk = count;
				}

				System.arraycopy(this.buffer, (int) (this.position * 6379111213170724643L - this.tailStart * 8056708250974234293L), bytes, offset, chunk);
				this.position += -5003973079835273077L * chunk;
				offset += chunk;
				count -= chunk;
			}

			// A remainder larger than the cache bypasses it and is read straight into the caller's
			// array, looping until count is used up or the store reports end of file.
			if (count > this.buffer.length) {
				this.store.seek(this.position * 6379111213170724643L);

				int read;
				for (this.checksum = this.position * 4196275126298869079L; count > 0; count -= read) {
					read = this.store.readInto(bytes, offset, count, 1406022796);
					if (read == -1) {
						break;
					}

					this.checksum += read * 60660059537389117L;
					this.position += read * -5003973079835273077L;
					offset += read;
				}
			} else if (count > 0) {
				// Otherwise it refills the cache from the cursor and takes at most filled bytes,
				// so a short file leaves count above zero.
				this.fillBuffer(1348696893);
				int chunk = count;
				if (chunk > this.filled * -1299908235) {
					chunk = -1299908235 * this.filled;
				}

				System.arraycopy(this.buffer, 0, bytes, offset, chunk);
				offset += chunk;
				count -= chunk;
				this.position += chunk * -5003973079835273077L;
			}

			// Bytes between the data the store returned and a pending block that starts further on
			// exist only logically, because they were never written, so they read as zero. For
			// example, with a file of 50 bytes, pending bytes at 80..99 and a read of 40 bytes
			// from 60, the store returns nothing and offsets 60..79 become zeros.
			if (-1L != -901696501723606499L * this.blockStart) {
				if (this.blockStart * -901696501723606499L > this.position * 6379111213170724643L && count > 0) {
					int end = (int) (this.blockStart * -901696501723606499L - this.position * 6379111213170724643L) + offset;
					if (end > offset + count) {
						end = offset + count;
					}

					while (offset < end) {
						bytes[offset++] = 0;
						--count;
						this.position += -5003973079835273077L;
					}
				}

				// Lays pending bytes over the copied range, since the store or cache may hold
				// older data there. In the example, copyStart is 80 and copyEnd is 100. The 20
				// pending bytes go to startOffset + 20, and because copyEnd passes the cursor at
				// 80, count drops from 20 to 0 and the cursor moves to 100.
				long copyStart = -1L;
				long copyEnd = -1L;
				if (-901696501723606499L * this.blockStart >= start && this.blockStart * -901696501723606499L < start + totalCount) {
					copyStart = -901696501723606499L * this.blockStart;
				} else if (start >= this.blockStart * -901696501723606499L && start < -901696501723606499L * this.blockStart + 364511349 * this.pendingLength) {
					copyStart = start;
				}

				if (this.pendingLength * 364511349 + this.blockStart * -901696501723606499L > start && 364511349 * this.pendingLength + -901696501723606499L * this.blockStart <= start + totalCount) {
					copyEnd = -901696501723606499L * this.blockStart + this.pendingLength * 364511349;
				} else if (totalCount + start > -901696501723606499L * this.blockStart && totalCount + start <= this.pendingLength * 364511349 + -901696501723606499L * this.blockStart) {
					copyEnd = totalCount + start;
				}

				if (copyStart > -1L && copyEnd > copyStart) {
					System.arraycopy(this.pendingBuffer, (int) (copyStart - this.blockStart * -901696501723606499L), bytes, (int) (copyStart - start) + startOffset, (int) (copyEnd - copyStart));
					if (copyEnd > this.position * 6379111213170724643L) {
						count = (int) (count - (copyEnd - this.position * 6379111213170724643L));
						this.position = -5003973079835273077L * copyEnd;
					}
				}
			}

		} catch (IOException ex) {
			// After a failed store call the real file pointer is unknown, so the tracked value is
			// overwritten before the exception is rethrown.
			this.checksum = -60660059537389117L;
			throw ex;
		}

		// Bytes still missing after every source has been tried mean the request ran past the
		// data, so EOFException is thrown.
		if (count > 0) {
			throw new EOFException();
		}
	}

	/**
	 * Returns the logical length; the guard argument is not used.
	 */
	public long getLength(int guard) {
		try {
			return this.length * -5779826408761343679L;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.t(" + ')');
		}
	}

	/**
	 * Returns the logical length, the same value as getSize.
	 */
	public long getEnd() {
		return this.length * -5779826408761343679L;
	}

	/**
	 * Fills the whole array from the cursor through readRange, throwing EOFException if fewer
	 * bytes are available.
	 */
	public void readAll(byte[] bytes) throws IOException {
		this.readRange(bytes, 0, bytes.length, (short) 573);
	}

	/**
	 * Same flush as sync, with RuntimeExceptions wrapped. The guard value -1807980407 makes it
	 * return or throw part way; every caller in this class passes some other value, so for them
	 * the full flush runs.
	 */
	void flushWrite(int guard) throws IOException {
		try {
			if (-1L != this.blockStart * -901696501723606499L) {
				if (this.blockStart * -901696501723606499L != this.checksum * -494863319332286187L) {
					if (guard == -1807980407) {
						return;
					}

					this.store.seek(-901696501723606499L * this.blockStart);
					this.checksum = this.blockStart * 8896926348272479977L;
				}

				this.store.write(this.pendingBuffer, 0, 364511349 * this.pendingLength, (short) 255);
				this.checksum += -1885278299616687647L * this.pendingLength;
				if (-494863319332286187L * this.checksum > this.maxPosition * -554035600871807183L) {
					if (guard == -1807980407) {
						return;
					}

					this.maxPosition = this.checksum * 1452205743288456997L;
				}

				long copyStart = -1L;
				long copyEnd = -1L;
				findStart: {
					if (-901696501723606499L * this.blockStart >= 8056708250974234293L * this.tailStart) {
						if (guard == -1807980407) {
							throw new IllegalStateException();
						}

						if (this.blockStart * -901696501723606499L < -1299908235 * this.filled + 8056708250974234293L * this.tailStart) {
							copyStart = this.blockStart * -901696501723606499L;
							break findStart;
						}
					}

					if (8056708250974234293L * this.tailStart >= -901696501723606499L * this.blockStart && this.tailStart * 8056708250974234293L < -901696501723606499L * this.blockStart + 364511349 * this.pendingLength) {
						if (guard == -1807980407) {
							throw new IllegalStateException();
						}

						copyStart = this.tailStart * 8056708250974234293L;
					}
				}

				if (this.blockStart * -901696501723606499L + 364511349 * this.pendingLength > 8056708250974234293L * this.tailStart && this.blockStart * -901696501723606499L + 364511349 * this.pendingLength <= -1299908235 * this.filled + 8056708250974234293L * this.tailStart) {
					if (guard == -1807980407) {
						throw new IllegalStateException();
					}

					copyEnd = -901696501723606499L * this.blockStart + 364511349 * this.pendingLength;
				} else if (-1299908235 * this.filled + 8056708250974234293L * this.tailStart > -901696501723606499L * this.blockStart) {
					if (guard == -1807980407) {
						return;
					}

					if (-1299908235 * this.filled + 8056708250974234293L * this.tailStart <= -901696501723606499L * this.blockStart + this.pendingLength * 364511349) {
						copyEnd = -1299908235 * this.filled + 8056708250974234293L * this.tailStart;
					}
				}

				if (copyStart > -1L && copyEnd > copyStart) {
					if (guard == -1807980407) {
						return;
					}

					System.arraycopy(this.pendingBuffer, (int) (copyStart - -901696501723606499L * this.blockStart), this.buffer, (int) (copyStart - 8056708250974234293L * this.tailStart), (int) (copyEnd - copyStart));
				}

				this.blockStart = 3853403276861636555L;
				this.pendingLength = 0;
			}

		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.w(" + ')');
		}
	}

	/**
	 * The flush has to come before the close, or pending bytes would never reach the store.
	 */
	public void flushAndClose(int guard) throws IOException {
		try {
			this.flushWrite(246400135);
			this.store.close(-1413451659);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.o(" + ')');
		}
	}

	/**
	 * Reloads the read cache from the cursor, seeking only if the tracked pointer differs. It
	 * keeps reading until the cache is full or the store returns -1. Pending bytes are not merged
	 * here; readers lay them over afterwards. For example, with a 4096-byte cache at offset 0 of a
	 * 1000-byte file, filled ends at 1000.
	 */
	void refill() throws IOException {
		this.filled = 0;
		if (this.checksum * -494863319332286187L != this.position * 6379111213170724643L) {
			this.store.seek(this.position * 6379111213170724643L);
			this.checksum = this.position * 4196275126298869079L;
		}

		// The cache now starts at the cursor, so any earlier cached range is dropped even when the
		// reads that follow return nothing.
		this.tailStart = this.position * -53409710510379657L;

		while (-1299908235 * this.filled < this.buffer.length) {
			int chunk = this.buffer.length - this.filled * -1299908235;
			// Each single store read asks for at most 200000000 bytes, however large the buffer.
			if (chunk > 200000000) {
				chunk = 200000000;
			}

			int read = this.store.readInto(this.buffer, this.filled * -1299908235, chunk, 1232949210);
			if (-1 == read) {
				break;
			}

			this.checksum += read * 60660059537389117L;
			this.filled += read * -1190703395;
		}

	}

	/**
	 * Same as seek: rejects a negative offset with IOException, otherwise only moves the cursor.
	 */
	public void setCursor(long offset) throws IOException {
		if (0L > offset) {
			throw new IOException();
		} else {
			this.position = -5003973079835273077L * offset;
		}
	}

	/**
	 * Returns the logical length, the same value as getSize.
	 */
	public long getCapacity() {
		return this.length * -5779826408761343679L;
	}

	/**
	 * Writes bytes at the cursor, going through the pending block or straight to the store. It
	 * grows the logical length first, so reads can see bytes that are still pending. The guard
	 * value 630213313 is the one that passes its checks; with other values the method can return
	 * or throw part way.
	 */
	public void writeRange(byte[] bytes, int offset, int count, int guard) throws IOException {
		try {
			try {
				if (this.position * 6379111213170724643L + count > this.length * -5779826408761343679L) {
					if (guard != 630213313) {
						return;
					}

					this.length = (this.position * 6379111213170724643L + count) * -319068095206273343L;
				}

				// A write that starts before the pending block, or past its end, cannot extend it,
				// so the block is flushed first; a write starting exactly at its end just appends.
				if (this.blockStart * -901696501723606499L != -1L) {
					if (this.position * 6379111213170724643L >= this.blockStart * -901696501723606499L) {
						if (guard != 630213313) {
							return;
						}

						if (this.position * 6379111213170724643L > this.blockStart * -901696501723606499L + 364511349 * this.pendingLength) {
							if (guard != 630213313) {
								return;
							}

							this.flushWrite(405139137);
						}
					} else {
						this.flushWrite(405139137);
					}
				}

				// When the write would overflow pendingBuffer, it fills the buffer to capacity,
				// marks it full and flushes it. For example, with a 1000-byte buffer holding 900
				// bytes from offset 0, a 300-byte write puts 100 bytes in, flushes, and continues
				// with 200.
				if (-1L != this.blockStart * -901696501723606499L && this.position * 6379111213170724643L + count > -901696501723606499L * this.blockStart + this.pendingBuffer.length) {
					int fitted = (int) (this.pendingBuffer.length - (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L));
					System.arraycopy(bytes, offset, this.pendingBuffer, (int) (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L), fitted);
					this.position += -5003973079835273077L * fitted;
					offset += fitted;
					count -= fitted;
					this.pendingLength = this.pendingBuffer.length * -1510748195;
					this.flushWrite(-596916600);
				}

				// A remainder larger than pendingBuffer is written straight to the store at the
				// cursor, and the tracked pointer and maxPosition are advanced to match.
				if (count > this.pendingBuffer.length) {
					if (-494863319332286187L * this.checksum != this.position * 6379111213170724643L) {
						this.store.seek(this.position * 6379111213170724643L);
						this.checksum = this.position * 4196275126298869079L;
					}

					this.store.write(bytes, offset, count, (short) 255);
					this.checksum += 60660059537389117L * count;
					if (-494863319332286187L * this.checksum > this.maxPosition * -554035600871807183L) {
						this.maxPosition = 1452205743288456997L * this.checksum;
					}

					// Works out the overlap of the written range with the read cache, in the same
					// way as sync, and copies the new bytes into the cache so later cached reads
					// are not stale.
					long copyStart = -1L;
					long copyEnd = -1L;
					findStart: {
						if (this.position * 6379111213170724643L >= this.tailStart * 8056708250974234293L) {
							if (guard != 630213313) {
								return;
							}

							if (this.position * 6379111213170724643L < -1299908235 * this.filled + this.tailStart * 8056708250974234293L) {
								copyStart = this.position * 6379111213170724643L;
								break findStart;
							}
						}

						if (this.tailStart * 8056708250974234293L >= this.position * 6379111213170724643L) {
							if (guard != 630213313) {
								throw new IllegalStateException();
							}

							if (8056708250974234293L * this.tailStart < 6379111213170724643L * this.position + count) {
								if (guard != 630213313) {
									return;
								}

								copyStart = this.tailStart * 8056708250974234293L;
							}
						}
					}

					if (this.position * 6379111213170724643L + count > 8056708250974234293L * this.tailStart && count + this.position * 6379111213170724643L <= this.filled * -1299908235 + 8056708250974234293L * this.tailStart) {
						if (guard != 630213313) {
							return;
						}

						copyEnd = this.position * 6379111213170724643L + count;
					} else if (this.tailStart * 8056708250974234293L + this.filled * -1299908235 > this.position * 6379111213170724643L && -1299908235 * this.filled + 8056708250974234293L * this.tailStart <= this.position * 6379111213170724643L + count) {
						if (guard != 630213313) {
							throw new IllegalStateException();
						}

						copyEnd = this.filled * -1299908235 + 8056708250974234293L * this.tailStart;
					}

					if (copyStart > -1L && copyEnd > copyStart) {
						if (guard != 630213313) {
							return;
						}

						System.arraycopy(bytes, (int) (copyStart + offset - 6379111213170724643L * this.position), this.buffer, (int) (copyStart - 8056708250974234293L * this.tailStart), (int) (copyEnd - copyStart));
					}

					this.position += -5003973079835273077L * count;
					return;
				}

				// Nothing is left to buffer after an exact fill-and-flush, or when count was zero
				// to begin with.
				if (count <= 0) {
					return;
				}

				// With no pending block, a new one starts at the cursor, so the copy below lands
				// at index 0.
				if (-1L == this.blockStart * -901696501723606499L) {
					this.blockStart = 7152059642080633407L * this.position;
				}

				System.arraycopy(bytes, offset, this.pendingBuffer, (int) (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L), count);
				this.position += -5003973079835273077L * count;
				// pendingLength only grows: rewriting bytes already inside the block keeps its
				// length, while writing past its end extends it.
				if (6379111213170724643L * this.position - this.blockStart * -901696501723606499L > 364511349 * this.pendingLength) {
					this.pendingLength = (int) (6379111213170724643L * this.position - -901696501723606499L * this.blockStart) * -1510748195;
				}
			} catch (IOException ex) {
				// A failed store write leaves the real file pointer unknown, so the tracked value
				// is overwritten before rethrowing.
				this.checksum = -60660059537389117L;
				throw ex;
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.b(" + ')');
		}
	}

	/**
	 * Same write path as writeRange, without the guard checks: grow the length, flush a block this
	 * write cannot extend, fill and flush an overflowing block, then write large remainders
	 * directly or buffer small ones.
	 */
	public void writeBytes(byte[] bytes, int offset, int count) throws IOException {
		try {
			if (this.position * 6379111213170724643L + count > this.length * -5779826408761343679L) {
				this.length = (this.position * 6379111213170724643L + count) * -319068095206273343L;
			}

			// Flushes when the cursor lies before the pending block or past its end, because
			// pending bytes must stay contiguous from blockStart.
			if (this.blockStart * -901696501723606499L != -1L && (this.position * 6379111213170724643L < this.blockStart * -901696501723606499L || this.position * 6379111213170724643L > this.blockStart * -901696501723606499L + 364511349 * this.pendingLength)) {
				this.flushWrite(664829564);
			}

			// For an overflowing block, copies the part that fits, marks the block full and
			// flushes it; the remaining bytes then go through the checks below.
			if (-1L != this.blockStart * -901696501723606499L && this.position * 6379111213170724643L + count > -901696501723606499L * this.blockStart + this.pendingBuffer.length) {
				int fitted = (int) (this.pendingBuffer.length - (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L));
				System.arraycopy(bytes, offset, this.pendingBuffer, (int) (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L), fitted);
				this.position += -5003973079835273077L * fitted;
				offset += fitted;
				count -= fitted;
				this.pendingLength = this.pendingBuffer.length * -1510748195;
				this.flushWrite(469299148);
			}

			// Larger than the whole pending buffer: written directly at the cursor, seeking only
			// when the tracked pointer differs.
			if (count > this.pendingBuffer.length) {
				if (-494863319332286187L * this.checksum != this.position * 6379111213170724643L) {
					this.store.seek(this.position * 6379111213170724643L);
					this.checksum = this.position * 4196275126298869079L;
				}

				this.store.write(bytes, offset, count, (short) 255);
				this.checksum += 60660059537389117L * count;
				if (-494863319332286187L * this.checksum > this.maxPosition * -554035600871807183L) {
					this.maxPosition = 1452205743288456997L * this.checksum;
				}

				long copyStart = -1L;
				long copyEnd = -1L;
				// Copies the part of the written range that overlaps the read cache into it, using
				// the same start and end rules as sync.
				if (this.position * 6379111213170724643L >= this.tailStart * 8056708250974234293L && this.position * 6379111213170724643L < -1299908235 * this.filled + this.tailStart * 8056708250974234293L) {
					copyStart = this.position * 6379111213170724643L;
				} else if (this.tailStart * 8056708250974234293L >= this.position * 6379111213170724643L && 8056708250974234293L * this.tailStart < 6379111213170724643L * this.position + count) {
					copyStart = this.tailStart * 8056708250974234293L;
				}

				if (this.position * 6379111213170724643L + count > 8056708250974234293L * this.tailStart && count + this.position * 6379111213170724643L <= this.filled * -1299908235 + 8056708250974234293L * this.tailStart) {
					copyEnd = this.position * 6379111213170724643L + count;
				} else if (this.tailStart * 8056708250974234293L + this.filled * -1299908235 > this.position * 6379111213170724643L && -1299908235 * this.filled + 8056708250974234293L * this.tailStart <= this.position * 6379111213170724643L + count) {
					copyEnd = this.filled * -1299908235 + 8056708250974234293L * this.tailStart;
				}

				if (copyStart > -1L && copyEnd > copyStart) {
					System.arraycopy(bytes, (int) (copyStart + offset - 6379111213170724643L * this.position), this.buffer, (int) (copyStart - 8056708250974234293L * this.tailStart), (int) (copyEnd - copyStart));
				}

				this.position += -5003973079835273077L * count;
			} else if (count > 0) {
				// Opens a pending block at the cursor if none exists, then copies the bytes at
				// their offset inside it and extends pendingLength when the write ends past it.
				if (-1L == this.blockStart * -901696501723606499L) {
					this.blockStart = 7152059642080633407L * this.position;
				}

				System.arraycopy(bytes, offset, this.pendingBuffer, (int) (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L), count);
				this.position += -5003973079835273077L * count;
				if (6379111213170724643L * this.position - this.blockStart * -901696501723606499L > 364511349 * this.pendingLength) {
					this.pendingLength = (int) (6379111213170724643L * this.position - -901696501723606499L * this.blockStart) * -1510748195;
				}
			}

		} catch (IOException ex) {
			// Overwrites the tracked file pointer before rethrowing, since a failed store call
			// leaves it unknown.
			this.checksum = -60660059537389117L;
			throw ex;
		}
	}

	/**
	 * Reads exactly bytes.length bytes from the cursor, always passing 573 to readRange whatever
	 * guard is given.
	 */
	public void readInto(byte[] bytes, int guard) throws IOException {
		try {
			this.readRange(bytes, 0, bytes.length, (short) 573);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.x(" + ')');
		}
	}

	/**
	 * Same read steps as readFrom: pending fast path, cached part, direct or refilled read, zero
	 * gap, pending overlay, then EOFException if bytes are missing. The guard value 573 passes
	 * every check; readAll and readInto both pass it.
	 */
	public void readRange(byte[] bytes, int offset, int count, short guard) throws IOException {
		try {
			try {
				if (count + offset > bytes.length) {
					throw new ArrayIndexOutOfBoundsException(count + offset - bytes.length);
				}

				if (-1L != this.blockStart * -901696501723606499L && this.position * 6379111213170724643L >= this.blockStart * -901696501723606499L && this.position * 6379111213170724643L + count <= this.blockStart * -901696501723606499L + this.pendingLength * 364511349) {
					System.arraycopy(this.pendingBuffer, (int) (this.position * 6379111213170724643L - this.blockStart * -901696501723606499L), bytes, offset, count);
					this.position += -5003973079835273077L * count;
					return;
				}

				long start = this.position * 6379111213170724643L;
				int startOffset = offset;
				int totalCount = count;
				if (this.position * 6379111213170724643L >= this.tailStart * 8056708250974234293L) {
					if (guard != 573) {
						throw new IllegalStateException();
					}

					if (this.position * 6379111213170724643L < this.filled * -1299908235 + 8056708250974234293L * this.tailStart) {
						if (guard != 573) {
							throw new IllegalStateException();
						}

						int chunk = (int) (this.filled * -1299908235 - (this.position * 6379111213170724643L - this.tailStart * 8056708250974234293L));
						if (chunk > count) {
							chunk = count;
						}

						System.arraycopy(this.buffer, (int) (this.position * 6379111213170724643L - this.tailStart * 8056708250974234293L), bytes, offset, chunk);
						this.position += -5003973079835273077L * chunk;
						offset += chunk;
						count -= chunk;
					}
				}

				if (count > this.buffer.length) {
					this.store.seek(this.position * 6379111213170724643L);

					int read;
					for (this.checksum = this.position * 4196275126298869079L; count > 0; count -= read) {
						read = this.store.readInto(bytes, offset, count, 1612832183);
						if (read == -1) {
							// With guard 573 the loop stops and the EOF check below still runs;
							// with any other value the method returns without it.
							if (guard == 573) {
								break;
							}

							return;
						}

						this.checksum += read * 60660059537389117L;
						this.position += read * -5003973079835273077L;
						offset += read;
					}
				} else if (count > 0) {
					if (guard != 573) {
						throw new IllegalStateException();
					}

					this.fillBuffer(2067052440);
					int chunk = count;
					if (chunk > this.filled * -1299908235) {
						if (guard != 573) {
							throw new IllegalStateException();
						}

						chunk = -1299908235 * this.filled;
					}

					System.arraycopy(this.buffer, 0, bytes, offset, chunk);
					offset += chunk;
					count -= chunk;
					this.position += chunk * -5003973079835273077L;
				}

				if (-1L != -901696501723606499L * this.blockStart) {
					if (guard != 573) {
						throw new IllegalStateException();
					}

					if (-901696501723606499L * this.blockStart > this.position * 6379111213170724643L && count > 0) {
						int end = (int) (this.blockStart * -901696501723606499L - this.position * 6379111213170724643L) + offset;
						if (end > offset + count) {
							end = offset + count;
						}

						while (offset < end) {
							if (guard != 573) {
								throw new IllegalStateException();
							}

							bytes[offset++] = 0;
							--count;
							this.position += -5003973079835273077L;
						}
					}

					long copyStart = -1L;
					long copyEnd = -1L;
					if (-901696501723606499L * this.blockStart >= start && this.blockStart * -901696501723606499L < start + totalCount) {
						copyStart = this.blockStart * -901696501723606499L;
					} else if (start >= this.blockStart * -901696501723606499L) {
						if (guard != 573) {
							throw new IllegalStateException();
						}

						if (start < this.blockStart * -901696501723606499L + 364511349 * this.pendingLength) {
							copyStart = start;
						}
					}

					if (this.blockStart * -901696501723606499L + this.pendingLength * 364511349 > start && this.blockStart * -901696501723606499L + 364511349 * this.pendingLength <= start + totalCount) {
						copyEnd = -901696501723606499L * this.blockStart + this.pendingLength * 364511349;
					} else if (start + totalCount > -901696501723606499L * this.blockStart && start + totalCount <= this.pendingLength * 364511349 + -901696501723606499L * this.blockStart) {
						copyEnd = start + totalCount;
					}

					if (copyStart > -1L) {
						if (guard != 573) {
							throw new IllegalStateException();
						}

						if (copyEnd > copyStart) {
							System.arraycopy(this.pendingBuffer, (int) (copyStart - this.blockStart * -901696501723606499L), bytes, (int) (copyStart - start) + startOffset, (int) (copyEnd - copyStart));
							if (copyEnd > this.position * 6379111213170724643L) {
								if (guard != 573) {
									throw new IllegalStateException();
								}

								count = (int) (count - (copyEnd - this.position * 6379111213170724643L));
								this.position = -5003973079835273077L * copyEnd;
							}
						}
					}
				}
			} catch (IOException ex) {
				this.checksum = -60660059537389117L;
				throw ex;
			}

			if (count > 0) {
				throw new EOFException();
			}
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.p(" + ')');
		}
	}

	/**
	 * Same as seek: rejects a negative offset with IOException, otherwise only moves the cursor.
	 */
	public void setPosition(long offset) throws IOException {
		if (0L > offset) {
			throw new IOException();
		} else {
			this.position = -5003973079835273077L * offset;
		}
	}

	/**
	 * Same cache reload as refill, with RuntimeExceptions wrapped. If a seek is needed and guard
	 * is at most 1095480866, it returns with filled already set to 0; the callers here pass
	 * 1348696893 and 2067052440, which are above that, so they always get the full reload.
	 */
	void fillBuffer(int guard) throws IOException {
		try {
			this.filled = 0;
			if (this.checksum * -494863319332286187L != this.position * 6379111213170724643L) {
				if (guard <= 1095480866) {
					return;
				}

				this.store.seek(this.position * 6379111213170724643L);
				this.checksum = this.position * 4196275126298869079L;
			}

			this.tailStart = this.position * -53409710510379657L;

			while (-1299908235 * this.filled < this.buffer.length) {
				int chunk = this.buffer.length - this.filled * -1299908235;
				if (chunk > 200000000) {
					chunk = 200000000;
				}

				int read = this.store.readInto(this.buffer, this.filled * -1299908235, chunk, 1956152501);
				if (-1 == read) {
					break;
				}

				this.checksum += read * 60660059537389117L;
				this.filled += read * -1190703395;
			}

		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.s(" + ')');
		}
	}

	/**
	 * For a tile that is at least one tile in from every edge of the world, and only when map data
	 * is loaded, it fetches the scene object at the given plane, layer and coordinates. It then
	 * passes argChecker to the attach method that matches the object's type. A null object, or an
	 * object of none of the four types, leaves nothing changed. The method returns at once unless
	 * guard is below -705657065.
	 */
	static final void dispatchAt(int plane, int layer, int x, int y, ArgChecker argChecker, int guard) {
		try {
			if (x >= 1) {
				if (guard >= -705657065) {
					return;
				}

				// The bounds check keeps x and y between 1 and size minus 2, so tiles on the
				// world's outer border are skipped.
				if (y >= 1 && x <= client.world.getSizeX(-1920759431) - 2 && y <= client.world.getSizeY(-441267120) - 2) {
					if (guard >= -705657065) {
						throw new IllegalStateException();
					}

					if (client.world.getMapData(-440903232) == null) {
						return;
					}

					AnimatedObject object = client.world.getScene(2129013681).getObjectAt(plane, layer, x, y, -1455958724);
					if (null != object) {
						if (object instanceof SceneryNode) {
							((SceneryNode) object).attachScenerySound(argChecker, 1292020061);
						} else if (object instanceof DecorationNode) {
							if (guard >= -705657065) {
								return;
							}

							((DecorationNode) object).attachDecorationSound(argChecker, (byte) 1);
						} else if (object instanceof GroundItemNode) {
							if (guard >= -705657065) {
								throw new IllegalStateException();
							}

							((GroundItemNode) object).attachGroundItemSound(argChecker, (byte) -37);
						} else if (object instanceof EntityNode) {
							if (guard >= -705657065) {
								throw new IllegalStateException();
							}

							((EntityNode) object).attachSound(argChecker, -1328432225);
						}
					}
				}
			}

		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.w(" + ')');
		}
	}

	/**
	 * Adjusts the script int stack size by its stored step and zeroes the entry just below the
	 * resulting size.
	 */
	static final void clearSlot(ScriptState scriptState, byte guard) {
		try {
			int[] vars = scriptState.intStack;
			int index = (scriptState.intStackSize -= 1158629699) * -117934955;
			vars[index - 1] = 0;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.aoh(" + ')');
		}
	}

	/**
	 * Obtains a packet of kind 2 for the id from PacketFactory, sends it, and then sets its
	 * stringValue to the name.
	 */
	static void assignName(int id, String name, int guard) {
		try {
			Packet2 packet = PacketFactory.create(2, id);
			packet.send((byte) -120);
			packet.stringValue = name;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.am(" + ')');
		}
	}

	/**
	 * Adjusts the script int stack size by its stored step, reads the int at the resulting index
	 * and stores it, multiplied by -1120696675, in the widget's scriptValue.
	 */
	static final void readByteInto(Widget widget, WidgetList list, ScriptState scriptState, int guard) {
		try {
			int value = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
			widget.scriptValue = value * -1120696675;
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xd.iy(" + ')');
		}
	}

	/** readInto, under the name the login's security block reads the random file by. */
	public void read(byte[] bytes, int guard) throws IOException {
		// The guard is passed on, but readInto ignores it, so the whole array is always read.
		this.readInto(bytes, guard);
	}
}
