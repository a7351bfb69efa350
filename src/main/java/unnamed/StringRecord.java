/*
 * Holds a text and an encoded long key, reads them from a buffer and writes them out as one row of
 * a parameter table. Every reader follows the same optional-key layout, and each of the five
 * writers passes the decoded key, the text and 0, differing only in the last byte argument.
 */
package unnamed;

public class StringRecord extends ResourceBase {
	String text;
	long key;
	final ViewportState viewport;

	// A leading 255 byte means no key follows; otherwise the buffer is rewound and the key read.
	@Override
	void readPayload(ByteBuffer2 buffer) {
		if(buffer.readUByte2((byte) -3) != 255) {
			buffer.position -= -2044845443;
			// The long that is read is multiplied into its stored form, and the writers multiply
			// by another constant before use; when no key follows the marker, key keeps its
			// constructor value.
			this.key = buffer.readLong(-1232256324) * -3238430078244293721L;
		}

		this.text = buffer.readNullableString(937009562);
	}

	@Override
	void readFromStream(ByteBuffer2 buffer, int guard) {
		try {
			if(buffer.readUByte2((byte) -45) != 255) {
				// Only when a key is present does a guard at or below this bound throw, before
				// anything past the marker byte is read.
				if(guard <= 1826821385) {
					throw new IllegalStateException();
				}

				buffer.position -= -2044845443;
				this.key = buffer.readLong(1908099771) * -3238430078244293721L;
			}

			this.text = buffer.readNullableString(978822741);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akk.o(" + ')');
		}
	}

	@Override
	void writeToAt(ParamTable table, int guard) {
		try {
			table.addRow(5180043316066681879L * this.key, this.text, 0, (byte) -117);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akk.a(" + ')');
		}
	}

	@Override
	void writeHeader(ParamTable table) {
		table.addRow(5180043316066681879L * this.key, this.text, 0, (byte) -10);
	}

	/**
	 * Same layout as readPayload.
	 */
	@Override
	void readFooter(ByteBuffer2 buffer) {
		if(buffer.readUByte2((byte) -5) != 255) {
			buffer.position -= -2044845443;
			this.key = buffer.readLong(-1641838649) * -3238430078244293721L;
		}

		this.text = buffer.readNullableString(426081541);
	}

	@Override
	void writeSlot(ParamTable table) {
		table.addRow(5180043316066681879L * this.key, this.text, 0, (byte) -95);
	}

	StringRecord(ViewportState viewport) {
		super();

		try {
			this.viewport = viewport;
			// Initial stored key, kept when a read finds the 255 marker; text stays null until a
			// read.
			this.key = 3238430078244293721L;
			this.text = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akk.<init>(" + ')');
		}
	}

	@Override
	void writeBuffer(ParamTable table) {
		table.addRow(5180043316066681879L * this.key, this.text, 0, (byte) -44);
	}

	@Override
	void writeTo(ParamTable table) {
		table.addRow(5180043316066681879L * this.key, this.text, 0, (byte) -126);
	}

}
