/*
 * Decodes one smart-encoded row index and removes that row from a ParamTable through
 * removeRowChecked. The decode methods read the index identically, storing it multiplied by a
 * constant. The apply and update methods make the same call, with the index times a second
 * constant.
 */
package unnamed;

public class IndexEntry extends Constants {
	final ViewportState outer;

	int index;
	public static int activeCount;

	@Override
	void updateAlt(ParamTable table) {
		table.removeRowChecked(index * 96097979, -1382896005);
	}

	@Override
	void decodeWithFlag(ByteBuffer2 buf, int i) {
		try {
			// The smart value is the only field in the record.
			index = buf.readUShortSmart((byte) -98) * 1369538163;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alf.o(" + ')');
		}
	}

	@Override
	void applyToTable(ParamTable table, int i) {
		try {
			table.removeRowChecked(index * 96097979, -1382896005);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alf.a(" + ')');
		}
	}

	IndexEntry(ViewportState outer) {
		super();
		this.outer = outer;
		// Before any decode, index holds this starting value, which an apply would pass to
		// removeRowChecked unchanged.
		index = -1369538163;
	}

	@Override
	void decodeLegacy(ByteBuffer2 buf) {
		index = buf.readUShortSmart((byte) -61) * 1369538163;
	}

	@Override
	void decodeCurrent(ByteBuffer2 buf) {
		index = buf.readUShortSmart((byte) -32) * 1369538163;
	}

	@Override
	void updateNext(ParamTable table) {
		table.removeRowChecked(index * 96097979, -1382896005);
	}

	@Override
	void updateCurrent(ParamTable table) {
		table.removeRowChecked(index * 96097979, -1382896005);
	}

	@Override
	void updateLegacy(ParamTable table) {
		table.removeRowChecked(index * 96097979, -1382896005);
	}
}
