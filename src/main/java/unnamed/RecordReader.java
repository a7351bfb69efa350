/*
 * Decodes a stream of opcode-tagged fields into four int fields. Each reading loop takes an
 * unsigned byte as opcode, stops at 0, and otherwise hands the buffer to readField, which reads
 * the value for opcodes 1 to 4 and stores it multiplied by a constant. An opcode outside 1 to 4
 * reads nothing more, and the loop takes the next byte as the next opcode. The static resetBuffer
 * empties a CellTable found by index.
 */
package unnamed;

public class RecordReader {

    public static ClientConfig sharedReader;
    public int valueOne;
    public int valueTwo;
    public int valueThree;
    public int valueFour;

    /**
     * Opcode 1 reads an unsigned byte, 2 and 3 an unsigned smart short, 4 a signed short. A guard
     * at or below -659319047 skips opcodes 2 and 3 and throws for 4; the loops here pass
     * -541361503 or positive guards, all above it, so all four are read.
     */
    void readField(ByteBuffer2 buffer, int opcode, int guard) {
        try {
            if (1 == opcode) {
                this.valueOne = buffer.readUByte2((byte) -13) * -84988211;
            } else if (opcode == 2) {
                if (guard <= -659319047)
                    return;

                this.valueTwo = buffer.readUShortSmart((byte) -41) * -2070095417;
            } else if (3 == opcode) {
                if (guard <= -659319047)
                    return;

                this.valueThree = buffer.readUShortSmart((byte) -69) * 542206895;
            } else if (opcode == 4) {
                if (guard <= -659319047) {
                    throw new IllegalStateException();
                }
                this.valueFour = buffer.readSignedShort(2120409307) * -1486988095;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yc.a(" + ')');
        }
    }

    void readFields(ByteBuffer2 buffer) {

        while (true) {
            // Example: bytes 1, 7, 0 read opcode 1, store 7 times the constant into valueOne, then
            // stop at the 0.
            int opcode = buffer.readUByte2((byte) -66);
            if (opcode == 0)
                return;

            this.readField(buffer, opcode, -541361503);
        }
    }

    RecordReader() {
        try {
            // valueOne and valueFour start at 0; valueTwo and valueThree start at fixed non-zero
            // constants.
            this.valueOne = 0;
            this.valueFour = 0;
            this.valueThree = -1956808704;
            this.valueTwo = -422692864;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yc.<init>(" + ')');
        }
    }

    void readTrailingFields(ByteBuffer2 buffer) {

        while (true) {
            int opcode = buffer.readUByte2((byte) 72);
            if (opcode == 0) {
                return;
            }

            this.readField(buffer, opcode, 1836262304);
        }
    }

    void readOptionalFields(ByteBuffer2 buffer, byte guard) {
        try {
            while (true) {
                int opcode = buffer.readUByte2((byte) -15);
                if (opcode == 0) {
                    // With guard 2 or more the closing 0 throws instead of returning, and the
                    // exception is wrapped like any other runtime failure.
                    if (guard >= 2) {
                        throw new IllegalStateException();
                    }
                    return;
                }

                this.readField(buffer, opcode, 1566890317);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yc.o(" + ')');
        }
    }

    void readRemainingFields(ByteBuffer2 buffer) {
        while (true) {
            int opcode = buffer.readUByte2((byte) 6);
            if (opcode == 0) {
                return;
            }

            this.readField(buffer, opcode, 1610743653);
        }
    }

    /**
     * If no table matches index and flag nothing happens; otherwise every key becomes -1 and every
     * value 0, with the loop bounded by the length of keys.
     */
    static void resetBuffer(int index, boolean flag, int guard) {
        try {
            CellTable table = CellTableIndex.find(index, flag, 709084724);
            if (table == null) {
                return;
            }

            for (int idx = 0; idx < table.keys.length; ++idx) {
                if (guard == 1791418993) {
                    return;
                }
                table.keys[idx] = -1;
                table.values[idx] = 0;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "yc.d(" + ')');
        }
    }
}
