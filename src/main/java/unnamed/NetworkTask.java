package unnamed;

import java.net.Socket;

public class NetworkTask extends VarpBitCondition {
	// Field values are stored multiplied by encoding constants and decoded on use.
	final int slot;
	final int subIndex;
	final int bitCount2;
	static Socket socket;

	/**
	 * Reads slot, subIndex and bitCount2 in this order; the stream layout fixes it, so reordering
	 * would misread every field.
	 */
	NetworkTask(ByteBuffer2 buffer) {
		super(buffer);
		try {
			slot = buffer.readUShortSmart((byte) -23) * -989495645;
			this.subIndex = buffer.readUByte2((byte) -13) * -82780837;
			bitCount2 = buffer.readUShortSmart((byte) -82) * 1229231899;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akg.<init>(" + ')');
		}
	}

	@Override
	public void tick(short flags) {
		try {
			ArchiveLoader2.groups[slot * 840049931].resolve((byte) 4).update(
					1866122381 * varpId, -1160289339 * bitCount << 16,
					bitOffset * -1193093781, bitCount2 * 801762067, false,
					-1617163565 * this.subIndex, 1044470883);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akg.a(" + ')');
		}
	}

	public void flushSlot() {
		ArchiveLoader2.groups[slot * 840049931].resolve((byte) 4).update(1866122381 * varpId, -1160289339 * bitCount << 16, bitOffset * -1193093781,
						bitCount2 * 801762067, false, -1617163565 * subIndex, 1044470883);
	}

	public void flushSub() {
		ArchiveLoader2.groups[slot * 840049931].resolve((byte) 4).update(1866122381 * varpId, -1160289339 * bitCount << 16, bitOffset * -1193093781,
						bitCount2 * 801762067, false, -1617163565 * subIndex, 1044470883);
	}

	public void flushBits() {
		ArchiveLoader2.groups[slot * 840049931].resolve((byte) 4).update(1866122381 * varpId, -1160289339 * bitCount << 16, bitOffset * -1193093781,
						bitCount2 * 801762067, false, -1617163565 * subIndex, 1044470883);
	}

	/**
	 * Any popped value other than 1 clears the flag; the widget is invalidated only after the flag
	 * is stored.
	 */
	static final void readFlagFromBuffer(Widget widget, WidgetList list, ScriptState state, int guard) {
		try {
			// Pops an int from the script stack and stores it as a boolean flag.
			widget.scriptFlag = state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1;
			ArchiveLoader3.markDirty(widget, 1481191054);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e,
					"akg.dw(" + ')');
		}
	}

	// The code of script op 520 (ArchiveLoader2.dispatchValue hands it the component) is not in
	// this part of the program (AbsentScriptOp).
	static void dispatch(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(520);
	}
}
