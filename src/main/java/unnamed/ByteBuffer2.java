/*
 * Holds a byte array and one cursor, used both to build data to send and to parse received data.
 * Every write stores bytes at the cursor and moves it forward, and every read does the same, so a
 * caller must reset or rewind the cursor between writing and reading. Besides plain big- and
 * little-endian integers it offers bytes sent plus 128, negated or as 128 minus, mixed byte
 * orders, variable-length "smart" integers, CP1252 and UTF-8 strings, and length fields patched in
 * after the fact. The checksum, XTEA and RSA methods work on bytes from offset 0, or from a given
 * range, up to the cursor, and rewrite them in place through readIntBE and writeIntBE. Many
 * methods take an extra argument that is ignored, or is compared with a constant to throw
 * IllegalStateException or stop early, and many wrap any RuntimeException through
 * MapRegionLoader.wrapException with a method tag.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Only the array's own bounds limit the cursor, so reading or writing past data.length throws
 * ArrayIndexOutOfBoundsException, wrapped where the method has a try. Following the encoding in
 * the position comment, the cursor steps used below are: adding 205276410 moves forward two bytes,
 * adding 410552820 forward four, subtracting 1839569033 forward three, subtracting 410552820 back
 * four, subtracting 821105640 back eight, adding count * -2044845443 forward count bytes, and
 * assigning -2044845443 * n sets the real offset to n.
 */
public class ByteBuffer2 extends Node {

	/**
	 * Indexed by the low byte of (running crc ^ input byte), as crc32 does; filled once in the
	 * static block.
	 */
	static int[] CRC32_TABLE = new int[256];
	/**
	 * Same value as the literal the static block uses to build CRC32_TABLE.
	 */
	static final int POLY32 = 0xEDB8_8320;
	/**
	 * Filled with 256 reflected CRC-64 entries in the static block.
	 */
	public static long[] CRC64_TABLE;
	public static final int BUFFER_SIZE = 5000;
	public static final int LIMIT = 100;
	/**
	 * Same value as the literal the static block uses to build CRC64_TABLE.
	 */
	static final long POLY64 = 0xC96C_5795_D787_0F42L;
	/**
	 * The backing array; when built from a byte[], this is the caller's own array, and it is null
	 * after release or free.
	 */
	public byte[] data;
	// Kept in encoded form: the real offset is position * 126215893, and
	// subtracting 2044845443 advances the real offset by one byte.
	public int position;

	// Reflected CRC-32 and CRC-64 lookup tables.
	static {
		// For each byte value, eight steps shift right and XOR in the polynomial whenever the bit
		// shifted out was 1, which gives the least-significant-bit-first table that crc32 relies
		// on; entry 0 stays 0.
		for (int i = 0; i < 256; i++) {
			int crc = i;
			for (int bit = 0; bit < 8; bit++) {
				if (1 == (crc & 1)) {
					crc = crc >>> 1 ^ 0xedb88320;
				} else {
					crc >>>= 1;
				}
			}
			CRC32_TABLE[i] = crc;
		}
		CRC64_TABLE = new long[256];
		// Same construction in 64 bits; crc is a long, so >>> brings zeros in at bit 63 and the
		// long polynomial applies in full.
		for (int i = 0; i < 256; i++) {
			long crc = i;
			for (int bit = 0; bit < 8; bit++) {
				if ((crc & 1L) == 1L) {
					crc = crc >>> 1 ^ 0xc96c5795d7870f42L;
				} else {
					crc >>>= 1;
				}
			}
			CRC64_TABLE[i] = crc;
		}
	}

	/**
	 * The array comes from ByteArrays.allocateBuffer; position keeps its field default of 0, so
	 * the first write lands at offset 0.
	 */
	public ByteBuffer2(final int length, final boolean appendRemaining) {
		try {
			this.data = ByteArrays.allocateBuffer(length, appendRemaining, 728500174);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.<init>(" + ')');
		}
	}

	/**
	 * Reads and writes go straight into the given array, starting from offset 0.
	 */
	public ByteBuffer2(final byte[] data) {
		try {
			this.data = data;
			this.position = 0;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.<init>(" + ')');
		}
	}

	/**
	 * The array comes from ByteArrays.allocate; the cursor starts at 0.
	 */
	public ByteBuffer2(final int length) {
		try {
			this.data = ByteArrays.allocate(length, (byte) 71);
			this.position = 0;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.<init>(" + ')');
		}
	}

	/**
	 * High byte, then low byte; bits above 16 are dropped by the casts. Each line first advances
	 * the encoded cursor by one byte, then decodes it and subtracts 1 to index the slot just
	 * passed, which is why every single-byte read and write here indexes with "- 1". Example: real
	 * offset 5 becomes 6, and the byte goes to data[5].
	 */
	public void writeShortBE(final int value, final short check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.p(" + ')');
		}
	}

	/**
	 * Moves forward four bytes first, then takes the four bytes just passed: end-4 is the most
	 * significant and end-1 the least. Example: 00 00 01 02 gives 258.
	 */
	public int readIntBE(final int check) {
		try {
			this.position += 410552820;
			return ((this.data[(this.position * 126215893) - 1] & 0xFF) + (((this.data[126215893 * this.position - 2]) & 0xFF) << 8) + (((this.data[this.position * 126215893 - 3] & 0xFF) << 16)) + (((this.data[(this.position * 126215893) - 4]) & 0xFF) << 24));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.az(" + ')');
		}
	}

	/**
	 * Most significant byte first; readIntBE is its inverse.
	 */
	public void writeIntBE(final int value, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.w(" + ')');
		}
	}

	/**
	 * Steps back over the last four bytes, computes the CRC of everything from 0 up to there, and
	 * readIntBE then reads the stored value, leaving the cursor where it was on entry. On a match,
	 * check must be 1 or IllegalStateException is thrown; on a mismatch false is returned whatever
	 * check is. With fewer than four bytes written, the read indexes below 0 and throws.
	 */
	public boolean checkChecksum(final byte check) {
		try {
			this.position -= 410552820;
			if (crc32(this.data, 0, 126215893 * this.position) == this.readIntBE(1727030359)) {
				if (check != 1)
					throw new IllegalStateException();
				return true;
			}
			return false;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bp(" + ')');
		}
	}

	/**
	 * Low byte first, then high byte.
	 */
	public void writeShortLE(final int value, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.s(" + ')');
		}
	}

	/**
	 * Low 24 bits, most significant first; readMediumLE reads this layout back.
	 */
	public void writeMedium(final int value, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.b(" + ')');
		}
	}

	/**
	 * Writes the low `bytes` bytes of value, most significant first. The pre-decrement turns the
	 * count into the top shift index, so bytes=3 gives shifts 16, 8 and 0. A count outside 1 to 8
	 * falls through to IllegalArgumentException; with a valid count and check 1779736934, nothing
	 * is written.
	 */
	public void writeLongN(final long value, int bytes, final int check) {
		try {
			if (--bytes >= 0) {
				if (check == 1779736934)
					return;
				if (bytes <= 7) {
					for (int shift = 8 * bytes; shift >= 0; shift -= 8) {
						if (check == 1779736934)
							throw new IllegalStateException();
						this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> shift);
					}
					return;
				}
			}
			throw new IllegalArgumentException();
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.c(" + ')');
		}
	}

	/**
	 * Same two bytes as writeShortBE, without the exception wrapping.
	 */
	public void writeShortNoCheck(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Low 40 bits in five bytes, most significant first.
	 */
	public void writeLong40(final long value) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = ((byte) (value >> 32));
			this.data[(this.position -= 2044845443) * 126215893 - 1] = ((byte) (value >> 24));
			this.data[(this.position -= 2044845443) * 126215893 - 1] = ((byte) (value >> 16));
			this.data[(this.position -= 2044845443) * 126215893 - 1] = ((byte) (value >> 8));
			this.data[(this.position -= 2044845443) * 126215893 - 1] = ((byte) value);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.h(" + ')');
		}
	}

	/**
	 * Inverse of writeLongN. Each byte is masked with 0xFFL so none sign-extends into higher bits.
	 * Example: bytes=2 over 01 02 gives 258. A count outside 1 to 8 throws
	 * IllegalArgumentException before anything is read.
	 */
	public long readLongN(int bytes) {
		if (--bytes >= 0 && bytes <= 7) {
			long value = 0L;
			for (int shift = bytes * 8; shift >= 0; shift -= 8)
				value |= (this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFFL) << shift;
			return value;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * All 64 bits, most significant byte first; readLong reads this layout back.
	 */
	public void writeLong(final long value) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 56);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 48);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 40);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.y(" + ')');
		}
	}

	/**
	 * A 0 char is refused because a 0 byte ends the string for the readers: check >= 0 gives
	 * IllegalStateException and a negative check gives IllegalArgumentException. The layout is
	 * text then one 0, which readCStringRaw and readCString2 parse.
	 */
	public void writeCString(final String value, final byte check) {
		try {
			int nulIndex = value.indexOf(0);
			if (nulIndex >= 0)
				if (check >= 0)
					throw new IllegalStateException();
				else
					throw new IllegalArgumentException("");
			// Advances by the byte count Cp1252Table.encode returns; the 0 terminator follows.
			this.position += Cp1252Table.encode(value, 0, value.length(), this.data, this.position * 126215893)
					* -2044845443;
			// The terminator follows the last encoded byte; the cursor ends just past it.
			this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.f(" + ')');
		}
	}

	/**
	 * Writes 0, text, 0, the layout that readCStringChecked and readCStringCheckedC expect, since
	 * they reject a non-zero first byte. If the text holds a 0 char, check 0 throws
	 * IllegalArgumentException and any other check returns with nothing written.
	 */
	public void writeCStringChecked(final String value, final byte check) {
		try {
			int nulIndex = value.indexOf(0);
			if (nulIndex >= 0) {
				if (check == 0)
					throw new IllegalArgumentException("");
				return;
			}
			// The leading 0 goes first so that Cp1252Table.encode receives the real offset just
			// past it.
			this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
			this.position += Cp1252Table.encode(value, 0, value.length(), this.data, this.position * 126215893)
					* -2044845443;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.i(" + ')');
		}
	}

	/**
	 * Same 0, text, 0 layout, but a 0 char in the text always throws.
	 */
	public void writeCStringCheckedB(final String value) {
		if (value.indexOf(0) >= 0) {
			throw new IllegalArgumentException("");
		}
		this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
		this.position += Cp1252Table.encode(value, 0, value.length(), this.data, this.position * 126215893)
				* -2044845443;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
	}

	/**
	 * Same as writeCStringCheckedB.
	 */
	public void writeCStringCheckedC(final String value) {
		if (value.indexOf(0) >= 0) {
			throw new IllegalArgumentException("");
		}
		this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
		this.position += Cp1252Table.encode(value, 0, value.length(), this.data, this.position * 126215893)
				* -2044845443;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
	}

	/**
	 * The layout is a 0 byte, then the UTF-8 byte count as writeSmart groups, then the bytes:
	 * readJString checks each part in that order. The count comes from NetworkSender.utf8Length
	 * before anything is written, because the prefix must come before the text. Passing 101 as
	 * writeSmart's last argument keeps it above 16, so that method never throws its
	 * IllegalStateException here.
	 */
	public void writeJString(final CharSequence value, final byte check) {
		try {
			int length = NetworkSender.utf8Length(value, (byte) 112);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
			this.writeSmart(length, (byte) 101);
			// Advances by the byte count Utf8Codec.encodeUtf8 returns.
			this.position += Utf8Codec.encodeUtf8(this.data, this.position * 126215893, value)
					* -2044845443;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ad(" + ')');
		}
	}

	/**
	 * Copies source[offset, offset+length) one byte at a time, so length 0 writes nothing. If
	 * either array runs out, the exception leaves the bytes copied so far in place and the cursor
	 * advanced past them.
	 */
	public void writeBytesRange(final byte[] source, final int offset, final int length, final int check) {
		try {
			for (int index = offset; index < length + offset; index++)
				this.data[(this.position -= 2044845443) * 126215893 - 1] = source[index];
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ab(" + ')');
		}
	}

	/**
	 * Mirror of writeBytesRange: length bytes from the cursor go into destination starting at
	 * offset.
	 */
	public void readBytesRange(final byte[] destination, final int offset, final int length, final int check) {
		try {
			for (int index = offset; index < length + offset; index++)
				destination[index] = this.data[(this.position -= 2044845443) * 126215893 - 1];
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.au(" + ')');
		}
	}

	/**
	 * Appends the other buffer's bytes from 0 up to its cursor; the other buffer's cursor is not
	 * moved.
	 */
	public void writeBuffer(final ByteBuffer2 buffer, final int check) {
		try {
			this.writeBytesRange(buffer.data, 0, buffer.position * 126215893, 1923867121);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ai(" + ')');
		}
	}

	/**
	 * Back-patches a two-byte big-endian length without moving the cursor: value is the number of
	 * bytes written after a two-byte placeholder. Example: placeholder at 2..3 and six payload
	 * bytes put the cursor at 10, and value 6 writes data[10-6-2]=data[2] and data[3].
	 */
	public void writeShortAtOffset(final int value, final short check) {
		try {
			this.data[this.position * 126215893 - value - 2] = (byte) (value >> 8);
			this.data[this.position * 126215893 - value - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ar(" + ')');
		}
	}

	/**
	 * Same copy loop as writeBytesRange, without the exception wrapping.
	 */
	public void writeByteArray(final byte[] source, final int offset, final int length) {
		for (int index = offset; index < length + offset; index++)
			this.data[(this.position -= 2044845443) * 126215893 - 1] = source[index];
	}

	/**
	 * High byte, then low byte plus 128. Example: 0x0105 gives 01 85; readShortAlt subtracts the
	 * 128 again.
	 */
	public void writeShortAlt(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
	}

	/**
	 * One byte as 0 to 255.
	 */
	public int readUByte2(final byte check) {
		try {
			return this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFF;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.aw(" + ')');
		}
	}

	// Variable-length integer, 7 bits per byte, most significant group first.
	void writeSmart(final int i, final byte booby) {
		try {
			// The nested tests choose the byte count from the highest set bit: one byte below 128,
			// two below 2^14, three below 2^21, four below 2^28, and five when any of the top four
			// bits is set (which includes every negative value). Each outer branch falls through
			// to write its own group, so groups come out high to low, and every byte but the last
			// has 0x80 set. Example: 300 gives 0x82 0x2C. A booby of 16 or less throws for any
			// value of 128 or more.
			if (0 != (i & ~0x7f)) {
				if (booby <= 16)
					throw new IllegalStateException();
				if (0 != (i & ~0x3fff)) {
					if ((i & ~0x1fffff) != 0) {
						if (booby <= 16)
							throw new IllegalStateException();
						if ((i & 0xf000_0000) != 0)
							this.writeByteRaw(0x80 | i >>> 28, -223068944);
						this.writeByteRaw(i >>> 21 | 0x80, -297765704);
					}
					this.writeByteRaw(i >>> 14 | 0x80, 367763539);
				}
				this.writeByteRaw(i >>> 7 | 0x80, 1736671389);
			}
			this.writeByteRaw(i & 0x7f, 296161932);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.aq(" + ')');
		}
	}

	public int checksumAt(final int offset) {
		// Passes offset and the current position to crc32, then appends the 4-byte
		// big-endian result where checkChecksum expects it.
		int checksum = crc32(this.data, offset, this.position * 126215893);
		writeIntBE(checksum, 735483131);
		return checksum;
	}

	public int readLargeSmart(final int check) {
		try {
			// Each part equal to 32767 adds 32767 and asks for another; the first other part ends
			// the sum. Example: parts 32767, 32767, 10 give 65544. A check of 2126922786 or more
			// throws on any continuation.
			int total = 0;
			int part;
			for (part = this.readSmartRaw(139069265); 32767 == part; part = this.readSmartRaw(-251146703)) {
				if (check >= 2126922786)
					throw new IllegalStateException();
				total += 32767;
			}
			total += part;
			return total;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bv(" + ')');
		}
	}

	public int readSmartRaw(final int check) {
		try {
			// Looks at the next unread byte without moving the cursor: the decoded real offset is
			// the next unread slot, so no "- 1" here. Below 128, one byte gives 0 to 127;
			// otherwise two big-endian bytes less 32768 give 0 to 32767. Example: 80 C8 gives 200.
			if ((this.data[126215893 * this.position] & 0xFF) < 128)
				return this.readUByte2((byte) -11);
			return this.readUShortSmart((byte) -27) - 32768;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bu(" + ')');
		}
	}

	/**
	 * Bits 16-23, then 0-7, then 8-15.
	 */
	public void writeMediumMixed(int i, byte check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cp(" + ')');
		}
	}

	// Replaces the buffer contents with a length-prefixed RSA block.
	public void rsaEncrypt(final BigInteger exponent, final BigInteger modulus) {
		// new BigInteger reads temp as big-endian two's complement, so a first byte of 0x80 or
		// more makes a negative base, and a zero length makes the constructor throw
		// NumberFormatException. toByteArray can add a leading 0 sign byte, which is counted in
		// the length prefix. The block is written from offset 0, so bytes of the old contents
		// beyond the new cursor stay in data.
		int length = this.position * 126215893;
		this.position = 0;
		byte[] temp = new byte[length];
		// With the cursor at 0, this copies every written byte and leaves the cursor at length.
		this.readBytesRange(temp, 0, length, -6932117);
		BigInteger bi1 = new BigInteger(temp);
		byte[] enc = bi1.modPow(exponent, modulus).toByteArray();
		this.position = 0;
		this.writeShortBE(enc.length, (short) -4338);
		this.writeBytesRange(enc, 0, enc.length, 1923867121);
	}

	/**
	 * Same as rsaEncrypt, with any RuntimeException, including the NumberFormatException from an
	 * empty buffer, wrapped.
	 */
	public void rsaEncryptB(final BigInteger exponent, final BigInteger modulus, final int check) {
		try {
			int length = this.position * 126215893;
			this.position = 0;
			byte[] temp = new byte[length];
			this.readBytesRange(temp, 0, length, -6932117);
			BigInteger bi1 = new BigInteger(temp);
			byte[] enc = bi1.modPow(exponent, modulus).toByteArray();
			this.position = 0;
			this.writeShortBE(enc.length, (short) -19724);
			this.writeBytesRange(enc, 0, enc.length, 1923867121);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bt(" + ')');
		}
	}

	/**
	 * Moves forward three bytes and combines them most significant first, so this is a big-endian
	 * 24-bit read. Example: 01 02 03 gives 66051.
	 */
	public int readMediumLE(final byte check) {
		try {
			this.position -= 1839569033;
			return (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
					+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 16)
					+ (this.data[126215893 * this.position - 1] & 0xFF));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ap(" + ')');
		}
	}

	/**
	 * Same as readLongN, except that a check of 8192 or more throws as soon as the loop runs.
	 */
	public long readLongChecked(int length, final short check) {
		try {
			--length;
			if (length >= 0 && length <= 7) {
				long l = 0L;
				for (int shift = length * 8; shift >= 0; shift -= 8) {
					if (check >= 8192)
						throw new IllegalStateException();
					l |= ((this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFFL) << shift);
				}
				return l;
			}
			throw new IllegalArgumentException();
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.af(" + ')');
		}
	}

	/**
	 * Big-endian 24 bits; anything above 0x7FFFFF is moved down by 2^24 to sign-extend it.
	 * Example: FF FF FE gives 16777214 - 16777216 = -2.
	 */
	public int readSignedMedium(final byte check) {
		try {
			this.position -= 1839569033;
			int value = (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
					+ ((this.data[126215893 * this.position - 3] & 0xFF) << 16)
					+ (this.data[this.position * 126215893 - 1] & 0xFF));
			if (value > 8388607)
				value -= 16777216;
			return value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ax(" + ')');
		}
	}

	/**
	 * Big-endian, with the low byte sent plus 128, then sign-extended from 16 bits. Example: 80 80
	 * reads low 0 and high 0x80, giving 32768 - 65536 = -32768.
	 */
	public int readSignedShortAlt(final byte check) {
		try {
			this.position += 205276410;
			int value = ((this.data[this.position * 126215893 - 1] - 128 & 0xFF) + ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
			if (value > 32767)
				value -= 65536;
			return value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cv(" + ')');
		}
	}

	/**
	 * Masking each int with 0xFFFFFFFFL keeps the low half from sign-extending into the high half.
	 * Example: a low int of -1 adds 4294967295, not -1.
	 */
	public long readLong(final int check) {
		try {
			long l = (this.readIntBE(1425829164) & 0xFFFF_FFFFL) << 32;
			l += (this.readIntBE(1303077794) & 0xFFFF_FFFFL);
			return l;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.an(" + ')');
		}
	}

	/**
	 * Little-endian: end-4 gives bits 0-7 and end-1 gives bits 24-31. Example: 01 00 00 00 gives
	 * 1.
	 */
	public int readIntLE(final int i) {
		try {
			this.position += 410552820;
			return ((this.data[(this.position * 126215893) - 4] & 0xFF)
					+ ((this.data[126215893 * this.position - 2] & 0xFF) << 16)
					+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
					+ ((this.data[126215893 * this.position - 3] & 0xFF) << 8));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.am(" + ')');
		}
	}

	/**
	 * Same little-endian read as readIntLE, without the exception wrapping.
	 */
	public int readIntLE3() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 4] & 0xFF)
				+ ((this.data[126215893 * this.position - 2] & 0xFF) << 16)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
				+ ((this.data[126215893 * this.position - 3] & 0xFF) << 8));
	}

	/**
	 * ByteArrays.wipe receives the array before the reference is dropped. The null test makes a
	 * second call harmless, and after release any read or write throws NullPointerException.
	 */
	public void release(final byte check) {
		try {
			if (this.data != null)
				ByteArrays.wipe(this.data, 65280);
			this.data = null;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.t(" + ')');
		}
	}

	public void free() {
		if (this.data != null)
			ByteArrays.wipe(this.data, 65280);
		this.data = null;
	}

	/**
	 * Big-endian, sign-extended. Any value above 32767 with a check of 1879485487 or less throws
	 * instead, so with such a check only 0 to 32767 come back. Example: FF FE gives -2 when check
	 * is larger.
	 */
	public int readSignedShort(final int check) {
		try {
			this.position += 205276410;
			int value = ((this.data[126215893 * this.position - 1] & 0xFF)
					+ ((this.data[126215893 * this.position - 2] & 0xFF) << 8));
			if (value > 32767) {
				if (check <= 1879485487)
					throw new IllegalStateException();
				value -= 65536;
			}
			return value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ak(" + ')');
		}
	}

	/**
	 * Low byte first, then high byte.
	 */
	public void writeShortAlt2(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * 0 to 127 go out as one byte; 128 to 32767 go out as a big-endian short with the top bit set
	 * (32768 + i), which is how readSmartRaw and readSmartD tell the forms apart. Example: 200
	 * gives 80 C8. Negative values and values from 32768 up throw IllegalArgumentException.
	 */
	public void writeSmartCompact(final int i) {
		if (i >= 0 && i < 128)
			this.writeByteRaw(i, 655711605);
		else if (i >= 0 && i < 32768)
			this.writeShortBE(32768 + i, (short) 11551);
		else
			throw new IllegalArgumentException();
	}

	/**
	 * Only the low eight bits of i are stored.
	 */
	public void writeByteRaw(int i, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.x(" + ')');
		}
	}

	/**
	 * start is the first text byte; the loop consumes everything through the 0. Example: 'h' 'i' 0
	 * from offset 5 leaves the cursor at 8, and length = 8 - 5 - 1 = 2. Any check other than
	 * 1703023179 throws on the first non-zero byte or on an empty string, and a missing 0 runs off
	 * the array.
	 */
	public String readCStringRaw(final int check) {
		try {
			int start = this.position * 126215893;
			while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
				if (check != 1703023179)
					throw new IllegalStateException();
			int length = this.position * 126215893 - start - 1;
			if (0 == length) {
				if (check != 1703023179)
					throw new IllegalStateException();
				return "";
			}
			return Cp1252Table.decode(this.data, start, length);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.aa(" + ')');
		}
	}

	/**
	 * The first byte must be 0, or IllegalStateException is thrown; the text and its terminating 0
	 * follow, as written by writeCStringChecked. An empty text needs check -437499001, or it
	 * throws.
	 */
	public String readCStringCheckedC(final int check) {
		try {
			if (0 != this.data[(this.position -= 2044845443) * 126215893 - 1])
				throw new IllegalStateException("");
			int start = this.position * 126215893;
			while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
				;
			int length = this.position * 126215893 - start - 1;
			if (0 == length) {
				if (check != -437499001)
					throw new IllegalStateException();
				return "";
			}
			return Cp1252Table.decode(this.data, start, length);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ah(" + ')');
		}
	}

	/**
	 * Looks at the next byte as signed, without moving the cursor. A negative byte (top bit set)
	 * selects four bytes with bit 31 cleared; otherwise two unsigned bytes are read. Example: 80
	 * 00 01 00 and 01 00 both give 256.
	 */
	public int readBigSmartIndex(final int check) {
		try {
			if (this.data[126215893 * this.position] < 0)
				return this.readIntBE(1725264272) & 0x7FFF_FFFF;
			return this.readUShortSmart((byte) -64);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.br(" + ')');
		}
	}

	public int readBigSmartIndexB() {
		if (this.data[126215893 * this.position] < 0)
			return this.readIntBE(1257388180) & 0x7FFF_FFFF;
		return this.readUShortSmart((byte) -125);
	}

	/**
	 * Like readBigSmartIndex, but a two-byte 32767 means "none" and gives -1. Both the four-byte
	 * path and that -1 path throw unless check is 1262577587; other two-byte values return
	 * whatever check is.
	 */
	public int readBigSmartNullable(final int check) {
		try {
			if (this.data[this.position * 126215893] < 0) {
				if (check != 1262577587)
					throw new IllegalStateException();
				return this.readIntBE(1611658240) & 0x7FFF_FFFF;
			}
			int value = this.readUShortSmart((byte) -75);
			if (32767 == value) {
				if (check != 1262577587)
					throw new IllegalStateException();
				return -1;
			}
			return value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bb(" + ')');
		}
	}

	/**
	 * Same as readBigSmartNullable, without the check or the wrapping.
	 */
	public int readBigSmartNullableB() {
		if (this.data[this.position * 126215893] < 0)
			return this.readIntBE(1812782575) & 0x7FFF_FFFF;
		int value = this.readUShortSmart((byte) -69);
		if (32767 == value)
			return -1;
		return value;
	}

	/**
	 * Same as readBigSmartNullableB.
	 */
	public int readBigSmartNullableC() {
		if (this.data[this.position * 126215893] < 0)
			return this.readIntBE(2126626520) & 0x7FFF_FFFF;
		int value = this.readUShortSmart((byte) -104);
		if (32767 == value)
			return -1;
		return value;
	}

	/**
	 * Same as readBigSmartNullableB.
	 */
	public int readBigSmartNullableD() {
		if (this.data[this.position * 126215893] < 0)
			return this.readIntBE(1294310372) & 0x7FFF_FFFF;
		int value = this.readUShortSmart((byte) -59);
		if (32767 == value)
			return -1;
		return value;
	}

	// Variable-length integer: high bit set means more bytes follow.
	int readSmartLength(final byte check) {
		try {
			// Negative bytes have the top bit set and carry seven bits each; the first
			// non-negative byte ends the value and is ORed in unshifted. Example: 82 2C gives (2
			// << 7) | 44 = 300, which undoes writeSmart. There is no limit on groups, so beyond
			// five, bits shift out of the int.
			byte current = this.data[(this.position -= 2044845443) * 126215893 - 1];
			int value = 0;
			for (; current < 0; current = this.data[(this.position -= 2044845443) * 126215893 - 1])
				value = (value | current & 0x7f) << 7;
			return value | current;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bf(" + ')');
		}
	}

	int readSmartLengthB() {
		// Same decoding as readSmartLength, without the exception wrapping.
		byte current = this.data[(this.position -= 2044845443) * 126215893 - 1];
		int value = 0;
		for (; current < 0; current = this.data[(this.position -= 2044845443) * 126215893 - 1])
			value = (value | current & 0x7f) << 7;
		return value | current;
	}

	/**
	 * Stores i plus 128. Example: 5 is stored as 0x85. readUByteComplement, readUByteAlt and the
	 * readUByteComp methods subtract the 128 again.
	 */
	public void writeByteOffset128(final int i, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + i);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ba(" + ')');
		}
	}

	/**
	 * Stores the negation of i. Example: 5 is stored as 0xFB, and readUByteNeg turns that back
	 * into 5.
	 */
	public void writeNegByte(final int i, final byte check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (0 - i);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bd(" + ')');
		}
	}

	/**
	 * Stores 128 minus i. Example: 5 is stored as 123, and readUByteSub computes 128 - 123 = 5.
	 */
	public void writeByteComplement(final int i, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 - i);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bx(" + ')');
		}
	}

	/**
	 * Subtracts 128 and keeps the low eight bits. Example: stored 0x85 (-123 as a byte) gives -251
	 * & 0xFF = 5.
	 */
	public int readUByteComplement(final int i) {
		try {
			return this.data[(this.position -= 2044845443) * 126215893 - 1] - 128 & 0xFF;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bn(" + ')');
		}
	}

	/**
	 * The one-byte form gives -1 to 126 (a stored 0 reads as -1); the two-byte form subtracts
	 * 32769, so 80 00 gives -1 and FF FF gives 32766.
	 */
	public int readBigSmartSigned() {
		if ((this.data[126215893 * this.position] & 0xFF) < 128)
			return this.readUByte2((byte) -31) - 1;
		return this.readUShortSmart((byte) -112) - 32769;
	}

	/**
	 * Same steps as rsaEncrypt.
	 */
	public void rsaEncryptC(final BigInteger exp, final BigInteger md) {
		int length = this.position * 126215893;
		this.position = 0;
		byte[] temp = new byte[length];
		this.readBytesRange(temp, 0, length, -6932117);
		BigInteger bi1 = new BigInteger(temp);
		byte[] enc = bi1.modPow(exp, md).toByteArray();
		this.position = 0;
		this.writeShortBE(enc.length, (short) 22833);
		this.writeBytesRange(enc, 0, enc.length, 1923867121);
	}

	/**
	 * Low 48 bits in six bytes, most significant first.
	 */
	public void writeLong6(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 40);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Little-endian: bits 0-7 first, bits 24-31 last.
	 */
	public void writeIntLE(final int i, final byte check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 24);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.d(" + ')');
		}
	}

	/**
	 * Five bytes: one unsigned byte as bits 32-39, then a big-endian int as the low 32 bits.
	 * Example: 01 00 00 00 02 gives 4294967298.
	 */
	public long readLongMixed() {
		long high = this.readUByte2((byte) 16) & 0xFFFF_FFFFL;
		long low = this.readIntBE(1255369566) & 0xFFFF_FFFFL;
		return (high << 32) + low;
	}

	/**
	 * Byte order in the stream is bits 16-23, 24-31, 0-7, 8-15, which is writeIntME's order, so
	 * this reads it back. Example: 0x01020304 sent as 02 01 04 03 returns 0x01020304.
	 */
	public int readIntME3(final int i) {
		try {
			this.position += 410552820;
			return ((this.data[(this.position * 126215893) - 2] & 0xFF)
					+ ((this.data[126215893 * this.position - 1] & 0xFF) << 8)
					+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 24)
					+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 16));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cb(" + ')');
		}
	}

	/**
	 * Same little-endian order as writeIntLE.
	 */
	public void writeIntLEB(final int i, final byte check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 24);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cr(" + ')');
		}
	}

	/**
	 * Sends bits 16-23, 24-31, 0-7, then 8-15. Example: 0x01020304 goes out as 02 01 04 03.
	 */
	public void writeIntME(final int i, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 24);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ce(" + ')');
		}
	}

	/**
	 * Same byte order as writeIntME, without the exception wrapping.
	 */
	public void writeIntMEB(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Low 24 bits, most significant first.
	 */
	public void writeMediumC(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same as writeMediumC.
	 */
	public void writeMediumD(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same as writeMediumC.
	 */
	public void writeMediumP(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same sign-extended big-endian 24-bit read as readSignedMedium.
	 */
	public int readSignedMedium2() {
		this.position -= 1839569033;
		int value = (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 16)
				+ (this.data[126215893 * this.position - 1] & 0xFF));
		if (value > 8388607)
			value -= 16777216;
		return value;
	}

	/**
	 * Same little-endian read as readIntLE.
	 */
	public int readIntLE2(final int i) {
		try {
			this.position += 410552820;
			return ((this.data[(this.position * 126215893) - 4] & 0xFF)
					+ ((this.data[126215893 * this.position - 2] & 0xFF) << 16)
					+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
					+ ((this.data[126215893 * this.position - 3] & 0xFF) << 8));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cu(" + ')');
		}
	}

	/**
	 * The four big-endian bytes are taken as IEEE 754 single-precision bits.
	 */
	public float readFloat(final int check) {
		try {
			return Float.intBitsToFloat(this.readIntBE(2077203899));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.at(" + ')');
		}
	}

	/**
	 * Low byte first, then high byte.
	 */
	public void writeShortLEB(final int i, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bz(" + ')');
		}
	}

	/**
	 * High byte, then low byte plus 128, as writeShortAlt does.
	 */
	public void writeShortAltB(final int i, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + i);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bw(" + ')');
		}
	}

	/**
	 * Low byte plus 128 first, then high byte; readShortAltB and readUnsignedShortLEAdd read this
	 * back.
	 */
	public void writeShortAltC(final int i, final byte check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + i);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.by(" + ')');
		}
	}

	/**
	 * Same five-byte layout as readLongMixed.
	 */
	public long readLongMixedCopy(final int i) {
		try {
			long l = (this.readUByte2((byte) -58) & 0xFFFF_FFFFL) << 32;
			l += this.readIntBE(1483635952) & 0xFFFF_FFFFL;
			return l;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ag(" + ')');
		}
	}

	/**
	 * Little-endian unsigned: the first byte is the low one.
	 */
	public int readShortME(final byte i) {
		try {
			this.position += 205276410;
			return ((this.data[126215893 * this.position - 2] & 0xFF)
					+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bh(" + ')');
		}
	}

	/**
	 * Big-endian with 128 taken off the low byte. Example: 01 85 gives 0x0105.
	 */
	public int readShortAlt(final int i) {
		try {
			this.position += 205276410;
			return ((this.data[this.position * 126215893 - 1] - 128 & 0xFF)
					+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cz(" + ')');
		}
	}

	/**
	 * Low byte first with 128 taken off, then high byte.
	 */
	public int readShortAltB(final byte i) {
		try {
			this.position += 205276410;
			return ((this.data[126215893 * this.position - 2] - 128 & 0xFF)
					+ ((this.data[126215893 * this.position - 1] & 0xFF) << 8));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cw(" + ')');
		}
	}

	/**
	 * Same as readShortAlt, without the exception wrapping.
	 */
	public int readShortAltC() {
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 1] - 128 & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
	}

	/**
	 * Same as readShortAltB, without the exception wrapping.
	 */
	public int readShortAltD() {
		this.position += 205276410;
		return ((this.data[126215893 * this.position - 2] - 128 & 0xFF)
				+ ((this.data[126215893 * this.position - 1] & 0xFF) << 8));
	}

	/**
	 * Little-endian, sign-extended. A value above 32767 with i of 12 or less throws instead.
	 */
	public int readSignedShortLE(final byte i) {
		try {
			this.position += 205276410;
			int value = (((this.data[(this.position * 126215893) - 1] & 0xFF) << 8)
					+ (this.data[(this.position * 126215893) - 2] & 0xFF));
			if (value > 32767) {
				if (i <= 12)
					throw new IllegalStateException();
				value -= 65536;
			}
			return value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cj(" + ')');
		}
	}

	// XTEA over the whole written part of the buffer.
	public void decipherXtea(int[] keys, int check) {
		try {
			// Works on the written bytes in 8-byte blocks from offset 0. Bytes past the last whole
			// block are left as they are, and the cursor ends at blocks * 8. Example: 20 written
			// bytes give two blocks, leave bytes 16 to 19 alone and end the cursor at 16. Any
			// block at all throws unless check is -1818262283.
			int blocks = this.position * 126215893 / 8;
			this.position = 0;
			for (int i = 0; i < blocks; i++) {
				if (check != -1818262283)
					throw new IllegalStateException();
				int v0 = this.readIntBE(1638314150);
				int v1 = this.readIntBE(1759044296);
				// The start is ke times 32 wrapped to 32 bits (0xC6EF3720), where 32 enciphering
				// rounds leave the sum. ke is the standard XTEA delta 0x9E3779B9, and each round
				// subtracts it, undoing the rounds in reverse. Because ^ binds more loosely than
				// +, each line is (mix + v) ^ (sum + key).
				int sum = -957401312;
				int ke = -1640531527;
				int cycles = 32;
				while (cycles-- > 0) {
					if (check != -1818262283)
						throw new IllegalStateException();
					v1 -= v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + keys[sum >>> 11 & 3];
					sum -= ke;
					v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3];
				}
				// Moves back eight bytes so that the two writeIntBE calls overwrite the pair just
				// read.
				this.position -= 821105640;
				this.writeIntBE(v0, 735483131);
				this.writeIntBE(v1, 735483131);
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bm(" + ')');
		}
	}

	/**
	 * Same as decipherXtea, without the check or the wrapping.
	 */
	public void decipherXteaB(int[] keys) {
		int blocks = this.position * 126215893 / 8;
		this.position = 0;
		for (int i = 0; i < blocks; i++) {
			int v0 = this.readIntBE(1578533800);
			int v1 = this.readIntBE(1849385914);
			int sum = -957401312;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v1 -= v0 + (v0 << 4 ^ v0 >>> 5) ^ sum + keys[sum >>> 11 & 3];
				sum -= ke;
				v0 -= (v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3];
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
	}

	public void encipherXtea(int[] keys, int check) {
		try {
			// Same block scheme as decipherXtea. Any block throws when check is 1226449075.
			int blocks = 126215893 * this.position / 8;
			this.position = 0;
			for (int i = 0; i < blocks; i++) {
				if (check == 1226449075)
					throw new IllegalStateException();
				int v0 = this.readIntBE(2064755605);
				int v1 = this.readIntBE(1722243844);
				// The sum starts at 0 and gains ke once per round, so after 32 rounds it is
				// -957401312, the start value the decipher methods use.
				int sum = 0;
				int ke = -1640531527;
				int cycles = 32;
				while (cycles-- > 0) {
					v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + keys[sum & 3];
					sum += ke;
					v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ keys[sum >>> 11 & 3] + sum;
				}
				// Moves back eight bytes so the enciphered pair replaces the plaintext.
				this.position -= 821105640;
				this.writeIntBE(v0, 735483131);
				this.writeIntBE(v1, 735483131);
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bj(" + ')');
		}
	}

	/**
	 * Same as encipherXtea, without the check or the wrapping.
	 */
	public void encipherXteaB(int[] keys) {
		int blocks = 126215893 * this.position / 8;
		this.position = 0;
		for (int i = 0; i < blocks; i++) {
			int v0 = this.readIntBE(1845631493);
			int v1 = this.readIntBE(1810616076);
			int sum = 0;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + keys[sum & 3];
				sum += ke;
				v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ keys[sum >>> 11 & 3] + sum;
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
	}

	/**
	 * Same as encipherXteaB.
	 */
	public void encipherXteaC(int[] keys) {
		int blocks = 126215893 * this.position / 8;
		this.position = 0;
		for (int i = 0; i < blocks; i++) {
			int v0 = this.readIntBE(1891193581);
			int v1 = this.readIntBE(1843801231);
			int sum = 0;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v0 += v1 + (v1 << 4 ^ v1 >>> 5) ^ sum + keys[sum & 3];
				sum += ke;
				v1 += v0 + (v0 << 4 ^ v0 >>> 5) ^ keys[sum >>> 11 & 3] + sum;
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
	}

	public void encipherXteaRange(int[] keys, int from, int to, byte check) {
		try {
			// Saves the real offset and restores it at the end, so the caller's cursor is
			// unchanged. Only the whole 8-byte blocks between from and to are enciphered. Example:
			// from 2 to 21 gives two blocks over bytes 2 to 17, and 18 to 20 stay plain. With
			// check 0, any block throws.
			int position1 = 126215893 * this.position;
			this.position = -2044845443 * from;
			int quarter_len = (to - from) / 8;
			for (int i = 0; i < quarter_len; i++) {
				if (check == 0)
					throw new IllegalStateException();
				int v0 = this.readIntBE(1763299839);
				int v1 = this.readIntBE(1405172456);
				int sum = 0;
				int ke = -1640531527;
				int cycles = 32;
				while (cycles-- > 0) {
					if (check == 0)
						throw new IllegalStateException();
					v0 += ((v1 << 4 ^ v1 >>> 5) + v1 ^ keys[sum & 3] + sum);
					sum += ke;
					v1 += ((v0 << 4 ^ v0 >>> 5) + v0 ^ keys[sum >>> 11 & 3] + sum);
				}
				this.position -= 821105640;
				this.writeIntBE(v0, 735483131);
				this.writeIntBE(v1, 735483131);
			}
			// Encodes the saved real offset back into the cursor field.
			this.position = -2044845443 * position1;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bl(" + ')');
		}
	}

	/**
	 * The range form of the decipher step: it saves the cursor, deciphers the whole blocks in
	 * [from, to) and restores the cursor.
	 */
	public void decipherXteaRangeB(int[] keys, int from, int to) {
		int position1 = this.position * 126215893;
		this.position = from * -2044845443;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1406065581);
			int v1 = this.readIntBE(1992681718);
			int sum = -957401312;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v1 -= ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3]);
				sum -= ke;
				v0 -= ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3]);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same as decipherXteaRangeB.
	 */
	public void decipherXteaRangeD(int[] keys, int from, int to) {
		int position1 = this.position * 126215893;
		this.position = from * -2044845443;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1456111648);
			int v1 = this.readIntBE(1379526340);
			int sum = -957401312;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v1 -= ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3]);
				sum -= ke;
				v0 -= ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3]);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same as decipherXteaRangeB.
	 */
	public void decipherXteaRangeE(int[] keys, int from, int to) {
		int position1 = this.position * 126215893;
		this.position = from * -2044845443;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1591873323);
			int v1 = this.readIntBE(1477606813);
			int sum = -957401312;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v1 -= ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3]);
				sum -= ke;
				v0 -= ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3]);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same as decipherXteaRangeB.
	 */
	public void decipherXteaRangeF(int[] keys, int from, int to) {
		int position1 = this.position * 126215893;
		this.position = from * -2044845443;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1331491886);
			int v1 = this.readIntBE(1294612429);
			int sum = -957401312;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v1 -= ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3]);
				sum -= ke;
				v0 -= ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3]);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same decoding as readBigSmartSigned, with any RuntimeException wrapped.
	 */
	public int readBigSmartSigned2(final byte check) {
		try {
			if ((this.data[this.position * 126215893] & 0xFF) < 128)
				return this.readUByte2((byte) -66) - 1;
			return this.readUShortSmart((byte) -37) - 32769;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bo(" + ')');
		}
	}

	/**
	 * Same five-byte layout as readLongMixed.
	 */
	public long readLongMixed2() {
		long high = this.readUByte2((byte) -24) & 0xFFFF_FFFFL;
		long low = this.readIntBE(2084080597) & 0xFFFF_FFFFL;
		return (high << 32) + low;
	}

	/**
	 * Same five-byte layout as readLongMixed.
	 */
	public long readLongMixed3() {
		long high = this.readUByte2((byte) 38) & 0xFFFF_FFFFL;
		long low = this.readIntBE(1526209927) & 0xFFFF_FFFFL;
		return (high << 32) + low;
	}

	/**
	 * Same steps as rsaEncrypt.
	 */
	public void rsaEncryptD(final BigInteger exponent, final BigInteger modulus) {
		int length = this.position * 126215893;
		this.position = 0;
		byte[] temp = new byte[length];
		this.readBytesRange(temp, 0, length, -6932117);
		BigInteger bi1 = new BigInteger(temp);
		byte[] enc = bi1.modPow(exponent, modulus).toByteArray();
		this.position = 0;
		this.writeShortBE(enc.length, (short) 11188);
		this.writeBytesRange(enc, 0, enc.length, 1923867121);
	}

	/**
	 * Same byte order as readIntME3, the inverse of writeIntME.
	 */
	public int readIntME4() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 2] & 0xFF)
				+ ((this.data[126215893 * this.position - 1] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 16));
	}

	/**
	 * Same as readIntME4.
	 */
	public int readIntME8() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 2] & 0xFF)
				+ ((this.data[126215893 * this.position - 1] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 16));
	}

	/**
	 * Same as readIntME4.
	 */
	public int readIntME9() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 2] & 0xFF)
				+ ((this.data[126215893 * this.position - 1] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 16));
	}

	/**
	 * Little-endian, the same as readIntLE.
	 */
	public int readIntMixedI() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 4] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 8));
	}

	/**
	 * Same test as checkChecksum, with no check argument and no exception on a match.
	 */
	public boolean checkChecksumC() {
		this.position -= 410552820;
		if (crc32(this.data, 0, 126215893 * this.position) == this
				.readIntBE(1281798861))
			return true;
		return false;
	}

	/**
	 * Back-patches one byte without moving the cursor: value counts the bytes written after a
	 * one-byte placeholder. Example: with the cursor at 10 and value 5, data[4] gets 5.
	 */
	public void writeAt(final int value) {
		this.data[this.position * 126215893 - value - 1] = (byte) value;
	}

	/**
	 * Same back-patch as writeAt, with the exception wrapping.
	 */
	public void writeByteAt(final int value, final byte check) {
		try {
			this.data[this.position * 126215893 - value - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.as(" + ')');
		}
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLEG(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Same as encipherXteaRange, without the check or the wrapping.
	 */
	public void encipherXteaRangeB(int[] keys, int from, int to) {
		int position1 = 126215893 * this.position;
		this.position = -2044845443 * from;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1387364693);
			int v1 = this.readIntBE(1200116285);
			int sum = 0;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v0 += ((v1 << 4 ^ v1 >>> 5) + v1 ^ keys[sum & 3] + sum);
				sum += ke;
				v1 += ((v0 << 4 ^ v0 >>> 5) + v0 ^ keys[sum >>> 11 & 3] + sum);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same encoding as writeSmartCompact.
	 */
	public void writeSmartCompactB(final int i) {
		if (i >= 0 && i < 128)
			this.writeByteRaw(i, -167995625);
		else if (i >= 0 && i < 32768)
			this.writeShortBE(32768 + i, (short) 20129);
		else
			throw new IllegalArgumentException();
	}

	/**
	 * Same encoding as writeSmartCompact.
	 */
	public void writeSmartCompactC(final int i) {
		if (i >= 0 && i < 128)
			this.writeByteRaw(i, -472050262);
		else if (i >= 0 && i < 32768)
			this.writeShortBE(32768 + i, (short) 6526);
		else
			throw new IllegalArgumentException();
	}

	/**
	 * Same one-byte back-patch as writeAt.
	 */
	public void writeAtB(final int value) {
		this.data[this.position * 126215893 - value - 1] = (byte) value;
	}

	/**
	 * One byte as 0 to 255.
	 */
	public int readUByte() {
		return (this.data[(this.position -= 2044845443) * 126215893 - 1]) & 0xFF;
	}

	/**
	 * Same as writeLongN, without the check argument.
	 */
	public void writeLongN3(final long value, int bytes) {
		--bytes;
		if (bytes >= 0 && bytes <= 7)
			for (int shift = 8 * bytes; shift >= 0; shift -= 8)
				this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> shift);
		else
			throw new IllegalArgumentException();
	}

	/**
	 * Same encoding as writeSmart, with no check argument.
	 */
	void writeSmartB(final int i) {
		if (0 != (i & ~0x7f)) {
			if (0 != (i & ~0x3fff)) {
				if ((i & ~0x1fffff) != 0) {
					if ((i & 0xf000_0000) != 0)
						this.writeByteRaw(i >>> 28 | 0x80, -14852931);
					this.writeByteRaw(i >>> 21 | 0x80, 1929296121);
				}
				this.writeByteRaw(i >>> 14 | 0x80, 350558788);
			}
			this.writeByteRaw(i >>> 7 | 0x80, 1994099083);
		}
		this.writeByteRaw(i & 0x7f, 950095814);
	}

	/**
	 * Same encoding as writeSmart.
	 */
	void writeSmartC(final int i) {
		if (0 != (i & ~0x7f)) {
			if (0 != (i & ~0x3fff)) {
				if ((i & ~0x1fffff) != 0) {
					if ((i & 0xf000_0000) != 0)
						this.writeByteRaw(0x80 | i >>> 28, -1186720870);
					this.writeByteRaw(i >>> 21 | 0x80, -996351254);
				}
				this.writeByteRaw(i >>> 14 | 0x80, 1306832097);
			}
			this.writeByteRaw(i >>> 7 | 0x80, 96254771);
		}
		this.writeByteRaw(i & 0x7f, -213734355);
	}

	/**
	 * Same encoding as writeSmart.
	 */
	void writeSmartD(final int i) {
		if (0 != (i & ~0x7f)) {
			if (0 != (i & ~0x3fff)) {
				if ((i & ~0x1fffff) != 0) {
					if ((i & 0xf000_0000) != 0)
						this.writeByteRaw(0x80 | i >>> 28, 1161715382);
					this.writeByteRaw(i >>> 21 | 0x80, 106362807);
				}
				this.writeByteRaw(i >>> 14 | 0x80, 63323386);
			}
			this.writeByteRaw(i >>> 7 | 0x80, 896651869);
		}
		this.writeByteRaw(i & 0x7f, 1642394793);
	}

	public int readSignedSmart(final int check) {
		try {
			// The one-byte form gives -64 to 63; the two-byte form subtracts 49152 from 32768 to
			// 65535, giving -16384 to 16383. Example: 40 gives 0, and C0 00 gives 0.
			if ((this.data[126215893 * this.position] & 0xFF) < 128)
				return this.readUByte2((byte) -40) - 64;
			return this.readUShortSmart((byte) -114) - 49152;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.al(" + ')');
		}
	}

	/**
	 * Same decoding as readSignedSmart.
	 */
	public int readSmart() {
		if ((this.data[126215893 * this.position] & 0xFF) < 128)
			return this.readUByte2((byte) 97) - 64;
		return this.readUShortSmart((byte) -1) - 49152;
	}

	/**
	 * Two bytes as an unsigned big-endian short, 0 to 65535, not a smart: the same read as
	 * readUShort, with a failure wrapped. The smart readers above and below build on it.
	 */
	public int readUShortSmart(final byte check) {
		try {
			// Moves forward two bytes, then takes end-2 as the high byte and end-1 as the low
			// byte.
			this.position += 205276410;
			return ((this.data[(this.position * 126215893) - 1] & 0xFF)
					+ ((this.data[(this.position * 126215893) - 2] & 0xFF) << 8));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.aj(" + ')');
		}
	}

	/**
	 * Same decoding as readSignedSmart.
	 */
	public int readSmartB() {
		if ((this.data[126215893 * this.position] & 0xFF) < 128)
			return this.readUByte2((byte) 13) - 64;
		return this.readUShortSmart((byte) -45) - 49152;
	}

	/**
	 * Same decoding as readSignedSmart.
	 */
	public int readSmartC() {
		if ((this.data[126215893 * this.position] & 0xFF) < 128)
			return this.readUByte2((byte) -78) - 64;
		return this.readUShortSmart((byte) -53) - 49152;
	}

	/**
	 * Same decoding as readSmartRaw, which undoes writeSmartCompact.
	 */
	public int readSmartD() {
		if ((this.data[126215893 * this.position] & 0xFF) < 128)
			return this.readUByte2((byte) -71);
		return this.readUShortSmart((byte) -123) - 32768;
	}

	/**
	 * Same as writeBuffer.
	 */
	public void writeBufferE(final ByteBuffer2 buffer) {
		this.writeBytesRange(buffer.data, 0, buffer.position * 126215893, 1923867121);
	}

	/**
	 * Writes four bytes: bits 8-15, 0-7, 24-31, then 16-23. readIntMixedC reads this order back.
	 * Example: 0x01020304 goes out as 03 04 01 02.
	 */
	public void writeShortMixed(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	/**
	 * Same decoding as readBigSmartSigned.
	 */
	public int readSmartAlt() {
		if (((this.data[this.position * 126215893]) & 0xFF) < 128)
			return this.readUByte2((byte) -15) - 1;
		return this.readUShortSmart((byte) -77) - 32769;
	}

	/**
	 * Same summing as readLargeSmart, without the check.
	 */
	public int readLargeSmartB() {
		int total = 0;
		int part = this.readSmartRaw(1496480214);
		while (32767 == part) {
			total += 32767;
			part = this.readSmartRaw(482215839);
		}
		total += part;
		return total;
	}

	/**
	 * Same as readLargeSmartB.
	 */
	public int readLargeSmartC() {
		int total = 0;
		int part = this.readSmartRaw(907310115);
		while (32767 == part) {
			total += 32767;
			part = this.readSmartRaw(818708149);
		}
		total += part;
		return total;
	}

	/**
	 * Same as readLargeSmartB.
	 */
	public int readLargeSmartD() {
		int total = 0;
		int part = this.readSmartRaw(1350049561);
		while (32767 == part) {
			total += 32767;
			part = this.readSmartRaw(410355097);
		}
		total += part;
		return total;
	}

	/**
	 * Same as readLargeSmartB.
	 */
	public int readLargeSmartE() {
		int total = 0;
		int part = this.readSmartRaw(-644630574);
		while (32767 == part) {
			total += 32767;
			part = this.readSmartRaw(2058486154);
		}
		total += part;
		return total;
	}

	public void decipherXteaRange(int[] keys, int from, int to, int check) {
		try {
			// Saves and restores the cursor around the blocks in [from, to). With check
			// -1158629699 and at least one block, it returns at once, leaving the cursor at from.
			int position1 = 126215893 * this.position;
			this.position = from * -2044845443;
			int quarter_len = (to - from) / 8;
			for (int i = 0; i < quarter_len; ++i) {
				if (check == -1158629699)
					return;
				int v0 = this.readIntBE(2110804611);
				int v1 = this.readIntBE(1232440297);
				int sum = -957401312;
				int ke = -1640531527;
				int cycles = 32;
				while (cycles-- > 0) {
					v1 -= ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3]);
					sum -= ke;
					v0 -= ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3]);
				}
				this.position -= 821105640;
				this.writeIntBE(v0, 735483131);
				this.writeIntBE(v1, 735483131);
			}
			this.position = -2044845443 * position1;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bc(" + ')');
		}
	}

	/**
	 * Same as writeBuffer.
	 */
	public void writeBufferB(final ByteBuffer2 buffer) {
		this.writeBytesRange(buffer.data, 0, buffer.position * 126215893, 1923867121);
	}

	/**
	 * Same as writeBuffer.
	 */
	public void writeBufferC(final ByteBuffer2 buffer) {
		this.writeBytesRange(buffer.data, 0, buffer.position * 126215893, 1923867121);
	}

	/**
	 * Same as writeBuffer.
	 */
	public void writeBufferD(final ByteBuffer2 buffer) {
		this.writeBytesRange(buffer.data, 0, buffer.position * 126215893, 1923867121);
	}

	/**
	 * Takes 128 off and keeps the low eight bits, undoing writeByteOffset128.
	 */
	public int readUByteAlt() {
		return ((this.data[(this.position -= 2044845443) * 126215893 - 1]) - 128) & 0xFF;
	}

	/**
	 * Negates and keeps the low eight bits. Example: stored 0xFB gives 5.
	 */
	public int readUByteNegB(final byte check) {
		try {
			return 0 - this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFF;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.be(" + ')');
		}
	}

	/**
	 * Computes (128 - byte) & 0xFF, undoing writeByteComplement.
	 */
	public int readUByteSub(final byte check) {
		try {
			return 128 - this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFF;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bg(" + ')');
		}
	}

	/**
	 * Same as readUByteNegB.
	 */
	public int readUByteNeg() {
		return 0 - this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFF;
	}

	/**
	 * Negates the stored byte and returns it signed. Stored -128 negates to 128, which casts back
	 * to -128.
	 */
	public byte readByteNeg(final byte check) {
		try {
			return (byte) (0 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bs(" + ')');
		}
	}

	/**
	 * Same as readByteNeg.
	 */
	public byte readByteNegB() {
		return (byte) (0 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
	}

	/**
	 * Same as readByteNeg.
	 */
	public byte readByteNegC() {
		return (byte) (0 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
	}

	/**
	 * Same as readByteNeg.
	 */
	public byte readByteNegD() {
		return (byte) (0 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
	}

	/**
	 * Returns 128 minus the stored byte, cast to a signed byte. Example: 123 gives 5, and stored
	 * -128 gives 256, which casts to 0.
	 */
	public byte readByteComplement(final int check) {
		try {
			return (byte) (128 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bi(" + ')');
		}
	}

	/**
	 * Same as readByteComplement.
	 */
	public byte readByteComplementB() {
		return (byte) (128 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
	}

	/**
	 * Same as readByteComplement.
	 */
	public byte readByteComplementC() {
		return (byte) (128 - this.data[(this.position -= 2044845443) * 126215893 - 1]);
	}

	/**
	 * Big-endian unsigned, the same as readUShort.
	 */
	public int readUShortAlt() {
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
	}

	/**
	 * Little-endian: end-4 gives bits 0-7, end-3 bits 8-15, end-2 bits 16-23 and end-1 bits 24-31.
	 */
	public int readIntME6() {
		this.position += 410552820;
		return (((this.data[this.position * 126215893 - 3] & 0xFF) << 8)
				+ (((this.data[126215893 * this.position - 1] & 0xFF) << 24)
						+ ((this.data[126215893 * this.position - 2] & 0xFF) << 16))
				+ (this.data[this.position * 126215893 - 4] & 0xFF));
	}

	/**
	 * Same six bytes as writeLong6, with the exception wrapping.
	 */
	public void writeLong6B(final long value) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 40);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 32);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 24);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 16);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) ((value) >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.v(" + ')');
		}
	}

	/**
	 * One byte as signed -128 to 127.
	 */
	public byte readByte() {
		return this.data[(this.position -= 2044845443) * 126215893 - 1];
	}

	/**
	 * Same as readByte, with the exception wrapping; check is not used.
	 */
	public byte readSignedByte(final int check) {
		try {
			return this.data[(this.position -= 2044845443) * 126215893 - 1];
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ao(" + ')');
		}
	}

	/**
	 * High byte, then low byte.
	 */
	public void writeShort(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * High byte, then low byte plus 128.
	 */
	public void writeShortAltG(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
	}

	/**
	 * High byte, then low byte.
	 */
	public void writeShortBEB(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	public int checksumRange(final int offset, int check) {
		try {
			// Same as checksumAt: the CRC of [offset, cursor) is appended as a big-endian int and
			// returned.
			int checksum = crc32(this.data, offset, this.position * 126215893);
			writeIntBE(checksum, 735483131);
			return checksum;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bq(" + ')');
		}
	}

	public String readNullableString(final int i) {
		try {
			// Looks at the next byte first: a 0 there is consumed and means null. So an empty
			// string written by writeCString, which is a lone 0, reads back as null here.
			if (0 == this.data[126215893 * this.position]) {
				this.position -= 2044845443;
				return null;
			}
			return this.readCStringRaw(1703023179);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ac(" + ')');
		}
	}

	public long readLongMixedD(final byte check) {
		try {
			// Two little-endian ints, the low half first; masking keeps each unsigned. Example: 01
			// 00 00 00 02 00 00 00 gives (2 << 32) + 1.
			long low = this.readIntLE(1547246487) & 0xFFFF_FFFFL;
			long high = this.readIntLE(1547246487) & 0xFFFF_FFFFL;
			return (high << 32) + low;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.av(" + ')');
		}
	}

	/**
	 * Same as readLongMixedD, without the wrapping.
	 */
	public long readLongMixedF() {
		long low = this.readIntLE(1547246487) & 0xFFFF_FFFFL;
		long high = this.readIntLE(1547246487) & 0xFFFF_FFFFL;
		return (high << 32) + low;
	}

	/**
	 * Takes 128 off the stored byte and returns it signed.
	 */
	public byte readByteOffset(final byte check) {
		try {
			return (byte) (this.data[(this.position -= 2044845443) * 126215893 - 1] - 128);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.bk(" + ')');
		}
	}

	/**
	 * Same as writeLongN, without the check argument.
	 */
	public void writeLongBytes(final long value, int bytes) {
		bytes--;
		if (bytes >= 0 && bytes <= 7) {
			for (int shift = 8 * bytes; shift >= 0; shift -= 8)
				this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> shift);
		} else
			throw new IllegalArgumentException();
	}

	/**
	 * All 64 bits, most significant byte first.
	 */
	public void writeLong8(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 56);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 48);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 40);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Low byte plus 128 first, then high byte.
	 */
	public void writeShortAltIn(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Same as writeShortAltIn.
	 */
	public void writeShortAltInB(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Same as writeShortAltIn.
	 */
	public void writeShortAltInC(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Same as writeLong8.
	 */
	public void writeLong8B(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 56);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 48);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 40);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same as writeLong8.
	 */
	public void writeLong8C(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 56);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 48);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 40);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same as readLongN.
	 */
	public long readLongN2(int bytes) {
		if (--bytes >= 0 && bytes <= 7) {
			long value = 0L;
			for (int shift = bytes * 8; shift >= 0; shift -= 8)
				value |= (this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFFL) << shift;
			return value;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Same as readLongN.
	 */
	public long readLongN3(int bytes) {
		if (--bytes >= 0 && bytes <= 7) {
			long value = 0L;
			for (int shift = bytes * 8; shift >= 0; shift -= 8)
				value |= (this.data[(this.position -= 2044845443) * 126215893 - 1] & 0xFFL) << shift;
			return value;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Same as writeLongN3.
	 */
	public void writeLongN4(final long value, int bytes) {
		bytes--;
		if (bytes >= 0 && bytes <= 7) {
			for (int shift = 8 * bytes; shift >= 0; shift -= 8)
				this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> shift);
		} else
			throw new IllegalArgumentException();
	}

	/**
	 * Counts the chars plus one for the 0 terminator that writeCString adds.
	 */
	public static int cStringLength(final String string) {
		return string.length() + 1;
	}

	/**
	 * Same as cStringLength.
	 */
	public static int cStringLength2(final String string) {
		return string.length() + 1;
	}

	/**
	 * Same as writeCString, except that a 0 char always throws IllegalArgumentException.
	 */
	public void writeCString2(final String value) {
		if (value.indexOf(0) >= 0) {
			throw new IllegalArgumentException("");
		}
		this.position += Cp1252Table.encode(value, 0, value.length(), this.data, this.position * 126215893)
				* -2044845443;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
	}

	/**
	 * Same as writeCString2.
	 */
	public void writeCString3(final String value) {
		if (value.indexOf(0) >= 0) {
			throw new IllegalArgumentException("");
		}
		this.position += Cp1252Table.encode(value, 0, value.length(), this.data, this.position * 126215893)
				* -2044845443;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = 0;
	}

	/**
	 * Only the low eight bits are stored.
	 */
	public void writeByte2(int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * One signed byte.
	 */
	public byte readByte2() {
		return this.data[(this.position -= 2044845443) * 126215893 - 1];
	}

	/**
	 * Low byte first, then high byte.
	 */
	public void writeShortLED(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Same copy loop as writeBytesRange, without the wrapping.
	 */
	public void writeBytes2(final byte[] source, final int offset, final int length) {
		for (int index = offset; index < length + offset; index++)
			this.data[(this.position -= 2044845443) * 126215893 - 1] = source[index];
	}

	/**
	 * A big-endian int taken as float bits.
	 */
	public float readFloatB() {
		return Float.intBitsToFloat(this.readIntBE(1805387713));
	}

	/**
	 * Same as readFloatB.
	 */
	public float readFloatC() {
		return Float.intBitsToFloat(this.readIntBE(2093832590));
	}

	/**
	 * Same as readNullableString: a leading 0 means null.
	 */
	public String readNullableStringB() {
		if (0 == this.data[126215893 * this.position]) {
			this.position -= 2044845443;
			return null;
		}
		return this.readCStringRaw(1703023179);
	}

	/**
	 * Same as readNullableString.
	 */
	public String readNullableStringC() {
		if (0 == this.data[126215893 * this.position]) {
			this.position -= 2044845443;
			return null;
		}
		return this.readCStringRaw(1703023179);
	}

	/**
	 * Counts the chars plus two, for the leading and trailing 0 of the writeCStringChecked layout.
	 */
	public static int cStringLengthC(final String string) {
		return string.length() + 2;
	}

	/**
	 * Same scan as readCStringRaw, with no check. A text with no 0 before the end of the array
	 * throws an unwrapped ArrayIndexOutOfBoundsException.
	 */
	public String readCString2() {
		int start = this.position * 126215893;
		while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			;
		int length = this.position * 126215893 - start - 1;
		if (0 == length) {
			return "";
		}
		return Cp1252Table.decode(this.data, start, length);
	}

	/**
	 * Same as readCString2.
	 */
	public String readCString3() {
		int start = this.position * 126215893;
		while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			;
		int length = this.position * 126215893 - start - 1;
		if (0 == length) {
			return "";
		}
		return Cp1252Table.decode(this.data, start, length);
	}

	/**
	 * Same as readCString2.
	 */
	public String readCString4() {
		int start = this.position * 126215893;
		while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			;
		int length = this.position * 126215893 - start - 1;
		if (0 == length) {
			return "";
		}
		return Cp1252Table.decode(this.data, start, length);
	}

	/**
	 * Expects the 0, text, 0 layout of writeCStringChecked: a non-zero first byte throws.
	 */
	public String readCStringChecked() {
		if (0 != this.data[(this.position -= 2044845443) * 126215893 - 1])
			throw new IllegalStateException("");
		int start = this.position * 126215893;
		while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			;
		int length = this.position * 126215893 - start - 1;
		if (0 == length) {
			return "";
		}
		return Cp1252Table.decode(this.data, start, length);
	}

	/**
	 * Same as readCStringChecked.
	 */
	public String readCStringCheckedB() {
		if (0 != this.data[(this.position -= 2044845443) * 126215893 - 1])
			throw new IllegalStateException("");
		int start = this.position * 126215893;
		while (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			;
		int length = this.position * 126215893 - start - 1;
		if (0 == length) {
			return "";
		}
		return Cp1252Table.decode(this.data, start, length);
	}

	public String readJString(final byte check) {
		try {
			// The layout is a 0 byte, a writeSmart length, then UTF-8 bytes. The bounds test stops
			// the decode from running past data; check 11 only changes which IllegalStateException
			// is thrown. The cursor then jumps over the decoded bytes.
			if (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
				throw new IllegalStateException("");
			int length = this.readSmartLength((byte) 108);
			if (126215893 * this.position + length > this.data.length) {
				if (check == 11)
					throw new IllegalStateException();
				throw new IllegalStateException("");
			}
			String string = Utf8Codec.decodeUtf8(this.data, 126215893 * this.position, length);
			this.position += length * -2044845443;
			return string;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ay(" + ')');
		}
	}

	/**
	 * Same as readJString, without the check.
	 */
	public String readJStringB() {
		if (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			throw new IllegalStateException("");
		int length = this.readSmartLength((byte) 123);
		if (126215893 * this.position + length > this.data.length)
			throw new IllegalStateException("");
		String string = Utf8Codec.decodeUtf8(this.data, 126215893 * this.position, length);
		this.position += length * -2044845443;
		return string;
	}

	/**
	 * Same as readJStringB.
	 */
	public String readJStringC() {
		if (this.data[(this.position -= 2044845443) * 126215893 - 1] != 0)
			throw new IllegalStateException("");
		int length = this.readSmartLength((byte) 103);
		if (126215893 * this.position + length > this.data.length)
			throw new IllegalStateException("");
		String string = Utf8Codec.decodeUtf8(this.data, 126215893 * this.position, length);
		this.position += length * -2044845443;
		return string;
	}

	/**
	 * Sends bits 16-23, 24-31, 0-7, then 8-15, the same order as writeIntME.
	 */
	public void writeIntLEH(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * One signed byte.
	 */
	public byte readByte3() {
		return this.data[(this.position -= 2044845443) * 126215893 - 1];
	}

	/**
	 * Only the low eight bits are stored.
	 */
	public void writeByte3(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Only the low eight bits are stored.
	 */
	public void writeByteB(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	static int crc32(final byte[] bytes, final int start, final int end) {
		// The CRC starts at all ones and is complemented at the end, as java.util.zip.CRC32 does;
		// the ASCII bytes "123456789" give 0xCBF43926. Each input byte is sign-extended by ^, but
		// & 0xff keeps only the table index. An empty range (start >= end) returns 0.
		int crc = -1;
		for (int index = start; index < end; index++)
			crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ bytes[index]) & 0xff];
		return ~crc;
	}

	/**
	 * Same as crc32.
	 */
	static int crc32B(final byte[] bytes, final int start, final int end) {
		int crc = -1;
		for (int index = start; index < end; index++)
			crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ bytes[index]) & 0xff];
		return ~crc;
	}

	/**
	 * Same as crc32.
	 */
	static int crc32C(final byte[] bytes, final int start, final int end) {
		int crc = -1;
		for (int index = start; index < end; index++)
			crc = crc >>> 8 ^ CRC32_TABLE[(crc ^ bytes[index]) & 0xff];
		return ~crc;
	}

	/**
	 * The CRC of the first length bytes of arg.
	 */
	public static int checksum(final byte[] arg, final int length) {
		return crc32(arg, 0, length);
	}

	/**
	 * Same as checksum.
	 */
	public static int checksumB(final byte[] arg, final int length) {
		return crc32(arg, 0, length);
	}

	/**
	 * Same as cStringLengthC: the chars plus two zeros.
	 */
	public static int cStringLengthB(final String string) {
		return string.length() + 2;
	}

	/**
	 * Same as cStringLengthC.
	 */
	public static int cStringLengthD(final String string) {
		return string.length() + 2;
	}

	/**
	 * Big-endian unsigned, 0 to 65535.
	 */
	public int readUShort() {
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
	}

	/**
	 * Same as readUShort.
	 */
	public int readUShortB() {
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
	}

	/**
	 * Big-endian 24 bits, the same as readMediumLE.
	 */
	public int readMediumLEB() {
		this.position -= 1839569033;
		return (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 16)
				+ (this.data[126215893 * this.position - 1] & 0xFF));
	}

	/**
	 * Same as readMediumLEB.
	 */
	public int readMediumLEC() {
		this.position -= 1839569033;
		return (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 16)
				+ (this.data[126215893 * this.position - 1] & 0xFF));
	}

	/**
	 * Same as readMediumLEB.
	 */
	public int readMediumLED() {
		this.position -= 1839569033;
		return (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 16)
				+ (this.data[126215893 * this.position - 1] & 0xFF));
	}

	/**
	 * Same as readMediumLEB.
	 */
	public int readMediumLEE() {
		this.position -= 1839569033;
		return (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 16)
				+ (this.data[126215893 * this.position - 1] & 0xFF));
	}

	/**
	 * High byte, then low byte plus 128.
	 */
	public void writeShortAltD(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
	}

	/**
	 * Big-endian, sign-extended, with no check.
	 */
	public int readSignedShort2() {
		this.position += 205276410;
		int value = ((this.data[126215893 * this.position - 1] & 0xFF)
				+ ((this.data[126215893 * this.position - 2] & 0xFF) << 8));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Same as readUShort.
	 */
	public int readUShortC() {
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
	}

	/**
	 * Little-endian unsigned.
	 */
	public int readUShortD() {
		this.position += 205276410;
		return ((this.data[126215893 * this.position - 2] & 0xFF)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8));
	}

	/**
	 * Same as readUShortD.
	 */
	public int readUShortE() {
		this.position += 205276410;
		return ((this.data[126215893 * this.position - 2] & 0xFF)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8));
	}

	/**
	 * Little-endian, sign-extended. Example: FE FF gives -2.
	 */
	public int readSignedShortB() {
		this.position += 205276410;
		int value = ((((this.data[this.position * 126215893 - 1]) & 0xFF) << 8)
				+ (this.data[this.position * 126215893 - 2] & 0xFF));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLED(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLEE(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLEF(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Low 40 bits in five bytes, most significant first.
	 */
	public void writeLong5(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Big-endian, the same as readIntBE.
	 */
	public int readIntMixedF() {
		this.position += 410552820;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 3] & 0xFF) << 16)
				+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 24));
	}

	/**
	 * Little-endian, the same as readIntLE.
	 */
	public int readIntMixedE() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 4] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 8));
	}

	/**
	 * Same as readIntMixedE.
	 */
	public int readIntMixedG() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 4] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 8));
	}

	/**
	 * Same as readIntMixedE.
	 */
	public int readIntMixedH() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 4] & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 24)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 8));
	}

	/**
	 * Little-endian, the same as readIntME6.
	 */
	public int readIntME5() {
		this.position += 410552820;
		return (((this.data[this.position * 126215893 - 3] & 0xFF) << 8)
				+ (((this.data[126215893 * this.position - 1] & 0xFF) << 24)
						+ ((this.data[126215893 * this.position - 2] & 0xFF) << 16))
				+ (this.data[this.position * 126215893 - 4] & 0xFF));
	}

	/**
	 * Same as readSignedMedium.
	 */
	public int readSignedMedium3() {
		this.position -= 1839569033;
		int value = (((this.data[126215893 * this.position - 2] & 0xFF) << 8)
				+ ((this.data[126215893 * this.position - 3] & 0xFF) << 16)
				+ (this.data[(this.position * 126215893) - 1] & 0xFF));
		if (value > 8388607)
			value -= 16777216;
		return value;
	}

	/**
	 * Same as writeLong5.
	 */
	public void writeLong5B(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same as writeLong5.
	 */
	public void writeLong5C(final long value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 32);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Stream order is bits 8-15, 0-7, 24-31, then 16-23, the order writeShortMixed and
	 * writeIntInverted send. Example: 03 04 01 02 gives 0x01020304.
	 */
	public int readIntMixedC() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 3] & 0xFF)
				+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 24)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 16));
	}

	/**
	 * Same as readIntMixedC, with the exception wrapping.
	 */
	public int readIntMixedD(final int i) {
		try {
			this.position += 410552820;
			return ((this.data[(this.position * 126215893) - 3] & 0xFF)
					+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 8)
					+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 24)
					+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 16));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cs(" + ')');
		}
	}

	/**
	 * Same as readIntMixedC.
	 */
	public int readIntME7() {
		this.position += 410552820;
		return ((this.data[(this.position * 126215893) - 3] & 0xFF)
				+ ((this.data[(this.position * 126215893) - 4] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 24)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 16));
	}

	/**
	 * Big-endian with 128 taken off the low byte, then sign-extended.
	 */
	public int readSignedShortCompB() {
		this.position += 205276410;
		int value = ((this.data[this.position * 126215893 - 1] - 128 & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Same as readSignedShortCompB.
	 */
	public int readSignedShortCompC() {
		this.position += 205276410;
		int value = ((this.data[this.position * 126215893 - 1] - 128 & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Same as readSignedShortCompB.
	 */
	public int readSignedShortCompF() {
		this.position += 205276410;
		int value = ((this.data[this.position * 126215893 - 1] - 128 & 0xFF)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 8));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Low byte first, with 128 taken off, then high byte, sign-extended.
	 */
	public int readSignedShortCompD() {
		this.position += 205276410;
		int value = (((this.data[(this.position * 126215893) - 1] & 0xFF) << 8)
				+ (this.data[this.position * 126215893 - 2] - 128 & 0xFF));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Same as readSignedShortCompD.
	 */
	public int readSignedShortCompE() {
		this.position += 205276410;
		int value = (((this.data[(this.position * 126215893) - 1] & 0xFF) << 8)
				+ (this.data[this.position * 126215893 - 2] - 128 & 0xFF));
		if (value > 32767)
			value -= 65536;
		return value;
	}

	/**
	 * Same as readSignedShortCompD, but a value above 32767 throws unless check is -324697060.
	 */
	public int readSignedShortCompG(final int check) {
		try {
			this.position += 205276410;
			int value = (((this.data[126215893 * this.position - 1] & 0xFF) << 8)
					+ (this.data[this.position * 126215893 - 2] - 128 & 0xFF));
			if (value > 32767) {
				if (check != -324697060)
					throw new IllegalStateException();
				value -= 65536;
			}
			return value;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cx(" + ')');
		}
	}

	/**
	 * Bits 16-23, then 0-7, then 8-15, the same as writeMediumMixed.
	 */
	public void writeMediumAlt(final int i) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) i;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (i >> 8);
	}

	/**
	 * Stream order is bits 8-15, 16-23, then 0-7. Example: 02 01 03 gives 0x010203.
	 */
	public int readMediumAlt() {
		this.position -= 1839569033;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16));
	}

	/**
	 * Same as readMediumAlt.
	 */
	public int readMediumAltB() {
		this.position -= 1839569033;
		return ((this.data[this.position * 126215893 - 1] & 0xFF)
				+ ((this.data[(this.position * 126215893) - 3] & 0xFF) << 8)
				+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16));
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLEJ(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLEK(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Little-endian int.
	 */
	public void writeIntLEL(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
	}

	/**
	 * Same steps as rsaEncrypt.
	 */
	public void rsaEncryptF(final BigInteger exponent, final BigInteger modulus) {
		int length = this.position * 126215893;
		this.position = 0;
		byte[] temp = new byte[length];
		this.readBytesRange(temp, 0, length, -6932117);
		BigInteger bi1 = new BigInteger(temp);
		byte[] enc = bi1.modPow(exponent, modulus).toByteArray();
		this.position = 0;
		this.writeShortBE(enc.length, (short) -7017);
		this.writeBytesRange(enc, 0, enc.length, 1923867121);
	}

	public void writeSmartChecked(final int i, final int check) {
		try {
			// The encoding is that of writeSmartCompact, but the two-byte form throws unless check
			// is 324308066.
			if (i >= 0 && i < 128)
				this.writeByteRaw(i, 699661158);
			else if (i >= 0 && i < 32768) {
				if (check != 324308066)
					throw new IllegalStateException();
				this.writeShortBE(32768 + i, (short) -10584);
			} else
				throw new IllegalArgumentException();
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ae(" + ')');
		}
	}

	/**
	 * Takes 128 off the stored byte and returns it signed.
	 */
	public byte readByteCompF() {
		return (byte) (this.data[(this.position -= 2044845443) * 126215893 - 1] - 128);
	}

	/**
	 * Same as readByteCompF.
	 */
	public byte readByteCompG() {
		return (byte) (this.data[(this.position -= 2044845443) * 126215893 - 1] - 128);
	}

	/**
	 * Same as readByteCompF.
	 */
	public byte readByteCompH() {
		return (byte) (this.data[(this.position -= 2044845443) * 126215893 - 1] - 128);
	}

	/**
	 * Same four-byte order as writeShortMixed.
	 */
	public void writeShortMixedB(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	/**
	 * Same as writeShortMixed.
	 */
	public void writeShortMixedC(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	/**
	 * Same as writeShortMixed.
	 */
	public void writeShortMixedD(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	/**
	 * Same as writeShortMixed.
	 */
	public void writeShortMixedE(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	/**
	 * Same as writeShortMixed.
	 */
	public void writeShortMixedF(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	/**
	 * Stores value plus 128.
	 */
	public void writeByte128(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 + value);
	}

	/**
	 * Same as decipherXteaRangeB.
	 */
	public void decipherXteaRangeC(int[] keys, int from, int to) {
		int position1 = this.position * 126215893;
		this.position = from * -2044845443;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1349195816);
			int v1 = this.readIntBE(1893506721);
			int sum = -957401312;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v1 -= ((v0 << 4 ^ v0 >>> 5) + v0 ^ sum + keys[sum >>> 11 & 3]);
				sum -= ke;
				v0 -= ((v1 << 4 ^ v1 >>> 5) + v1 ^ sum + keys[sum & 3]);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same two-byte back-patch as writeShortAtOffset.
	 */
	public void writeAtC(final int value) {
		this.data[this.position * 126215893 - value - 2] = (byte) (value >> 8);
		this.data[this.position * 126215893 - value - 1] = (byte) value;
	}

	/**
	 * Stores 128 minus value.
	 */
	public void writeByteCompB(int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 - value);
	}

	/**
	 * High byte, then low byte.
	 */
	public void writeShortBEC(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Stores the negation of value.
	 */
	public void writeByteNegB(int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (0 - value);
	}

	/**
	 * Same as writeByteNegB.
	 */
	public void writeByteNegC(int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (0 - value);
	}

	/**
	 * Same as writeByteNegB.
	 */
	public void writeByteNegD(int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (0 - value);
	}

	/**
	 * Stores 128 minus value.
	 */
	public void writeByteComp(int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (128 - value);
	}

	/**
	 * Big-endian int.
	 */
	public void writeIntBEB(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same as encipherXteaRangeB.
	 */
	public void encipherXteaRangeC(int[] keys, int from, int to) {
		int position1 = 126215893 * this.position;
		this.position = -2044845443 * from;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(1246939753);
			int v1 = this.readIntBE(1570751103);
			int sum = 0;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v0 += ((v1 << 4 ^ v1 >>> 5) + v1 ^ keys[sum & 3] + sum);
				sum += ke;
				v1 += ((v0 << 4 ^ v0 >>> 5) + v0 ^ keys[sum >>> 11 & 3] + sum);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * Same as encipherXteaRangeB.
	 */
	public void encipherXteaRangeD(int[] keys, int from, int to) {
		int position1 = 126215893 * this.position;
		this.position = -2044845443 * from;
		int quarter_len = (to - from) / 8;
		for (int i = 0; i < quarter_len; i++) {
			int v0 = this.readIntBE(2062708118);
			int v1 = this.readIntBE(1726989761);
			int sum = 0;
			int ke = -1640531527;
			int cycles = 32;
			while (cycles-- > 0) {
				v0 += ((v1 << 4 ^ v1 >>> 5) + v1 ^ keys[sum & 3] + sum);
				sum += ke;
				v1 += ((v0 << 4 ^ v0 >>> 5) + v0 ^ keys[sum >>> 11 & 3] + sum);
			}
			this.position -= 821105640;
			this.writeIntBE(v0, 735483131);
			this.writeIntBE(v1, 735483131);
		}
		this.position = -2044845443 * position1;
	}

	/**
	 * High byte, then low byte.
	 */
	public void writeShortBED(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
	}

	/**
	 * Same one-byte back-patch as writeAt: it does not move the cursor.
	 */
	public void writeByte4(int value) {
		this.data[this.position * 126215893 - value - 1] = (byte) value;
	}

	/**
	 * Same as writeLongN3.
	 */
	public void writeLongN5(final long value, int bytes) {
		--bytes;
		if (bytes >= 0 && bytes <= 7) {
			for (int shift = 8 * bytes; shift >= 0; shift -= 8)
				this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> shift);
		} else
			throw new IllegalArgumentException();
	}

	/**
	 * Takes 128 off and keeps the low eight bits.
	 */
	public int readUByteComp3() {
		return ((this.data[(this.position -= 2044845443) * 126215893 - 1]) - 128) & 0xFF;
	}

	/**
	 * Same two-byte back-patch as writeShortAtOffset.
	 */
	public void writeAtOffset(final int value) {
		this.data[this.position * 126215893 - value - 2] = (byte) (value >> 8);
		this.data[this.position * 126215893 - value - 1] = (byte) value;
	}

	/**
	 * Same as writeAtOffset.
	 */
	public void writeAtOffsetB(final int value) {
		this.data[this.position * 126215893 - value - 2] = (byte) (value >> 8);
		this.data[this.position * 126215893 - value - 1] = (byte) value;
	}

	/**
	 * Same stream order as readMediumAlt: bits 8-15, 16-23, then 0-7.
	 */
	public int readMediumME(final int i) {
		try {
			this.position -= 1839569033;
			return ((this.data[(this.position * 126215893) - 1] & 0xFF)
					+ (((this.data[126215893 * this.position - 3] & 0xFF) << 8)
							+ ((this.data[this.position * 126215893 - 2] & 0xFF) << 16)));
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.ci(" + ')');
		}
	}

	/**
	 * Same as readUByteComp3.
	 */
	public int readUByteComp4() {
		return ((this.data[(this.position -= 2044845443) * 126215893 - 1]) - 128) & 0xFF;
	}

	/**
	 * Same as readUByteComp3.
	 */
	public int readUByteComp5() {
		return ((this.data[(this.position -= 2044845443) * 126215893 - 1]) - 128) & 0xFF;
	}

	/**
	 * Takes 128 off the stored byte and returns it signed.
	 */
	public byte readByteComp() {
		return (byte) (this.data[(this.position -= 2044845443) * 126215893 - 1] - 128);
	}

	/**
	 * Same copy as readBytesRange, without the wrapping.
	 */
	public void readBytesRangeB(final byte[] destination, final int offset, final int length) {
		for (int index = offset; index < offset + length; index++)
			destination[index] = this.data[(this.position -= 2044845443) * 126215893 - 1];
	}

	/**
	 * Writes only two bytes, low first: bits 16 and up are not sent.
	 */
	public void writeIntLEC(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Low byte first, then high byte.
	 */
	public void writeShortLEC(final int value) {
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
	}

	/**
	 * Same test as checkChecksumC.
	 */
	public boolean checkChecksumB() {
		this.position -= 410552820;
		return crc32(this.data, 0, 126215893 * this.position) == this
				.readIntBE(1756474115);
	}

	/**
	 * Same steps as rsaEncrypt.
	 */
	public void rsaEncryptE(final BigInteger exponent, final BigInteger modulus) {
		int length = this.position * 126215893;
		this.position = 0;
		byte[] temp = new byte[length];
		this.readBytesRange(temp, 0, length, -6932117);
		BigInteger bi1 = new BigInteger(temp);
		byte[] enc = bi1.modPow(exponent, modulus).toByteArray();
		this.position = 0;
		this.writeShortBE(enc.length, (short) -20336);
		this.writeBytesRange(enc, 0, enc.length, 1923867121);
	}

	/**
	 * Computes (128 - byte) & 0xFF.
	 */
	public int readUByteComplement2() {
		return (128 - this.data[(this.position -= 2044845443) * 126215893 - 1]) & 0xFF;
	}

	/**
	 * Same as readUByteComplement2.
	 */
	public int readUByteComplement3() {
		return (128 - this.data[(this.position -= 2044845443) * 126215893 - 1]) & 0xFF;
	}

	/**
	 * Negates and keeps the low eight bits.
	 */
	public int readNegByteB() {
		return (0 - this.data[(this.position -= 2044845443) * 126215893 - 1]) & 0xFF;
	}

	/**
	 * Same as readNegByteB.
	 */
	public int readNegByteC() {
		return (0 - this.data[(this.position -= 2044845443) * 126215893 - 1]) & 0xFF;
	}

	/**
	 * Same four-byte order as writeShortMixed, with the exception wrapping.
	 */
	public void writeShortMixedG(final int value, final int check) {
		try {
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
			this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "agg.cd(" + ')');
		}
	}

	/**
	 * Same test as checkChecksumC.
	 */
	public boolean checkChecksumD() {
		this.position -= 410552820;
		return crc32(this.data, 0, 126215893 * this.position) == this
				.readIntBE(1216066150);
	}

	// The forms below are the ones other classes call; each reads or writes as the method it
	// names.

	public byte readByteAlt(final int check) {
		// readSignedByte does not use check.
		return this.readSignedByte(check);
	}

	public byte readByte(final int check) {
		// Same as readByteAlt.
		return this.readSignedByte(check);
	}

	/**
	 * One byte as 0 to 255.
	 */
	public int readUnsignedByte(final byte check) {
		return this.readUByte2(check);
	}

	/**
	 * Two bytes, big-endian, 0 to 65535.
	 */
	public int readUnsignedShort(final byte check) {
		return this.readUShortSmart(check);
	}

	/**
	 * Two bytes, most significant first, sign-extended.
	 */
	public int readShort(final byte check) {
		// Example: FF FE reads as 65534 and the cast to short gives -2.
		return (short) this.readUShortSmart(check);
	}

	public int readInt(final int check) {
		// Big-endian int.
		return this.readIntBE(check);
	}

	/** A long as two little-endian ints, the form the subtitle packets (SubtitleStream) use. */
	public long readLongAlt(final byte check) {
		// The two ints come low first, and each is read little-endian.
		return this.readLongMixedD(check);
	}

	public int readSmartOffset(final int check) {
		// Signed smart: -64 to 63 in one byte, or -16384 to 16383 in two.
		return this.readSignedSmart(check);
	}

	/**
	 * An unsigned smart less one, so a stored 0 reads as -1.
	 */
	public int readSmartMinus(final byte check) {
		// Example: a stored 0 gives -1, and 80 C8 gives 199.
		return this.readSmartRaw(check) - 1;
	}

	public int readExtendedSmart(final int check) {
		// Sums smarts while each part is 32767; check is passed through to readLargeSmart's test.
		return this.readLargeSmart(check);
	}

	/**
	 * A count, stored as an unsigned short.
	 */
	public int readCount(final int check) {
		// Two big-endian bytes; check is not used.
		return this.readUShort();
	}

	public int readLength(final int check) {
		// Same as readCount.
		return this.readUShort();
	}

	public String readCString(final int check) {
		// Needs the leading 0 of the writeCStringChecked layout, and check -437499001 for an empty
		// text.
		return this.readCStringCheckedC(check);
	}

	public String readString(final int check) {
		// Passes the one check value readCStringRaw accepts, so a well-formed text never hits its
		// IllegalStateException.
		return this.readCStringRaw(1703023179);
	}

	public void writeShort(final int value, final short check) {
		// Big-endian short.
		this.writeShortBE(value, check);
	}

	public void writeInt(final int value, final int check) {
		// Big-endian int.
		this.writeIntBE(value, check);
	}

	public void writeByte(final int value, final int check) {
		// Low eight bits of value.
		this.writeByteRaw(value, check);
	}

	// In the names below Add marks a byte sent plus 128, Neg one sent negated, Sub one sent as 128
	// less the value, and LE little-endian order.

	public int readUByte(byte check) {
		// One byte as 0 to 255.
		return this.readUByte2(check);
	}

	public int readUByteB(int check) {
		// check is dropped; one unsigned byte.
		return this.readUByte2((byte) 0);
	}

	public int readUByteC(byte check) {
		// Same as readUByte(byte).
		return this.readUByte2(check);
	}

	public int readUByteV(byte check) {
		// Same as readUByte(byte).
		return this.readUByte2(check);
	}

	public int readUByteAltV(byte check) {
		// Takes 128 off the byte.
		return this.readUByteAlt();
	}

	public int readUnsignedByteAdd(byte check) {
		// Undoes writeByteAdd by taking 128 off.
		return this.readUByteAlt();
	}

	public int readUnsignedByteNeg(byte check) {
		// Undoes writeByteNeg by negating.
		return this.readUByteNeg();
	}

	public int readUnsignedByteSub(int check) {
		// Undoes writeByteSub: 128 minus the byte.
		return this.readUByteSub((byte) 0);
	}

	public byte readByteValue(byte check) {
		// One signed byte.
		return this.readByte();
	}

	public byte readByteSigned(byte check) {
		// One signed byte.
		return this.readByte();
	}

	public byte readByteB(int check) {
		// One signed byte.
		return this.readByte();
	}

	public byte readByteC(int check) {
		// One signed byte.
		return this.readByte();
	}

	public byte readByteD(byte check) {
		// One signed byte.
		return this.readByte();
	}

	public int readUShort(byte check) {
		// Big-endian unsigned short.
		return this.readUShort();
	}

	public int readUShortB(int check) {
		// Same as readUShort.
		return this.readUShort();
	}

	public int readUShortBB(int check) {
		// Same as readUShort.
		return this.readUShort();
	}

	public int readUShortC(byte check) {
		// Same as readUShort.
		return this.readUShort();
	}

	public int readUShortC2(int check) {
		// Same as readUShort.
		return this.readUShort();
	}

	public int readUShortV(byte check) {
		// Same as readUShort.
		return this.readUShort();
	}

	public int readUShortAltV(byte check) {
		// Same as readUShort.
		return this.readUShort();
	}

	/**
	 * Two bytes, high first, the low one sent plus 128.
	 */
	public int readUnsignedShortAdd(int check) {
		// Example: 01 85 gives 0x0105; this undoes writeShortShifted.
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 2] & 0xFF) << 8)
				+ (this.data[this.position * 126215893 - 1] - 128 & 0xFF);
	}

	public int readUnsignedShortLE(int check) {
		// Little-endian unsigned: the first byte is the low one.
		this.position += 205276410;
		return (this.data[this.position * 126215893 - 2] & 0xFF)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8);
	}

	/**
	 * Two bytes, low first and sent plus 128, then high.
	 */
	public int readUnsignedShortLEAdd(byte check) {
		// Undoes writeShortShiftedLE and writeShortAltC.
		this.position += 205276410;
		return (this.data[this.position * 126215893 - 2] - 128 & 0xFF)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8);
	}

	/**
	 * Two bytes, high first, sign-extended.
	 */
	public int readSignedShort(byte check) {
		// Example: 80 00 gives -32768.
		return (short) this.readUShort();
	}

	public int readShortValue(int check) {
		// Big-endian, sign-extended.
		return (short) this.readUShort();
	}

	public int readShortV(byte check) {
		// Big-endian, sign-extended.
		return (short) this.readUShort();
	}

	public int readMedium(byte check) {
		// Three bytes, most significant first, through readMediumLE.
		return this.readMediumLE(check);
	}

	public int readMedium(int check) {
		// check is dropped; three big-endian bytes.
		return this.readMediumLE((byte) 0);
	}

	public int readIntB(int check) {
		// Big-endian int.
		return this.readIntBE(check);
	}

	public int readIntBB(int check) {
		// A big smart, not a fixed int: two or four bytes, with 32767 meaning -1, and check is
		// passed to readBigSmartNullable's tests.
		return this.readBigSmartNullable(check);
	}

	public int readIntC(int check) {
		// One signed byte widened to int.
		return this.readSignedByte(check);
	}

	public int readIntV(int check) {
		// Big-endian int.
		return this.readIntBE(check);
	}

	public int readSmart(int check) {
		// Unsigned smart, 0 to 32767.
		return this.readSmartRaw(check);
	}

	public int readSmartV(byte check) {
		// Same as readSmart(int).
		return this.readSmartRaw(check);
	}

	public int readSmartValue(int check) {
		// Same as readSmart(int).
		return this.readSmartRaw(check);
	}

	public int readBigSmart(int check) {
		// Same as readIntBB.
		return this.readBigSmartNullable(check);
	}

	public String readStringV(int check) {
		// check must be 1703023179, or any non-empty text throws.
		return this.readCStringRaw(check);
	}

	public String readEscapedString(int check) {
		// Same as readStringV.
		return this.readCStringRaw(check);
	}

	/**
	 * A long in 7-bit groups, most significant first, each but the last with its top bit set: the
	 * layout writeSmart gives an int.
	 */
	public long readVarLong(int check) {
		long value = 0L;
		int b;
		// Each byte adds seven bits below those already read, and a clear top bit ends the value.
		// Example: 82 2C gives 300. There is no group limit, so bits pushed past bit 63 are lost.
		do {
			b = this.readUByte();
			value = value << 7 | (long) (b & 0x7f);
		} while ((b & 0x80) != 0);
		return value;
	}

	public void readBytesInto(byte[] destination, int offset, int length, int check) {
		// Same as readBytesRange.
		this.readBytesRange(destination, offset, length, check);
	}

	public void writeBytes(byte[] source, int offset, int length, int check) {
		// Same as writeBytesRange.
		this.writeBytesRange(source, offset, length, check);
	}

	public void writeString(String value, byte check) {
		// Text then a 0; a 0 char in value throws, with check choosing the exception type.
		this.writeCString(value, check);
	}

	public void writeLengthShort(int value, short check) {
		// Two-byte back-patch through writeShortAtOffset; the cursor does not move.
		this.writeShortAtOffset(value, check);
	}

	public void encipher(int[] keys, int from, int to, byte check) {
		// With check 0 and at least one block, encipherXteaRange throws.
		this.encipherXteaRange(keys, from, to, check);
	}

	public void xteaEncrypt(int[] keys, int from, int to, byte check) {
		// Same as encipher.
		this.encipherXteaRange(keys, from, to, check);
	}

	public void write(final int value, final int check) {
		// Low eight bits of value.
		this.writeByteRaw(value, check);
	}

	public void writeShortAlt(final int value, final byte check) {
		// High byte, then low byte plus 128.
		this.writeShortAlt(value);
	}

	/**
	 * A placeholder for a length written later by setLength: one byte, or two with a short check.
	 */
	public void writeHeader(final int value, final int check) {
		// One byte; setLength(int, byte) later fills it in.
		this.writeByteRaw(value, check);
	}

	public void writeHeader(final int value, final short check) {
		// Two big-endian bytes; setLength(int, short) later fills them in.
		this.writeShortBE(value, check);
	}

	/**
	 * Writes length into the byte just before the last length bytes.
	 */
	public void setLength(final int length, final byte check) {
		// Example: placeholder at offset 3, four bytes after it, cursor at 8: data[8 - 4 - 1] =
		// data[3] gets 4.
		this.writeByteAt(length, check);
	}

	/**
	 * Writes length into the two bytes just before the last length bytes.
	 */
	public void setLength(final int length, final short check) {
		// Example: placeholder at 2..3, six bytes after it, cursor at 10: data[2] and data[3] get
		// 0x00 0x06.
		this.writeShortAtOffset(length, check);
	}

	public void writeLengthByte(final int length, final byte check) {
		// One-byte back-patch, the same as setLength(int, byte).
		this.writeByteAt(length, check);
	}

	public void writeAtD(final int length, final byte check) {
		// Same as writeLengthByte.
		this.writeByteAt(length, check);
	}

	public void adjustLength(final int length, final byte check) {
		// Same as writeLengthByte.
		this.writeByteAt(length, check);
	}

	public void writeSizeByte(final int length, final short check) {
		// Writes two bytes, not one: the same back-patch as setLength(int, short).
		this.writeShortAtOffset(length, check);
	}

	public void writeByteAdd(final int value, final int check) {
		// Stores value plus 128.
		this.writeByteOffset128(value, check);
	}

	public void writeByteShifted(final int value, final int check) {
		// Stores 128 minus value.
		this.writeByteComplement(value, check);
	}

	public void writeWidth(final int value, final int check) {
		// Stores 128 minus value.
		this.writeByteComplement(value, check);
	}

	public void writeWorld(final int value, final int check) {
		// Stores 128 minus value.
		this.writeByteComplement(value, check);
	}

	public void writeByteNeg(final int value, final int check) {
		// check is dropped; stores the negation of value.
		this.writeNegByte(value, (byte) 0);
	}

	public void writeByteInverted(final int value, final byte check) {
		// Stores the negation of value.
		this.writeNegByte(value, check);
	}

	public void writeByteSub(final int value, final int check) {
		// Stores 128 minus value; readUnsignedByteSub reads it back.
		this.writeByteComplement(value, check);
	}

	/**
	 * Two bytes, high first, the low one plus 128.
	 */
	public void writeShortShifted(final int value, final byte check) {
		// Example: 0x0105 goes out as 01 85.
		this.writeShortAltB(value, check);
	}

	/**
	 * Two bytes, low first and plus 128, then high.
	 */
	public void writeShortShiftedLE(final int value, final int check) {
		// Example: 0x0105 goes out as 85 01.
		this.writeShortAltC(value, (byte) 0);
	}

	public void writeIntMixed(final int value, final byte check) {
		// check is dropped; same byte order as writeIntME: bits 16-23, 24-31, 0-7, 8-15.
		this.writeIntME(value, 0);
	}

	/**
	 * Four bytes in the order bits 8-15, 0-7, 24-31, 16-23: writeIntME's order with each pair's
	 * bytes swapped.
	 */
	public void writeIntInverted(final int value, final int check) {
		// Example: 0x01020304 goes out as 03 04 01 02, which readIntMixedC reads back.
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 8);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) value;
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 24);
		this.data[(this.position -= 2044845443) * 126215893 - 1] = (byte) (value >> 16);
	}

	public void writeIntMixedC(final int value, final int check) {
		// Same byte order as writeIntME.
		this.writeIntME(value, check);
	}

	public void writeValue(final int value, final byte check) {
		// Big-endian short.
		this.writeShort(value);
	}

	/** writeValue in the form the script event packet calls it (MiscUtil). */
	public void writeValue(final int value, final short check) {
		// Big-endian short.
		this.writeShort(value);
	}

	public void writeSecondValue(final int value, final int check) {
		// Low byte first, then high byte.
		this.writeShortLE(value, check);
	}

	public void writeSlot(final int value, final int check) {
		// Low byte first, then high byte.
		this.writeShortLE(value, check);
	}

	public void writePercent(final int value, final int check) {
		// Low eight bits of value.
		this.writeByteRaw(value, check);
	}

	public void encrypt(final int[] keys, final int from, final int to, final byte check) {
		// Same as encipher.
		this.encipherXteaRange(keys, from, to, check);
	}

	/**
	 * A value of up to 16 bits, high byte first.
	 */
	public void writeSlotA(final int value, final byte check) {
		// Example: 0x0105 goes out as 01 05.
		this.writeShort(value);
	}

	/**
	 * A value of up to 24 bits, high byte first.
	 */
	public void writeSlotValue(final int value, final byte check) {
		// Example: 0x010203 goes out as 01 02 03.
		this.writeMedium(value, check);
	}

	public void writeSlotC(final int value, final int check) {
		// Same three big-endian bytes as writeSlotValue.
		this.writeMedium(value, check);
	}

	public void writeFlags(final int value, final short check) {
		// Big-endian int.
		this.writeIntBE(value, check);
	}

	public void writeLevel(final int value, final int check) {
		// Low eight bits of value.
		this.writeByteRaw(value, check);
	}
}
