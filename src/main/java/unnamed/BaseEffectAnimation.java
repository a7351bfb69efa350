/*
 * Decodes an animation effect from a buffer: a slot index, plus position and size pairs that are
 * present only when their flag bits are set. Play, reset, stop and tick each send those values,
 * with the current client wave counter, to the entity of the archive group that the slot selects.
 * Two static helpers sit alongside: one escapes angle brackets in text, and one is a script op
 * that reads two ints and writes back a definition value.
 */
package unnamed;

public class BaseEffectAnimation extends BaseEffect {

	final int slotIndex;
	final int spriteY;
	final int spriteX;
	final int width;
	final int height;
	
	BaseEffectAnimation(ByteBuffer2 buffer) {
		super(buffer);
		try {
			slotIndex = buffer.readUShortSmart((byte) -87) * 474118353;
			// One flag byte controls the optional fields: bit 0x1 supplies the position pair, bit
			// 0x2 the size pair, and bit 0x4 an extra value pair; when a bit is clear, fixed
			// constants fill the missing pair.
			int flags = buffer.readUByte2((byte) 24);
			if (0 != (flags & 0x1)) {
				spriteX = buffer.readUShortSmart((byte) -116) * 2072601323;
				spriteY = buffer.readUShortSmart((byte) -43) * -1617837067;
			} else {
				spriteX = -2072601323;
				spriteY = 1617837067;
			}
			if (0 != (flags & 0x2)) {
				width = buffer.readUShortSmart((byte) -39) * 911423137;
				height = buffer.readUShortSmart((byte) -126) * -1791241447;
			} else {
				width = -911423137;
				height = 1791241447;
			}
			if ((flags & 0x4) != 0) {
				// The scaled value is computed but never stored.
				int value = buffer.readUShortSmart((byte) -116);
				int max = buffer.readUShortSmart((byte) -111);
				// Integer division truncates, so value 1 with max 1000 gives 0, which the next
				// check raises to 1; a max of 0 throws ArithmeticException, which the catch below
				// wraps.
				int scaled = 255 * value / max;
				if (value > 0 && scaled < 1)
					scaled = 1;
			}
		} catch (RuntimeException runtimeexception) {
			// Any runtime failure is rethrown through wrapException, tagged with the method it
			// came from; every method in these files follows this pattern.
			throw MapRegionLoader.wrapException(runtimeexception, ("abd.<init>(" + ')'));
		}
	}
	
	public void reset() {
		// Reset, tick, stop and play make the same applyUpdate call and differ only in its last
		// argument.
		ArchiveLoader2.groups[-124723151 * this.slotIndex]
				.getEntity((byte) 4)
				.applyUpdate(spriteX * 819803587, -1320513443 * spriteY, -2095174303 * width, 833870121 * height, client.waveCounter * -1041861617, 0, 531007871);
	}

	@Override
	public void tick(short dt) {
		try {
			ArchiveLoader2.groups[-124723151 * this.slotIndex]
					.getEntity((byte) 4)
					.applyUpdate(spriteX * 819803587, -1320513443 * spriteY, -2095174303 * width, 833870121 * this.height, client.waveCounter * -1041861617, 0, -37799528);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abd.a(" + ')'));
		}
	}

	public void stop() {
		ArchiveLoader2.groups[-124723151 * this.slotIndex]
				.getEntity((byte) 4)
				.applyUpdate(spriteX * 819803587, -1320513443 * spriteY, -2095174303 * width, 833870121 * height, client.waveCounter * -1041861617, 0, 317384587);
	}

	public void play() {
		ArchiveLoader2.groups[-124723151 * this.slotIndex]
				.getEntity((byte) 4)
				.applyUpdate(spriteX * 819803587, -1320513443 * spriteY, -2095174303 * width, 833870121 * height, client.waveCounter * -1041861617, 0, -23842023);
	}
	
	/**
	 * Runs two passes: the first counts 3 extra characters per angle bracket so the builder is
	 * sized once, and the second writes "<lt>" or "<gt>" in place of each bracket. For example,
	 * "a<b>" has length 4 and two brackets, giving capacity 10 and the result "a<lt>b<gt>"; an
	 * empty string yields "".
	 */
	public static String escapeAngleBrackets(String string, int dummy) {
		try {
			int i = 0;
			int strLength = string.length();
			for (int index = 0; index < strLength; index++) {
				char current = string.charAt(index);
				if ('<' != current) {
					if (dummy == -1114192561)
						throw new IllegalStateException();
					if ('>' != current)
						continue;
					if (dummy == -1114192561)
						throw new IllegalStateException();
				}
				i += 3;
			}
			StringBuilder res = new StringBuilder(i + strLength);
			for (int index = 0; index < strLength; index++) {
				char ch = string.charAt(index);
				if (ch == '<')
					res.append("<lt>");
				else if ('>' == ch)
					res.append("<gt>");
				else
					res.append(ch);
			}
			return res.toString();
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abd.o(" + ')'));
		}
	}
	
	static final void pushIndexedValue(ScriptState state, short dummy) {
		try {
			state.intStackSize -= 1977707898;
			// The lowered stack size points at two adjacent ints: the lower is the definition
			// index and the upper is the index into that definition's values array.
			int objectIndex = state.intStack[-117934955 * state.intStackSize];
			int valueIndex = state.intStack[1 + -117934955 * state.intStackSize];
			// The looked-up value is written back onto the int stack as the op's single result.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (Loaders.definitions.getEntryChecked(objectIndex, (byte) 4).values[valueIndex]);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, ("abd.aeu(" + ')'));
		}
	}
}
