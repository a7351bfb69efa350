/*
 * Decodes a smart-encoded number and a boolean byte, and sets that boolean in a ParamTable through
 * setBoolChecked, keyed by the number. The boolean is true only when the byte equals 1, so 2 gives
 * false. The apply and update methods make the same call, with delay multiplied by a constant.
 */
package unnamed;

public class ToggleEntry extends Constants {
	int delay;
	boolean active;
	final ViewportState outer;

	@Override
	void updateCurrent(ParamTable table) {
		table.setBoolChecked(1374468079 * delay, active, -644153811);
	}

	@Override
	void decodeWithFlag(ByteBuffer2 buf, int i) {
		try {
			delay = buf.readUShortSmart((byte) -26) * 1381062415;
			boolean flag;
			// When the byte is 1 and i is at or below the threshold, the method returns and leaves
			// active unchanged, although delay has already been updated.
			if (buf.readUByte2((byte) 36) == 1) {
				if (i <= 1826821385) {
					return;
				}
				flag = true;
			} else {
				flag = false;
			}
			active = flag;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "ali.o(" + ')');
		}
	}

	@Override
	void applyToTable(ParamTable table, int i) {
		try {
			table.setBoolChecked(1374468079 * delay, active, -644153811);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "ali.a(" + ')');
		}
	}

	@Override
	void updateNext(ParamTable table) {
		table.setBoolChecked(delay * 1374468079, active, -644153811);
	}

	@Override
	void decodeLegacy(ByteBuffer2 buf) {
		delay = buf.readUShortSmart((byte) -43) * 1381062415;
		active = buf.readUByte2((byte) -70) == 1;
	}

	@Override
	void updateAlt(ParamTable table) {
		table.setBoolChecked(1374468079 * delay, active, -644153811);
	}

	@Override
	void decodeCurrent(ByteBuffer2 buf) {
		delay = buf.readUShortSmart((byte) -12) * 1381062415;
		active = buf.readUByte2((byte) 12) == 1;
	}

	ToggleEntry(ViewportState outer) {
		super();
		this.outer = outer;
		// Before any decode, delay holds this starting value and active is false.
		delay = -1381062415;
	}

	@Override
	void updateLegacy(ParamTable table) {
		table.setBoolChecked(1374468079 * delay, active, -644153811);
	}
}
