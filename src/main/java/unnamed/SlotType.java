/*
 * Defines six fixed SlotType constants built from slot ids 0 to 5 and maps an id back to one of
 * them. It also holds a few static script and update-reading handlers. findById and getById run
 * the same chain of comparisons and return null when no constant matches. SLOT_FIRST is built from
 * 2 and SLOT_SECOND from 1.
 */
package unnamed;

public class SlotType {
	public static int count;
	/** The int of the login reply read after the flags byte, written as value * -1092818717. */
	public static int lastLoginDate;
	int id;

	SlotType(int slotId) {
		try {
			id = slotId * 1852342247;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gi.<init>(" + ')');
		}
	}

	public static SlotType findById(int id) {
		if (SLOT_NONE.id * -2059394089 == id) {
			return SLOT_NONE;
		} else if (SLOT_SECOND.id * -2059394089 == id) {
			return SLOT_SECOND;
		} else if (id == SLOT_FIRST.id * -2059394089) {
			return SLOT_FIRST;
		} else if (-2059394089 * SLOT_THIRD.id == id) {
			return SLOT_THIRD;
		} else if (id == SLOT_FOURTH.id * -2059394089) {
			return SLOT_FOURTH;
		} else {
			return SLOT_FIFTH.id * -2059394089 == id ? SLOT_FIFTH : null;
		}
	}

	public static SlotType getById(int id) {
		if (SLOT_NONE.id * -2059394089 == id) {
			return SLOT_NONE;
		} else if (SLOT_SECOND.id * -2059394089 == id) {
			return SLOT_SECOND;
		} else if (id == SLOT_FIRST.id * -2059394089) {
			return SLOT_FIRST;
		} else if (-2059394089 * SLOT_THIRD.id == id) {
			return SLOT_THIRD;
		} else if (id == SLOT_FOURTH.id * -2059394089) {
			return SLOT_FOURTH;
		} else {
			return SLOT_FIFTH.id * -2059394089 == id ? SLOT_FIFTH : null;
		}
	}

	/**
	 * The first int minus one must fall in 0..9. So first values 1 to 10 reach setWidgetSlot, with
	 * 1 selecting slot 0. Any other value throws a RuntimeException, which the catch wraps.
	 */
	static final void runIndexedCommand(Widget widget, ScriptState state, int guard) {
		try {
			state.intStackSize -= 1977707898;
			int index = state.intStack[-117934955 * state.intStackSize] - 1;
			int value = state.intStack[-117934955 * state.intStackSize + 1];
			if (index >= 0 && index <= 9) {
				AnimatedValue.setWidgetSlot(widget, index, value, state, -1688316351);
			} else {
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gi.kn(" + ')');
		}
	}

	static final void pushConstant(final ScriptState state, byte guard) {
		try {
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RequestStats.pendingCount * 1417295143;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gi.ark(" + ')');
		}
	}

	/**
	 * For each pending update index, the buffer position is marked and a flags byte is read for
	 * the Npc at that index in npcList2. Bit 8 pulls a second byte into bits 8-15. Bit 512 can
	 * only come from that second byte and pulls a third byte into bits 16-23. Example: bytes 0x08
	 * then 0x02 give 0x208, so a third byte is read.
	 */
	static final void readPlayerUpdates(Buffer buffer, int guard) {
		try {
			for (int slot = 0; slot < -458145161 * SceneIndex.updateCount; ++slot) {
				buffer.markPosition((byte) -7);
				int npcIndex = SceneIndex.updateIndices[slot];
				Npc npc = client.npcList2[npcIndex];
				int flags = buffer.readUnsignedByte((byte) 44);
				if (0 != (flags & 8)) {
					flags += buffer.readUnsignedByte((byte) -70) << 8;
				}

				if (0 != (flags & 512)) {
					if (guard != 431607675) {
						return;
					}

					flags += buffer.readUnsignedByte((byte) -68) << 16;
				}

				UpdateDecoder.applyUpdateFlags(buffer, npcIndex, npc, flags, -112594355);
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "gi.b(" + ')');
		}
	}

	static final SlotType SLOT_FIRST;

	static final SlotType SLOT_SECOND;

	public static final SlotType SLOT_THIRD;

	static final SlotType SLOT_NONE = new SlotType(0);

	public static final SlotType SLOT_FOURTH;

	public static final SlotType SLOT_FIFTH;

	static {
		SLOT_SECOND = new SlotType(1);
		SLOT_FIRST = new SlotType(2);
		SLOT_THIRD = new SlotType(3);
		SLOT_FOURTH = new SlotType(4);
		SLOT_FIFTH = new SlotType(5);
	}
}
