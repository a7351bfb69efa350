/*
 * Converts text to and from the form-urlencoded format and holds one script helper. The five
 * encoders share one algorithm, differing only in the byte passed to ClientUtil.toCp1252Byte. The
 * two decoders likewise share one, differing only in the short passed to
 * ModelDefinition.toCharCp1252. Encoding keeps ASCII letters, digits and . - * _ as they are,
 * turns a space into '+', and writes every other char as '%' plus two uppercase hex digits of its
 * single byte. Decoding reverses that, passing each decoded byte through CharFilter.isPrintable.
 */
package unnamed;

public class UrlEncoder {

    /**
     * Reads two int-stack operands. The one below the top is a key passed to
     * ScriptRegistry.loader.load, and the top one selects a row of the loaded object's
     * levelRequirements, whose first element replaces the key slot. The size change then drops the
     * top slot, so two operands become one result.
     */
    static void pushArrayElement(ScriptState frame, int direction) {
        try {
            frame.intStack[-117934955 * frame.intStackSize - 2] = ScriptRegistry.loader.load(frame.intStack[frame.intStackSize * -117934955 - 2], (short) 23800).levelRequirements[frame.intStack[frame.intStackSize * -117934955 - 1]][0];
            frame.intStackSize -= -1158629699;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("zg.q(").append(')').toString());
        }
    }

    /**
     * Builds the output in a StringBuilder sized to the input length, which is exact when nothing
     * needs escaping and grows otherwise; an empty sequence gives an empty string.
     */
    public static String encodeFormName(CharSequence sequence) {
        int length = sequence.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; ++index) {
            char ch = sequence.charAt(index);
            // The unreserved set is exactly ASCII a-z, A-Z, 0-9 and the four marks . - * _, and
            // anything in it goes straight to the else branch, so "a b" becomes "a+b" while '~' or
            // any non-ASCII char is escaped.
            if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && '.' != ch && ch != '-' && ch != '*' && '_' != ch) {
                if (' ' == ch) {
                    builder.append('+');
                } else {
                    // Each escaped char becomes exactly one byte, so it always takes three output
                    // chars. The byte is signed: for -23 (0xE9), code >> 4 is -2 and masking with
                    // 15 gives 14, printed as 'E' (14 + 65 - 10 = 69), while code & 15 gives 9,
                    // printed as '9' (9 + 48), yielding %E9.
                    byte code = ClientUtil.toCp1252Byte(ch, (byte) 82);
                    builder.append('%');
                    int nibble = code >> 4 & 15;
                    // Nibbles 10 to 15 map to 'A' to 'F' by adding 55 and nibbles 0 to 9 map to
                    // '0' to '9' by adding 48, so escapes are always uppercase.
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }

                    nibble = code & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }
                }
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Identical to encodeFormName except for the byte passed to toCp1252Byte.
     */
    public static String encodeFormKey(CharSequence sequence) {
        int length = sequence.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; ++index) {
            char ch = sequence.charAt(index);
            if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && '.' != ch && ch != '-' && ch != '*' && '_' != ch) {
                if (ch == ' ') {
                    builder.append('+');
                } else {
                    byte code = ClientUtil.toCp1252Byte(ch, (byte) 84);
                    builder.append('%');
                    int nibble = code >> 4 & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }

                    nibble = code & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }
                }
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Identical to encodeFormName except for the byte passed to toCp1252Byte.
     */
    public static String encodeFormValue(CharSequence sequence) {
        int length = sequence.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; ++index) {
            char ch = sequence.charAt(index);
            if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && '.' != ch && ch != '-' && ch != '*' && '_' != ch) {
                if (' ' == ch) {
                    builder.append('+');
                } else {
                    byte code = ClientUtil.toCp1252Byte(ch, (byte) 11);
                    builder.append('%');
                    int nibble = code >> 4 & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }

                    nibble = code & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }
                }
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    // Decodes %XX escapes and '+' as space; escapes of zero or unsupported bytes are dropped.
    public static String decodeFormValue(String text) {
        StringBuilder builder = new StringBuilder();
        int length = text.length();

        for (int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            // An escape is attempted only when two more chars follow the '%'; a '%' in either of
            // the last two positions is copied literally. For "a%41+b", the high digit '4' gives
            // 64 and the low digit '1' adds 1, so byte 65 goes to isPrintable and, if accepted, to
            // toCharCp1252, after which '+' becomes a space.
            if (ch == '%' && length > 2 + index) {
                char high = text.charAt(index + 1);
                byte highValue = 0;
                int shifted;
                if (high >= '0' && high <= '9') {
                    highValue = (byte)(high - 48);
                    // Each of the three high-digit branches multiplies the high nibble by 16 and
                    // then handles the low digit the same way; the blocks differ only in how the
                    // high char is mapped to 0 to 15.
                    shifted = highValue * 16;
                    // The length check above guarantees index + 2 is in range, so this read cannot
                    // run past the end.
                    char low = text.charAt(index + 2);
                    int value;
                    if (low >= '0' && low <= '9') {
                        value = shifted + (low - '0');
                    } else if (low >= 'a' && low <= 'f') {
                        value = shifted + (low + 10 - 'a');
                    } else {
                        // A non-hex low digit cancels the escape. '%' is appended and continue
                        // skips the index += 2, so the next two chars are copied as ordinary text
                        // on later iterations, turning "%4G" back into "%4G".
                        if (low < 'A' || low > 'F') {
                            builder.append('%');
                            continue;
                        }

                        value = shifted + (low + 10 - 'A');
                    }

                    // A value of 0, or one that isPrintable rejects, is dropped without output,
                    // yet index still advances past both digits, so "%00" disappears entirely. The
                    // cast to byte makes values 128 to 255 negative before they reach isPrintable
                    // and toCharCp1252.
                    if (value != 0 && CharFilter.isPrintable((byte)value, -1497153266)) {
                        builder.append(ModelDefinition.toCharCp1252((byte)value, (short) 13380));
                    }

                    // Together with the loop's own increment, this moves past the whole three-char
                    // escape.
                    index += 2;
                } else if (high >= 'a' && high <= 'f') {
                    highValue = (byte)(high + 10 - 97);
                    shifted = highValue * 16;
                    char low = text.charAt(index + 2);
                    int value;
                    if (low >= '0' && low <= '9') {
                        value = shifted + (low - '0');
                    } else if (low >= 'a' && low <= 'f') {
                        value = shifted + (low + 10 - 'a');
                    } else {
                        if (low < 'A' || low > 'F') {
                            builder.append('%');
                            continue;
                        }

                        value = shifted + (low + 10 - 'A');
                    }

                    if (0 != value && CharFilter.isPrintable((byte)value, -1497153266)) {
                        builder.append(ModelDefinition.toCharCp1252((byte)value, (short) 13380));
                    }

                    index += 2;
                } else if (high >= 'A' && high <= 'F') {
                    highValue = (byte)(high + 10 - 65);
                    shifted = highValue * 16;
                    char low = text.charAt(index + 2);
                    int value;
                    if (low >= '0' && low <= '9') {
                        value = shifted + (low - '0');
                    } else if (low >= 'a' && low <= 'f') {
                        value = shifted + (low + 10 - 'a');
                    } else {
                        if (low < 'A' || low > 'F') {
                            builder.append('%');
                            continue;
                        }

                        value = shifted + (low + 10 - 'A');
                    }

                    if (0 != value && CharFilter.isPrintable((byte)value, -1497153266)) {
                        builder.append(ModelDefinition.toCharCp1252((byte)value, (short) 13380));
                    }

                    index += 2;
                } else {
                    // A non-hex high digit leaves only this '%' in the output; the chars after it
                    // are processed normally, so "%zz" stays "%zz".
                    builder.append('%');
                }
            } else if (ch == '+') {
                builder.append(' ');
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Same decoding as decodeFormValue, including the two-char lookahead and the handling of
     * invalid and rejected escapes; only the short passed to toCharCp1252 differs.
     */
    public static String decodeFormText(String text) {
        StringBuilder builder = new StringBuilder();
        int length = text.length();

        for (int index = 0; index < length; ++index) {
            char ch = text.charAt(index);
            if (ch == '%' && length > 2 + index) {
                char high = text.charAt(index + 1);
                byte highValue = 0;
                int shifted;
                if (high >= '0' && high <= '9') {
                    highValue = (byte)(high - 48);
                    shifted = highValue * 16;
                    char low = text.charAt(index + 2);
                    int value;
                    if (low >= '0' && low <= '9') {
                        value = shifted + (low - '0');
                    } else if (low >= 'a' && low <= 'f') {
                        value = shifted + (low + 10 - 'a');
                    } else {
                        if (low < 'A' || low > 'F') {
                            builder.append('%');
                            continue;
                        }

                        value = shifted + (low + 10 - 'A');
                    }

                    if (0 != value && CharFilter.isPrintable((byte)value, -1497153266)) {
                        builder.append(ModelDefinition.toCharCp1252((byte)value, (short) -4502));
                    }

                    index += 2;
                } else if (high >= 'a' && high <= 'f') {
                    highValue = (byte)(high + 10 - 97);
                    shifted = highValue * 16;
                    char low = text.charAt(index + 2);
                    int value;
                    if (low >= '0' && low <= '9') {
                        value = shifted + (low - '0');
                    } else if (low >= 'a' && low <= 'f') {
                        value = shifted + (low + 10 - 'a');
                    } else {
                        if (low < 'A' || low > 'F') {
                            builder.append('%');
                            continue;
                        }

                        value = shifted + (low + 10 - 'A');
                    }

                    if (0 != value && CharFilter.isPrintable((byte)value, -1497153266)) {
                        builder.append(ModelDefinition.toCharCp1252((byte)value, (short) -4502));
                    }

                    index += 2;
                } else if (high >= 'A' && high <= 'F') {
                    highValue = (byte)(high + 10 - 65);
                    shifted = highValue * 16;
                    char low = text.charAt(index + 2);
                    int value;
                    if (low >= '0' && low <= '9') {
                        value = shifted + (low - '0');
                    } else if (low >= 'a' && low <= 'f') {
                        value = shifted + (low + 10 - 'a');
                    } else {
                        if (low < 'A' || low > 'F') {
                            builder.append('%');
                            continue;
                        }

                        value = shifted + (low + 10 - 'A');
                    }

                    if (0 != value && CharFilter.isPrintable((byte)value, -1497153266)) {
                        builder.append(ModelDefinition.toCharCp1252((byte)value, (short) -4502));
                    }

                    index += 2;
                } else {
                    builder.append('%');
                }
            } else if (ch == '+') {
                builder.append(' ');
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Throws an Error on every call. The catch takes only RuntimeException, so the Error passes
     * through unwrapped and no instance can be created this way.
     */
    UrlEncoder() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("zg.<init>(").append(')').toString());
        }
    }

    /**
     * Same algorithm as encodeFormName; only the byte passed to toCp1252Byte differs.
     */
    public static String encodeFormData(CharSequence sequence) {
        int length = sequence.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; ++index) {
            char ch = sequence.charAt(index);
            if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && '.' != ch && ch != '-' && ch != '*' && '_' != ch) {
                if (' ' == ch) {
                    builder.append('+');
                } else {
                    byte code = ClientUtil.toCp1252Byte(ch, (byte) 41);
                    builder.append('%');
                    int nibble = code >> 4 & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }

                    nibble = code & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }
                }
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }

    /**
     * Same algorithm as encodeFormName; only the byte passed to toCp1252Byte differs.
     */
    public static String encodeFormPart(CharSequence sequence) {
        int length = sequence.length();
        StringBuilder builder = new StringBuilder(length);

        for (int index = 0; index < length; ++index) {
            char ch = sequence.charAt(index);
            if ((ch < 'a' || ch > 'z') && (ch < 'A' || ch > 'Z') && (ch < '0' || ch > '9') && '.' != ch && ch != '-' && ch != '*' && '_' != ch) {
                if (' ' == ch) {
                    builder.append('+');
                } else {
                    byte code = ClientUtil.toCp1252Byte(ch, (byte)126);
                    builder.append('%');
                    int nibble = code >> 4 & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }

                    nibble = code & 15;
                    if (nibble >= 10) {
                        builder.append((char)(nibble + 65 - 10));
                    } else {
                        builder.append((char)(nibble + 48));
                    }
                }
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
    }
}
