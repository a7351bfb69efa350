package unnamed;

/**
 * Buffer of the game connection: a ByteBuffer2 that also reads and writes packet opcodes through
 * the stream cipher and reads fields bit by bit. The remaining methods are the byte-level read and
 * write forms the packet code calls; in their names Add marks a byte sent plus 128, Neg one sent
 * negated, Sub one sent as 128 less the value, and LE little-endian order.
 */
public class Buffer extends ByteBuffer2 {

	IntBuffer cipher;

	// Real bit offset while in bit mode.
	int bitPosition;

	public Buffer(int length) {
		super(length);
	}

	public void setCipher(IntBuffer cipher, int check) {
		this.cipher = cipher;
	}

	/**
	 * Writes the opcode through the cipher: one byte below 128, else two with the top bit of the
	 * first set.
	 */
	public void setOpcode(int opcode, byte check) {
		if (opcode < 128) {
			this.writeByteRaw(opcode + this.cipher.nextInt(), 0);
		} else {
			this.writeByteRaw((opcode >> 8) + 128 + this.cipher.nextInt(), 0);
			this.writeByteRaw(opcode + this.cipher.nextInt(), 0);
		}
	}

	/**
	 * Reads an opcode written by setOpcode.
	 */
	public int readOpcode(int check) {
		int first = this.readUByte2((byte) 0) - this.cipher.nextInt() & 0xff;
		if (first < 128) {
			return first;
		}
		return (first - 128 << 8) + (this.readUByte2((byte) 0) - this.cipher.nextInt() & 0xff);
	}

	/**
	 * Whether the opcode at the position takes two bytes; reads nothing and draws no key word.
	 */
	public boolean hasLargeOpcode(short check) {
		int first = this.data[this.position * 126215893] - this.cipher.peekInt() & 0xff;
		return first >= 128;
	}

	public boolean hasExtendedOpcode(short check) {
		return this.hasLargeOpcode(check);
	}

	public void enterBitMode(byte check) {
		this.bitPosition = this.position * 126215893 * 8;
	}

	public void beginBitAccess(byte check) {
		this.enterBitMode(check);
	}

	/**
	 * The next count bits (1 to 32), most significant first.
	 */
	public int readBits(int count, int check) {
		int offset = this.bitPosition >> 3;
		int bitsLeft = 8 - (this.bitPosition & 7);
		int value = 0;
		this.bitPosition += count;
		for (; count > bitsLeft; bitsLeft = 8) {
			value += (this.data[offset++] & (1 << bitsLeft) - 1) << count - bitsLeft;
			count -= bitsLeft;
		}
		if (count == bitsLeft) {
			value += this.data[offset] & (1 << bitsLeft) - 1;
		} else {
			value += this.data[offset] >> bitsLeft - count & (1 << count) - 1;
		}
		return value;
	}

	/**
	 * Leaves bit mode at the first whole byte after the bits read.
	 */
	public void exitBitMode(int check) {
		this.position = (this.bitPosition + 7) / 8 * -2044845443;
	}

	public void finishBits(int check) {
		this.exitBitMode(check);
	}

	public int readUByte(byte check) {
		return this.readUByte2(check);
	}

	public int readUByteB(int check) {
		return this.readUByte2((byte) 0);
	}

	public int readUByteC(byte check) {
		return this.readUByte2(check);
	}

	public int readUByteV(byte check) {
		return this.readUByte2(check);
	}

	public int readUByteAltV(byte check) {
		return this.readUByteAlt();
	}

	public int readUnsignedByteAdd(byte check) {
		return this.readUByteAlt();
	}

	public int readUnsignedByteNeg(byte check) {
		return this.readUByteNeg();
	}

	public int readUnsignedByteSub(int check) {
		return this.readUByteSub((byte) 0);
	}

	public byte readByteValue(byte check) {
		return this.readByte();
	}

	public byte readByteSigned(byte check) {
		return this.readByte();
	}

	public byte readByteB(int check) {
		return this.readByte();
	}

	public byte readByteC(int check) {
		return this.readByte();
	}

	public byte readByteD(byte check) {
		return this.readByte();
	}

	public int readUShort(byte check) {
		return this.readUShort();
	}

	public int readUShortB(int check) {
		return this.readUShort();
	}

	public int readUShortBB(int check) {
		return this.readUShort();
	}

	public int readUShortC(byte check) {
		return this.readUShort();
	}

	public int readUShortC2(int check) {
		return this.readUShort();
	}

	public int readUShortV(byte check) {
		return this.readUShort();
	}

	public int readUShortAltV(byte check) {
		return this.readUShort();
	}

	/**
	 * Two bytes, high first, the low one sent plus 128.
	 */
	public int readUnsignedShortAdd(int check) {
		this.position += 205276410;
		return ((this.data[this.position * 126215893 - 2] & 0xFF) << 8)
				+ (this.data[this.position * 126215893 - 1] - 128 & 0xFF);
	}

	public int readUnsignedShortLE(int check) {
		this.position += 205276410;
		return (this.data[this.position * 126215893 - 2] & 0xFF)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8);
	}

	/**
	 * Two bytes, low first and sent plus 128, then high.
	 */
	public int readUnsignedShortLEAdd(byte check) {
		this.position += 205276410;
		return (this.data[this.position * 126215893 - 2] - 128 & 0xFF)
				+ ((this.data[this.position * 126215893 - 1] & 0xFF) << 8);
	}

	/**
	 * Two bytes, high first, sign-extended.
	 */
	public int readSignedShort(byte check) {
		return (short) this.readUShort();
	}

	public int readShortValue(int check) {
		return (short) this.readUShort();
	}

	public int readShortV(byte check) {
		return (short) this.readUShort();
	}

	public int readMedium(byte check) {
		return this.readMediumLE(check);
	}

	public int readMedium(int check) {
		return this.readMediumLE((byte) 0);
	}

	public int readIntB(int check) {
		return this.readIntBE(check);
	}

	public int readIntBB(int check) {
		return this.readIntBE(check);
	}

	public int readIntC(int check) {
		return this.readIntBE(check);
	}

	public int readIntV(int check) {
		return this.readIntBE(check);
	}

	public int readSmart(int check) {
		return this.readSmartRaw(check);
	}

	public int readSmartV(byte check) {
		return this.readSmartRaw(check);
	}

	public int readSmartValue(int check) {
		return this.readSmartRaw(check);
	}

	public int readBigSmart(int check) {
		return this.readBigSmartNullable(check);
	}

	public String readStringV(int check) {
		return this.readCStringRaw(check);
	}

	public String readEscapedString(int check) {
		return this.readCStringRaw(check);
	}

	/**
	 * A long in 7-bit groups, most significant first, each but the last with its top bit set: the
	 * layout writeSmart gives an int.
	 */
	public long readVarLong(int check) {
		long value = 0L;
		int b;
		do {
			b = this.readUByte();
			value = value << 7 | (long) (b & 0x7f);
		} while ((b & 0x80) != 0);
		return value;
	}

	public void readBytesInto(byte[] destination, int offset, int length, int check) {
		this.readBytesRange(destination, offset, length, check);
	}

	public void writeBytes(byte[] source, int offset, int length, int check) {
		this.writeBytesRange(source, offset, length, check);
	}

	public void writeString(String value, byte check) {
		this.writeCString(value, check);
	}

	public void writeLengthShort(int value, short check) {
		this.writeShortAtOffset(value, check);
	}

	public void encipher(int[] keys, int from, int to, byte check) {
		this.encipherXteaRange(keys, from, to, check);
	}

	public void xteaEncrypt(int[] keys, int from, int to, byte check) {
		this.encipherXteaRange(keys, from, to, check);
	}
}
