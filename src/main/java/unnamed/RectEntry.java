/*
 * Decodes four numbers and passes them to ParamTable.setPackedBits in the order originX, originY,
 * sizeX, sizeY. The buffer holds originX as a smart value, originY as a big-endian int, and sizeX
 * and sizeY as unsigned bytes. Each field is stored multiplied by one constant and multiplied by
 * another when applied. The decode methods share this layout, and the apply and update methods
 * make the same call.
 */
package unnamed;

public class RectEntry extends Constants {
	int sizeY;
	int originY;
	int sizeX;
	int originX;
	final ViewportState outer;

	@Override
	void updateAlt(ParamTable table) {
		// The final argument differs between methods, but the four values are passed the same way
		// each time.
		table.setPackedBits(originX * 997690653, originY * 520139613, sizeX * -643039779, sizeY * -1831548709, -732286212);
	}

	@Override
	void applyToTable(ParamTable table, int i) {
		try {
			table.setPackedBits(originX * 997690653, originY * 520139613, sizeX * -643039779, sizeY * -1831548709, -1060989125);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "ale.a(" + ')');
		}
	}

	RectEntry(ViewportState outer) {
		super();
		this.outer = outer;
		// Only originX gets a starting value. The other three stay zero until a decode runs.
		originX = 1669751499;
	}

	@Override
	void decodeCurrent(ByteBuffer2 buf) {
		// The reads must follow the buffer order: smart, int, byte, byte. A wrong order would
		// misread every later field.
		originX = buf.readUShortSmart((byte) -8) * -1669751499;
		originY = buf.readIntBE(1515783579) * 1744320757;
		sizeX = buf.readUByte2((byte) -37) * -291880331;
		sizeY = buf.readUByte2((byte) -62) * -595463341;
	}

	@Override
	void decodeLegacy(ByteBuffer2 buf) {
		originX = buf.readUShortSmart((byte) -76) * -1669751499;
		originY = buf.readIntBE(1897774601) * 1744320757;
		sizeX = buf.readUByte2((byte) 83) * -291880331;
		sizeY = buf.readUByte2((byte) 82) * -595463341;
	}

	@Override
	void decodeWithFlag(ByteBuffer2 buf, int i) {
		try {
			originX = buf.readUShortSmart((byte) -93) * -1669751499;
			originY = buf.readIntBE(1378075464) * 1744320757;
			sizeX = buf.readUByte2((byte) -19) * -291880331;
			sizeY = buf.readUByte2((byte) 26) * -595463341;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "ale.o(" + ')');
		}
	}

	@Override
	void updateNext(ParamTable table) {
		table.setPackedBits(originX * 997690653, originY * 520139613, sizeX * -643039779, sizeY * -1831548709, -1762204125);
	}

	@Override
	void updateCurrent(ParamTable table) {
		table.setPackedBits(originX * 997690653, originY * 520139613, sizeX * -643039779, sizeY * -1831548709, -1248491848);
	}

	@Override
	void updateLegacy(ParamTable table) {
		table.setPackedBits(originX * 997690653, originY * 520139613, sizeX * -643039779, sizeY * -1831548709, -1674529100);
	}
}
