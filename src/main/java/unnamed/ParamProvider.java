/*
 * Presents a ParamTable as a read-only ValueAccessor. Each read builds a table key with the active
 * mode value, read through its multiplier, in the upper 16 bits and the key id in the lower bits.
 * For example, mode 3 and id 7 give (3 << 16) | 7 = 196615. Int and long reads fall back to the
 * key's default when the table has no entry. Object reads accept only keys whose renderer is
 * ScriptVarType.keyType and return the table's string for that key. Every write and copy method
 * throws UnsupportedOperationException, some wrapped through wrapException. The bit-field reads go
 * through readIntAt and let the operand extract its bits. The static helpers sort keys, clear the
 * event dispatcher, update players in the interface corner cache, open widgets, test digits and
 * work on script stacks.
 */
package unnamed;

import java.util.Iterator;

public class ParamProvider implements ValueAccessor {
	/**
	 * The backing table, set once by the constructor.
	 */
	ParamTable table;

	@Override
	public Object readObject(ParamKey key) {
		// Object reads serve only keys of ScriptVarType.keyType. Any other type throws
		// IllegalArgumentException with an empty message.
		if (key.renderer != ScriptVarType.keyType)
			throw new IllegalArgumentException("");
		return this.table.getStringChecked((client.activeMode.mode * 433759417 << 16) | (-2070231395
				* key.id), (byte) 5);
	}

	@Override
	public void writeObjectAt(ParamKey key, Object value, byte ignore) {
		try {
			throw new UnsupportedOperationException();
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.p(" + ')');
		}
	}

	@Override
	public long readLongAt(ParamKey key, int dummy) {
		try {
			Long l = this.table
					.getLongChecked((((client.activeMode.mode * 433759417 << 16)) | (-2070231395
							* key.id)), (byte) 9);
			// A missing long falls back to the key's default, which must be a Long or the cast
			// throws ClassCastException.
			if (null == l)
				if (dummy == -489623155)
					throw new IllegalStateException();
				else
					return ((Long) key.getDefault((byte) 12)).longValue();
			return l.longValue();
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.a(" + ')');
		}
	}

	@Override
	public Object readObjectAt(ParamKey key, byte dummy) {
		try {
			// Same type check as readObject, with the same empty-message IllegalArgumentException.
			if (key.renderer != ScriptVarType.keyType)
				throw new IllegalArgumentException("");
			return this.table.getStringChecked(client.activeMode.mode * 433759417 << 16
					| key.id * -2070231395, (byte) -8);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.x(" + ')');
		}
	}

	@Override
	public int readKeyIntAt(BitFieldDecoder operand, int dummy) {
		try {
			// Reads the whole int for the operand's pendingEntry, then lets getBitValue pick out
			// the operand's bits.
			return operand.getBitValue(this.readIntAt(operand.pendingEntry, 1219748177),
					(byte) 79);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.d(" + ')');
		}
	}

	@Override
	public void writeIntPair(ParamKey key, int bits, int value) {
		try {
			throw new UnsupportedOperationException();
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.o(" + ')');
		}
	}

	@Override
	public void copyKeyAt(BitFieldDecoder operand, int dummy) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeLongAt(ParamKey key, long value) {
		try {
			throw new UnsupportedOperationException();
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.t(" + ')');
		}
	}

	@Override
	public void copyPair(BitFieldDecoder operand, int bits, int value) {
		try {
			throw new UnsupportedOperationException();
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.s(" + ')');
		}
	}

	@Override
	public int readIntTop(ParamKey key) {
		// Same lookup and default rule as readInt and readIntAt; the three differ only in the
		// constant passed to peekIntChecked.
		Integer result = (this.table.peekIntChecked((client.activeMode.mode * 433759417 << 16
				| key.id * -2070231395), -1858778421));
		// A missing int takes the key's default, which must be an Integer.
		if (result == null)
			return ((Integer) key.getDefault((byte) 12)).intValue();
		return result.intValue();
	}

	@Override
	public int readInt(ParamKey key) {
		Integer result = (this.table.peekIntChecked((client.activeMode.mode * 433759417 << 16
				| key.id * -2070231395), -1719179836));
		if (result == null)
			return ((Integer) key.getDefault((byte) 12)).intValue();
		return result.intValue();
	}

	@Override
	public void writeIntTop(ParamKey key, int value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int readKeyIntTop(BitFieldDecoder operand) {
		// Same as readKeyIntAt, routed through the same readIntAt lookup.
		return operand.getBitValue(this.readIntAt(operand.pendingEntry, 795558205), (byte) 72);
	}

	@Override
	public int readIntAt(ParamKey key, int dummy) {
		try {
			Integer result = (this.table.peekIntChecked((client.activeMode.mode * 433759417 << 16
					| key.id * -2070231395), -2006449126));
			if (result == null)
				return ((Integer) key.getDefault((byte) 12)).intValue();
			return result.intValue();
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.w(" + ')');
		}
	}

	@Override
	public void writeIntIndexed(ParamKey key, int value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeInt(ParamKey key, int value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeLong(ParamKey key, long value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public int readKeyInt(BitFieldDecoder operand) {
		return operand.getBitValue(this.readIntAt(operand.pendingEntry, 430700462), (byte) 77);
	}

	@Override
	public Object readObjectTop(ParamKey key) {
		if (key.renderer != ScriptVarType.keyType)
			throw new IllegalArgumentException("");
		return this.table.getStringChecked(client.activeMode.mode * 433759417 << 16
				| key.id * -2070231395, (byte) 21);
	}

	@Override
	public void writeObject(ParamKey key, Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeObjectTop(ParamKey key, Object value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void copyKey(BitFieldDecoder operand, int dummy) {
		throw new UnsupportedOperationException();
	}

	@Override
	public long readLongTop(ParamKey key) {
		// Same key layout as the int reads, but looked up with getLongChecked.
		Long result = (this.table.getLongChecked(((client.activeMode.mode * 433759417 << 16)
				| (-2070231395 * key.id)), (byte) 9));
		if (null == result)
			return ((Long) key.getDefault((byte) 12)).longValue();
		return result.longValue();
	}

	@Override
	public long readLong(ParamKey key) {
		Long result = (this.table.getLongChecked(((client.activeMode.mode * 433759417 << 16)
				| (-2070231395 * key.id)), (byte) 9));
		if (null == result)
			return ((Long) key.getDefault((byte) 12)).longValue();
		return result.longValue();
	}

	ParamProvider(ParamTable table_) {
		try {
			this.table = table_;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.<init>(" + ')');
		}
	}

	/**
	 * Sorts over the whole range 0..length-1, passing indices along to sortByKey; an empty array
	 * gives the range 0..-1.
	 */
	public static void sortByKeys(String[] keys, int[] indices, byte dummy) {
		try {
			ScrollState2.sortByKey(keys, indices, 0, keys.length - 1, -481078531);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.t(" + ')');
		}
	}

	static void flushStore(byte dummy) {
		try {
			// Clears the shared dispatcher while holding its monitor, so code that locks the same
			// instance never runs during the clear.
			synchronized (EventDispatcher.instance) {
				EventDispatcher.instance.clear(1537249763);
			}
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.s(" + ')');
		}
	}

	static final void processInterfaces(int dummy) {
		try {
			// Sets each cached player to state 1. A player that is then ready has its cache entry
			// removed and is reset.
			Iterator iterator = (client.cornerCache.iterator());
			while (iterator.hasNext()) {
				EffectEntry interfaceHandler = ((EffectEntry) iterator.next());
				Player player = interfaceHandler.player;
				player.setState(1, -1280325785);
				if (player.isReady(1302386502)) {
					if (dummy >= -117934955)
						break;
					interfaceHandler.remove(74851105);
					player.reset(-1053523167);
				}
			}
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.iw(" + ')');
		}
	}

	public static final void openWidget(Actor active, int parentId, boolean flag_,
			int dummy) {
		try {
			// The third argument is fixed to true; flag_ is passed as the fourth.
			ConnectionState.showWidget(active, parentId, true, flag_, (short) 158);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.in(" + ')');
		}
	}

	public static boolean isDigit(char c, int dummy) {
		try {
			// True only for '0' through '9'; any other char, including other Unicode digits, gives
			// false.
			if (c >= '0') {
				if (dummy >= 1166120623)
					throw new IllegalStateException();
				if (c <= '9')
					return true;
			}
			return false;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.u(" + ')');
		}
	}

	static final void decrementStackPointer(ScriptState state, byte dummy) {
		try {
			// Pops one int without reading it.
			state.intStackSize -= -1158629699;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.uq(" + ')');
		}
	}

	/**
	 * Returns 0 when threshold differs from the current level bounds id. On a match, it returns 1
	 * if bit 0 of stateFlags is clear and 2 if it is set; for example, stateFlags 5 gives 2.
	 */
	static byte computeModeFlag(int threshold, int stateFlags, int dummy) {
		try {
			if (LevelBounds.current.id * 1321382897 != threshold)
				return (byte) 0;
			if (0 == (stateFlags & 0x1))
				return (byte) 1;
			return (byte) 2;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "un.bz(" + ')');
		}
	}
}
