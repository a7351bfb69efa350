/*
 * Reads one smart-encoded id from a buffer and later removes that id from an ArchiveIndex. Each
 * read method stores the id multiplied by a constant, skips one unsigned byte, then reads a marker
 * byte. A marker of 255 ends the record. Any other marker shifts the position by a fixed amount,
 * then a long is read and discarded. Each write and apply method calls removeEntry with value
 * times a second constant.
 */
package unnamed;

public class HeaderEntry extends SlotCodec {

	final EventChain outer;

	int value;

	@Override
	void applyWithFlag(ArchiveIndex index, int flag) {
		try {
			index.removeEntry(1876519829 * value, -1796562942);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "ald.a(" + ')');
		}
	}

	HeaderEntry(EventChain outer) {
		super();
		this.outer = outer;
		// Until a read runs, value keeps this starting constant, so a write before any read
		// removes whatever entry that constant yields.
		value = 2118088771;
	}

	@Override
	void readLegacy(ByteBuffer2 buf) {
		value = buf.readUShortSmart((byte) -117) * -2118088771;

		// This byte is read only to advance past it.
		buf.readUByte2((byte) -111);
		// A marker of 255 means no long follows. Other values adjust the position so that a long
		// is consumed, keeping the buffer aligned for the next record.
		if (buf.readUByte2((byte) -5) != 255) {
			buf.position -= -2044845443;
			buf.readLong(1672497524);
		}
	}

	@Override
	void readCurrent(ByteBuffer2 buf) {
		value = buf.readUShortSmart((byte) -71) * -2118088771;

		buf.readUByte2((byte) 80);

		if (buf.readUByte2((byte) -59) != 255) {
			buf.position -= -2044845443;
			buf.readLong(1903773547);
		}
	}

	@Override
	void writeLegacy(ArchiveIndex index) {
		// Same removal as applyWithFlag.
		index.removeEntry(value * 1876519829, -1550526259);
	}

	@Override
	void writeNext(ArchiveIndex index) {
		index.removeEntry(1876519829 * value, -1952373119);
	}

	@Override
	void writeBase(ArchiveIndex index) {
		index.removeEntry(1876519829 * value, -1500731828);
	}

	@Override
	void writeCurrent(ArchiveIndex index) {
		index.removeEntry(1876519829 * value, 1916394869);
	}

	@Override
	void readWithFlag(ByteBuffer2 buf, int flag) {
		try {
			value = buf.readUShortSmart((byte) -6) * -2118088771;

			buf.readUByte2((byte) 15);

			if (buf.readUByte2((byte) -4) != 255) {
				buf.position -= -2044845443;
				buf.readLong(-64585913);
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "ald.o(" + ')');
		}
	}

	@Override
	void writeHeader(ArchiveIndex index) {
		index.removeEntry(1876519829 * value, 1423533780);
	}

	@Override
	void readNext(ByteBuffer2 buf) {
		value = buf.readUShortSmart((byte) -79) * -2118088771;

		buf.readUByte2((byte) 75);
		if (buf.readUByte2((byte) 33) != 255) {
			buf.position -= -2044845443;
			buf.readLong(1254108249);
		}
	}
}
