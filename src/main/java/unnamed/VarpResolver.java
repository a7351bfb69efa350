/*
 * Implements IntAccessor by looking up entries in ArchiveLoader2.buffer and handing unmatched keys
 * to PacketType.current. It also holds static script operations on a ScriptState's stacks and an
 * elevation-angle helper. ParamKey lookups use the scaled key id as the buffer key, while
 * BitFieldDecoder lookups OR 4294967296L into the scaled index. A found IntEntry yields its index
 * multiplied by 1627367037.
 */
package unnamed;

/**
 * Resolves int values from the shared ArchiveLoader2 buffer; every method falls back to
 * PacketType.current when the lookup finds no entry.
 */
final class VarpResolver implements IntAccessor {

	public static int state;

	/** The height of the fullscreen frame, written as height * 451244281. */
	public static int updateCount;

	@Override
	public int readIntTop(ParamKey key) {
		IntEntry opcodes = (IntEntry) ArchiveLoader2.buffer.get(key.id * -2070231395);
		if (opcodes == null) {
			return PacketType.current.readIntAt(key, -144737268);
		} else {
			return opcodes.index * 1627367037;
		}
	}

	@Override
	public int readKeyIntAt(BitFieldDecoder decoder, int bits) {
		try {
			// The int product is widened to long before the OR. A product of 5 becomes key
			// 4294967301, while a negative product is sign-extended and already has those upper
			// bits set.
			long index = decoder.scaleIndex * -748275125 | 4294967296L;
			IntEntry opcodes = (IntEntry) ArchiveLoader2.buffer.get(index);
			if (opcodes == null) {
				return PacketType.current.readKeyIntAt(decoder, -673818010);
			} else {
				return opcodes.index * 1627367037;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ew.d(" + ')');
		}
	}

	@Override
	public int readKeyInt(BitFieldDecoder decoder) {
		// Same lookup as readKeyIntAt, without exception wrapping; readKeyIntTop repeats it.
		long index = (long) (decoder.scaleIndex * -748275125) | 4294967296L;
		IntEntry opcodes = (IntEntry) ArchiveLoader2.buffer.get(index);
		return opcodes == null ? PacketType.current.readKeyIntAt(decoder, -1401697284) : opcodes.index * 1627367037;
	}

	@Override
	public int readInt(ParamKey key) {
		IntEntry opcodes = (IntEntry) ArchiveLoader2.buffer.get(key.id * -2070231395);
		return opcodes == null ? PacketType.current.readIntAt(key, -512700390) : opcodes.index * 1627367037;
	}

	@Override
	public int readIntAt(ParamKey key, int guard) {
		try {
			IntEntry opcodes = (IntEntry) ArchiveLoader2.buffer.get(key.id * -2070231395);
			if (opcodes == null) {
				if (guard == -43046971) {
					throw new IllegalStateException();
				} else {
					return PacketType.current.readIntAt(key, 1421896315);
				}
			} else {
				return opcodes.index * 1627367037;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ew.w(" + ')');
		}
	}

	@Override
	public int readKeyIntTop(BitFieldDecoder decoder) {
		long index = (long) (decoder.scaleIndex * -748275125) | 4294967296L;
		IntEntry opcodes = (IntEntry) ArchiveLoader2.buffer.get(index);
		return opcodes == null ? PacketType.current.readKeyIntAt(decoder, -219104781) : opcodes.index * 1627367037;
	}

	/**
	 * Reads two adjacent int-stack values and writes IntOps.apply(first, second, true) back to the
	 * int stack.
	 */
	static final void applyBooleanOpOnStack(ScriptState script, byte guard) {
		try {
			script.intStackSize -= 1977707898;
			int first = script.intStack[-117934955 * script.intStackSize];
			int second = script.intStack[-117934955 * script.intStackSize + 1];
			script.intStack[(script.intStackSize -= 1158629699) * -117934955 - 1] = IntOps.apply(first, second, true, 921987408);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ew.ud(" + ')');
		}
	}

	/**
	 * Leaves three results: 1 or 0 for client.hasFocus on the int stack, then examineSuffix and
	 * chatInput on the object stack. Null strings are replaced with "" so scripts always receive a
	 * String. When the client has focus and the guard is at most 1080325441, the method throws
	 * before the flag is stored.
	 */
	static final void pushClientFlagsAndNames(ScriptState script, int guard) {
		try {
			int[] stack = script.intStack;
			int slot = (script.intStackSize -= 1158629699) * -117934955 - 1;
			int flag;
			if (client.hasFocus) {
				if (guard <= 1080325441) {
					throw new IllegalStateException();
				}

				flag = 1;
			} else {
				flag = 0;
			}
			stack[slot] = flag;
			String text = client.examineSuffix == null ? "" : client.examineSuffix;
			script.objectStack[(script.objectStackSize -= 1049632545) * -611591393 - 1] = text;
			text = client.chatInput == null ? "" : client.chatInput;
			script.objectStack[(script.objectStackSize -= 1049632545) * -611591393 - 1] = text;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ew.wh(" + ')');
		}
	}

	/**
	 * Reads an item id and a 1-based string index. Indices 1..5 select strings[index - 1] when
	 * that entry is set; for example, index 2 yields strings[1]. Any other index, or an unset
	 * string, pushes "". A valid hit with a guard of 3 returns without pushing.
	 */
	static final void pushIndexedString(ScriptState script, byte guard) {
		try {
			script.intStackSize -= 1977707898;
			int id = script.intStack[-117934955 * script.intStackSize];
			int index = script.intStack[-117934955 * script.intStackSize + 1];
			ItemDefinition position = ItemRegistry.loader.get(id, 1480480094);
			String text;
			if (index >= 1 && index <= 5 && position.strings[index - 1] != null) {
				if (guard == 3) {
					return;
				}

				text = position.strings[index - 1];
				script.objectStack[(script.objectStackSize -= 1049632545) * -611591393 - 1] = text;
			} else {
				text = "";
				script.objectStack[(script.objectStackSize -= 1049632545) * -611591393 - 1] = text;
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ew.aci(" + ')');
		}
	}

	/**
	 * Rotates the unit z vector by the matrix and returns pi/2 minus acos of the rotated z, in
	 * radians. The identity matrix gives pi/2, and a rotation that lays z into the horizontal
	 * plane gives 0.
	 */
	public static float computeElevationAngle(Matrix3 matrix, int guard) {
		try {
			Point2 direction = Point2.of(0.0F, 0.0F, 1.0F);
			direction.transform(matrix);
			double angle = 1.5707963267948966 - Math.acos((double)direction.z);
			direction.normalize();
			return (float)angle;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "ew.o(" + ')');
		}
	}
}
