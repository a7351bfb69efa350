/*
 * Holds one decoded definition record, plus the client's handling of a chosen menu action. The
 * decode methods read a stream of one-byte opcodes into the public fields. Each opcode is followed
 * by its own payload, and a zero opcode ends the record. The timer methods then replace a start or
 * end timer still at its default, choosing by whether the parent reader has flags. The lookup
 * methods read the keyed entries stored by opcode 249, and isLoaded asks the store for the group
 * of each packedIds entry. The static methods send action packets, copy bytes out of arrays or NIO
 * buffers, pop a script value and test opcodes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The public fields are filled in place by the decode methods. Most integer fields hold the value
 * read from the stream multiplied by a fixed per-field constant, so code that reads them
 * multiplies by a paired constant, as the timer methods do for startTimer and endTimer.
 */
public class PropertyDefinition {

    /** The sequence's own id, set by the loader that hands it out (written as id * 529800361). */
    public int          timer;
    /**
     * Opcode 9 stores the read byte times 1734670483, and the timer methods multiply by 431416731
     * before comparing. Those two constants multiply to 1 in 32-bit int arithmetic, so the check
     * sees the byte itself. The constructor's -1734670483 is -1 times the store factor, so a fresh
     * definition reads as -1 until opcode 9 or a timer method replaces it.
     */
    public int          startTimer;
    /**
     * Uses the same scheme as startTimer, with opcode 10 storing the byte times 776286869 and the
     * checks multiplying by -1614739267. That product also wraps to 1, so the constructor's
     * -776286869 reads back as -1.
     */
    public int          endTimer;

    /**
     * Filled by opcode 1. Each element is a low part read first plus a high part shifted left by
     * 16. isLoaded takes the high part back with >>> 16 as the group to ask the store for. Null
     * means opcode 1 never appeared, which isLoaded treats as fully loaded.
     */
    public int[]        packedIds;
    /**
     * Opcode 6 stores the read value times -20410395. The constructor's 20410395 is that factor
     * times -1.
     */
    public int          volume;
    /**
     * Opcode 7 stores the read value times -1567057241. The constructor default is that factor
     * times -1.
     */
    public int          range;
    /**
     * Opcode 11 stores the read byte times 555240157. The constructor's 1110480314 is exactly
     * twice that factor.
     */
    public int          flags;
    /**
     * Set true by opcode 15; no opcode sets it back to false.
     */
    public boolean      hidden;
    /**
     * Set true by opcode 14 and never cleared by any decode method.
     */
    public boolean      alwaysOn;
    /** The priority: Renderer lets a sequence replace a running one only if not lower. */
    public int          baseHeight;
    /**
     * Opcode 2 stores the read value times -1421500269. The constructor's 1421500269 equals that
     * factor times -1.
     */
    public int          baseWidth;
    /**
     * Opcode 1 fills this with the same length as packedIds. These values are read as one run
     * before any packedIds data.
     */
    public int[]        subIds;
    public int          offsetX;
    /**
     * Opcode 22 stores the read byte times -185426489. The constructor's 185426489 equals that
     * factor times -1.
     */
    public int          spacing;
    public int          extraValue;

    /**
     * Filled by opcode 13. An inner array whose size byte was zero stays null. The outer length
     * sets the size of opacity, scaleX and scaleY, so opcode 13 must come before opcodes 19 and 20
     * in the stream.
     */
    public int[][]      groups;
    /**
     * One entry per group. It is created by the first opcode 19 with every entry 255, and each
     * opcode 19 then overwrites a single index.
     */
    public int[]        opacity;
    /**
     * Created together with scaleY by opcode 20, with every entry 256, then overwritten one index
     * at a time.
     */
    public int[]        scaleX;
    public int[]        scaleY;

    /**
     * Opcode 12 builds each element the same way as packedIds: a low part, then a high part added
     * after a left shift of 16.
     */
    public int[]        auxValues;

    /**
     * Set by opcode 24 from store.readers. The timer methods pick 2 rather than 0 for a defaulted
     * timer only when this and its flags are both non-null.
     */
    public OpcodeReader parent;
    /**
     * Keyed entries from opcode 249. Numbers are IntEntry nodes and strings are CacheNode2 nodes,
     * mixed in one table. It stays null when no opcode 249 was decoded, and every lookup then
     * returns its default.
     */
    NodeTable            cache;
    /**
     * Must be non-null before opcode 24 is decoded or isLoaded runs, since both call through it.
     */
    ClientHandler       store;

    /**
     * Puts most scaled fields into the stored form of their defaults, as noted on each field.
     * timer is left at 0, and the arrays, parent, cache and store stay null.
     */
    PropertyDefinition() {
        try {
            this.baseWidth   = 1421500269;
            this.baseHeight  = 428625551;
            this.volume      = 20410395;
            this.range       = 1567057241;
            this.offsetX     = -44863781;
            this.startTimer  = -1734670483;
            this.endTimer    = -776286869;
            this.flags       = 1110480314;

            this.alwaysOn    = false;
            this.hidden      = false;

            this.spacing     = 185426489;
        } catch (RuntimeException ex) {
            // A runtime failure is passed to ErrorWrapper.wrapException with a label naming this
            // constructor, and the returned exception is thrown in place of the original.
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.<init>(").append(')').toString());
        }
    }

    /**
     * Decode SubProperty
     */
    void decodeProperty(ByteBuffer2 buffer, int opcode, int p) {
        // Reads the payload of one opcode whose byte the caller has already consumed. p must be
        // -1891616641. With any other value, many branches return early or throw, which can leave
        // an array half filled and the buffer stopped inside a payload. An opcode with no branch
        // here reads nothing, so the next byte is taken as the following opcode.
        try {
            if (1 == opcode) {                              //  0x01
                if (p != -1891616641)
                    throw new IllegalStateException();
                // The opcode 1 payload is a count, then three runs of that many values: all
                // subIds, then the low parts of packedIds, then their high parts. A count of 0
                // produces two empty arrays and reads nothing more.
                int len = buffer.readUShortSmart((byte)-63);
                subIds = new int[len];
                for (int i = 0; i < len; i++) {
                    // An early return here leaves subIds partly filled and packedIds still holding
                    // whatever an earlier opcode 1 produced.
                    if (p != -1891616641)
                        return;
                    subIds[i] = buffer.readUShortSmart((byte)-123);
                }

                packedIds = new int[len];
                for (int i = 0; i < len; i++) {
                    if (p != -1891616641)
                        throw new IllegalStateException();
                    packedIds[i] = buffer.readUShortSmart((byte)-35);
                }

                // This second pass over the same indices adds the high parts. For example, a low
                // part of 5 and a high part of 2 give 5 + (2 << 16) = 131077, and isLoaded's >>>
                // 16 turns that back into 2.
                for (int i = 0; i < len; i++) {
                    if (p != -1891616641)
                        return;
                    packedIds[i] += buffer.readUShortSmart((byte)-115) << 16;
                }

            } else if (opcode == 2) {                       //  0x02
                baseWidth = buffer.readUShortSmart((byte)-46) * -1421500269;

            } else if (opcode == 5) {                       //  0x05
                // baseHeight is read with readUByte2, while baseWidth above uses readUShortSmart;
                // each field's payload width is fixed by the reader chosen here.
                baseHeight = buffer.readUByte2((byte)-47) * -773268349;

            } else if (6 == opcode) {                       //  0x06
                if (p != -1891616641)
                    return;
                volume = buffer.readUShortSmart((byte)-120) * -20410395;

            } else if (opcode == 7) {                       //  0x07
                if (p != -1891616641)
                    return;
                range = buffer.readUShortSmart((byte)-68) * -1567057241;

            } else if (8 == opcode) {                       //  0x08
                offsetX = buffer.readUByte2((byte)36) * -1605642967;

            } else if (9 == opcode) {                       //  0x09
                // The byte is stored in the scaled form the timer methods read back through
                // 431416731. Any byte other than the stored -1 keeps those methods from replacing
                // it.
                startTimer = buffer.readUByte2((byte)41) * 1734670483;

            } else if (opcode == 10) {                  //  0x0a
                if (p != -1891616641)
                    return;
                endTimer = buffer.readUByte2((byte)-34) * 776286869;

            } else if (opcode == 11) {                  //  0x0b
                flags = buffer.readUByte2((byte)10) * 555240157;

            } else if (opcode == 12) {                  //  0x0c
                // The opcode 12 count comes from readUByte2 rather than readUShortSmart as in
                // opcode 1. It is followed by a run of low parts and then a run of high parts.
                int len = buffer.readUByte2((byte)-35);
                auxValues = new int[len];
                for (int i = 0; i < len; i++) {
                    if (p != -1891616641)
                        return;
                    auxValues[i] = buffer.readUShortSmart((byte)-84);
                }
                for (int i = 0; i < len; i++) {
                    if (p != -1891616641)
                        return;
                    auxValues[i] += buffer.readUShortSmart((byte)-3) << 16;
                }

            } else if (opcode == 13) {                  //  0x0d
                // Opcode 13 is a group count, then for each group a size from readUByte2. A
                // non-zero size n is followed by one readMediumLE value and n - 1 smart values, so
                // a size of 3 reads one medium and two smart values. A size of 0 reads nothing and
                // leaves that slot null.
                int len = buffer.readUShortSmart((byte)-118);
                groups = new int[len][];
                for (int i = 0; i < len; i++) {
                    if (p != -1891616641)
                        return;
                    int alen = buffer.readUByte2((byte)-51);
                    if (alen > 0) {
                        groups[i] = new int[alen];
                        // Only the first element of a group comes from readMediumLE; the rest are
                        // smart values.
                        groups[i][0] = buffer.readMediumLE((byte)-104);
                        for (int j = 1; j < alen; j++) {
                            if (p != -1891616641)
                                throw new IllegalStateException();
                            groups[i][j] = buffer.readUShortSmart((byte)-17);
                        }
                    }
                }

            } else if (14 == opcode) {                  //  0x0e
                alwaysOn = true;

            } else if (opcode == 15) {                  //  0x0f
                hidden = true;

            } else if (opcode == 16) {                  //  0x10
                // Opcodes 16 and 18 carry no payload and consume only the opcode byte.
                if (p != -1891616641)
                    return;

            } else if (opcode == 18) {                  //  0x12
                if (p != -1891616641)
                    return;

            } else if (opcode == 19) {
                if (p != -1891616641)
                    throw new IllegalStateException();
                // Opcode 19 needs groups from an earlier opcode 13; otherwise groups.length throws
                // a NullPointerException, which the catch wraps. The array is created only once,
                // so later opcode 19 entries change single slots and keep the rest.
                if (opacity == null) {
                    if (p != -1891616641)
                        throw new IllegalStateException();
                    opacity = new int[groups.length];
                    for (int i = 0; i < groups.length; i++) {
                        opacity[i] = 255;
                    }
                }
                // The first readUByte2 gives the group index and the second gives the value. Java
                // evaluates the index before the right-hand side, so the index byte comes first in
                // the stream. An index at or past groups.length throws
                // ArrayIndexOutOfBoundsException.
                opacity[buffer.readUByte2((byte)10)] = buffer.readUByte2((byte)-5);

            } else if (opcode == 20) {
                if (p != -1891616641)
                    throw new IllegalStateException();
                // Both scale arrays are rebuilt at 256 if either is null, which keeps them paired
                // and the same length as groups.
                if (null == scaleX || scaleY == null)  {
                    if (p != -1891616641)
                        return;
                    scaleX = new int[groups.length];
                    scaleY = new int[groups.length];
                    for (int i = 0; i < groups.length; i++) {
                        if (p != -1891616641)
                            return;
                        scaleX[i] = 256;
                        scaleY[i] = 256;
                    }
                }
                // The payload is one index byte, then the X value, then the Y value, both smart
                // values.
                int idx = buffer.readUByte2((byte)-83);
                scaleX[idx] = buffer.readUShortSmart((byte)-75);
                scaleY[idx] = buffer.readUShortSmart((byte)-124);

            } else if (opcode == 22) {                  //  0x16
                if (p != -1891616641)
                    throw new IllegalStateException();
                spacing = buffer.readUByte2((byte)-85) * -185426489;

            } else if (23 == opcode) {                  //  0x17
                if (p != -1891616641)
                    throw new IllegalStateException();

                // The value is read and dropped only to step over opcode 23's payload. Without
                // this read, its bytes would be parsed as further opcodes.
                buffer.readUShortSmart((byte)-106);

            } else if (opcode == 24) {                  //  0x18
                // The id is resolved through store.readers, so store has to be set before decoding
                // reaches opcode 24.
                int id = buffer.readUShortSmart((byte)-3);
                parent = this.store.readers.get(id, 1288900630);

            } else if (249 == opcode) {                 //  0xf9
                if (p != -1891616641)
                    throw new IllegalStateException();

                // Opcode 249 is a count byte, then for each entry a type byte, a key from
                // readMediumLE, and the value. The table is sized from the first count only; a
                // later opcode 249 adds to the same table.
                int count = buffer.readUByte2((byte)16);
                if (null == cache) {
                    int size = TimingSource.nextPowerOfTwo(count, (short)851);
                    cache = new NodeTable(size);
                }
                for (int i = 0; i < count; i++) {
                    if (p != -1891616641)
                        return;

                    // Only a type byte of exactly 1 selects a string. 0 or any other value makes
                    // the entry a 4-byte int from readIntBE.
                    boolean string = buffer.readUByte2((byte)-28) == 1;
                    int key = buffer.readMediumLE((byte)28);

                    Node cacheNode;
                    if (string) {
                        if (p != -1891616641)
                            return;
                        cacheNode = new CacheNode2(buffer.readCStringRaw(1703023179));
                    } else {
                        cacheNode = new IntEntry(buffer.readIntBE(2052891211));
                    }

                    // The lookup methods cast whatever sits under a key to IntEntry or CacheNode2,
                    // so the type byte read here decides which lookup can read the key without a
                    // ClassCastException.
                    cache.put(cacheNode, key);
                }
            }
        } catch (RuntimeException ex) {
            // asByteArray wraps its failures with this same label, so the label alone does not
            // tell the two apart.
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.a(").append(')').toString());
        }
    }

    /**
     * Decode All SubProperties
     */
    void decodeProperties(ByteBuffer2 buffer, int p) {
        // Reads opcode after opcode, passing the fixed p that decodeProperty requires. A failure
        // inside one opcode is wrapped twice: once by decodeProperty and again by the catch here.
        try {
            for (;;) {
                int opcode = buffer.readUByte2((byte)18);
                if (0 == opcode)
                    break;
                // Zero ends the record, so it can never be a property opcode. A record must end
                // with it, or the loop goes on reading whatever follows in the buffer.
                decodeProperty(buffer, opcode, -1891616641);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.o(").append(')').toString());
        }
    }

    /**
     * Synchronise Timers
     */
    void syncTimers(int p) {
        // Replaces a start or end timer that still reads -1 with 2 when parent and parent.flags
        // are both non-null, and with 0 otherwise. The stored form of 2 is -825626330 for the
        // start timer, twice 1734670483 wrapped to 32 bits. For the end timer it is 1552573738,
        // twice 776286869. p must be above -1533713736; otherwise the method can return with a
        // timer still at -1.
        try {
            if (-1 == 431416731 * this.startTimer) {
                if (p <= -1533713736)
                    return;
                if (this.parent != null && this.parent.flags != null) {
                    this.startTimer = -825626330;
                } else {
                    this.startTimer = 0;
                }
            }

            // For the end timer, p is checked only when parent is non-null. With a null parent the
            // timer becomes 0 whatever p is, and a parent without flags also falls through to 0.
            if (-1 == -1614739267 * this.endTimer) {
                if (null != this.parent) {
                    if (p <= -1533713736)
                        return;
                    if (null != this.parent.flags) {
                        this.endTimer = 1552573738;
                        return;
                    }
                }
                this.endTimer = 0;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.t(").append(')').toString());
        }
    }

    /**
     * Initialise Timers
     */
    void initTimers() {
        // Applies the same rule as syncTimers but without the p check. Both timers therefore leave
        // no longer reading -1, and a second call changes nothing.
        if (-1 == 431416731 * this.startTimer) {
            if (this.parent != null && this.parent.flags != null) {
                this.startTimer = -825626330;
            } else {
                this.startTimer = 0;
            }
        }

        if (-1 == -1614739267 * this.endTimer) {
            if (null != this.parent && null != this.parent.flags) {
                this.endTimer = 1552573738;
            } else {
                this.endTimer = 0;
            }
        }
    }

    /**
     * Get Int Parameter
     */
    public int getIntParam(int key, int defaultValue, byte p) {
        // Looks key up among this definition's opcode 249 entries and returns the IntEntry's index
        // field times 1627367037. A missing table or key gives defaultValue. A key stored as a
        // string fails the cast with a ClassCastException, which the catch wraps.
        try {
            if (null == cache) {
                return defaultValue;
            }
            IntEntry aNode = (IntEntry) cache.get(key);
            if (null == aNode) {
                return defaultValue;
            }
            return aNode.index * 1627367037;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.p(").append(')').toString());
        }
    }

    void refreshTimers() {
        // Only a timer reading -1 is touched, so values decoded by opcodes 9 and 10 survive. With
        // no parent, both defaulted timers end at 0.
        if (-1 == 431416731 * this.startTimer) {
            if (this.parent != null && this.parent.flags != null) {
                this.startTimer = -825626330;
            } else {
                this.startTimer = 0;
            }
        }

        if (-1 == -1614739267 * this.endTimer) {
            if (null != this.parent && null != this.parent.flags) {
                this.endTimer = 1552573738;
            } else {
                this.endTimer = 0;
            }
        }
    }

    public static boolean debug = false;

    void decodeAll(ByteBuffer2 buffer) {
        // Runs the same loop as decodeProperties without the outer wrapper. decodeProperty still
        // wraps each opcode's own failures.
        for (;;) {
            int opcode = buffer.readUByte2((byte)10);
            if (0 == opcode)
                break;
            decodeProperty(buffer, opcode, -1891616641);
        }
    }

    void decodeLegacy(ByteBuffer2 buffer, int opcode) {
        // Reads the same opcodes with the same payload layouts as decodeProperty, but has no p, so
        // no branch stops early and every recognised opcode reads its full payload. Failures
        // propagate unwrapped. An unrecognised opcode still reads nothing.
        if (1 == opcode) {                              //  0x01
            int len = buffer.readUShortSmart((byte)-52);
            this.subIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.subIds[i] = buffer.readUShortSmart((byte)-41);
            }

            this.packedIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.packedIds[i] = buffer.readUShortSmart((byte)-61);
            }

            for (int i = 0; i < len; i++) {
                this.packedIds[i] += buffer.readUShortSmart((byte)-57) << 16;
            }

        } else if (opcode == 2) {                       //  0x02
            this.baseWidth = buffer.readUShortSmart((byte)-37) * -1421500269;

        } else if (opcode == 5) {                       //  0x05
            this.baseHeight = buffer.readUByte2((byte)-2) * -773268349;

        } else if (6 == opcode) {                       //  0x06
            this.volume = buffer.readUShortSmart((byte)-17) * -20410395;

        } else if (opcode == 7) {                       //  0x07
            this.range = buffer.readUShortSmart((byte)-3) * -1567057241;

        } else if (8 == opcode) {                       //  0x08
            this.offsetX = buffer.readUByte2((byte)62) * -1605642967;

        } else if (9 == opcode) {                       //  0x09
            this.startTimer = buffer.readUByte2((byte)-30) * 1734670483;

        } else if (opcode == 10) {                  //  0x0a
            this.endTimer = buffer.readUByte2((byte)5) * 776286869;

        } else if (opcode == 11) {                  //  0x0b
            this.flags = buffer.readUByte2((byte)-12) * 555240157;

        } else if (opcode == 12) {                  //  0x0c
            int len = buffer.readUByte2((byte)-22);
            this.auxValues = new int[len];

            for (int i = 0; i < len; i++) {
                this.auxValues[i] = buffer.readUShortSmart((byte)-95);
            }

            for (int i = 0; i < len; i++) {
                this.auxValues[i] += buffer.readUShortSmart((byte)0) << 16;
            }

        } else if (opcode == 13) {                  //  0x0d
            // The group count uses readUShortSmart, while each group's size uses readUByte2.
            int len = buffer.readUShortSmart((byte)-99);
            this.groups = new int[len][];

            for (int i = 0; i < len; i++) {
                int alen = buffer.readUByte2((byte)-61);
                if (alen > 0) {
                    this.groups[i] = new int[alen];
                    this.groups[i][0] = buffer.readMediumLE((byte)78);

                    for (int j = 1; j < alen; j++) {
                        this.groups[i][j] = buffer.readUShortSmart((byte)-29);
                    }
                }
            }

        } else if (14 == opcode) {                  //  0x0e
            this.alwaysOn = true;

        } else if (opcode == 15) {                  //  0x0f
            this.hidden = true;

        } else if (opcode == 16) {                  //  0x10

        } else if (opcode == 18) {                  //  0x12

        } else if (opcode == 19) {
            if (this.opacity == null) {
                // Without an earlier opcode 13, groups is null and this throws a
                // NullPointerException that nothing here wraps.
                this.opacity = new int[this.groups.length];

                for (int j = 0; j < this.groups.length; j++) {
                    this.opacity[j] = 255;
                }
            }

            this.opacity[buffer.readUByte2((byte)6)] = buffer.readUByte2((byte)29);

        } else if (opcode == 20) {
            if (null == this.scaleX || this.scaleY == null)  {
                this.scaleX = new int[this.groups.length];
                this.scaleY = new int[this.groups.length];
                for (int j = 0; j < this.groups.length; j++) {
                    this.scaleX[j] = 256;
                    this.scaleY[j] = 256;
                }
            }

            int idx = buffer.readUByte2((byte)68);
            this.scaleX[idx] = buffer.readUShortSmart((byte)-73);
            this.scaleY[idx] = buffer.readUShortSmart((byte)-91);

        } else if (opcode == 22) {                  //  0x16
            this.spacing = buffer.readUByte2((byte)1) * -185426489;

        } else if (23 == opcode) {                  //  0x17
            buffer.readUShortSmart((byte)-23);

        } else if (opcode == 24) {                  //  0x18
            int id = buffer.readUShortSmart((byte)-80);
            // store must already be set, as in decodeProperty.
            this.parent = this.store.readers.get(id, -1256402561);

        } else if (249 == opcode) {                 //  0xf9
            int count = buffer.readUByte2((byte)83);
            // The first opcode 249 sizes the table; any later one reuses it, whatever its count.
            if (null == cache) {
                int size = TimingSource.nextPowerOfTwo(count, (short)851);
                cache = new NodeTable(size);
            }

            for (int i = 0; i < count; i++) {
                boolean string = buffer.readUByte2((byte)64) == 1;
                int key = buffer.readMediumLE((byte)-76);

                Node cacheNode;
                if (string) {
                    cacheNode = new CacheNode2(buffer.readCStringRaw(1703023179));
                } else {
                    cacheNode = new IntEntry(buffer.readIntBE(2107454939));
                }

                cache.put(cacheNode, key);
            }
        }
    }

    void decodeV1(ByteBuffer2 buffer, int opcode) {
        // Has the same opcode branches and reader calls as decodeLegacy and no try block, so
        // malformed input surfaces as the raw runtime exception.
        if (1 == opcode) {                              //  0x01
            int len = buffer.readUShortSmart((byte)-7);
            this.subIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.subIds[i] = buffer.readUShortSmart((byte)-60);
            }

            this.packedIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.packedIds[i] = buffer.readUShortSmart((byte)-30);
            }

            for (int i = 0; i < len; i++) {
                this.packedIds[i] += buffer.readUShortSmart((byte)-119) << 16;
            }

        } else if (opcode == 2) {                       //  0x02
            this.baseWidth = buffer.readUShortSmart((byte)-67) * -1421500269;

        } else if (opcode == 5) {                       //  0x05
            this.baseHeight = buffer.readUByte2((byte)-36) * -773268349;

        } else if (6 == opcode) {                       //  0x06
            this.volume = buffer.readUShortSmart((byte)-91) * -20410395;

        } else if (opcode == 7) {                       //  0x07
            this.range = buffer.readUShortSmart((byte)-114) * -1567057241;

        } else if (8 == opcode) {                       //  0x08
            this.offsetX = buffer.readUByte2((byte)42) * -1605642967;

        } else if (9 == opcode) {                       //  0x09
            this.startTimer = buffer.readUByte2((byte)-59) * 1734670483;

        } else if (opcode == 10) {                  //  0x0a
            this.endTimer = buffer.readUByte2((byte)-12) * 776286869;

        } else if (opcode == 11) {                  //  0x0b
            this.flags = buffer.readUByte2((byte)56) * 555240157;

        } else if (opcode == 12) {                  //  0x0c
            int len = buffer.readUByte2((byte)-31);
            this.auxValues = new int[len];

            for (int i = 0; i < len; i++) {
                this.auxValues[i] = buffer.readUShortSmart((byte)-53);
            }

            for (int i = 0; i < len; i++) {
                this.auxValues[i] += buffer.readUShortSmart((byte)-91) << 16;
            }

        } else if (opcode == 13) {                  //  0x0d
            int len = buffer.readUShortSmart((byte)-92);
            this.groups = new int[len][];

            for (int i = 0; i < len; i++) {
                int alen = buffer.readUByte2((byte)-70);
                if (alen > 0) {
                    this.groups[i] = new int[alen];
                    this.groups[i][0] = buffer.readMediumLE((byte)-1);

                    for (int j = 1; j < alen; j++) {
                        this.groups[i][j] = buffer.readUShortSmart((byte)-25);
                    }
                }
            }

        } else if (14 == opcode) {                  //  0x0e
            this.alwaysOn = true;

        } else if (opcode == 15) {                  //  0x0f
            this.hidden = true;

        } else if (opcode == 16) {                  //  0x10

        } else if (opcode == 18) {                  //  0x12

        } else if (opcode == 19) {
            if (this.opacity == null) {
                // As elsewhere, opacity is sized from groups and starts at 255 per group, so
                // opcode 13 must come earlier in the record.
                this.opacity = new int[this.groups.length];

                for (int j = 0; j < this.groups.length; j++) {
                    this.opacity[j] = 255;
                }
            }

            this.opacity[buffer.readUByte2((byte)40)] = buffer.readUByte2((byte)53);

        } else if (opcode == 20) {
            if (null == this.scaleX || this.scaleY == null)  {
                this.scaleX = new int[this.groups.length];
                this.scaleY = new int[this.groups.length];
                for (int j = 0; j < this.groups.length; j++) {
                    this.scaleX[j] = 256;
                    this.scaleY[j] = 256;
                }
            }

            int idx = buffer.readUByte2((byte)27);
            this.scaleX[idx] = buffer.readUShortSmart((byte)-58);
            this.scaleY[idx] = buffer.readUShortSmart((byte)-6);

        } else if (opcode == 22) {                  //  0x16
            this.spacing = buffer.readUByte2((byte)-2) * -185426489;

        } else if (23 == opcode) {                  //  0x17
            buffer.readUShortSmart((byte)-110);

        } else if (opcode == 24) {                  //  0x18
            int id = buffer.readUShortSmart((byte)-81);
            // Opcode 24 replaces any parent set by an earlier opcode 24 in the same record.
            this.parent = this.store.readers.get(id, 957777880);

        } else if (249 == opcode) {                 //  0xf9
            int count = buffer.readUByte2((byte)26);
            if (null == cache) {
                int size = TimingSource.nextPowerOfTwo(count, (short)851);
                cache = new NodeTable(size);
            }

            for (int i = 0; i < count; i++) {
                boolean string = buffer.readUByte2((byte)-60) == 1;
                int key = buffer.readMediumLE((byte)-22);

                Node cacheNode;
                if (string) {
                    cacheNode = new CacheNode2(buffer.readCStringRaw(1703023179));
                } else {
                    cacheNode = new IntEntry(buffer.readIntBE(1432529742));
                }

                cache.put(cacheNode, key);
            }
        }
    }

    void decodeV2(ByteBuffer2 buffer, int opcode) {
        // Follows the same format as decodeLegacy; the two differ only in the constant arguments
        // passed to the buffer readers.
        if (1 == opcode) {                              //  0x01
            int len = buffer.readUShortSmart((byte)-43);
            this.subIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.subIds[i] = buffer.readUShortSmart((byte)-69);
            }

            this.packedIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.packedIds[i] = buffer.readUShortSmart((byte)-8);
            }

            for (int i = 0; i < len; i++) {
                this.packedIds[i] += buffer.readUShortSmart((byte)-92) << 16;
            }

        } else if (opcode == 2) {                       //  0x02
            this.baseWidth = buffer.readUShortSmart((byte)-89) * -1421500269;

        } else if (opcode == 5) {                       //  0x05
            this.baseHeight = buffer.readUByte2((byte)53) * -773268349;

        } else if (6 == opcode) {                       //  0x06
            this.volume = buffer.readUShortSmart((byte)-29) * -20410395;

        } else if (opcode == 7) {                       //  0x07
            this.range = buffer.readUShortSmart((byte)-126) * -1567057241;

        } else if (8 == opcode) {                       //  0x08
            this.offsetX = buffer.readUByte2((byte)28) * -1605642967;

        } else if (9 == opcode) {                       //  0x09
            this.startTimer = buffer.readUByte2((byte)46) * 1734670483;

        } else if (opcode == 10) {                  //  0x0a
            this.endTimer = buffer.readUByte2((byte)90) * 776286869;

        } else if (opcode == 11) {                  //  0x0b
            this.flags = buffer.readUByte2((byte)17) * 555240157;

        } else if (opcode == 12) {                  //  0x0c
            int len = buffer.readUByte2((byte)-7);
            this.auxValues = new int[len];

            for (int i = 0; i < len; i++) {
                this.auxValues[i] = buffer.readUShortSmart((byte)-87);
            }

            for (int i = 0; i < len; i++) {
                this.auxValues[i] += buffer.readUShortSmart((byte)-17) << 16;
            }

        } else if (opcode == 13) {                  //  0x0d
            int len = buffer.readUShortSmart((byte)-43);
            this.groups = new int[len][];

            for (int i = 0; i < len; i++) {
                int alen = buffer.readUByte2((byte)-98);
                if (alen > 0) {
                    this.groups[i] = new int[alen];
                    this.groups[i][0] = buffer.readMediumLE((byte)-40);

                    for (int j = 1; j < alen; j++) {
                        this.groups[i][j] = buffer.readUShortSmart((byte)-69);
                    }
                }
            }

        } else if (14 == opcode) {                  //  0x0e
            this.alwaysOn = true;

        } else if (opcode == 15) {                  //  0x0f
            this.hidden = true;

        } else if (opcode == 16) {                  //  0x10

        } else if (opcode == 18) {                  //  0x12

        } else if (opcode == 19) {
            if (this.opacity == null) {
                this.opacity = new int[this.groups.length];

                for (int j = 0; j < this.groups.length; j++) {
                    this.opacity[j] = 255;
                }
            }

            this.opacity[buffer.readUByte2((byte)-47)] = buffer.readUByte2((byte)-84);

        } else if (opcode == 20) {
            // Either scale array missing causes both to be reset, which would drop any values an
            // earlier opcode 20 wrote into the other.
            if (null == this.scaleX || this.scaleY == null)  {
                this.scaleX = new int[this.groups.length];
                this.scaleY = new int[this.groups.length];
                for (int j = 0; j < this.groups.length; j++) {
                    this.scaleX[j] = 256;
                    this.scaleY[j] = 256;
                }
            }

            int idx = buffer.readUByte2((byte)64);
            this.scaleX[idx] = buffer.readUShortSmart((byte)-47);
            this.scaleY[idx] = buffer.readUShortSmart((byte)-19);

        } else if (opcode == 22) {                  //  0x16
            this.spacing = buffer.readUByte2((byte)112) * -185426489;

        } else if (23 == opcode) {                  //  0x17
            buffer.readUShortSmart((byte)-116);

        } else if (opcode == 24) {                  //  0x18
            int id = buffer.readUShortSmart((byte)-118);
            this.parent = this.store.readers.get(id, -1558513577);

        } else if (249 == opcode) {                 //  0xf9
            int count = buffer.readUByte2((byte)47);
            if (null == cache) {
                int size = TimingSource.nextPowerOfTwo(count, (short)851);
                cache = new NodeTable(size);
            }

            for (int i = 0; i < count; i++) {
                boolean string = buffer.readUByte2((byte)-72) == 1;
                int key = buffer.readMediumLE((byte)54);

                Node cacheNode;
                if (string) {
                    cacheNode = new CacheNode2(buffer.readCStringRaw(1703023179));
                } else {
                    cacheNode = new IntEntry(buffer.readIntBE(1730298408));
                }

                cache.put(cacheNode, key);
            }
        }
    }

    void decodeV3(ByteBuffer2 buffer, int opcode) {
        // Decodes the same record layout as decodeLegacy with the same failure behaviour; the
        // caller must already have consumed the opcode byte.
        if (1 == opcode) {                              //  0x01
            int len = buffer.readUShortSmart((byte)-59);
            this.subIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.subIds[i] = buffer.readUShortSmart((byte)-92);
            }

            this.packedIds = new int[len];
            for (int i = 0; i < len; i++) {
                this.packedIds[i] = buffer.readUShortSmart((byte)-40);
            }

            for (int i = 0; i < len; i++) {
                this.packedIds[i] += buffer.readUShortSmart((byte)-87) << 16;
            }

        } else if (opcode == 2) {                       //  0x02
            this.baseWidth = buffer.readUShortSmart((byte)-41) * -1421500269;

        } else if (opcode == 5) {                       //  0x05
            this.baseHeight = buffer.readUByte2((byte)-81) * -773268349;

        } else if (6 == opcode) {                       //  0x06
            this.volume = buffer.readUShortSmart((byte)-100) * -20410395;

        } else if (opcode == 7) {                       //  0x07
            this.range = buffer.readUShortSmart((byte)-107) * -1567057241;

        } else if (8 == opcode) {                       //  0x08
            this.offsetX = buffer.readUByte2((byte)44) * -1605642967;

        } else if (9 == opcode) {                       //  0x09
            this.startTimer = buffer.readUByte2((byte)-5) * 1734670483;

        } else if (opcode == 10) {                  //  0x0a
            this.endTimer = buffer.readUByte2((byte)-52) * 776286869;

        } else if (opcode == 11) {                  //  0x0b
            this.flags = buffer.readUByte2((byte)-25) * 555240157;

        } else if (opcode == 12) {                  //  0x0c
            int len = buffer.readUByte2((byte)-47);
            this.auxValues = new int[len];

            for (int i = 0; i < len; i++) {
                this.auxValues[i] = buffer.readUShortSmart((byte)-39);
            }

            for (int i = 0; i < len; i++) {
                this.auxValues[i] += buffer.readUShortSmart((byte)-75) << 16;
            }

        } else if (opcode == 13) {                  //  0x0d
            int len = buffer.readUShortSmart((byte)-60);
            this.groups = new int[len][];

            for (int i = 0; i < len; i++) {
                int alen = buffer.readUByte2((byte)-75);
                if (alen > 0) {
                    this.groups[i] = new int[alen];
                    this.groups[i][0] = buffer.readMediumLE((byte)17);

                    for (int j = 1; j < alen; j++) {
                        this.groups[i][j] = buffer.readUShortSmart((byte)-93);
                    }
                }
            }

        } else if (14 == opcode) {                  //  0x0e
            this.alwaysOn = true;

        } else if (opcode == 15) {                  //  0x0f
            this.hidden = true;

        } else if (opcode == 16) {                  //  0x10

        } else if (opcode == 18) {                  //  0x12

        } else if (opcode == 19) {
            if (this.opacity == null) {
                this.opacity = new int[this.groups.length];

                for (int j = 0; j < this.groups.length; j++) {
                    this.opacity[j] = 255;
                }
            }

            this.opacity[buffer.readUByte2((byte)19)] = buffer.readUByte2((byte)-95);

        } else if (opcode == 20) {
            if (null == this.scaleX || this.scaleY == null)  {
                this.scaleX = new int[this.groups.length];
                this.scaleY = new int[this.groups.length];
                for (int j = 0; j < this.groups.length; j++) {
                    this.scaleX[j] = 256;
                    this.scaleY[j] = 256;
                }
            }

            int idx = buffer.readUByte2((byte)-12);
            this.scaleX[idx] = buffer.readUShortSmart((byte)-118);
            this.scaleY[idx] = buffer.readUShortSmart((byte)-39);

        } else if (opcode == 22) {                  //  0x16
            this.spacing = buffer.readUByte2((byte)37) * -185426489;

        } else if (23 == opcode) {                  //  0x17
            buffer.readUShortSmart((byte)-125);

        } else if (opcode == 24) {                  //  0x18
            int id = buffer.readUShortSmart((byte)-113);
            this.parent = this.store.readers.get(id, 840799747);

        } else if (249 == opcode) {                 //  0xf9
            int count = buffer.readUByte2((byte)5);
            if (null == cache) {
                int size = TimingSource.nextPowerOfTwo(count, (short)851);
                cache = new NodeTable(size);
            }

            for (int i = 0; i < count; i++) {
                // Any type byte other than 1 is read as a 4-byte int.
                boolean string = buffer.readUByte2((byte)-85) == 1;
                int key = buffer.readMediumLE((byte)-73);

                Node cacheNode;
                if (string) {
                    cacheNode = new CacheNode2(buffer.readCStringRaw(1703023179));
                } else {
                    cacheNode = new IntEntry(buffer.readIntBE(1783372336));
                }

                cache.put(cacheNode, key);
            }
        }
    }

    /**
     * Get Int Setting
     */
    public int getIntSetting(int key, int defaultValue) {
        // Performs the same lookup as getIntParam but without the wrapper, so a string entry at
        // key surfaces as a plain ClassCastException.
        if (null == this.cache)
            return defaultValue;
        IntEntry aNode = (IntEntry) this.cache.get(key);
        if (null == aNode)
            return defaultValue;
        return aNode.index * 1627367037;
    }

    void resetTimers() {
        // A timer is changed only when it reads -1. For example, startTimer at the default
        // -1734670483 with parent.flags non-null becomes -825626330, which 431416731 turns into 2.
        if (-1 == 431416731 * this.startTimer) {
            if (this.parent != null && null != this.parent.flags) {
                this.startTimer = -825626330;
            } else {
                this.startTimer = 0;
            }
        }

        if (-1 == -1614739267 * this.endTimer) {
            if (null != this.parent && null != this.parent.flags) {
                this.endTimer = 1552573738;
            } else {
                this.endTimer = 0;
            }
        }
    }

    void resetTimersAlt() {
        // Decode opcode 24 before calling if the 2 default is wanted. A parent set afterwards does
        // not revisit a timer already put at 0.
        if (-1 == 431416731 * this.startTimer) {
            if (this.parent != null && null != this.parent.flags) {
                this.startTimer = -825626330;
            } else {
                this.startTimer = 0;
            }
        }

        if (-1 == -1614739267 * this.endTimer) {
            if (null != this.parent && null != this.parent.flags) {
                this.endTimer = 1552573738;
            } else {
                this.endTimer = 0;
            }
        }
    }

    void applyTimerDefaults() {
        // Decoding should finish first: a later opcode 9 or 10 overwrites the default chosen here,
        // while a later opcode 24 leaves an already chosen 0 in place.
        if (-1 == 431416731 * this.startTimer) {
            if (this.parent != null && null != this.parent.flags) {
                this.startTimer = -825626330;
            } else {
                this.startTimer = 0;
            }
        }

        if (-1 == -1614739267 * this.endTimer) {
            if (null != this.parent && null != this.parent.flags) {
                this.endTimer = 1552573738;
            } else {
                this.endTimer = 0;
            }
        }
    }

    public String getStringOr(int key, String defaultValue, int p) {
        // Returns the value stored for key by opcode 249, or defaultValue when the table or key is
        // absent. With p equal to -1011517501, those two cases throw IllegalStateException
        // (wrapped) instead. An int entry at key fails the CacheNode2 cast.
        try {
            if (null == cache) {
                if (p == -1011517501)
                    throw new IllegalStateException();
                return defaultValue;
            }

            CacheNode2 aNode = (CacheNode2) cache.get(key);
            if (null == aNode) {
                if (p == -1011517501)
                    throw new IllegalStateException();
                return defaultValue;
            }

            return (String) aNode.value;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.s(").append(')').toString());
        }
    }

    /** isLoaded under the name the sprite animations (SpriteAnimation) call it by. */
    public boolean check(int p) {
        return isLoaded(p);
    }

    public int getIntCached(int key, int defaultValue) {
        // Gives the same result as getIntSetting for the same key and default, and likewise lets a
        // ClassCastException through unwrapped.
        if (null == this.cache)
            return defaultValue;
        IntEntry aNode = (IntEntry) this.cache.get(key);
        if (null == aNode)
            return defaultValue;
        return aNode.index * 1627367037;
    }

    public boolean isLoaded(int p) {
        try {
            // With no opcode 1 there is nothing to wait for, so the answer is true.
            if (this.packedIds == null) {
                return true;
            }
            boolean loaded = true;
            int[] packed = this.packedIds;
            // Every entry is checked without stopping at the first miss, so the store is asked
            // about each group even after one is absent. An empty packedIds also yields true.
            for (int i = 0; i < packed.length; i++) {
                int group = packed[i];
                // The group is the high 16 bits of the packed value; 131077 >>> 16 is 2. The
                // unsigned shift keeps the result non-negative even when the high part reached the
                // sign bit.
                if (this.store.getFile(group >>> 16, -85992746) == null) {
                    loaded = false;
                }
            }
            return loaded;

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.x(").append(')').toString());
        }
    }

    public int getIntValue(int key, int defaultValue) {
        // Searches only this definition's entries and returns defaultValue when none were decoded
        // or key is absent.
        if (null == this.cache)
            return defaultValue;
        IntEntry aNode = (IntEntry) this.cache.get(key);
        if (null == aNode)
            return defaultValue;
        return aNode.index * 1627367037;
    }

    public int getIntOrDefault(int key, int defaultValue) {
        // Behaves like getIntValue; a string entry under key makes the cast throw.
        if (null == this.cache)
            return defaultValue;
        IntEntry aNode = (IntEntry) this.cache.get(key);
        if (null == aNode)
            return defaultValue;
        return aNode.index * 1627367037;
    }

    /**
     * Handle Client Event
     */
    static void handleClientEvent(RankedEntry request, int slotIndex, int menuIndex, byte p) {
        try {
            // Nothing happens for a null request, for p other than 3, or for the entry that is
            // ChatFlag.entries.head. Because p must be 3 to get past this point, every later test
            // of p passes.
            if (request != null) {
                if (p != 3)
                    return;
                if (request != ChatFlag.entries.head) {
                    // id, state, requestType and arg come from the entry's fields through fixed
                    // multipliers. arg and position are built from the same product of ticks, with
                    // arg keeping its low 32 bits.
                    int id = -1231574925 * request.slotCount;
                    int state = request.flags * 882351213;
                    int requestType = request.rank * 522913343;
                    int arg = (int) (3969863506068427945L * request.ticks);
                    long position = 3969863506068427945L * request.ticks;

                    // Types from 2000 upward fold onto the same handlers; for example, 2003
                    // becomes 3 and takes the LOCATION_OPTION_1 path.
                    if (requestType >= 2000) {
                        if (p != 3)
                            return;
                        requestType -= 2000;
                    }

                    // world supplies baseX and baseY, which are scaled and added to id and state
                    // before coordinates are written into packets.
                    PlayerPosition world = client.world.getRegion(711840831);

                    // The type checks below are separate ifs, not an else chain, but their values
                    // do not overlap, so one request runs at most one handler. Every type except
                    // 25 then reaches the menu and shared-buffer steps at the end.
                    if (2 == requestType) {
                        client.cursorX = slotIndex * 354918383;
                        client.cursorY = menuIndex * 467717951;
                        // Cursor fields, dropCooldown and mapTimer are set before the packet is
                        // built. Most handlers use 534328082 for dropCooldown, while types 59 and
                        // 60 and the non-1 branch of type 23 use -1880319607.
                        client.dropCooldown = 534328082;
                        client.mapTimer = 0;

                        // LOCATION_TARGETED carries clickY, chatFilter, the modifier flag, the
                        // base-offset state, the upper half of position, the base-offset id and
                        // ModeSwitch.current, in that order.
                        Packet packet = PacketFactory2.createBuffer(PacketType.LOCATION_TARGETED, client.netStream.cipher, (short)255);
                        packet.buffer.writeShortShifted(client.clickY * -52254039, (byte)60);
                        packet.buffer.writeShortLE(538726025 * client.chatFilter, -2068522131);
                        packet.buffer.writeByteShifted(InputState.isModifierDown((byte)46) ? 1 : 0, 326714120);
                        packet.buffer.writeShort(state + -1935870687 * world.baseY, (short)15435);
                        // Writes the upper 32 bits of position with the sign bit cleared. For a
                        // position of 0x0000000500000007, arg is 7 and this writes 5.
                        packet.buffer.writeInt((int)(position >>> 32) & 0x7fffffff, 735483131);
                        packet.buffer.writeShortShiftedLE(id + world.baseX * -1311746247, 1698464294);
                        packet.buffer.writeIntMixed(ModeSwitch.current * -272779353, (byte)0);
                        client.netStream.send(packet, (byte)105);
                        // resetSceneState receives the unadjusted id and state, not the
                        // base-offset values written into the packet.
                        FrameKind.resetSceneState(id, state, -970458176);
                    }

                    if (requestType == 1008 || requestType == 1009 || requestType == 1010
                            || requestType == 1011 || requestType == 1012) {
                        if (p != 3)
                            return;
                        // Types 1008 to 1012 go to SpriteLoader.handleAction; no packet is built
                        // here for them.
                        SpriteLoader.handleAction(requestType, arg, id, (byte)-97);
                    }

                    if (58 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        // Type 58 activates the widget found for state and id; a missing widget
                        // means nothing is done.
                        Widget widget = WidgetFinder.getWidget(state, id, -1889141185);
                        if (null != widget) {
                            CacheSprite.activate(widget, (byte)1);
                        }
                    }
                    if (requestType == 57 || requestType == 1007) {
                        // Types 57 and 1007 also pass the request's category to
                        // ActionHandler.handle.
                        ActionHandler.handle(arg, state, id, request.category, (byte)-78);
                    }

                    if (59 == requestType) {
                        if (p != 3)
                            return;
                        client.cursorX = slotIndex * 354918383;
                        client.cursorY = menuIndex * 467717951;
                        client.dropCooldown = -1880319607;
                        client.mapTimer = 0;

                        // Type 59 sends TILE_TARGETED with clickY, the base-offset state,
                        // chatFilter, ModeSwitch.current and the base-offset id, and unlike type 2
                        // writes neither the modifier flag nor position.
                        Packet packet = PacketFactory2.createBuffer(PacketType.TILE_TARGETED, client.netStream.cipher, (short)255);
                        packet.buffer.writeShortShifted(client.clickY * -52254039, (byte)33);
                        packet.buffer.writeShort(state + world.baseY * -1935870687, (short)-5358);
                        packet.buffer.writeShort(client.chatFilter * 538726025, (short)15109);
                        packet.buffer.writeIntMixed(ModeSwitch.current * -272779353, (byte)0);
                        packet.buffer.writeShortLE(world.baseX * -1311746247 + id, -2068522131);
                        client.netStream.send(packet, (byte)101);
                        FrameKind.resetSceneState(id, state, -750220055);
                    }

                    if (15 == requestType) {
                        // arg indexes npcList2. An empty slot sends nothing and leaves the cursor
                        // fields unchanged; an arg outside the array throws, and the catch wraps
                        // it.
                        Npc npc = client.npcList2[arg];
                        if (npc != null) {
                            client.cursorX = 354918383 * slotIndex;
                            client.cursorY = 467717951 * menuIndex;
                            client.dropCooldown = 534328082;
                            client.mapTimer = 0;

                            // The NPC_TARGETED layout is chatFilter, clickY, arg,
                            // ModeSwitch.current and then the modifier byte.
                            Packet packet = PacketFactory2.createBuffer(PacketType.NPC_TARGETED, client.netStream.cipher, (short)255);
                            packet.buffer.writeShortLE(client.chatFilter * 538726025, -2068522131);
                            packet.buffer.writeShortLE(client.clickY * -52254039, -2068522131);
                            packet.buffer.writeShortShiftedLE(arg, 452762728);
                            packet.buffer.writeIntInverted(ModeSwitch.current * -272779353, 308755580);
                            packet.buffer.writeByte(InputState.isModifierDown((byte)3) ? 1 : 0, 2092355561);
                            client.netStream.send(packet, (byte)21);
                            // The scene state is reset to the NPC's first path point rather than
                            // to id and state.
                            FrameKind.resetSceneState(npc.pathX[0], npc.pathZ[0], 1273126136);
                        }
                    }

                    if (30 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        // Type 30 acts only while no widget is hovered. It sends the player action
                        // first, then records and invalidates the widget found for state and id.
                        if (client.hoveredWidget == null) {
                            ByteReader.sendPlayerAction(state, id, 778727007);
                            client.hoveredWidget = WidgetFinder.getWidget(state, id, -1706079490);

                            if (client.hoveredWidget != null) {
                                if (p != 3)
                                    throw new IllegalStateException();
                                SpriteRegistry.invalidate(client.hoveredWidget, 1481191054);
                            }
                        }
                    }

                    // Type 25 fills the menu text from the widget's model and returns at once, so
                    // the closing menu-reset and shared-buffer steps do not run for it.
                    if (requestType == 25) {
                        Widget widget = WidgetFinder.getWidget(state, id, -1447331753);
                        if (null != widget) {
                            ConfigLoader.resetMenuState(-1592841470);
                            WidgetAttributes attributes = client.getModel(widget);
                            ConfigLoader.applyCursor(widget, attributes.getOptions(-1975543019), attributes.targetFlags * -456957325, -1503523516);
                            client.chatInput = RsaKeys.getActionName(widget, (byte)44);
                            // getActionName can return null; the text Null is stored instead, so
                            // chatInput is not left null by this path.
                            if (null == client.chatInput) {
                                if (p != 3)
                                    throw new IllegalStateException();
                                client.chatInput = "Null";
                            }
                            // examineSuffix is the widget name followed by the tag
                            // ModelDecoder2.colorTag builds from 16777215.
                            client.examineSuffix = widget.name + ModelDecoder2.colorTag(16777215, (byte)29);
                        }
                        return;
                    }

                    if (requestType == 16) {
                        client.cursorX = slotIndex * 354918383;
                        client.cursorY = menuIndex * 467717951;
                        client.dropCooldown = 534328082;
                        client.mapTimer = 0;

                        // Type 16 shares the NPC_TARGETED layout with type 15 but writes
                        // ViewportState.focus.serverIndex instead of arg, and does not call resetSceneState.
                        Packet packet = PacketFactory2.createBuffer(PacketType.NPC_TARGETED, client.netStream.cipher, (short)255);
                        packet.buffer.writeShortLE(538726025 * client.chatFilter, -2068522131);
                        packet.buffer.writeShortLE(client.clickY * -52254039, -2068522131);
                        packet.buffer.writeShortShiftedLE(-1644954021 * ViewportState.focus.serverIndex, 1303733018);
                        packet.buffer.writeIntInverted(ModeSwitch.current * -272779353, 1450239275);
                        int modifier;
                        if (InputState.isModifierDown((byte)124)) {
                            if (p != 3)
                                return;
                            modifier = 1;
                        } else {
                            modifier = 0;
                        }
                        packet.buffer.writeByte(modifier, 732788994);
                        client.netStream.send(packet, (byte)125);
                    }

                    // Types 3 to 6, 1001 and 1002 pick one of six location options that share the
                    // packet layout below.
                    PacketType packetType = null;
                    if (3 == requestType) {
                        packetType = PacketType.LOCATION_OPTION_1;
                    } else if (requestType == 4) {
                        packetType = PacketType.LOCATION_OPTION_2;
                    } else if (requestType == 5) {
                        if (p != 3)
                            return;
                        packetType = PacketType.LOCATION_OPTION_3;
                    } else if (6 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType = PacketType.LOCATION_OPTION_4;
                    } else if (1001 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType = PacketType.LOCATION_OPTION_5;
                    } else if (requestType == 1002) {
                        if (p != 3)
                            return;
                        packetType = PacketType.LOCATION_OPTION_6;
                    }

                    if (packetType != null) {
                        client.cursorX = slotIndex * 354918383;
                        client.cursorY = menuIndex * 467717951;
                        client.dropCooldown = 534328082;
                        client.mapTimer = 0;

                        Packet packet = PacketFactory2.createBuffer(packetType, client.netStream.cipher, (short)255);
                        // The layout is the inverted modifier byte, the base-offset id, the upper
                        // half of position, then the base-offset state.
                        packet.buffer.writeByteInverted(InputState.isModifierDown((byte)98) ? 1 : 0, (byte)-44);
                        packet.buffer.writeShort(id + world.baseX * -1311746247, (short)-30882);
                        packet.buffer.writeInt((int)(position >>> 32) & 0x7fffffff, 735483131);
                        packet.buffer.writeShortShifted(-1935870687 * world.baseY + state, (byte)14);
                        client.netStream.send(packet, (byte)72);
                        FrameKind.resetSceneState(id, state, -1407644321);
                    }

                    // Types 18 to 22 and 1004 pick one of six ground options.
                    PacketType packetType2 = null;
                    if (18 == requestType) {
                        if (p != 3)
                            return;
                        packetType2 = PacketType.GROUND_OPTION_1;
                    } else if (requestType == 19) {
                        packetType2 = PacketType.GROUND_OPTION_2;
                    } else if (requestType == 20) {
                        packetType2 = PacketType.GROUND_OPTION_3;
                    } else if (requestType == 21) {
                        packetType2 = PacketType.GROUND_OPTION_4;
                    } else if (22 == requestType) {
                        packetType2 = PacketType.GROUND_OPTION_5;
                    } else if (1004 == requestType) {
                        if (p != 3)
                            return;
                        packetType2 = PacketType.GROUND_OPTION_6;
                    }

                    if (packetType2 != null) {
                        if (p != 3)
                            return;
                        client.cursorX = slotIndex * 354918383;
                        client.cursorY = menuIndex * 467717951;
                        client.dropCooldown = 534328082;
                        client.mapTimer = 0;

                        Packet packet = PacketFactory2.createBuffer(packetType2, client.netStream.cipher, (short)255);
                        // The layout is the base-offset state, arg, the inverted modifier byte,
                        // then the base-offset id.
                        packet.buffer.writeShortShifted(-1935870687 * world.baseY + state, (byte)71);
                        packet.buffer.writeShortShifted(arg, (byte)106);
                        int modifier;
                        if (InputState.isModifierDown((byte)95)) {
                            if (p != 3)
                                throw new IllegalStateException();
                            modifier = 1;
                        } else {
                            modifier = 0;
                        }
                        packet.buffer.writeByteInverted(modifier, (byte)-68);
                        packet.buffer.writeShortShifted(id + -1311746247 * world.baseX, (byte)5);
                        client.netStream.send(packet, (byte)104);
                        FrameKind.resetSceneState(id, state, -1575350236);
                    }

                    // The label lets the teleport case leave with break block, skipping the packet
                    // and the scene reset, while still reaching the handlers and shared steps
                    // after it.
                    block: {
                        if (23 == requestType) {
                            if (p != 3)
                                throw new IllegalStateException();
                            // With pending actions and GroundRendererHelper.isActive true, a
                            // teleport command to the base-offset tile on the focus plane replaces
                            // the packet. The cast requires ViewportState.focus to be an Npc
                            // there.
                            if (1155697075 * client.pendingActions > 0) {
                                if (p != 3)
                                    return;
                                if (GroundRendererHelper.isActive((byte)53)) {
                                    if (p != 3)
                                        throw new IllegalStateException();
                                    TileMap.sendTeleportCommand(((Npc) ViewportState.focus).plane, id + world.baseX * -1311746247, state + -1935870687 * world.baseY, (byte)-108);
                                    break block;
                                }
                            }

                            // ActionPackets.create builds the packet. arg 1 appends a block of
                            // camera values and the focus position and leaves the cursor fields
                            // alone; any other arg updates the cursor fields instead.
                            Packet packet = ActionPackets.create(id, state, arg, 654108693);
                            if (arg == 1) {
                                packet.buffer.writeByte(-1, 647193957);
                                packet.buffer.writeByte(-1, 577782403);
                                packet.buffer.writeShort((int) client.cameraYaw2, (short)23354);
                                packet.buffer.writeByte(57, -1232965909);
                                packet.buffer.writeByte(client.cameraYawBase * -301202637, 125958509);
                                packet.buffer.writeByte(client.cameraZoom2 * -703526097, 826470132);
                                packet.buffer.writeByte(89, -1715528);
                                // The focus translation's x and z are cast to int and written as
                                // shorts after the camera values.
                                Point2 cameraPos = ViewportState.focus.getTransform().translation;
                                packet.buffer.writeShort((int) cameraPos.x, (short)8587);
                                packet.buffer.writeShort((int) cameraPos.z, (short)-4340);
                                packet.buffer.writeByte(63, 655492776);
                            } else {
                                client.cursorX = slotIndex * 354918383;
                                client.cursorY = menuIndex * 467717951;
                                client.dropCooldown = -1880319607;
                                client.mapTimer = 0;
                            }
                            client.netStream.send(packet, (byte)27);
                            FrameKind.resetSceneState(id, state, 141892874);
                        }
                    }

                    // Type 17 sends GROUND_ITEM_TARGETED. The modifier byte sits between the
                    // base-offset id and arg, and the base-offset state comes last.
                    if (17 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        client.cursorX = slotIndex * 354918383;
                        client.cursorY = menuIndex * 467717951;
                        client.dropCooldown = 534328082;
                        client.mapTimer = 0;

                        Packet packet = PacketFactory2.createBuffer(PacketType.GROUND_ITEM_TARGETED, client.netStream.cipher, (short)255);
                        packet.buffer.writeShortLE(client.chatFilter * 538726025, -2068522131);
                        packet.buffer.writeShortShifted(client.clickY * -52254039, (byte)84);
                        packet.buffer.writeShortShifted(id + world.baseX * -1311746247, (byte)124);
                        int modifier;
                        if (InputState.isModifierDown((byte)1)) {
                            if (p != 3)
                                throw new IllegalStateException();
                            modifier = 1;
                        } else {
                            modifier = 0;
                        }
                        packet.buffer.writeByte(modifier, 1977822439);
                        packet.buffer.writeShortShifted(arg, (byte)36);
                        packet.buffer.writeIntInverted(ModeSwitch.current * -272779353, 1865705270);
                        packet.buffer.writeShortShifted(state + -1935870687 * world.baseY, (byte)80);
                        client.netStream.send(packet, (byte)114);
                        FrameKind.resetSceneState(id, state, -622335748);
                    }

                    // Types 44 to 53 map in order onto NPC_OPTION_1 through NPC_OPTION_10.
                    PacketType packetType3 = null;
                    if (requestType == 44) {
                        packetType3 = PacketType.NPC_OPTION_1;
                    } else if (45 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType3 = PacketType.NPC_OPTION_2;
                    } else if (requestType == 46) {
                        packetType3 = PacketType.NPC_OPTION_3;
                    } else if (47 == requestType) {
                        packetType3 = PacketType.NPC_OPTION_4;
                    } else if (requestType == 48) {
                        packetType3 = PacketType.NPC_OPTION_5;
                    } else if (requestType == 49) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType3 = PacketType.NPC_OPTION_6;
                    } else if (requestType == 50) {
                        packetType3 = PacketType.NPC_OPTION_7;
                    } else if (51 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType3 = PacketType.NPC_OPTION_8;
                    } else if (requestType == 52) {
                        packetType3 = PacketType.NPC_OPTION_9;
                    } else if (requestType == 53) {
                        if (p != 3)
                            return;
                        packetType3 = PacketType.NPC_OPTION_10;
                    }

                    if (null != packetType3) {
                        if (p != 3)
                            throw new IllegalStateException();
                        // As for type 15, arg picks the NPC slot, and nothing is sent when that
                        // slot is empty.
                        Npc npc = client.npcList2[arg];
                        if (null != npc) {
                            if (p != 3)
                                throw new IllegalStateException();
                            client.cursorX = 354918383 * slotIndex;
                            client.cursorY = menuIndex * 467717951;
                            client.dropCooldown = 534328082;
                            client.mapTimer = 0;

                            Packet packet = PacketFactory2.createBuffer(packetType3, client.netStream.cipher, (short)255);
                            packet.buffer.writeByte(InputState.isModifierDown((byte)94) ? 1 : 0, -463100050);
                            packet.buffer.writeShort(arg, (short)-2164);
                            client.netStream.send(packet, (byte)55);
                            FrameKind.resetSceneState(npc.pathX[0], npc.pathZ[0], 243708777);
                        }
                    }

                    if (8 == requestType) {
                        // Type 8 looks arg up in entityTable. The node's value must be an Npc2,
                        // whose first path point then drives resetSceneState.
                        CacheNode2 node = (CacheNode2) client.entityTable.get(arg);
                        if (null != node) {
                            Npc2 n = (Npc2) node.value;
                            client.cursorX = 354918383 * slotIndex;
                            client.cursorY = menuIndex * 467717951;
                            client.dropCooldown = 534328082;
                            client.mapTimer = 0;

                            // The ENTITY_TARGETED layout is ModeSwitch.current, arg, chatFilter,
                            // the modifier byte, then clickY.
                            Packet packet = PacketFactory2.createBuffer(PacketType.ENTITY_TARGETED, client.netStream.cipher, (short)255);
                            packet.buffer.writeIntLE(ModeSwitch.current * -272779353, (byte) -214456472);
                            packet.buffer.writeShortLE(arg, -2068522131);
                            packet.buffer.writeShort(client.chatFilter * 538726025, (short)-4529);
                            int modifier;
                            if (InputState.isModifierDown((byte)17)) {
                                if (p != 3)
                                    return;
                                modifier = 1;
                            } else {
                                modifier = 0;
                            }
                            packet.buffer.writeByte(modifier, 1383861676);
                            packet.buffer.writeShortShiftedLE(client.clickY * -52254039, -1987814966);
                            client.netStream.send(packet, (byte)99);
                            FrameKind.resetSceneState(n.pathX[0], n.pathZ[0], -791448048);
                        }
                    }

                    // Types 9 to 13 and 1003 pick one of six entity options, sent with just the
                    // inverted modifier byte and arg.
                    PacketType packetType4 = null;
                    if (9 == requestType) {
                        packetType4 = PacketType.ENTITY_OPTION_1;
                    } else if (requestType == 10) {
                        packetType4 = PacketType.ENTITY_OPTION_2;
                    } else if (11 == requestType) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType4 = PacketType.ENTITY_OPTION_3;
                    } else if (requestType == 12) {
                        if (p != 3)
                            throw new IllegalStateException();
                        packetType4 = PacketType.ENTITY_OPTION_4;
                    } else if (13 == requestType) {
                        packetType4 = PacketType.ENTITY_OPTION_5;
                    } else if (1003 == requestType) {
                        packetType4 = PacketType.ENTITY_OPTION_6;
                    }

                    if (null != packetType4) {
                        if (p != 3)
                            throw new IllegalStateException();
                        CacheNode2 node = (CacheNode2) client.entityTable.get(arg);
                        if (node != null) {
                            if (p != 3)
                                return;
                            Npc2 n = (Npc2) node.value;
                            client.cursorX = 354918383 * slotIndex;
                            client.cursorY = menuIndex * 467717951;
                            client.dropCooldown = 534328082;
                            client.mapTimer = 0;

                            Packet packet = PacketFactory2.createBuffer(packetType4, client.netStream.cipher, (short)255);
                            packet.buffer.writeByteInverted(InputState.isModifierDown((byte)112) ? 1 : 0, (byte)-46);
                            packet.buffer.writeShortShiftedLE(arg, -1583755985);
                            client.netStream.send(packet, (byte)111);
                            FrameKind.resetSceneState(n.pathX[0], n.pathZ[0], 311354623);
                        }
                    }

                    // Type 60 uses the same pending-actions and isActive test as type 23. It
                    // teleports when both hold; otherwise it sends TILE_SELECT with the
                    // base-offset id and state, and no scene reset.
                    if (requestType == 60) {
                        if (p != 3)
                            return;
                        if (1155697075 * client.pendingActions > 0 && GroundRendererHelper.isActive((byte)107)) {
                            TileMap.sendTeleportCommand(((Npc) ViewportState.focus).plane, id + -1311746247 * world.baseX, state + world.baseY * -1935870687, (byte)-35);
                        } else {
                            client.cursorX = slotIndex * 354918383;
                            client.cursorY = menuIndex * 467717951;
                            client.dropCooldown = -1880319607;
                            client.mapTimer = 0;

                            Packet packet = PacketFactory2.createBuffer(PacketType.TILE_SELECT, client.netStream.cipher, (short)255);
                            packet.buffer.writeShortShiftedLE(id + world.baseX * -1311746247, -680784785);
                            packet.buffer.writeShort(state + -1935870687 * world.baseY, (short)-14845);
                            client.netStream.send(packet, (byte)26);
                        }
                    }

                    // An open menu is reset after handling, for every type except 25.
                    if (client.menuOpen) {
                        ConfigLoader.resetMenuState(-1348359303);
                    }

                    // The shared buffer is invalidated only when the close timer reads 0.
                    if (null != ModelCache.sharedBuffer) {
                        if (p != 3)
                            throw new IllegalStateException();
                        if (1763646805 * client.closeTimer == 0) {
                            SpriteRegistry.invalidate(ModelCache.sharedBuffer, 1481191054);
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.bn(").append(')').toString());
        }
    }

    /**
     * Attempt to return a Byte Array from the provided object.
     */
    public static byte[] asByteArray(Object buffer, boolean s, int p) {
        try {
            // A null input gives null rather than an exception.
            if (buffer == null)
                return null;

            // A byte array comes back as the same array when s is false, so the caller then shares
            // it; s true returns a copy of equal length. p must be above -1594524717 on this path,
            // or IllegalStateException is thrown and wrapped.
            if (buffer instanceof byte[]) {
                if (p <= -1594524717)
                    throw new IllegalStateException();
                byte bytes[] = (byte[]) buffer;
                if (s) {
                    if (p <= -1594524717)
                        throw new IllegalStateException();
                    bytes = Arrays.copyOf(bytes, bytes.length);
                }

                return bytes;
            }

            // For a ByteBuffer, the whole capacity is copied starting at index 0, whatever the
            // current position was. ByteBuffer.get(byte[]) throws BufferUnderflowException when
            // the limit is below capacity. After the copy, the buffer's position is left at its
            // end.
            if (buffer instanceof ByteBuffer) {
                ByteBuffer bytebuffer = (ByteBuffer) buffer;
                byte bytes[] = new byte[bytebuffer.capacity()];

                bytebuffer.position(0);
                bytebuffer.get(bytes);
                return bytes;
            }

            // Any other type is rejected with IllegalArgumentException, which the catch wraps.
            throw new IllegalArgumentException();

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.a(").append(')').toString());
        }
    }

    /**
     * Pops the top script stack entry into the shared reader and clears client.loadingMap.
     */
    static final void resetClientFlag(ScriptState frame, byte p) {
        try {
            // The stack size field is lowered before it is scaled by -117934955 and used as the
            // index, so the value read sits just past the new size. That value is put into
            // sharedReader under its current activeKey. Archive2.update then runs before
            // loadingMap is cleared.
            ClientState2.sharedReader.put(ClientState2.sharedReader.activeKey, frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], 126215893);
            Archive2.update(156108876);
            client.loadingMap = false;

        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.amj(").append(')').toString());
        }
    }

    /**
     * Returns whether the opcode is 8, 14 or 10.
     */
    public static boolean isSpecialType(int opcode, int p) {
        try {
            // Opcode 8 returns true without checking p. For 14 and 10 the result is true and for
            // any other opcode false, but only when p is 188169754; otherwise
            // IllegalStateException is thrown and wrapped. For example, opcode 10 with the correct
            // p passes all three checks and returns true.
            if (8 != opcode) {
                if (p != 188169754)
                    throw new IllegalStateException();
                if (14 != opcode) {
                    if (p != 188169754)
                        throw new IllegalStateException();
                    if (10 != opcode)
                        return false;
                    if (p != 188169754)
                        throw new IllegalStateException();
                }
            }
            return true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrapException(ex, new StringBuilder().append("rz.en(").append(')').toString());
        }
    }
}
