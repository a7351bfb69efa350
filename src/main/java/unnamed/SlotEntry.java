/*
 * Reads a slot record from a buffer and copies its kind, count and label into the FrameSlot at
 * that slot of an ArchiveIndex. The record holds a skipped unsigned byte, a smart slot number, a
 * signed kind byte, a smart count, a long that is read and discarded, a C-string label, and a
 * trailing unsigned byte that is skipped. Each write and apply method looks up index.entries at
 * the decoded slot and overwrites those three fields. The slot must be a valid index with a
 * non-null FrameSlot there, or the write throws.
 */
package unnamed;

public class SlotEntry extends SlotCodec {

	int slot;
	byte kind;
	int count;
	String label;

	final EventChain outer;

	@Override
	void writeHeader(ArchiveIndex index) {
		// The local named slot hides the field, so the field is reached through this.slot.
		FrameSlot slot = index.entries[-1235409449 * this.slot];
		slot.kind = kind;
		slot.count = count * -689269955;
		slot.label = label;
	}

	@Override
	void readWithFlag(ByteBuffer2 buf, int i) {
		try {
			// Leading byte read only to advance past it.
			buf.readUByte2((byte) 83);
			slot = buf.readUShortSmart((byte) -121) * 1215471079;

			kind = buf.readByteAlt(126215893);

			count = buf.readUShortSmart((byte) -78) * 947931695;

			// The long is consumed only to reach the label that follows it.
			buf.readLong(64347486);
			label = buf.readCStringRaw(1703023179);

			// The trailing byte is read so that the buffer ends up after the whole record.
			buf.readUByte2((byte) -37);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alg.o(" + ')');
		}
	}

	@Override
	void applyWithFlag(ArchiveIndex index, int i) {
		try {
			FrameSlot slot = index.entries[-1235409449 * this.slot];
			slot.kind = kind;
			slot.count = count * -689269955;
			slot.label = label;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alg.a(" + ')');
		}
	}

	@Override
	void writeNext(ArchiveIndex index) {
		FrameSlot slot = index.entries[-1235409449 * this.slot];
		slot.kind = kind;
		slot.count = count * -689269955;
		slot.label = label;
	}

	@Override
	void readLegacy(ByteBuffer2 buf) {
		buf.readUByte2((byte) 5);

		slot = buf.readUShortSmart((byte) -126) * 1215471079;
		kind = buf.readByteAlt(126215893);
		count = buf.readUShortSmart((byte) -66) * 947931695;

		buf.readLong(-1590752232);

		label = buf.readCStringRaw(1703023179);
		buf.readUByte2((byte) -11);
	}

	@Override
	void readNext(ByteBuffer2 buf) {
		buf.readUByte2((byte) 10);

		slot = buf.readUShortSmart((byte) -76) * 1215471079;
		kind = buf.readByteAlt(126215893);

		count = buf.readUShortSmart((byte) -26) * 947931695;

		buf.readLong(1030043698);

		label = buf.readCStringRaw(1703023179);
		buf.readUByte2((byte) -44);
	}

	@Override
	void writeCurrent(ArchiveIndex index) {
		FrameSlot slot = index.entries[-1235409449 * this.slot];
		slot.kind = kind;
		slot.count = count * -689269955;
		slot.label = label;
	}

	SlotEntry(EventChain outer) {
		super();
		this.outer = outer;
		// Starting slot value used if a write runs before any read.
		slot = -1215471079;
	}

	@Override
	void writeLegacy(ArchiveIndex index) {
		FrameSlot slot = index.entries[-1235409449 * this.slot];
		slot.kind = kind;
		slot.count = count * -689269955;
		slot.label = label;
	}

	@Override
	void writeBase(ArchiveIndex index) {
		FrameSlot slot = index.entries[-1235409449 * this.slot];
		slot.kind = kind;
		slot.count = count * -689269955;
		slot.label = label;
	}

	@Override
	void readCurrent(ByteBuffer2 buf) {
		buf.readUByte2((byte) -9);

		slot = buf.readUShortSmart((byte) -85) * 1215471079;
		kind = buf.readByteAlt(126215893);
		count = buf.readUShortSmart((byte) -3) * 947931695;

		buf.readLong(-1930917944);

		label = buf.readCStringRaw(1703023179);
		buf.readUByte2((byte) 9);
	}
}
