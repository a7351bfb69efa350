/*
 * Holds one definition decoded from an opcode stream and answers model, parameter and condition
 * queries from it. readRecords and readRecordsChecked read one unsigned byte opcode at a time and
 * pass it to readField until they read opcode 0. decodeProperties, decodeLegacyProperties,
 * decodeRecordFields and decodeVariantFields apply the same opcode layout without the check
 * argument. The decoded fields feed three groups of methods: the model lookups, which share
 * world.modelCache keyed by a model number with a type product in the top bits; isInside and
 * isInsideSimple, which test up to two values read through a FrameSource against decoded ranges;
 * and the param getters, which read the table filled by opcode 249. Numeric fields are stored
 * multiplied by one constant and read multiplied by another, so new code touching a field must
 * reuse the multipliers its existing writes and reads use.
 */
package unnamed;

public class ObjectDefinition2 {
    /**
     * Largest x (even-index entry of bounds) kept by the bounds scans. It starts at
     * Integer.MIN_VALUE, and Integer.MIN_VALUE times the odd read multiplier is still
     * Integer.MIN_VALUE, so any x that reaches the maxX comparison and is above that value
     * replaces it.
     */
    public int maxX;
    public int reservedA;

    /**
     * Model number from opcode 1, used by the model lookups when useX is false.
     */
    public int baseIndex;
    /**
     * Model number from opcode 2, used by the model lookups when useX is true.
     */
    public int altIndex;
    public String name;
    /**
     * Opcode 4 value, a 3-byte little-endian number.
     */
    public int weight;
    /**
     * Opcode 5 value, a 3-byte little-endian number read the same way as weight.
     */
    public int height;
    /**
     * Smallest y (odd-index entry of bounds) kept by the bounds scans, starting from the
     * constructor's value.
     */
    public int minY;
    public static final int TYPE_NONE = 0;
    /**
     * Five slots filled by opcodes 10 to 14 at index opcode minus 10. The constructor allocates
     * them, so a slot whose opcode never appears stays null.
     */
    public String[] labels;
    public static final int TYPE_LIST = 2;
    /**
     * Opcode 6 value, one unsigned byte.
     */
    public int mode;

    /**
     * Opcode 19 value, one unsigned short smart.
     */
    public int spacing;
    /**
     * One byte per bounds pair from opcode 15, so after that opcode its length is bounds.length /
     * 2.
     */
    public byte[] bytes;
    /**
     * Set true only by bit 1 of opcode 7; no decoder shown sets it back to false.
     */
    public boolean solid;
    /**
     * Supplies modelCache and modelArchive to every model lookup; it must be set before any of
     * those methods runs.
     */
    Region2 world;
    /**
     * Starts true and is cleared only when bit 0 of opcode 7 is zero.
     */
    public boolean clip;
    /**
     * Smallest x kept by the bounds scans, starting from the constructor's value.
     */
    public int minX;
    /**
     * Inclusive lower end of the first range tested by isInside, from opcode 9.
     */
    int minLevel;
    /**
     * Ints from opcode 15; their count comes from a separate byte, not from the pair count.
     */
    public int[] values;
    /**
     * First-condition index from opcode 9. isInside reads it through source.getDecoder only when
     * secondaryIndex is absent.
     */
    int primaryIndex;
    /**
     * First-condition index from opcode 9. When present, it takes precedence over primaryIndex and
     * is resolved through source.findKey.
     */
    int secondaryIndex;
    public String title;
    /**
     * Inclusive upper end of the second range tested by isInside, from opcode 20.
     */
    int rangeMax;
    /**
     * Second-condition index from opcode 20, read through source.getDecoder when fourthIndex is
     * absent.
     */
    int thirdIndex;
    /**
     * Second-condition index from opcode 20. When present, it takes precedence over thirdIndex.
     */
    int fourthIndex;
    /**
     * Pairs of signed 16-bit values from opcode 15: x at each even index, y at the odd index after
     * it.
     */
    public int[] bounds;
    public int scale;
    public int originX;
    public static final int TYPE_SIMPLE = 1;
    /**
     * Largest y kept by the bounds scans. Like maxX, it starts at Integer.MIN_VALUE and still
     * reads as Integer.MIN_VALUE through its odd multiplier.
     */
    public int maxY;
    public int extra;
    public int sizeX;
    public int sizeY;
    public int sizeZ;
    /**
     * Inclusive upper end of the first range tested by isInside, from opcode 9.
     */
    int maxLevel;

    public int originY;
    public int scaleFactor;
    /**
     * Inclusive lower end of the second range tested by isInside, from opcode 20.
     */
    int rangeMin;

    /**
     * Starts true and is cleared by opcode 16, which has no payload; no decoder sets it back.
     */
    public boolean enabled;
    /**
     * Model number from opcode 18, used by resolveModelForPlane, resolveModelWithHint and
     * resolveModelAtDefault.
     */
    int planeKey;

    /**
     * Param table, null until the first opcode 249. String values are stored as CacheNode2 entries
     * and int values as IntEntry entries, keyed by a 3-byte id.
     */
    NodeTable table;

    public static int nextId = 0;

    /**
     * Reads opcodes until a zero byte and hands each one to readField with the check value
     * readField accepts. Any RuntimeException goes to MapRegionLoader.wrapException with a tag
     * naming this method, and the result is thrown; every catch block in this class follows that
     * pattern.
     */
    void readRecordsChecked(ByteBuffer2 buffer, int guard) {
        try {
            while (true) {
                // An opcode is one unsigned byte. readField consumes nothing for an opcode it does
                // not handle, so the next byte is then taken as the following opcode.
                int opcode = buffer.readUByte2((byte) -73);
                if (opcode == 0) {
                    // Both branches return, so guard has no effect on the outcome.
                    if (guard >= -1158629699)
                        return;
                    return;
                }

                readField(buffer, opcode, 2144546761);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.o(" + ')');
        }
    }

    /**
     * Returns the model built from planeKey for this actor's type, taking it from world.modelCache
     * when present. The key ORs the planeKey number with 131072 (bit 17) and with the type product
     * shifted left by 29. It therefore differs from the key findModel builds for the same number
     * whenever that number lacks bit 17. Example: number 100 and type product 1 give 100 | 131072
     * | 536870912 = 537002084.
     */
    public Cell resolveModelForPlane(Actor2 actor) {
        Cell cached = (Cell)world.modelCache.get(1051068921 * planeKey | 131072 | -587811495 * actor.modelType << 29);
        if (cached != null) {
            return cached;
        } else {
            // The boolean from requestFile is ignored here, unlike in findModel; the load below
            // runs either way.
            world.modelArchive.requestFile(1051068921 * planeKey, 1594565449);
            ModelData2 modelData = ModelDataLoader.load(world.modelArchive, 1051068921 * planeKey, 0);
            // A null load returns null and caches nothing, so the next call repeats the request
            // and the load.
            if (null != modelData) {
                cached = actor.buildModel(modelData, true);
                // Stored under the same key built for the get above, so a later call for the same
                // actor type returns this model.
                world.modelCache.put(cached, 1051068921 * planeKey | 131072 | actor.modelType * -587811495 << 29);
            }

            return cached;
        }
    }

    // any check value other than 2144546761 aborts decoding
    void readField(ByteBuffer2 buffer, int op, int check) {
        // Decodes the payload of one opcode into fields, using the same per-opcode layout as the
        // four unchecked decoders. When check differs from the accepted value, some opcodes
        // return, some throw IllegalStateException (wrapped by the catch), and some, such as 2, 3
        // and 4, never test check.
        try {

            if (op == 1) {
                if (check != 2144546761)
                    return;
                // readBigSmartNullable reads the model number. The model lookups read this field
                // as baseIndex * -199547011.
                this.baseIndex = buffer.readBigSmartNullable(1262577587) * -2085369387;
            } else if (op == 2) {
                altIndex = buffer.readBigSmartNullable(1262577587) * 571704793;
            } else if (op == 3) {
                name = buffer.readCStringRaw(1703023179);
            } else if (op == 4) {
                weight = buffer.readMediumLE((byte) -13) * 645198161;
            } else if (5 == op) {
                if (check != 2144546761)
                    throw new IllegalStateException();
                height = buffer.readMediumLE((byte) 64) * -2047010495;
            } else if (6 == op) {
                if (check != 2144546761)
                    throw new IllegalStateException();
                mode = buffer.readUByte2((byte) 57) * -2032292699;
            } else if (op == 7) {
                // Bit 0 clear turns clip off and bit 1 set turns solid on. The opposite bit values
                // leave the constructor defaults (clip true, solid false), so this opcode can only
                // move each flag away from its default.
                int flags = buffer.readUByte2((byte) 50);
                if ((flags & 0x1) == 0) {
                    clip = false;
                }

                if (2 == (flags & 0x2)) {
                    if (check != 2144546761)
                        throw new IllegalStateException();
                    solid = true;
                }
            } else if (op == 8) {
                if (check != 2144546761)
                    return;
                // The byte is read and dropped so the buffer moves past this opcode's payload.
                buffer.readUByte2((byte) -25);
            } else if (op == 9) {
                // Opcode 9 carries the first condition: two unsigned short smarts for the indexes,
                // then two big-endian ints for the inclusive range minLevel..maxLevel.
                primaryIndex = buffer.readUShortSmart((byte) -38) * 329187761;
                // 65535 marks an absent index: the field goes back to the value the constructor
                // gives it, the same state as when opcode 9 never appears.
                if (65535 == primaryIndex * 427206481) {
                    if (check != 2144546761)
                        throw new IllegalStateException();
                    primaryIndex = -329187761;
                }

                secondaryIndex = buffer.readUShortSmart((byte) -14) * 793176349;
                if (-1387716299 * secondaryIndex == 65535) {
                    if (check != 2144546761)
                        return;
                    secondaryIndex = -793176349;
                }

                this.minLevel = buffer.readIntBE(1867038103) * 1900497169;
                maxLevel = buffer.readIntBE(1284304894) * -898201847;
            } else if (op >= 10 && op <= 14) {
                if (check != 2144546761)
                    return;
                // Opcodes 10 to 14 write labels[0] to labels[4]; for example, opcode 12 writes
                // labels[2].
                labels[op - 10] = buffer.readCStringRaw(1703023179);
            } else if (op == 15) {
                // Opcode 15 layout: a count byte, count x,y pairs of signed shorts, one int, a
                // second count byte with that many ints, then count bytes. With count 3 that is 6
                // shorts, 1 int, the ints and 3 bytes. A count of 0 leaves bounds and bytes as
                // empty arrays, not null.
                int count = buffer.readUByte2((byte) -37);
                bounds = new int[count * 2];

                // count * 2 entries, so a count of 255 reads 510 shorts.
                for (int idx = 0; idx < count * 2; idx++) {
                    bounds[idx] = buffer.readSignedShort(1891895819);
                }

                extra = buffer.readIntBE(1793840807) * 656335077;
                // The values length comes from its own byte, independent of count.
                values = new int[buffer.readUByte2((byte) 18)];
                for (int idx = 0; idx < values.length; idx++) {
                    if (check != 2144546761)
                        return;
                    values[idx] = buffer.readIntBE(1935640961);
                }

                // bytes gets one entry per pair, read after the values block.
                bytes = new byte[count];
                for (int idx = 0; idx < count; idx++) {
                    bytes[idx] = buffer.readByteAlt(126215893);
                }

            } else if (op == 16) {
                if (check != 2144546761)
                    return;
                enabled = false;
            } else if (op == 17) {
                title = buffer.readCStringRaw(1703023179);
            } else if (18 == op) {
                if (check != 2144546761)
                    throw new IllegalStateException();
                // Opcode 18 sets the model number used by the planeKey lookups.
                planeKey = (buffer.readBigSmartNullable(1262577587) * 1508534345);
            } else if (op == 19) {
                spacing = (buffer.readUShortSmart((byte) -96) * -1961253711);
            } else if (op == 20) {
                // Opcode 20 has the same shape as opcode 9 but fills the second condition:
                // thirdIndex and fourthIndex, with 65535 again restoring the constructor value,
                // then rangeMin and rangeMax.
                thirdIndex = buffer.readUShortSmart((byte) -98) * -678117473;
                if (65535 == thirdIndex * -1476879265) {
                    thirdIndex = 678117473;
                }

                fourthIndex = buffer.readUShortSmart((byte) -50) * 1774791085;
                if (65535 == 208937509 * fourthIndex) {
                    fourthIndex = -1774791085;
                }

                rangeMin = buffer.readIntBE(1662289280) * 629280353;
                rangeMax = buffer.readIntBE(1568821165) * 39891219;
            } else if (op == 21) {
                if (check != 2144546761)
                    return;
                scaleFactor = buffer.readIntBE(1805071217) * 351749127;
            } else if (op == 22) {
                if (check != 2144546761)
                    throw new IllegalStateException();
                scale = buffer.readIntBE(1608253894) * 444988907;
            } else if (23 == op) {
                // Opcode 23 reads three unsigned bytes in x, y, z order.
                sizeX = buffer.readUByte2((byte) 31) * 810868979;
                sizeY = buffer.readUByte2((byte) -92) * -1057153559;
                sizeZ = buffer.readUByte2((byte) -38) * 1790792135;
            } else if (24 == op) {
                // Opcode 24 reads two signed shorts.
                originX = buffer.readSignedShort(1986592494) * -1256319953;
                originY = buffer.readSignedShort(2101408241) * -725056601;
            } else if (249 == op) {
                // Opcode 249 adds params. It reads a count byte, then for each entry a flag byte,
                // a 3-byte id from readMediumLE, and either a C string or a big-endian int. The
                // table is created only on the first 249 block, with a capacity computed from that
                // block's count by TimingSource.nextPowerOfTwo, so a later block adds its entries
                // to the same table.
                int count = buffer.readUByte2((byte) 72);
                if (null == table) {
                    int tableCapacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                    table = new NodeTable(tableCapacity);
                }

                for (int idx = 0; idx < count; idx++) {
                    if (check != 2144546761)
                        return;
                    boolean bool;
                    // Only a flag byte of exactly 1 selects a string; 0, 2 or any other value
                    // selects an int.
                    if (buffer.readUByte2((byte) -51) == 1) {
                        if (check != 2144546761)
                            return;
                        bool = true;
                    } else {
                        bool = false;
                    }

                    Node node;
                    boolean hasString = bool;
                    int paramId = buffer.readMediumLE((byte) 2);
                    if (hasString) {
                        if (check != 2144546761)
                            throw new IllegalStateException();
                        String string = buffer.readCStringRaw(1703023179);
                        node = new CacheNode2(string);
                    } else {
                        int value = buffer.readIntBE(1291920724);
                        node = new IntEntry(value);
                    }
                    // Entries go in under paramId. The getters cast to the type they expect, so an
                    // id must be read with the getter that matches how it was stored.
                    table.put(node, paramId);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.a(" + ')');
        }
    }

    /**
     * Returns the string stored under id by opcode 249, or fallback when no params were decoded or
     * id is absent. The entry is cast to CacheNode2, so an id that holds an IntEntry throws
     * ClassCastException instead of returning fallback.
     */
    public String getStringParam(int id, String fallback) {
        if (table == null)
            return fallback;

        CacheNode2 node = (CacheNode2)table.get(id);
        if (null == node)
            return fallback;
        return (String)node.value;
    }

    /**
     * Sets the defaults the decoders rely on. labels gets its five slots so opcodes 10 to 14 can
     * store into it, and maxX and maxY start at Integer.MIN_VALUE so the bounds scans can raise
     * them. clip and enabled start true and solid false, so opcodes 7 and 16 only change them one
     * way. Each of the four condition indexes gets the same value its decoder restores when it
     * reads 65535.
     */
    ObjectDefinition2() {
        try {
            baseIndex = 2085369387;
            altIndex = -571704793;
            height = 2047010495;
            mode = 0;
            clip = true;
            solid = false;
            labels = new String[5];
            planeKey = -1508534345;
            primaryIndex = -329187761;
            secondaryIndex = -793176349;
            thirdIndex = 678117473;
            fourthIndex = -1774791085;
            minX = -462802583;
            minY = -329879477;
            maxX = Integer.MIN_VALUE;
            maxY = Integer.MIN_VALUE;
            sizeX = -810868979;
            sizeY = 1057153559;
            sizeZ = -1790792135;
            enabled = true;
            spacing = 1961253711;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.<init>(" + ')');
        }
    }

    /**
     * Picks altIndex when useX is true and baseIndex otherwise, then looks the model up as
     * findModel does. A guard of -2136636459 throws IllegalStateException on the useX path and
     * when requestFile fails. Any other guard value gives findModel's result, with exceptions
     * wrapped.
     */
    public Cell resolveModel(Actor2 actor, boolean useX, int guard) {
        try {
            int index;
            if (useX) {
                if (guard == -2136636459)
                    throw new IllegalStateException();

                index = -897799575 * altIndex;
            } else {
                index = baseIndex * -199547011;
            }

            // cache key combines the model index with the actor's model type
            int key = index;
            // Multiplication binds before the shift and the shift before |=, so the low three bits
            // of the type product land in bits 29 to 31. With index 1234 and product 2, key = 1234
            // | 1073741824 = 1073742058. Index values below 536870912 keep the two parts apart.
            key |= actor.modelType * -587811495 << 29;
            Cell cached = (Cell)world.modelCache.get(key);
            if (null != cached) {
                return cached;
            }
            // Null comes back here and also when ModelDataLoader.load returns null, so callers
            // cannot tell the two cases apart. In both cases nothing is cached, and a later call
            // repeats the request.
            if (!world.modelArchive.requestFile(index, 1878169655)) {
                if (guard == -2136636459)
                    throw new IllegalStateException();
                return null;
            }

            ModelData2 modelData = ModelDataLoader.load(world.modelArchive, index, 0);
            if (null != modelData) {
                cached = actor.buildModel(modelData, true);
                world.modelCache.put(cached, key);
            }

            return cached;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.p(" + ')');
        }
    }

    /**
     * The same lookup as resolveModelForPlane, with its exceptions wrapped; guard is never read.
     */
    public Cell resolveModelWithHint(Actor2 actor, int guard) {
        try {
            Cell cached = (Cell)world.modelCache.get(1051068921 * planeKey | 131072 | -587811495 * actor.modelType << 29);
            if (cached != null) {
                return cached;
            } else {
                world.modelArchive.requestFile(1051068921 * planeKey, 1904214602);
                ModelData2 modelData = ModelDataLoader.load(world.modelArchive, 1051068921 * planeKey, 0);
                if (null != modelData) {
                    cached = actor.buildModel(modelData, true);
                    world.modelCache.put(cached, 1051068921 * planeKey | 131072 | actor.modelType * -587811495 << 29);
                }

                return cached;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.s(" + ')');
        }
    }

    /**
     * Same opcode layout as readField but without a check argument, so every handled opcode is
     * decoded in full and unknown opcodes consume nothing. The caller reads the opcode byte
     * itself, as readRecords does for readField.
     */
    void decodeProperties(ByteBuffer2 buffer, int op) {
        if (op == 1) {
            baseIndex = buffer.readBigSmartNullable(1262577587) * -2085369387;
        } else if (op == 2) {
            altIndex = buffer.readBigSmartNullable(1262577587) * 571704793;
        } else if (op == 3) {
            name = buffer.readCStringRaw(1703023179);
        } else if (op == 4) {
            weight = buffer.readMediumLE((byte) -52) * 645198161;
        } else if (5 == op) {
            height = buffer.readMediumLE((byte) -2) * -2047010495;
        } else if (6 == op) {
            mode = buffer.readUByte2((byte) 32) * -2032292699;
        } else if (op == 7) {
            // Bit 0 clear clears clip, bit 1 set sets solid; no bit value restores a default.
            int flags = buffer.readUByte2((byte) -34);
            if ((flags & 0x1) == 0) {
                clip = false;
            }

            if (2 == (flags & 0x2)) {
                solid = true;
            }
        } else if (op == 8) {
            buffer.readUByte2((byte) -22);
        } else if (op == 9) {
            // A value of 65535 restores the constructor value, so the index counts as absent.
            primaryIndex = buffer.readUShortSmart((byte) -52) * 329187761;
            if (65535 == primaryIndex * 427206481) {
                primaryIndex = -329187761;
            }

            secondaryIndex = buffer.readUShortSmart((byte) -62) * 793176349;
            if (-1387716299 * secondaryIndex == 65535) {
                secondaryIndex = -793176349;
            }

            this.minLevel = buffer.readIntBE(1497908329) * 1900497169;
            maxLevel = buffer.readIntBE(1299050381) * -898201847;
        } else if (op >= 10 && op <= 14) {
            // op - 10 maps opcodes 10..14 onto the five label slots.
            labels[op - 10] = buffer.readCStringRaw(1703023179);
        } else if (op == 15) {
            // count sets both the number of x,y pairs and the number of trailing bytes.
            int count = buffer.readUByte2((byte) -26);
            bounds = new int[count * 2];

            for (int idx = 0; idx < count * 2; idx++) {
                bounds[idx] = buffer.readSignedShort(2133326053);
            }

            extra = buffer.readIntBE(1742100802) * 656335077;
            values = new int[buffer.readUByte2((byte) 44)];
            for (int idx = 0; idx < values.length; idx++) {
                values[idx] = buffer.readIntBE(1229181262);
            }

            bytes = new byte[count];

            for (int idx = 0; idx < count; idx++) {
                bytes[idx] = buffer.readByteAlt(126215893);
            }

        } else if (op == 16) {
            enabled = false;
        } else if (op == 17) {
            title = buffer.readCStringRaw(1703023179);
        } else if (18 == op) {
            planeKey = (buffer.readBigSmartNullable(1262577587) * 1508534345);
        } else if (op == 19) {
            spacing = (buffer.readUShortSmart((byte) -27) * -1961253711);
        } else if (op == 20) {
            thirdIndex = buffer.readUShortSmart((byte) -71) * -678117473;
            if (65535 == thirdIndex * -1476879265) {
                thirdIndex = 678117473;
            }

            fourthIndex = buffer.readUShortSmart((byte) -90) * 1774791085;
            if (65535 == 208937509 * fourthIndex) {
                fourthIndex = -1774791085;
            }

            rangeMin = buffer.readIntBE(1846653310) * 629280353;
            rangeMax = buffer.readIntBE(1952980432) * 39891219;
        } else if (op == 21) {
            scaleFactor = buffer.readIntBE(1710908016) * 351749127;
        } else if (op == 22) {
            scale = buffer.readIntBE(1922959625) * 444988907;
        } else if (23 == op) {
            sizeX = buffer.readUByte2((byte) 33) * 810868979;
            sizeY = buffer.readUByte2((byte) 16) * -1057153559;
            sizeZ = buffer.readUByte2((byte) 25) * 1790792135;
        } else if (24 == op) {
            originX = buffer.readSignedShort(1995185278) * -1256319953;
            originY = buffer.readSignedShort(2032513937) * -725056601;
        } else if (249 == op) {
            // The table is built only once, sized from the first 249 block's count, and later
            // blocks add to it.
            int count = buffer.readUByte2((byte) -8);
            if (null == table) {
                int tableCapacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                table = new NodeTable(tableCapacity);
            }

            for (int idx = 0; idx < count; idx++) {
                boolean bool;
                if (buffer.readUByte2((byte) -23) == 1) {
                    bool = true;
                } else {
                    bool = false;
                }

                Node node;
                boolean hasString = bool;
                int paramId = buffer.readMediumLE((byte) -65);
                if (hasString) {
                    String string = buffer.readCStringRaw(1703023179);
                    node = new CacheNode2(string);
                } else {
                    int value = buffer.readIntBE(1792645851);
                    node = new IntEntry(value);
                }
                table.put(node, paramId);
            }
        }
    }

    /**
     * Performs the same scan as recomputeBounds, gated by guard. Any guard at or above -1 returns
     * at the first pair and leaves all four bounds unchanged. A guard below -1 runs the full scan,
     * and then none of the inner guard checks can fire. Null or empty bounds returns at once
     * whatever guard is.
     */
    void updateBounds(byte guard) {
        try {
            if (bounds != null) {
                for (int index = 0; index < bounds.length; index += 2) {
                    if (guard >= -1)
                        return;
                    // The x test uses else-if, so an x that sets a new minimum is not also
                    // compared with maxX.
                    if (bounds[index] < 778473767 * minX) {
                        if (guard >= -1)
                            return;
                        minX = bounds[index] * -1684681065;
                    } else if (bounds[index] > maxX * -1476342049) {
                        maxX = bounds[index] * 342781215;
                    }

                    if (bounds[index + 1] < minY * -1883887971) {
                        if (guard >= -1)
                            return;
                        minY = bounds[index + 1] * -1817604171;
                    } else if (bounds[1 + index] > 1002387639 * maxY) {
                        if (guard >= -1)
                            throw new IllegalStateException();
                        maxY = bounds[index + 1] * 1493509383;
                    }
                }
            }
            return;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.t(" + ')');
        }
    }

    /**
     * Same lookup as getStringParam, with guard never read and any exception, including a failed
     * cast, wrapped.
     */
    public String getStringParamChecked(int id, String fallback, int guard) {
        try {
            if (table == null) {
                return fallback;
            }

            CacheNode2 node = (CacheNode2)table.get(id);
            if (null == node) {
                return fallback;
            }
            return (String)node.value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.w(" + ')');
        }
    }

    /**
     * Same opcode layout as decodeProperties, opcode for opcode, with no check argument; it also
     * reads nothing for opcodes outside 1 to 24 and 249.
     */
    void decodeLegacyProperties(ByteBuffer2 buffer, int op) {
        if (op == 1) {
            baseIndex = buffer.readBigSmartNullable(1262577587) * -2085369387;
        } else if (op == 2) {
            altIndex = buffer.readBigSmartNullable(1262577587) * 571704793;
        } else if (op == 3) {
            name = buffer.readCStringRaw(1703023179);
        } else if (op == 4) {
            weight = buffer.readMediumLE((byte) -53) * 645198161;
        } else if (5 == op) {
            height = buffer.readMediumLE((byte) 27) * -2047010495;
        } else if (6 == op) {
            mode = buffer.readUByte2((byte) 2) * -2032292699;
        } else if (op == 7) {
            // clip can only go from true to false and solid from false to true through this byte.
            int flags = buffer.readUByte2((byte) -4);
            if ((flags & 0x1) == 0) {
                clip = false;
            }

            if (2 == (flags & 0x2)) {
                solid = true;
            }
        } else if (op == 8) {
            buffer.readUByte2((byte) -31);
        } else if (op == 9) {
            // 65535 here means absent and restores the constructor's value.
            primaryIndex = buffer.readUShortSmart((byte) 0) * 329187761;
            if (65535 == primaryIndex * 427206481) {
                primaryIndex = -329187761;
            }

            secondaryIndex = buffer.readUShortSmart((byte) -122) * 793176349;
            if (-1387716299 * secondaryIndex == 65535) {
                secondaryIndex = -793176349;
            }

            this.minLevel = buffer.readIntBE(1659046707) * 1900497169;
            maxLevel = buffer.readIntBE(1793376291) * -898201847;
        } else if (op >= 10 && op <= 14) {
            labels[op - 10] = buffer.readCStringRaw(1703023179);
        } else if (op == 15) {
            // The pair count sizes both bounds (twice the count) and bytes (the count).
            int count = buffer.readUByte2((byte) 50);
            bounds = new int[count * 2];

            for (int idx = 0; idx < count * 2; idx++) {
                bounds[idx] = buffer.readSignedShort(1975636684);
            }

            extra = buffer.readIntBE(1683440064) * 656335077;
            values = new int[buffer.readUByte2((byte) -40)];
            for (int idx = 0; idx < values.length; idx++) {
                values[idx] = buffer.readIntBE(1498927156);
            }

            bytes = new byte[count];

            for (int idx = 0; idx < count; idx++) {
                bytes[idx] = buffer.readByteAlt(126215893);
            }

        } else if (op == 16) {
            enabled = false;
        } else if (op == 17) {
            title = buffer.readCStringRaw(1703023179);
        } else if (18 == op) {
            planeKey = (buffer.readBigSmartNullable(1262577587) * 1508534345);
        } else if (op == 19) {
            spacing = (buffer.readUShortSmart((byte) -35) * -1961253711);
        } else if (op == 20) {
            thirdIndex = buffer.readUShortSmart((byte) -128) * -678117473;
            if (65535 == thirdIndex * -1476879265) {
                thirdIndex = 678117473;
            }

            fourthIndex = buffer.readUShortSmart((byte) -123) * 1774791085;
            if (65535 == 208937509 * fourthIndex) {
                fourthIndex = -1774791085;
            }

            rangeMin = buffer.readIntBE(2039774516) * 629280353;
            rangeMax = buffer.readIntBE(1744530604) * 39891219;
        } else if (op == 21) {
            scaleFactor = buffer.readIntBE(1686487745) * 351749127;
        } else if (op == 22) {
            scale = buffer.readIntBE(1831703261) * 444988907;
        } else if (23 == op) {
            sizeX = buffer.readUByte2((byte) -103) * 810868979;
            sizeY = buffer.readUByte2((byte) -12) * -1057153559;
            sizeZ = buffer.readUByte2((byte) -26) * 1790792135;
        } else if (24 == op) {
            originX = buffer.readSignedShort(1971562931) * -1256319953;
            originY = buffer.readSignedShort(1932529930) * -725056601;
        } else if (249 == op) {
            // Entries are added to the existing table when one is already present.
            int count = buffer.readUByte2((byte) -25);
            if (null == table) {
                int tableCapacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                table = new NodeTable(tableCapacity);
            }

            for (int idx = 0; idx < count; idx++) {
                boolean bool;
                if (buffer.readUByte2((byte) 61) == 1) {
                    bool = true;
                } else {
                    bool = false;
                }

                Node node;
                boolean hasString = bool;
                int paramId = buffer.readMediumLE((byte) 1);
                if (hasString) {
                    String string = buffer.readCStringRaw(1703023179);
                    node = new CacheNode2(string);
                } else {
                    int value = buffer.readIntBE(1173328748);
                    node = new IntEntry(value);
                }
                table.put(node, paramId);
            }
        }
    }

    /** isInside under the name the map's polygon drawing (ScriptOperations.drawPolygon) calls. */
    public boolean matchesFilter(FrameSource source, IntAccessor reader, int guard) {
        return this.isInside(source, reader, guard);
    }

    /**
     * Evaluates up to two conditions. The first value comes from secondaryIndex through
     * source.findKey(ACTION_EXAMINE, ...) and reader.readIntAt when that index is set, and
     * otherwise from primaryIndex through source.getDecoder and reader.readKeyIntAt. A value
     * within minLevel..maxLevel, both ends inclusive, moves on to the second condition, which is
     * read the same way from fourthIndex, else thirdIndex, and tested against rangeMin..rangeMax.
     */
    public boolean isInside(FrameSource source, IntAccessor reader, int guard) {
        try {
            int value;
            if (-1387716299 * secondaryIndex != -1) {
                value = reader.readIntAt(source.findKey(ActionOption.ACTION_EXAMINE,
                        -1387716299 * secondaryIndex, 325033394), -1712281767);
            } else {
                // With both first-condition indexes absent there is nothing to test, so the check
                // passes even if a second condition was decoded.
                if (-1 == primaryIndex * 427206481) {
                    return true;
                }

                // A guard at or below 586737187 throws on this path and wherever the same test
                // appears below.
                if (guard <= 586737187)
                    throw new IllegalStateException();
                value = reader.readKeyIntAt(source.getDecoder(427206481 * primaryIndex, (byte) -117), 818421594);
            }

            // Example: with minLevel reading 10 and maxLevel 20, a value of 15 goes on to the
            // second test, while 9 or 21 ends in false.
            if (value >= -1869035535 * minLevel) {
                if (guard <= 586737187)
                    throw new IllegalStateException();

                if (value <= maxLevel * -720292039) {
                    // This 0 is always overwritten, because each branch below either reads a new
                    // value or returns true.
                    value = 0;
                    if (208937509 * fourthIndex != -1) {
                        if (guard <= 586737187)
                            throw new IllegalStateException();
                        value = reader.readIntAt(source.findKey(ActionOption.ACTION_EXAMINE,
                                208937509 * fourthIndex, 325033394), -1600319907);
                    } else {
                        // With no second condition, passing the first range is enough.
                        if (-1476879265 * thirdIndex == -1) {
                            return true;
                        }

                        value = reader.readKeyIntAt(source.getDecoder(thirdIndex * -1476879265, (byte) -15),
                                1892966963);
                    }

                    // Both ends are inclusive, so a value equal to rangeMin or rangeMax passes.
                    return (value >= 359077281 * rangeMin && value <= -734346981 * rangeMax);
                }
                if (guard <= 586737187)
                    throw new IllegalStateException();

            }

            return false;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.x(" + ')');
        }
    }

    /**
     * Reads opcodes until a zero byte and passes each to readField with its accepted check value,
     * so every handled opcode is decoded in full. The buffer must start at the first opcode of a
     * record and is left just past the terminating 0.
     */
    void readRecords(ByteBuffer2 buffer) {
        while (true) {
            int opcode = buffer.readUByte2((byte) 50);
            if (opcode == 0) {
                return;
            }

            readField(buffer, opcode, 2144546761);
        }
    }

    /**
     * Same opcode layout as decodeProperties, with no check argument and no exception wrapping.
     */
    void decodeRecordFields(ByteBuffer2 buffer, int op) {
        if (op == 1) {
            baseIndex = buffer.readBigSmartNullable(1262577587) * -2085369387;
        } else if (op == 2) {
            altIndex = buffer.readBigSmartNullable(1262577587) * 571704793;
        } else if (op == 3) {
            name = buffer.readCStringRaw(1703023179);
        } else if (op == 4) {
            weight = buffer.readMediumLE((byte) 101) * 645198161;
        } else if (5 == op) {
            height = buffer.readMediumLE((byte) -15) * -2047010495;
        } else if (6 == op) {
            mode = buffer.readUByte2((byte) 22) * -2032292699;
        } else if (op == 7) {
            // The two flag bits are tested separately, so a flags byte of 2 clears clip and sets
            // solid together.
            int flags = buffer.readUByte2((byte) -99);
            if ((flags & 0x1) == 0) {
                clip = false;
            }

            if (2 == (flags & 0x2)) {
                solid = true;
            }
        } else if (op == 8) {
            buffer.readUByte2((byte) 75);
        } else if (op == 9) {
            // The smart value 65535 puts the index back to its constructor value.
            primaryIndex = buffer.readUShortSmart((byte) -77) * 329187761;
            if (65535 == primaryIndex * 427206481) {
                primaryIndex = -329187761;
            }

            secondaryIndex = buffer.readUShortSmart((byte) -29) * 793176349;
            if (-1387716299 * secondaryIndex == 65535) {
                secondaryIndex = -793176349;
            }

            this.minLevel = buffer.readIntBE(1884586243) * 1900497169;
            maxLevel = buffer.readIntBE(1291717423) * -898201847;
        } else if (op >= 10 && op <= 14) {
            labels[op - 10] = buffer.readCStringRaw(1703023179);
        } else if (op == 15) {
            // Pairs come first, then the int and the values block, then one byte per pair.
            int count = buffer.readUByte2((byte) -20);
            bounds = new int[count * 2];

            for (int idx = 0; idx < count * 2; idx++) {
                bounds[idx] = buffer.readSignedShort(2049649193);
            }

            extra = buffer.readIntBE(1365779713) * 656335077;
            values = new int[buffer.readUByte2((byte) -14)];
            for (int idx = 0; idx < values.length; idx++) {
                values[idx] = buffer.readIntBE(1730457110);
            }

            bytes = new byte[count];

            for (int idx = 0; idx < count; idx++) {
                bytes[idx] = buffer.readByteAlt(126215893);
            }

        } else if (op == 16) {
            enabled = false;
        } else if (op == 17) {
            title = buffer.readCStringRaw(1703023179);
        } else if (18 == op) {
            planeKey = (buffer.readBigSmartNullable(1262577587) * 1508534345);
        } else if (op == 19) {
            spacing = (buffer.readUShortSmart((byte) -9) * -1961253711);
        } else if (op == 20) {
            thirdIndex = buffer.readUShortSmart((byte) -60) * -678117473;
            if (65535 == thirdIndex * -1476879265) {
                thirdIndex = 678117473;
            }

            fourthIndex = buffer.readUShortSmart((byte) -93) * 1774791085;
            if (65535 == 208937509 * fourthIndex) {
                fourthIndex = -1774791085;
            }

            rangeMin = buffer.readIntBE(1484478902) * 629280353;
            rangeMax = buffer.readIntBE(1974694130) * 39891219;
        } else if (op == 21) {
            scaleFactor = buffer.readIntBE(1765197634) * 351749127;
        } else if (op == 22) {
            scale = buffer.readIntBE(1798237520) * 444988907;
        } else if (23 == op) {
            sizeX = buffer.readUByte2((byte) -55) * 810868979;
            sizeY = buffer.readUByte2((byte) -44) * -1057153559;
            sizeZ = buffer.readUByte2((byte) -70) * 1790792135;
        } else if (24 == op) {
            originX = buffer.readSignedShort(1961512679) * -1256319953;
            originY = buffer.readSignedShort(2075638142) * -725056601;
        } else if (249 == op) {
            // The flag byte, the 3-byte id and then the value are read in that order for each
            // entry.
            int count = buffer.readUByte2((byte) 23);
            if (null == table) {
                int tableCapacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                table = new NodeTable(tableCapacity);
            }

            for (int idx = 0; idx < count; idx++) {
                boolean bool;
                if (buffer.readUByte2((byte) -22) == 1) {
                    bool = true;
                } else {
                    bool = false;
                }

                Node node;
                boolean hasString = bool;
                int paramId = buffer.readMediumLE((byte) -112);
                if (hasString) {
                    String string = buffer.readCStringRaw(1703023179);
                    node = new CacheNode2(string);
                } else {
                    int value = buffer.readIntBE(1683836155);
                    node = new IntEntry(value);
                }
                table.put(node, paramId);
            }
        }
    }

    /**
     * Widens minX, maxX, minY and maxY over every x,y pair in bounds; null bounds leaves them
     * unchanged. Because of the else-if, an x that lowers minX is not compared with maxX. Example:
     * with a single pair whose x is below minX, one call sets minX to that x but leaves maxX at
     * Integer.MIN_VALUE, and a second call then raises maxX to that x.
     */
    void recomputeBounds() {
        if (bounds != null) {
            for (int index = 0; index < bounds.length; index += 2) {
                if (bounds[index] < 778473767 * minX) {
                    minX = bounds[index] * -1684681065;
                } else if (bounds[index] > maxX * -1476342049) {
                    maxX = bounds[index] * 342781215;
                }

                // y follows the same rule as x: a new minimum skips the maximum test for that
                // pair.
                if (bounds[index + 1] < minY * -1883887971) {
                    minY = bounds[index + 1] * -1817604171;
                } else if (bounds[1 + index] > 1002387639 * maxY) {
                    maxY = bounds[index + 1] * 1493509383;
                }
            }
        }
    }

    /**
     * Same opcode layout as the other unchecked decoders; the only differences are the constant
     * arguments passed to the buffer reads.
     */
    void decodeVariantFields(ByteBuffer2 buffer, int op) {
        if (op == 1) {
            baseIndex = buffer.readBigSmartNullable(1262577587) * -2085369387;
        } else if (op == 2) {
            altIndex = buffer.readBigSmartNullable(1262577587) * 571704793;
        } else if (op == 3) {
            name = buffer.readCStringRaw(1703023179);
        } else if (op == 4) {
            weight = buffer.readMediumLE((byte) 31) * 645198161;
        } else if (5 == op) {
            height = buffer.readMediumLE((byte) 61) * -2047010495;
        } else if (6 == op) {
            mode = buffer.readUByte2((byte) -10) * -2032292699;
        } else if (op == 7) {
            // Bits other than 0 and 1 in this byte are ignored.
            int flags = buffer.readUByte2((byte) 49);
            if ((flags & 0x1) == 0) {
                clip = false;
            }

            if (2 == (flags & 0x2)) {
                solid = true;
            }
        } else if (op == 8) {
            buffer.readUByte2((byte) -19);
        } else if (op == 9) {
            // Absent indexes arrive as 65535 and are mapped back to the constructor value.
            primaryIndex = buffer.readUShortSmart((byte) -124) * 329187761;
            if (65535 == primaryIndex * 427206481) {
                primaryIndex = -329187761;
            }

            secondaryIndex = buffer.readUShortSmart((byte) -33) * 793176349;
            if (-1387716299 * secondaryIndex == 65535) {
                secondaryIndex = -793176349;
            }

            this.minLevel = buffer.readIntBE(1496515317) * 1900497169;
            maxLevel = buffer.readIntBE(1531531926) * -898201847;
        } else if (op >= 10 && op <= 14) {
            labels[op - 10] = buffer.readCStringRaw(1703023179);
        } else if (op == 15) {
            // The second count byte, read after the int, sizes values independently of the pair
            // count.
            int count = buffer.readUByte2((byte) 68);
            bounds = new int[count * 2];

            for (int idx = 0; idx < count * 2; idx++) {
                bounds[idx] = buffer.readSignedShort(2108932387);
            }

            extra = buffer.readIntBE(1991892649) * 656335077;
            values = new int[buffer.readUByte2((byte) -2)];
            for (int idx = 0; idx < values.length; idx++) {
                values[idx] = buffer.readIntBE(1589850306);
            }

            bytes = new byte[count];

            for (int idx = 0; idx < count; idx++) {
                bytes[idx] = buffer.readByteAlt(126215893);
            }

        } else if (op == 16) {
            enabled = false;
        } else if (op == 17) {
            title = buffer.readCStringRaw(1703023179);
        } else if (18 == op) {
            planeKey = (buffer.readBigSmartNullable(1262577587) * 1508534345);
        } else if (op == 19) {
            spacing = (buffer.readUShortSmart((byte) -2) * -1961253711);
        } else if (op == 20) {
            thirdIndex = buffer.readUShortSmart((byte) -127) * -678117473;
            if (65535 == thirdIndex * -1476879265) {
                thirdIndex = 678117473;
            }

            fourthIndex = buffer.readUShortSmart((byte) -128) * 1774791085;
            if (65535 == 208937509 * fourthIndex) {
                fourthIndex = -1774791085;
            }

            rangeMin = buffer.readIntBE(1834225654) * 629280353;
            rangeMax = buffer.readIntBE(1963732252) * 39891219;
        } else if (op == 21) {
            scaleFactor = buffer.readIntBE(1242928128) * 351749127;
        } else if (op == 22) {
            scale = buffer.readIntBE(1493759107) * 444988907;
        } else if (23 == op) {
            sizeX = buffer.readUByte2((byte) 83) * 810868979;
            sizeY = buffer.readUByte2((byte) 37) * -1057153559;
            sizeZ = buffer.readUByte2((byte) 13) * 1790792135;
        } else if (24 == op) {
            originX = buffer.readSignedShort(1993728079) * -1256319953;
            originY = buffer.readSignedShort(2112792115) * -725056601;
        } else if (249 == op) {
            // A flag byte of exactly 1 selects a string entry; anything else selects an int entry.
            int count = buffer.readUByte2((byte) -9);
            if (null == table) {
                int tableCapacity = TimingSource.nextPowerOfTwo(count, (short) 851);
                table = new NodeTable(tableCapacity);
            }

            for (int idx = 0; idx < count; idx++) {
                boolean bool;
                if (buffer.readUByte2((byte) -89) == 1) {
                    bool = true;
                } else {
                    bool = false;
                }

                Node node;
                boolean hasString = bool;
                int paramId = buffer.readMediumLE((byte) -44);
                if (hasString) {
                    String string = buffer.readCStringRaw(1703023179);
                    node = new CacheNode2(string);
                } else {
                    int value = buffer.readIntBE(1501608251);
                    node = new IntEntry(value);
                }
                table.put(node, paramId);
            }
        }
    }

    /**
     * Returns the int stored under id by opcode 249, read as node.index * 1627367037, or fallback
     * when the table is null or id is absent. guard is never read. A string entry under id makes
     * the IntEntry cast throw, and the catch wraps that exception.
     */
    public int getIntParam(int id, int fallback, int guard) {
        try {
            if (null == table) {
                return fallback;
            }

            IntEntry node = (IntEntry)table.get(id);
            if (null == node) {
                return fallback;
            }
            return node.index * 1627367037;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.b(" + ')');
        }
    }

    /**
     * Unwrapped, guardless form of resolveModel: it returns the cached model if present, returns
     * null if requestFile fails, and otherwise loads, builds and caches the model.
     */
    public Cell findModel(Actor2 actor, boolean useX) {
        int index = useX ? -897799575 * altIndex : -199547011 * baseIndex;
        int key = index | actor.modelType * -587811495 << 29;
        Cell cached = (Cell)world.modelCache.get(key);
        if (null != cached) {
            return cached;
        }
        if (!world.modelArchive.requestFile(index, 1589094230)) {
            return null;
        }
        ModelData2 modelData = ModelDataLoader.load(world.modelArchive, index, 0);
        if (null != modelData) {
            cached = actor.buildModel(modelData, true);
            world.modelCache.put(cached, key);
        }

        return cached;
    }

    /**
     * Same steps and key as findModel; only the constant passed to requestFile differs.
     */
    public Cell findModelAlt(Actor2 actor, boolean useX) {
        int index = useX ? -897799575 * altIndex : -199547011 * baseIndex;
        int key = index | actor.modelType * -587811495 << 29;
        Cell cached = (Cell)world.modelCache.get(key);
        if (null != cached) {
            return cached;
        }
        if (!world.modelArchive.requestFile(index, 1419827695)) {
            return null;
        }
        ModelData2 modelData = ModelDataLoader.load(world.modelArchive, index, 0);
        if (null != modelData) {
            cached = actor.buildModel(modelData, true);
            world.modelCache.put(cached, key);
        }

        return cached;
    }

    /**
     * Same steps and key as findModel; only the constant passed to requestFile differs.
     */
    public Cell findModelInfo(Actor2 actor, boolean useX) {
        int index = useX ? -897799575 * altIndex : -199547011 * baseIndex;
        int key = index | actor.modelType * -587811495 << 29;
        Cell cached = (Cell)world.modelCache.get(key);
        if (null != cached) {
            return cached;
        }
        if (!world.modelArchive.requestFile(index, 1498630453)) {
            return null;
        }
        ModelData2 modelData = ModelDataLoader.load(world.modelArchive, index, 0);
        if (null != modelData) {
            cached = actor.buildModel(modelData, true);
            world.modelCache.put(cached, key);
        }

        return cached;
    }

    /**
     * Unwrapped form of getIntParam, with the same fallback cases and the same cast rule.
     */
    public int getIntParamOr(int id, int fallback) {
        if (null == table) {
            return fallback;
        }

        IntEntry node = (IntEntry)table.get(id);
        if (null == node) {
            return fallback;
        }

        return node.index * 1627367037;
    }

    /**
     * Same key, ignored requestFile result and load as resolveModelForPlane.
     */
    public Cell resolveModelAtDefault(Actor2 actor) {
        Cell cached = (Cell)world.modelCache.get(1051068921 * planeKey | 131072 | -587811495 * actor.modelType << 29);
        if (cached != null) {
            return cached;
        } else {
            world.modelArchive.requestFile(1051068921 * planeKey, 1956510773);
            ModelData2 modelData = ModelDataLoader.load(world.modelArchive, 1051068921 * planeKey, 0);
            if (null != modelData) {
                cached = actor.buildModel(modelData, true);
                world.modelCache.put(cached, 1051068921 * planeKey | 131072 | actor.modelType * -587811495 << 29);
            }

            return cached;
        }
    }

    /**
     * isInside without guard or wrapping, keeping the same order: secondaryIndex before
     * primaryIndex, fourthIndex before thirdIndex, and inclusive ranges.
     */
    public boolean isInsideSimple(FrameSource source, IntAccessor reader) {
        int value;
        if (-1387716299 * secondaryIndex != -1) {
            value = reader.readIntAt(source.findKey(ActionOption.ACTION_EXAMINE,
                    -1387716299 * secondaryIndex, 325033394), 2026004001);
        } else {
            if (-1 == primaryIndex * 427206481) {
                return true;
            }

            value = reader.readKeyIntAt(source.getDecoder(427206481 * primaryIndex, (byte) -88), 1050552370);
        }

        // Both ends of the first range are tested in one condition; a value outside either end
        // falls through to false.
        if (value >= -1869035535 * minLevel && value <= maxLevel * -720292039) {
            value = 0;

            if (208937509 * fourthIndex != -1) {
                value = reader.readIntAt(source.findKey(ActionOption.ACTION_EXAMINE,
                        208937509 * fourthIndex, 325033394), -261871510);
            } else {
                if (-1476879265 * thirdIndex == -1) {
                    return true;
                }

                value = reader.readKeyIntAt(source.getDecoder(thirdIndex * -1476879265, (byte) -83), -265216340);
            }

            return (value >= 359077281 * rangeMin && value <= -734346981 * rangeMax);
        }
        return false;
    }

    /**
     * Same steps and key as findModel; only the constant passed to requestFile differs.
     */
    public Cell findModelCached(Actor2 actor, boolean useX) {
        int index = useX ? -897799575 * altIndex : -199547011 * baseIndex;
        int key = index | actor.modelType * -587811495 << 29;
        Cell cached = (Cell)world.modelCache.get(key);
        if (null != cached) {
            return cached;
        }
        if (!world.modelArchive.requestFile(index, 2030897462)) {
            return null;
        }
        ModelData2 modelData = ModelDataLoader.load(world.modelArchive, index, 0);
        if (null != modelData) {
            cached = actor.buildModel(modelData, true);
            world.modelCache.put(cached, key);
        }

        return cached;
    }

    /**
     * Same string lookup as getStringParam, with the same fallback cases and the same cast rule.
     */
    public String getStringOr(int id, String fallback) {
        if (table == null)
            return fallback;

        CacheNode2 node = (CacheNode2)table.get(id);
        if (null == node)
            return fallback;
        return (String)node.value;
    }

    /**
     * Same string lookup as getStringParam, with the same fallback cases and the same cast rule.
     */
    public String getStringOrDefault(int id, String fallback) {
        if (table == null)
            return fallback;

        CacheNode2 node = (CacheNode2)table.get(id);
        if (null == node)
            return fallback;
        return (String)node.value;
    }

    /**
     * Applies a popped int to widget.scriptValue and calls WidgetInvalidator only when the value
     * changes, so pushing the same value again does nothing. For a widget whose childIndex reads
     * -1, it then calls RootRefresher.refresh with the widget id unless widgetList.enabled is set.
     * An op of 6 returns before that refresh.
     */
    static final void handleScriptOp(Widget widget, WidgetList widgetList, ScriptState state, byte op) {
        try {
            // pops the top value off the script's int stack
            int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            if (value != -1131801861 * widget.scriptValue) {
                widget.scriptValue = value * 971319347;
                WidgetInvalidator.invalidate(widget, 1481191054);
            }

            // The refresh is reached only for a widget whose childIndex reads -1; any other widget
            // stops after the value update.
            if (-870117321 * widget.childIndex == -1) {
                if (op == 6)
                    return;

                if (!widgetList.enabled) {
                    if (op == 6) {
                        throw new IllegalStateException();
                    }

                    RootRefresher.refresh(-1982078391 * widget.id, (byte) 46);
                }
            }
            return;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.ct(" + ')');
        }
    }

    /**
     * Runs ScriptExecutor.execute on the widget and widget list of secondaryFrame when
     * state.secondary is true, and of primaryFrame otherwise; unused is never read.
     */
    static final void runScript(ScriptState state, int unused) {
        try {
            ScriptFrame script = state.secondary ? state.secondaryFrame : state.primaryFrame;
            ScriptExecutor.execute(script.widget, script.widgetList, state, -453253449);
            return;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.my(" + ')');
        }
    }

    /**
     * Clears ChatDelete for ActionDispatcher.current, then passes the same base coordinates and
     * span to the tile, scene, entity and overlay updaters in that order. The first three updaters
     * also receive 256 and 256; the overlay updater does not, and unused is never read.
     */
    static final void refreshRegion(int baseX, int baseY, int baseZ, int span, int unused) {
        try {
            ChatDelete.clear(ActionDispatcher.current, 254932756);
            TileAreaUpdater.update(baseX, baseY, baseZ, span, 256, 256, (short)12884);
            SceneAreaUpdater.update(baseX, baseY, baseZ, span, 256, 256, 586737187);
            EntityAreaUpdater.update(baseX, baseY, baseZ, span, 256, 256, 1273670492);
            OverlayAreaUpdater.update(baseX, baseY, baseZ, span, (byte) -35);
            return;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "rm.ip(" + ')');
        }
    }
}
