/*
 * Holds one enabled flag and four signed bytes read from a buffer, and copies them onto a
 * ParamTable. The decode methods read one unsigned byte, taken as true only when it equals 1, then
 * depth, mode, tint and alpha as single bytes in that order. Each apply and update method writes
 * enabled to flagged and depth, mode, tint and alpha to typeA through typeD. An apply that runs
 * before any decode writes false and zeros.
 */
package unnamed;

public class FlagsEntry extends Constants {

	byte alpha;
	boolean enabled;
	byte mode;
	byte tint;
	byte depth;
	final ViewportState outer;

	@Override
	void updateCurrent(ParamTable table) {
		table.flagged = enabled;
		table.typeA = depth;
		table.typeB = mode;
		table.typeC = tint;
		table.typeD = alpha;
	}

	@Override
	void decodeWithFlag(ByteBuffer2 buf, int state) {
		try {
			boolean flag;
			// Any value other than 1, such as 2, leaves the flag false.
			if (buf.readUByte2((byte) -92) == 1) {
				if (state <= 1826821385) {
					throw new IllegalStateException();
				}
				flag = true;
			} else {
				flag = false;
			}
			enabled = flag;

			// The four bytes must be read in this order to match the layout, because each read
			// advances the buffer.
			depth = buf.readByteAlt(126215893);
			mode = buf.readByteAlt(126215893);

			tint = buf.readByteAlt(126215893);
			alpha = buf.readByteAlt(126215893);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alh.o(" + ')');
		}
	}

	@Override
	void applyToTable(ParamTable table, int i) {
		try {
			// The mapping is fixed: depth goes to typeA, mode to typeB, tint to typeC and alpha to
			// typeD.
			table.flagged = enabled;
			table.typeA = depth;
			table.typeB = mode;
			table.typeC = tint;
			table.typeD = alpha;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alh.a(" + ')');
		}
	}

	@Override
	void updateLegacy(ParamTable table) {
		table.flagged = enabled;
		table.typeA = depth;
		table.typeB = mode;
		table.typeC = tint;
		table.typeD = alpha;
	}

	@Override
	void decodeLegacy(ByteBuffer2 buf) {
		enabled = buf.readUByte2((byte) 33) == 1;

		depth = buf.readByteAlt(126215893);
		mode = buf.readByteAlt(126215893);

		tint = buf.readByteAlt(126215893);
		alpha = buf.readByteAlt(126215893);
	}

	@Override
	void updateAlt(ParamTable table) {
		table.flagged = enabled;
		table.typeA = depth;
		table.typeB = mode;
		table.typeC = tint;
		table.typeD = alpha;
	}

	@Override
	void updateNext(ParamTable table) {
		table.flagged = enabled;
		table.typeA = depth;
		table.typeB = mode;
		table.typeC = tint;
		table.typeD = alpha;
	}

	@Override
	void decodeCurrent(ByteBuffer2 buf) {
		enabled = buf.readUByte2((byte) -103) == 1;

		depth = buf.readByteAlt(126215893);
		mode = buf.readByteAlt(126215893);

		tint = buf.readByteAlt(126215893);
		alpha = buf.readByteAlt(126215893);
	}

	FlagsEntry(ViewportState outer) {
		super();
		this.outer = outer;
	}
}
