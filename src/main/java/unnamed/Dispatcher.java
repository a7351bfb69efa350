package unnamed;

import java.io.IOException;

/**
 * The disk store of one archive: its groups, as the update server sent them, kept in the data file
 * that all archives share, and found through the archive's own index file. The index file holds
 * eight bytes for each group id: the group's length and the place of its block in the data file,
 * each as four bytes, high byte first; a length of 0 means the group is not stored. Each block in
 * the data file starts with the archive id (one byte) and the group id (four bytes), and a block
 * whose header names another group is taken as missing. A group rewritten no longer than before
 * goes back in its own block; a longer one is appended at the end of the data file. A group longer
 * than maxSize is neither written nor read. The layout is this project's own, the plainest that
 * serves: nothing else in the client reads these files.
 */
public class Dispatcher {

	static final int INDEX_ENTRY = 8;

	static final int BLOCK_HEADER = 5;

	final int archiveId;

	final CacheBuffer dataFile;

	final CacheBuffer indexFile;

	final int maxSize;

	public Dispatcher(int archiveId, CacheBuffer dataFile, CacheBuffer indexFile, int maxSize) {
		this.archiveId = archiveId;
		this.dataFile = dataFile;
		this.indexFile = indexFile;
		this.maxSize = maxSize;
	}

	/**
	 * The stored bytes of the group, or null when the store does not hold it or cannot be read.
	 */
	public byte[] read(int group) {
		synchronized (this.dataFile) {
			try {
				long entry = (long) group * INDEX_ENTRY;
				if (group < 0 || this.indexFile.getSize() < entry + INDEX_ENTRY) {
					return null;
				}
				byte[] header = new byte[INDEX_ENTRY];
				this.indexFile.seek(entry);
				this.indexFile.readFrom(header, 0, INDEX_ENTRY);
				ByteBuffer2 fields = new ByteBuffer2(header);
				int length = fields.readIntBE(0);
				long start = fields.readIntBE(0) & 0xffffffffL;
				if (length <= 0 || length > this.maxSize || this.dataFile.getSize() < start + BLOCK_HEADER + length) {
					return null;
				}
				byte[] block = new byte[BLOCK_HEADER + length];
				this.dataFile.seek(start);
				this.dataFile.readFrom(block, 0, block.length);
				ByteBuffer2 blockHeader = new ByteBuffer2(block);
				if (blockHeader.readUByte2((byte) 0) != (this.archiveId & 0xff) || blockHeader.readIntBE(0) != group) {
					return null;
				}
				byte[] data = new byte[length];
				System.arraycopy(block, BLOCK_HEADER, data, 0, length);
				return data;
			} catch (IOException e) {
				return null;
			}
		}
	}

	/**
	 * Stores the first length bytes of data as the group; false when they could not be written.
	 */
	public boolean write(int group, byte[] data, int length) {
		if (group < 0 || length <= 0 || length > this.maxSize) {
			return false;
		}
		synchronized (this.dataFile) {
			try {
				long entry = (long) group * INDEX_ENTRY;
				long start = -1L;
				if (this.indexFile.getSize() >= entry + INDEX_ENTRY) {
					byte[] header = new byte[INDEX_ENTRY];
					this.indexFile.seek(entry);
					this.indexFile.readFrom(header, 0, INDEX_ENTRY);
					ByteBuffer2 fields = new ByteBuffer2(header);
					int oldLength = fields.readIntBE(0);
					long oldStart = fields.readIntBE(0) & 0xffffffffL;
					if (oldLength >= length && this.dataFile.getSize() >= oldStart + BLOCK_HEADER + oldLength) {
						start = oldStart;
					}
				}
				if (start < 0L) {
					start = this.dataFile.getSize();
				}
				ByteBuffer2 block = new ByteBuffer2(BLOCK_HEADER + length);
				block.writeByteRaw(this.archiveId, 0);
				block.writeIntBE(group, 0);
				block.writeBytesRange(data, 0, length, 0);
				this.dataFile.seek(start);
				this.dataFile.writeBytes(block.data, 0, block.data.length);
				ByteBuffer2 fields = new ByteBuffer2(INDEX_ENTRY);
				fields.writeIntBE(length, 0);
				fields.writeIntBE((int) start, 0);
				this.indexFile.seek(entry);
				this.indexFile.writeBytes(fields.data, 0, INDEX_ENTRY);
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}

	// The component half of script ops 70 and 1032 (ByteReader.executeOpcode, ConnectTask.dispatchPanel):
	// its code is not in the tree.
	static void dispatch(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new UnsupportedOperationException("the component part of script ops 70 and 1032 is not in this part of the program");
	}
}
