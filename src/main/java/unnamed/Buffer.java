package unnamed;

/**
 * Buffer of the game connection: a ByteBuffer2 that also reads and writes packet opcodes through
 * the stream cipher and reads fields bit by bit.
 */
public class Buffer extends ByteBuffer2 {

	IntBuffer cipher;

	// Real bit offset while in bit mode.
	int bitPosition;

	public Buffer(int length) {
		super(length);
	}

	/** Writes a packet's size byte when its size is known before its body (the text packets). */
	public void writeSize(int size, short check) {
		this.writeByte(size, check);
	}

	public void setCipher(IntBuffer cipher, int check) {
		this.cipher = cipher;
	}

	public void init(IntBuffer cipher, int check) {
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

	/**
	 * The bits left to read in a packet of length bytes.
	 */
	public int bitsAvailable(int length, int check) {
		return length * 8 - this.bitPosition;
	}

	public void finishBits(int check) {
		this.exitBitMode(check);
	}

	/** Where the update being read began (readPlayerUpdates marks each one). */
	int mark;

	/** Keeps the read position as mark. The guard is ignored. */
	void markPosition(byte guard) {
		this.mark = this.position * 126215893;
	}
}
