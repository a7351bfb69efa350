/*
 * Converts between Java chars and UTF-8 bytes. utf8Length and countUtf8Bytes give the same byte
 * count, encodeUtf8 writes the bytes, and decodeUtf8 reads them back, turning any invalid or
 * unsupported sequence into U+FFFD. Chars are handled one at a time, so surrogate pairs are never
 * joined. The constructor throws Error, so instances cannot be made; the other static methods are
 * script operations on a ScriptState.
 */
package unnamed;

public final class Utf8Codec {
	static LoginMode loginMode;
	public static int counter;

	/**
	 * Counts 1 byte for chars up to 127, 2 up to 2047 and 3 otherwise; "é" counts 2 and "€" counts
	 * 3.
	 */
	public static int utf8Length(CharSequence chars) {
		int length = chars.length();
		int sum = 0;

		for (int offset = 0; offset < length; ++offset) {
			char c = chars.charAt(offset);
			if (c <= 127) {
				sum++;
			} else if (c <= 2047) {
				sum += 2;
			} else {
				sum += 3;
			}
		}

		return sum;
	}

	public static String decodeUtf8(byte[] bytes, int offset, int length) {
		// Each byte sequence yields one char, so the output never needs more chars than there are
		// input bytes.
		char[] output = new char[length];
		int outputIndex = 0;
		int end = offset + length;
		int index = offset;
		while (index < end) {
			int lead = bytes[index++] & 255;
			int cp;
			if (lead < 128) {
				// A zero byte also decodes to U+FFFD.
				if (lead == 0)
					cp = 65533;
				else
					cp = lead;
			} else if (lead < 192) {
				// A stray continuation byte (0x80 to 0xBF) becomes U+FFFD and consumes only
				// itself.
				cp = 65533;
			} else if (lead < 224) {
				// When a lead byte lacks a valid continuation, it yields U+FFFD and only the lead
				// is consumed, so the next byte is read again as a lead.
				if (index >= end || (bytes[index] & 192) != 128)
					cp = 65533;
				else {
					cp = (lead & 31) << 6 | bytes[index++] & 63;
					// Overlong forms are rejected: C0 80 decodes to 0, which is below 128, so it
					// becomes U+FFFD.
					if (cp < 128)
						cp = 65533;
				}
			} else if (lead < 240) {
				if (index + 1 >= end || (bytes[index] & 192) != 128
						|| 128 != (bytes[1 + index] & 192))
					cp = 65533;
				else {
					cp = (lead & 15) << 12 | (bytes[index++] & 63) << 6
							| bytes[index++] & 63;
					// The same check applies to three-byte forms: E0 80 80 gives 0, which is below
					// 2048.
					if (cp < 2048)
						cp = 65533;
				}
			} else if (lead < 248) {
				if (index + 2 < end && 128 == (bytes[index] & 192)
						&& 128 == (bytes[1 + index] & 192)
						&& 128 == (bytes[2 + index] & 192)) {
					// All four bytes are consumed, and they produce a single U+FFFD.
					cp = ((lead & 7) << 18 | (bytes[index++] & 63) << 12
							| (bytes[index++] & 63) << 6 | bytes[index++] & 63);
					// code points beyond a single char are always replaced
					if (cp < 65536 || cp > 1114111)
						cp = 65533;
					else
						cp = 65533;
				} else
					cp = 65533;
			} else
				cp = 65533;
			output[outputIndex++] = (char) cp;
		}

		return new String(output, 0, outputIndex);
	}

	/**
	 * Gives the same count as utf8Length.
	 */
	public static int countUtf8Bytes(CharSequence sequence) {
		int byteLength = 0;

		for (int i = 0, charLength = sequence.length(); i < charLength; ++i) {
			char ch = sequence.charAt(i);
			if (ch <= 0x7F) {
				++byteLength;
			} else if (ch <= 0x7FF) {
				byteLength += 2;
			} else {
				byteLength += 3;
			}
		}

		return byteLength;
	}

	Utf8Codec() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "uk.<init>(" + ')');
		}
	}

	/**
	 * Writes each char as 1 to 3 bytes and returns how many were written. dst needs room for
	 * utf8Length(chars) bytes from offset, or it throws ArrayIndexOutOfBoundsException. Surrogates
	 * are written as three bytes each. For example, 'é' (0xE9) becomes C3 A9.
	 */
	public static int encodeUtf8(byte[] dst, int offset, CharSequence chars) {
		int length = chars.length();
		int p = offset;

		for (int i = 0; i < length; ++i) {
			char c = chars.charAt(i);

			if (c <= 127) {
				dst[p++] = (byte) c;
			} else if (c <= 2047) {
				dst[p++] = (byte) (c >> 6 | 192);
				dst[p++] = (byte) (c & 63 | 128);
			} else {
				dst[p++] = (byte) (c >> 12 | 224);
				dst[p++] = (byte) (c >> 6 & 63 | 128);
				dst[p++] = (byte) (c & 63 | 128);
			}
		}

		return p - offset;
	}

	static final void executeBranch(ScriptState state, int dummy) {
		try {
			// Uses the widget of the secondary frame when state.secondary is set, and that of the
			// primary frame otherwise.
			AssetCache.queueCallback(
					(state.secondary ? state.secondaryFrame : state.primaryFrame).widget, state, 1871472563);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "uk.qw(" + ')');
		}
	}

	static final void loadFieldValue(ScriptState state, int dummy) {
		try {
			// Pops a widget id, then pushes that widget's height, leaving the stack size
			// unchanged.
			Widget part = DefinitionLookup.lookup(
					state.intStack[(state.intStackSize -= -1158629699) * -117934955], (byte) 45);
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = part.height * 908189925;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "uk.rn(" + ')');
		}
	}

	static final void printMessage(ScriptState state, int dummy) {
		try {
			// Pops one string from the object stack and sends it with sendPrivateMessage.
			SoundQueue.sendPrivateMessage(
					(String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393], 1296510928);
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "uk.xk(" + ')');
		}
	}

	static final void addIfTrue(ScriptState state, int dummy) {
		try {
			// Pops a condition. When it is exactly 1, pc advances by the current instruction's int
			// operand; any other value falls through.
			if (state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1)
				state.pc += state.intOperands[1798300503 * state.pc] * -432818073;
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "uk.br(" + ')');
		}
	}

	static final void compareAndAdd(ScriptState state, int dummy) {
		try {
			// This pops a pair: the compare reads the long at the new size and the one after it.
			// It branches when the first-pushed value is less than the second.
			state.longStackSize -= 742992438;
			if (state.longStack[-2099462893 * state.longStackSize] < state.longStack[-2099462893
					* state.longStackSize + 1]) {
				if (dummy >= 1091735294)
					throw new IllegalStateException();
				state.pc += state.intOperands[1798300503 * state.pc] * -432818073;
			}
		} catch (RuntimeException runtime) {
			throw MapRegionLoader.wrapException(runtime, "uk.al(" + ')');
		}
	}

   // Script op 870: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp870(ScriptState state, int guard) {
      throw new AbsentScriptOp(870);
   }
}
