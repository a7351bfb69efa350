/*
 * Holds one record's settings decoded from an opcode stream. The read loops take an unsigned byte
 * opcode and stop at 0, passing every other opcode to a decoder that reads only that opcode's
 * operands into the matching field. Opcodes outside 1 to 7 consume no bytes, so the byte after one
 * is read as the next opcode. Stored fields are kept multiplied by fixed factors, so readers must
 * scale them back.
 */
package unnamed;

public class PacketFields {
    public int originX;
    public int index;
    public int colorR;
    public int originY;
    public int originZ;
    public int count;
    public int mode;
    public int size;
    public boolean enabled;
    public int colorG;
    public int colorB;

    public static int tempCount;

    // Cleared with the other per-region counts when a region loads.
    public static int fieldCount;

    void readAll(ByteBuffer2 data) {
        while(true) {
            int opcode = data.readUByte2((byte) 56);
            if(0 == opcode) {
                return;
            }
            this.readField(data, opcode, 1729443212);
        }
    }

    /**
     * Gives index and mode scaled defaults; every other field starts at zero or false until an
     * opcode sets it.
     */
    PacketFields(){
        try {
            index = -1007787160;
            mode = -472860485;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gq.<init>(" + ')');
        }
    }

    /**
     * Opcode 2 carries no operand and only sets the flag. Opcodes 3 and 7 each read three signed
     * shorts in order, and 6 reads a little-endian medium.
     */
    void readField(ByteBuffer2 data, int opcode, int check) {
        try {
            if(1 == opcode) {
                // Every loop in this class passes a check above this bound, so decoding continues.
                if(check <= -1326215097) {
                    throw new IllegalStateException();
                }

                // The operand width for index depends on the smart encoding in ByteBuffer2.
                this.index = (data.readUShortSmart((byte) -42) * -125973395);
            } else if(opcode == 2) {
                if(check <= -1326215097) {
                    throw new IllegalStateException();
                }

                this.enabled = true;
            } else if(3 == opcode) {
                this.originX = (1780326183 * data.readSignedShort(1970467270));
                this.originY = (data.readSignedShort(2146785292) * 806394553);
                this.originZ = (331140671 * data.readSignedShort(1955041571));
            } else if(4 == opcode) {
                if(check <= -1326215097) {
                    throw new IllegalStateException();
                }

                this.count = (-1941260405 * data.readUByte2((byte) -5));
            } else if(5 == opcode) {
                if(check <= -1326215097) {
                    throw new IllegalStateException();
                }

                this.size = (-533520737 * data.readBigSmartNullable(1262577587));
            } else if(opcode == 6) {
                this.mode = (1630488389 * data.readMediumLE((byte) 23));
            } else if(opcode == 7) {
                this.colorR = (data.readSignedShort(2020375817) * -1198352783);
                this.colorG = (data.readSignedShort(1897845261) * 1042571023);
                this.colorB = (data.readSignedShort(2078150688) * 1660535247);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gq.a(" + ')');
        }
    }

    void readRemaining(ByteBuffer2 data) {
        while(true) {
            int opcode = data.readUByte2((byte) -6);
            if(0 == opcode) {
                return;
            }

            this.readField(data, opcode, -811877845);
        }
    }

    void readUntilEnd(ByteBuffer2 data, int check) {
        try {
            while(true) {
                int opcode = data.readUByte2((byte) 78);
                if(0 == opcode) {
                    // The terminator only returns normally when check is below this bound. For
                    // example, -1512331997 returns, but -1512331996 throws.
                    if (check >= -1512331996) {
                        throw new IllegalStateException();
                    }
                    return;
                }

                this.readField(data, opcode, -967607562);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gq.o(" + ')');
        }
    }

    /**
     * Decodes the same operands as readField, without the guard and without wrapping failures.
     */
    void readFieldNoCheck(ByteBuffer2 data, int opcode) {
        if(1 == opcode) {
            this.index = (data.readUShortSmart((byte) -92) * -125973395);
        } else if(opcode == 2) {
            this.enabled = true;
        } else if(3 == opcode) {
            this.originX = (1780326183 * data.readSignedShort(2092807648));
            this.originY = (data.readSignedShort(2051197315) * 806394553);
            this.originZ = (331140671 * data.readSignedShort(1992017032));
        } else if(4 == opcode) {
            this.count = (-1941260405 * data.readUByte2((byte) -24));
        } else if(5 == opcode) {
            this.size = (-533520737 * data.readBigSmartNullable(1262577587));
        } else if(opcode == 6) {
            this.mode = (1630488389 * data.readMediumLE((byte) -24));
        } else if(opcode == 7) {
            this.colorR = (data.readSignedShort(2039999031) * -1198352783);
            this.colorG = (data.readSignedShort(1898949949) * 1042571023);
            this.colorB = (data.readSignedShort(1962484461) * 1660535247);
        }
    }

    /**
     * Identical in decoding to readFieldNoCheck.
     */
    void readFieldAlt(ByteBuffer2 data, int opcode) {
        if(1 == opcode) {
            this.index = (data.readUShortSmart((byte) -93) * -125973395);
        } else if(opcode == 2) {
            this.enabled = true;
        } else if(3 == opcode) {
            this.originX = (1780326183 * data.readSignedShort(1932925069));
            this.originY = (data.readSignedShort(2109945494) * 806394553);
            this.originZ = (331140671 * data.readSignedShort(2024681656));
        } else if(4 == opcode) {
            this.count = (-1941260405 * data.readUByte2((byte) -56));
        } else if(5 == opcode) {
            this.size = (-533520737 * data.readBigSmartNullable(1262577587));
        } else if(opcode == 6) {
            this.mode = (1630488389 * data.readMediumLE((byte) 114));
        } else if(opcode == 7) {
            this.colorR = (data.readSignedShort(1946956444) * -1198352783);
            this.colorG = (data.readSignedShort(2118217775) * 1042571023);
            this.colorB = (data.readSignedShort(1969451104) * 1660535247);
        }
    }

    static void pushArrayElement(ScriptState state, byte unused) {
        try {
            // The int second from the top picks the loaded definition, and the top int indexes its
            // skillLabels. Both are read in place before being removed, and the label is put on
            // the object stack.
            state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = ScriptRegistry.loader.load(state.intStack[state.intStackSize * -117934955 - 2], (short)22354).skillLabels[state.intStack[state.intStackSize * -117934955 - 1]];
            // Drops the two ints only after they have been read; dropping them first would point
            // the reads at the wrong slots.
            state.intStackSize -= 1977707898;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gq.k(" + ')');
        }
    }

   // Script op 904: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp904(ScriptState state, byte guard) {
      throw new AbsentScriptOp(904);
   }
}
