package unnamed;

/**
 * The Windows-1252 code page, the one-byte encoding of the buffers' 0-terminated strings: bytes
 * below 0x80 and from 0xA0 on are the chars of the same value, and chars lists what 0x80 to 0x9F
 * stand for (0 where nothing is assigned).
 */
public class Cp1252Table {

	public static char[] chars = { '\u20ac', '\0', '\u201a', '\u0192', '\u201e', '\u2026', '\u2020', '\u2021',
			'\u02c6', '\u2030', '\u0160', '\u2039', '\u0152', '\0', '\u017d', '\0', '\0', '\u2018', '\u2019', '\u201c',
			'\u201d', '\u2022', '\u2013', '\u2014', '\u02dc', '\u2122', '\u0161', '\u203a', '\u0153', '\0', '\u017e',
			'\u0178' };

	/**
	 * Writes chars start..end of text from offset, one byte each, and returns the byte count. A
	 * char the code page lacks becomes '?'.
	 */
	public static int encode(CharSequence text, int start, int end, byte[] dst, int offset) {
		int count = end - start;
		for (int i = 0; i < count; i++) {
			char c = text.charAt(start + i);
			if (c > 0 && c < 128 || c >= 160 && c <= 255) {
				dst[offset + i] = (byte) c;
				continue;
			}
			byte b = 63;
			for (int code = 0; code < chars.length; code++) {
				if (chars[code] != 0 && chars[code] == c) {
					b = (byte) (code + 128);
					break;
				}
			}
			dst[offset + i] = b;
		}
		return count;
	}

	/**
	 * Decodes length bytes from offset. 0 bytes and unassigned codes are left out.
	 */
	public static String decode(byte[] src, int offset, int length) {
		char[] out = new char[length];
		int n = 0;
		for (int i = 0; i < length; i++) {
			int code = src[offset + i] & 0xff;
			if (code == 0) {
				continue;
			}
			if (code >= 128 && code < 160) {
				char c = chars[code - 128];
				if (c == 0) {
					continue;
				}
				out[n++] = c;
			} else {
				out[n++] = (char) code;
			}
		}
		return new String(out, 0, n);
	}

	/**
	 * value in the given radix, with a leading '+' when signed is set and value is not negative.
	 */
	public static String formatRadix(int value, int radix, boolean signed, byte check) {
		String digits = Integer.toString(value, radix);
		return signed && value >= 0 ? "+" + digits : digits;
	}

   // Script op 209: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp209(ScriptState state, short guard) {
      throw new AbsentScriptOp(209);
   }
}
