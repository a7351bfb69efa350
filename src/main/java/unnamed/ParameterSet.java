/*
 * Holds a keyed table of integer and string parameters decoded from a ByteBuffer2 and answers
 * lookups with a caller-supplied default. Decoding reads opcodes until a zero byte and hands each
 * to readParam, which acts only on opcode 249: a count byte, then for each entry a type byte (1
 * means string), a key read by readMediumLE, and either a C string or an int read by readIntBE.
 * The table is created lazily, sized by TimingSource.nextPowerOfTwo of the first block's count,
 * and later blocks add to it. The getters return the default when there is no table or no entry
 * for the key.
 */
package unnamed;

public class ParameterSet extends Node {
    NodeTable params;

    void readParamsBlock(ByteBuffer2 buf, int opcode) {
        // Other opcodes are ignored without reading anything, so any bytes they carry stay in the
        // buffer for the caller's next read.
        if (opcode == 249) {
            int count = buf.readUByte2((byte)50);
            if (null == this.params) {
                // Capacity comes only from the first block's count; later blocks reuse the table
                // whatever their size, and a count of 0 still creates a table, so lookups then
                // miss instead of seeing null params.
                int capacity = TimingSource.nextPowerOfTwo(count, (short)851);
                this.params = new NodeTable(capacity);
            }
            for (int i = 0; i < count; ++i) {
                // Any type byte other than 1 yields an int entry, so both 0 and 2 read an int.
                boolean isString = buf.readUByte2((byte)36) == 1;
                int key = buf.readMediumLE((byte)41);
                Node entry = isString ? new CacheNode2(buf.readCStringRaw(1703023179)) : new IntEntry(buf.readIntBE(1279626551));
                this.params.put(entry, key);
            }
        }
    }

    void readParamsLoop(ByteBuffer2 buf, int dummy) {
        try {
            while (true) {
                int opcode;
                // A zero opcode is the loop's only normal exit, so the stream must carry that
                // terminator.
                if ((opcode = buf.readUByte2((byte)101)) == 0) {
                    break;
                }
                // Passes 3, the only value for which readParam's checks let decoding go on.
                this.readParam(buf, opcode, (byte)3);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amw.o(" + ')');
        }
    }

    void readParam(ByteBuffer2 buf, int opcode, byte by) {
        try {
            if (opcode == 249) {
                int count = buf.readUByte2((byte)-65);
                if (null == this.params) {
                    // Every caller shown here passes 3, so these early returns are not taken from
                    // them; any other value leaves the table null or the entries unread.
                    if (by != 3) {
                        return;
                    }
                    int capacity = TimingSource.nextPowerOfTwo(count, (short)851);
                    this.params = new NodeTable(capacity);
                }
                for (int i = 0; i < count; ++i) {
                    if (by != 3) {
                        return;
                    }
                    boolean isString = buf.readUByte2((byte)86) == 1;
                    int key = buf.readMediumLE((byte)-49);
                    Node entry;
                    if (isString) {
                        if (by != 3) {
                            return;
                        }
                        entry = new CacheNode2(buf.readCStringRaw(1703023179));
                    } else {
                        entry = new IntEntry(buf.readIntBE(1388667227));
                    }
                    this.params.put(entry, key);
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amw.a(" + ')');
        }
    }

    public int getIntChecked(int n, int n2, int n3) {
        try {
            if (null == this.params) {
                // With no table the result is n2, unless n3 is at most 173089572, in which case
                // IllegalStateException is raised and rewrapped by the catch below.
                if (n3 <= 173089572) {
                    throw new IllegalStateException();
                }
                return n2;
            }
            // The cast assumes the key holds an int entry; a key stored as a string throws
            // ClassCastException here, which the catch also wraps.
            IntEntry intEntry = (IntEntry)this.params.find(n);
            if (null == intEntry) {
                if (n3 <= 173089572) {
                    throw new IllegalStateException();
                }
                return n2;
            }
            // The stored index is returned multiplied by a fixed constant; int overflow wraps.
            return intEntry.index * 1627367037;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amw.t(" + ')');
        }
    }

    public String getStringChecked(int n, String string, int n2) {
        try {
            // Unlike the missing-entry branch, a null table returns the default without looking at
            // n2.
            if (null == this.params) {
                return string;
            }
            CacheNode2 stringEntry = (CacheNode2)this.params.find(n);
            if (stringEntry == null) {
                // An n2 at most -1266625770 turns a missing key into IllegalStateException.
                if (n2 <= -1266625770) {
                    throw new IllegalStateException();
                }
                return string;
            }
            return (String)stringEntry.value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amw.x(" + ')');
        }
    }

    public String getStringDefault(int n, String string) {
        if (null == this.params) {
            return string;
        }
        CacheNode2 stringEntry = (CacheNode2)this.params.find(n);
        if (stringEntry == null) {
            return string;
        }
        return (String)stringEntry.value;
    }

    void readParamsUntilZero(ByteBuffer2 buf) {
        int opcode;
        // Same loop as readParamsLoop, without wrapping exceptions; readParamsAll below is
        // identical.
        while ((opcode = buf.readUByte2((byte)23)) != 0) {
            this.readParam(buf, opcode, (byte)3);
        }
    }

    /**
     * getIntValue, getIntLookup, getIntFallback and getIntSafe share this body; e.g. with no
     * table, or key 5 absent, n2 comes back unchanged.
     */
    public int getIntOrDefault(int n, int n2) {
        if (null == this.params) {
            return n2;
        }
        IntEntry intEntry = (IntEntry)this.params.find(n);
        if (null == intEntry) {
            return n2;
        }
        return intEntry.index * 1627367037;
    }

    void readParamsAll(ByteBuffer2 buf) {
        int opcode;
        while ((opcode = buf.readUByte2((byte)78)) != 0) {
            this.readParam(buf, opcode, (byte)3);
        }
    }

    ParameterSet() {
        super();
        try {
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "amw.<init>(" + ')');
        }
    }

    public int getIntValue(int n, int n2) {
        if (null == this.params) {
            return n2;
        }
        IntEntry intEntry = (IntEntry)this.params.find(n);
        if (null == intEntry) {
            return n2;
        }
        return intEntry.index * 1627367037;
    }

    public int getIntLookup(int n, int n2) {
        if (null == this.params) {
            return n2;
        }
        IntEntry intEntry = (IntEntry)this.params.find(n);
        if (null == intEntry) {
            return n2;
        }
        return intEntry.index * 1627367037;
    }

    public int getIntFallback(int n, int n2) {
        if (null == this.params) {
            return n2;
        }
        IntEntry intEntry = (IntEntry)this.params.find(n);
        if (null == intEntry) {
            return n2;
        }
        return intEntry.index * 1627367037;
    }

    /**
     * getStringDefault, getStringLookup and getStringFallback share this body: no table or no
     * entry gives the passed string back, null included.
     */
    public String getStringAlt(int n, String string) {
        if (null == this.params) {
            return string;
        }
        CacheNode2 stringEntry = (CacheNode2)this.params.find(n);
        if (stringEntry == null) {
            return string;
        }
        return (String)stringEntry.value;
    }

    public String getStringLookup(int n, String string) {
        if (null == this.params) {
            return string;
        }
        CacheNode2 stringEntry = (CacheNode2)this.params.find(n);
        if (stringEntry == null) {
            return string;
        }
        return (String)stringEntry.value;
    }

    public int getIntSafe(int n, int n2) {
        if (null == this.params) {
            return n2;
        }
        IntEntry intEntry = (IntEntry)this.params.find(n);
        if (null == intEntry) {
            return n2;
        }
        return intEntry.index * 1627367037;
    }

    public String getStringFallback(int n, String string) {
        if (null == this.params) {
            return string;
        }
        CacheNode2 stringEntry = (CacheNode2)this.params.find(n);
        if (stringEntry == null) {
            return string;
        }
        return (String)stringEntry.value;
    }

    static final void addStackValues(ScriptState scriptState, int n) {
        try {
            // intStackSize is adjusted first; the scaled result indexes n2 and the slot after it
            // n3.
            scriptState.intStackSize -= 1977707898;
            int n2 = scriptState.intStack[-117934955 * scriptState.intStackSize];
            int n3 = scriptState.intStack[-117934955 * scriptState.intStackSize + 1];
            // After a second adjustment of the size, the sum is written to the slot just below the
            // new scaled size; int overflow wraps.
            scriptState.intStack[-117934955 * (scriptState.intStackSize -= 1158629699) - 1] = n3 + n2;
        } catch (RuntimeException runtimeException) {
            throw MapRegionLoader.wrapException(runtimeException, "amw.aah(" + ')');
        }
    }
}
