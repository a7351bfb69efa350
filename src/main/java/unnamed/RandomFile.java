/*
 * Wraps a RandomAccessFile with a byte limit and a position that the wrapper tracks itself. Reads
 * and writes advance that position, and a write that would end past the limit writes the byte 1 at
 * the limit offset and throws EOFException instead of writing the data. Many seek, write, close
 * and length methods repeat one body, some adding exception wrapping. Position and limit are
 * stored multiplied by one constant and read back through another, so new code must use the same
 * pairs.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class RandomFile {

	// INSTANCE FIELDS
	long position;
	RandomAccessFile file;
	final long limit;

	// STATIC FIELDS
	static int cursorOffset;

	// CONSTRUCTORS
	public RandomFile(File file, String mode, long maxLength) throws IOException {
		try {
			// A limit of -1 means no limit.
			if (-1L == maxLength) {
				maxLength = Long.MAX_VALUE;
			}
			// An existing file already longer than the limit is deleted before opening, so its
			// contents are dropped.
			if (file.length() > maxLength) {
				file.delete();
			}
			this.file = new RandomAccessFile(file, mode);
			this.limit = maxLength * -6421070719031874735L;
			this.position = 0L;
			// The first byte is read and, unless the mode is "r", written back unchanged at offset
			// 0, so a writable file takes one write at open; an empty file skips this.
			int read = this.file.read();
			if (-1 != read && !mode.equals("r")) {
				this.file.seek(0L);
				this.file.write(read);
			}
			this.file.seek(0L);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.<init>(").append(')').toString());
		}
	}

	// METHODS
	final void seek(long pos) throws IOException {
		try {
			this.file.seek(pos);
			// Position changes only after the seek succeeds, so an IOException leaves it at its
			// old value.
			this.position = pos * 3367545866307310445L;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.o(").append(')').toString());
		}
	}

	public final void writeLimited(byte[] bytes, int offset, int length) throws IOException {
		// Writing past the limit marks the byte at the limit and fails.
		if (length + this.position * -2150741499541655963L > 6381695903408504241L * this.limit) {
			this.file.seek(this.limit * 6381695903408504241L);
			this.file.write(1);
			// After a failure the file pointer stands one past the limit while position keeps its
			// old value, so callers must seek before writing again.
			throw new EOFException();
		}
		this.file.write(bytes, offset, length);
		this.position += length * 3367545866307310445L;
	}

	public final void close(int guard) throws IOException {
		try {
			// Nulling file makes repeated closes no-ops; any other method called afterwards throws
			// NullPointerException on the null file.
			if (this.file != null) {
				this.file.close();
				this.file = null;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.t(").append(')').toString());
		}
	}

	public final long length(int guard) throws IOException {
		try {
			// This is the file's real length, not the limit or the tracked position.
			return this.file.length();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.x(").append(')').toString());
		}
	}

	public final int readInto(byte[] bytes, int offset, int len, int guard) throws IOException {
		try {
			int read = this.file.read(bytes, offset, len);
			// Only positive counts advance position, so end of file (-1) leaves it unchanged. With
			// a guard at or below 1080531366, the bytes already read are in the buffer before the
			// exception.
			if (read > 0) {
				if (guard <= 1080531366) {
					throw new IllegalStateException();
				}
				this.position += read * 3367545866307310445L;
			}
			return read;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.p(").append(')').toString());
		}
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			if (this.file != null) {
				System.out.println("");
				this.close(-337118363);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.finalize(").append(')').toString());
		}
	}

	public final void write(byte[] bytes, int offset, int length, short guard) throws IOException {
		try {
			// Same limit rule as writeLimited, with exception wrapping added.
			if (length + this.position * -2150741499541655963L > 6381695903408504241L * this.limit) {
				this.file.seek(this.limit * 6381695903408504241L);
				this.file.write(1);
				throw new EOFException();
			}
			this.file.write(bytes, offset, length);
			this.position += length * 3367545866307310445L;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.a(").append(')').toString());
		}
	}

	final void seekSilently(long pos) throws IOException {
		// seekSilently, seekUnchecked, seekQuietly, seekTo and seekRelative all take an absolute
		// offset and match seek without the wrapping.
		this.file.seek(pos);
		this.position = pos * 3367545866307310445L;
	}

	final void seekUnchecked(long pos) throws IOException {
		this.file.seek(pos);
		this.position = pos * 3367545866307310445L;
	}

	public final int read(byte[] bytes, int offset, int length) throws IOException {
		// Same as readInto without the guard check.
		int read = this.file.read(bytes, offset, length);
		if (read > 0) {
			this.position += read * 3367545866307310445L;
		}
		return read;
	}

	final void seekQuietly(long pos) throws IOException {
		this.file.seek(pos);
		this.position = pos * 3367545866307310445L;
	}

	final void seekTo(long pos) throws IOException {
		this.file.seek(pos);
		this.position = pos * 3367545866307310445L;
	}

	public final void writeBytes(byte[] bytes, int offset, int length) throws IOException {
		if (length + this.position * -2150741499541655963L > 6381695903408504241L * this.limit) {
			this.file.seek(this.limit * 6381695903408504241L);
			this.file.write(1);
			throw new EOFException();
		}
		this.file.write(bytes, offset, length);
		this.position += length * 3367545866307310445L;
	}

	public final void writeChecked(byte[] bytes, int offset, int length) throws IOException {
		if (length + this.position * -2150741499541655963L > 6381695903408504241L * this.limit) {
			this.file.seek(this.limit * 6381695903408504241L);
			this.file.write(1);
			throw new EOFException();
		}
		this.file.write(bytes, offset, length);
		this.position += length * 3367545866307310445L;
	}

	void closeOnFinalize() throws Throwable {
		if (this.file != null) {
			System.out.println("");
			this.close(-1247068075);
		}
	}

	public final void closeFile() throws IOException {
		// closeFile and closeStream repeat close without the wrapping.
		if (this.file != null) {
			file.close();
			this.file = null;
		}
	}

	public final void closeStream() throws IOException {
		if (this.file != null) {
			this.file.close();
			this.file = null;
		}
	}

	public final long getLength() throws IOException {
		// getLength and getSize both return the file length.
		return this.file.length();
	}

	final void seekRelative(long pos) throws IOException {
		this.file.seek(pos);
		this.position = pos * 3367545866307310445L;
	}

	public final long getSize() throws IOException {
		return file.length();
	}

	static void pushField(ScriptState state, int guard) {
		try {
			// Java evaluates the left-hand array index first, so the object stack size changes
			// before the int stack is popped and before the loader runs; a failing load leaves
			// both sizes changed.
			state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = ScriptRegistry.loader.load(state.intStack[(state.intStackSize -= -1158629699) * -117934955],
					(short) 21719).name;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.a(").append(')').toString());
		}
	}

	static boolean isReady(byte guard) {
		try {
			// Each of the five assets is loaded only once its archive reports it available. A
			// missing one sets ready to false, but the others are still tried, so repeated calls
			// fill them in and the method returns true only when all five are loaded.
			boolean ready = true;
			if (ScrollHandler.primary == null) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}
				if (SpriteStore.spriteArchive.isAvailable(ScrollHandler.primaryId * -1097028679, 1463465966)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}
					ScrollHandler.primary = ModelDataLoader.loadSingle(SpriteStore.spriteArchive, ScrollHandler.primaryId * -1097028679);
				} else {
					ready = false;
				}
			}
			if (null == PingDispatcher.scheduler) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}
				if (SpriteStore.spriteArchive.isAvailable(-1814510259 * ScrollHandler.secondaryId, 2126944002)) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}
					PingDispatcher.scheduler = ModelDataLoader.loadSingle(SpriteStore.spriteArchive, -1814510259 * ScrollHandler.secondaryId);
				} else {
					ready = false;
				}
			}
			if (LoadedAssets.tertiary == null) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}
				if (SpriteStore.spriteArchive.isAvailable(392650187 * AssetIndex.tertiaryId, 1985670680)) {
					LoadedAssets.tertiary = ModelDataLoader.loadSingle(SpriteStore.spriteArchive, 392650187 * AssetIndex.tertiaryId);
				} else {
					ready = false;
				}
			}
			if (LayoutAssets.decoded == null) {
				// The metric asset and the model array below use the same id,
				// BoundedValue.counter, from different archives.
				if (GlyphMetricStore.metricArchive.isAvailable(1659864213 * BoundedValue.counter, 1613472156)) {
					LayoutAssets.decoded = ClientBuffer.loadFromGroup(GlyphMetricStore.metricArchive, BoundedValue.counter * 1659864213);
				} else {
					ready = false;
				}
			}
			if (ModelCache.models == null) {
				if (SpriteStore.spriteArchive.isAvailable(BoundedValue.counter * 1659864213, 1521419367)) {
					ModelCache.models = ModelDataLoader.loadArray(SpriteStore.spriteArchive, 1659864213 * BoundedValue.counter);
				} else {
					ready = false;
				}
			}
			return ready;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.a(").append(')').toString());
		}
	}

	static final void pushEnabledFlag(ScriptState state, byte guard) {
		try {
			int[] stack = state.intStack;
			// The size changes in the opposite direction to the pops in execOpcode and pushField,
			// and the write goes to the new top at size - 1: 1 when IndexMatcher.enabled is set,
			// else 0.
			int slot = (state.intStackSize -= 1158629699) * -117934955 - 1;
			int flag;
			if (IndexMatcher.enabled) {
				if (guard <= 4) {
					throw new IllegalStateException();
				}
				flag = 1;
			} else {
				flag = 0;
			}
			stack[slot] = flag;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.arr(").append(')').toString());
		}
	}

	static void removeMatching(int key, byte guard) {
		try {
			// With a guard other than 36, the method returns at the first node and removes
			// nothing.
			for (Node node = client.entryCache.head((short)16977); null != node; node = client.entryCache.next(-1132372218)) {
				if (guard != 36) {
					return;
				}
				// The upper 16 bits of the node key hold the value to match.
				if ((-3545590250604181279L * node.key >> 48 & 0xFFFFL) == key) {
					node.unlink(-1136346830);
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("xb.mn(").append(')').toString());
		}
	}
}
