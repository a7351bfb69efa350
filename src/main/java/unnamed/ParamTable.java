package unnamed;

/**
 * The constructor shown reads the whole table from a buffer, so a new instance starts out
 * populated and the append, remove and set methods only adjust what was loaded.
 */
public class ParamTable {
    static final byte NONE = 0;
    /**
     * Kind 125 is the level the free-slot scan looks for when it picks freeCursor, and the putKind
     * methods require the cursor row to be at least this level before they let the freeIndex row
     * change.
     */
    static final byte KIND_LIMIT = (byte)125;
    /**
     * 126 is the marker written into kinds at freeIndex, both by the free-slot scan and by addRow
     * when no free row is recorded; the putKind methods refuse to store it directly.
     */
    static final byte KIND_SENTINEL = (byte)126;
    /**
     * 127 is the other kind the putKind methods refuse; because kinds are compared as signed
     * bytes, 127 outranks every other kind in the free-slot scan.
     */
    static final byte KIND_MAX = Byte.MAX_VALUE;
    /**
     * The -1 that the setBool, putKind and setPackedField methods return for "nothing changed" has
     * this same value, though those methods use the literal.
     */
    public static final byte NO_INDEX = (byte)-1;

    /**
     * The readers accept format bytes 1 through this value and throw a RuntimeException carrying
     * the format number otherwise; each higher format adds a field, as the reader comments note.
     */
    static final int MAX_FORMAT = 6;

    /**
     * Row count of the main columns, kept in a stored form: every loop and bound reads it as
     * -1978877517 * size, the readers store a count multiplied by -1442800261, addRow adds that
     * factor (size -= 1442800261) and removal takes it away (size -= -1442800261), so any new code
     * should use the same pair.
     */
    public int size;
    /**
     * Count of extra rows in the same stored style: it is read through -256083641, the readers
     * store a count times 307191927, appends add 307191927 and removals subtract it.
     */
    public int extraSize;

    /** The value the script ops push of the running script's table (ScriptState.context). */
    public int value;

    /** What a script's inside test hands its frame with the point (IntIndex.pushIsInside). */
    public int handle;

    /**
     * Set from the buffer by the readers, right after the row and extra counts.
     */
    public String name;
    /**
     * True only when its byte in the stream is exactly 1; any other byte value gives false.
     */
    public boolean flagged;

    /**
     * The four type bytes are read as signed bytes in the order A, B, C, D right after the flagged
     * byte; the code here only stores them.
     */
    public byte typeA;
    public byte typeB;
    public byte typeC;
    public byte typeD;

    /**
     * Per-row kind byte, which also carries the 126 marker at freeIndex, so a kind read back from
     * the freeIndex row can differ from the one that was stored there.
     */
    public byte[] kinds;
    /**
     * Per-row packed int, read with getBits and its copies and written with setPackedField; each
     * field is addressed by a shift and an inclusive top bit number, not by a bit count.
     */
    int[] flags;
    /**
     * Per-row int, read from the stream as an unsigned short in format 5 and up, so loaded values
     * lie in 0..65535, while addRow stores whatever int it is given.
     */
    public int[] ints;
    /**
     * Per-row boolean, read from the stream only in format 6 and up and false for every row in
     * older formats.
     */
    public boolean[] bools;
    /**
     * Per-row long, present only while hasLongs is set; appends require a strictly positive long
     * exactly when that flag is set.
     */
    long[] longs;
    /**
     * Per-row string, present only while hasStrings is set; findKey, indexOf and the sort builders
     * read it by row position.
     */
    public String[] keys;

    /**
     * Long column of the extra rows, sized and indexed by extraSize rather than size.
     */
    long[] extraLongs;
    /**
     * String column of the extra rows, present only while hasStrings is set; the appends store
     * null here in place of an empty string.
     */
    public String[] extraStrings;

    /**
     * Cached row order sorted by key, built lazily by sortIndex and its copies and set to null
     * whenever a main row is added or removed.
     */
    int[] sortedOrder;

    /**
     * Read from the stream and stored multiplied by -1352589093.
     */
    int revision;
    /**
     * Read from the stream and stored multiplied by -543297523; formats 1 to 3 then get a fixed
     * offset added when it is nonzero.
     */
    int sizeHint;

    /**
     * Created lazily: IntEntry nodes hold ints, LongNode nodes hold longs and CacheNode2 nodes
     * hold strings, all keyed by int. The set methods create it with size argument 4 on first use,
     * and the readers create it sized from the stored entry count.
     */
    NodeTable table;

    /**
     * Row picked by the free-slot scan and marked 126 in kinds; it is read as freeIndex *
     * 1007787679 and written as a row index times -26346145.
     */
    public int freeIndex;
    /**
     * Row of kind 125 picked by the free-slot scan; it is read as freeCursor * -308733097 and
     * written as a row index times -1710620569.
     */
    public int freeCursor;

    /**
     * Set from bit 1 of the column-flags byte; the readers only ever set it, never clear it, and a
     * clear flag makes them drop longs and extraLongs.
     */
    boolean hasLongs;

    /**
     * Set from bit 2 of the column-flags byte, in the same set-only way; a clear flag makes the
     * readers drop keys and extraStrings.
     */
    boolean hasStrings;

    long stamp;

    /**
     * Resizes each extra column that its flag enables to newSize. An existing array is copied over
     * for the current extra rows, and a missing one is allocated empty. newSize must be at least
     * the extra count or arraycopy throws; the append methods pass the count plus 5.
     */
    void growExtraChecked(int newSize, int unused) {
        try {
            if (hasLongs) {
                if (extraLongs != null) {
                    if (unused == -1808892539) {
                        throw new IllegalStateException();
                    }

                    // Only the first extra-count entries are copied, so slots past that count
                    // start at zero or null in the new array.
                    long[] fresh = new long[newSize];
                    System.arraycopy(extraLongs, 0, fresh, 0, extraSize * -256083641);
                    extraLongs = fresh;
                } else {
                    extraLongs = new long[newSize];
                }
            }
            if (hasStrings) {
                if (extraStrings != null) {
                    String[] fresh = new String[newSize];
                    System.arraycopy(extraStrings, 0, fresh, 0, extraSize * -256083641);
                    extraStrings = fresh;
                } else {
                    extraStrings = new String[newSize];
                }
            }
        } catch (RuntimeException throwable) {
            // Any runtime failure leaves with this method's tag attached by
            // MapRegionLoader.wrapException; every try block in this class ends with the same
            // pattern and its own tag.
            throw MapRegionLoader.wrapException(throwable, "hw.a(" + ')');
        }
    }

    /**
     * Resizes the main columns to newSize, keeping the first row-count entries. longs and keys are
     * handled only when their flags are set. addRow calls this with the row count plus 5, so each
     * growth leaves room for five more rows.
     */
    void growColumns(int newSize, byte unused) {
        try {
            if (hasLongs) {
                if (unused == NONE) {
                    throw new IllegalStateException();
                }

                if (longs != null) {
                    if (unused == NONE) {
                        throw new IllegalStateException();
                    }

                    long[] fresh = new long[newSize];
                    System.arraycopy(longs, 0, fresh, 0, -1978877517 * size);
                    longs = fresh;
                } else {
                    longs = new long[newSize];
                }
            }
            if (hasStrings) {
                if (keys != null) {
                    String[] fresh = new String[newSize];
                    System.arraycopy(keys, 0, fresh, 0, size * -1978877517);
                    keys = fresh;
                } else {
                    keys = new String[newSize];
                }
            }
            // kinds, flags, ints and bools are grown or created no matter which column flags are
            // set, so every row keeps these four fields.
            if (kinds != null) {
                byte[] fresh = new byte[newSize];
                System.arraycopy(kinds, 0, fresh, 0, -1978877517 * size);
                kinds = fresh;
            } else {
                kinds = new byte[newSize];
            }
            if (null != flags) {
                if (unused == 0) {
                    return;
                }

                int[] fresh = new int[newSize];
                System.arraycopy(flags, 0, fresh, 0, size * -1978877517);
                flags = fresh;
            } else {
                flags = new int[newSize];
            }
            if (ints != null) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                int[] fresh = new int[newSize];
                System.arraycopy(ints, 0, fresh, 0, -1978877517 * size);
                ints = fresh;
            } else {
                ints = new int[newSize];
            }
            if (null != bools) {
                if (unused == 0) {
                    return;
                }

                boolean[] fresh = new boolean[newSize];
                System.arraycopy(bools, 0, fresh, 0, size * -1978877517);
                bools = fresh;
            } else {
                bools = new boolean[newSize];
            }
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.o(" + ')');
        }
    }

    /**
     * Reads a bit field from row idx of flags; bits shift through width are returned shifted down
     * to bit 0.
     */
    public int getBits(int idx, int shift, int width) {
        // The mask keeps bits 0 through width inclusive. Width 31 uses -1, because in Java 1 << 32
        // equals 1 << 0 and would give a mask of 0.
        int mask = 31 == width ? -1 : (1 << width + 1) - 1;
        // Example: flags 0xB4 (1011 0100), shift 2, width 5 gives mask 63, 0xB4 & 63 = 52
        // (110100), and 52 >>> 2 = 13 (1101), the value of bits 2 to 5.
        return (flags[idx] & mask) >>> shift;
    }

    /**
     * Returns the int stored under key in table. It returns null when there is no table, no entry,
     * or an entry that is not an IntEntry.
     */
    public Integer getBoxedInt(int key) {
        if (null == table) {
            return null;
        }

        Node node = table.get(key);
        if (null != node && node instanceof IntEntry) {
            // IntEntry.index is read through the factor 1627367037 everywhere in this class and
            // written through 1961591509; keep that pair together when editing.
            return new Integer(((IntEntry)node).index * 1627367037);
        }
        return null;
    }

    /**
     * Removes main row index from every column, shifting the later rows down one place.
     */
    void removeAt(int index, byte unused) {
        try {
            if (index >= 0 && unused >= 0) {
                return;
            }
            // The bounds are checked against the row count before anything changes, so an index
            // outside 0..count-1 leaves the table untouched.
            if (index < 0 || index >= -1978877517 * size) {
                throw new RuntimeException("");
            }

            // The count steps back by the same factor that addRow adds. sortedOrder is cleared
            // because every row after index moves to a new position.
            size -= -1442800261;
            sortedOrder = null;
            // When the last row goes, all main columns are dropped and the free-slot fields return
            // to the constructor's starting values; growColumns allocates any null column again
            // later.
            if (-1978877517 * size == 0) {
                if (unused >= 0) {
                    return;
                }

                longs = null;
                keys = null;
                kinds = null;
                flags = null;
                ints = null;
                bools = null;
                freeIndex = 26346145;
                freeCursor = 1710620569;
            } else {
                // Each column's tail moves down one place. With 4 rows and index 1 removed, the
                // count is now 3, and 3 - 1 = 2 entries move from positions 2..3 to 1..2; the old
                // last slot keeps a stale copy that the next append overwrites.
                System.arraycopy(kinds, index + 1, kinds, index, -1978877517 * size - index);
                System.arraycopy(flags, index + 1, flags, index, -1978877517 * size - index);
                System.arraycopy(ints, index + 1, ints, index, -1978877517 * size - index);
                System.arraycopy(bools, index + 1, bools, index, -1978877517 * size - index);
                if (longs != null) {
                    System.arraycopy(longs, index + 1, longs, index, -1978877517 * size - index);
                }
                if (keys != null) {
                    if (unused >= 0) {
                        throw new IllegalStateException();
                    }

                    System.arraycopy(keys, index + 1, keys, index, -1978877517 * size - index);
                }
                // The removed row may have been the freeIndex or freeCursor row, so the scan is
                // rerun on the shifted kinds rather than patched.
                updateFreeSlot(-756228559);
            }
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.h(" + ')');
        }
    }

    /**
     * Stores value under key index in table. It returns false when an IntEntry there already holds
     * value, and true after updating it in place or inserting a new IntEntry.
     */
    boolean setIntValue(int index, int value, int unused) {
        try {
            if (table != null) {
                Node node = table.get(index);
                if (node != null) {
                    if (node instanceof IntEntry) {
                        IntEntry cached = (IntEntry)node;
                        // An equal value returns false without writing anything.
                        if (cached.index * 1627367037 == value) {
                            return false;
                        }

                        cached.index = value * 1961591509;
                        return true;
                    }

                    // A node of another type under the same key is unlinked first, so the key is
                    // not left holding a node of the old type beside the new IntEntry.
                    node.unlink(-118908448);
                }
            } else {
                // The first write into a table that has none creates one with size argument 4.
                table = new NodeTable(4);
            }

            table.put(new IntEntry(value), index);
            return true;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.k(" + ')');
        }
    }

    /**
     * Returns the long stored in a LongNode under key, or null when there is no table or no entry.
     */
    public Long getLongChecked(int key, byte unused) {
        try {
            if (table == null) {
                return null;
            }

            Node node = table.get(key);
            if (null != node) {
                if (node instanceof LongNode) {
                    // LongNode.timestamp is read through -3854009138199106265L here, and the long
                    // setters write it through -6422198521283595625L.
                    return new Long(((LongNode)node).timestamp * -3854009138199106265L);
                }

                if (unused != 9) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.s(" + ')');
        }
    }

    /**
     * Returns the string held by a CacheNode2 under key, or null when there is no table or no
     * entry. The value is cast to String, which succeeds for the entries the setters and readers
     * create.
     */
    public String getStringChecked(int key, byte unused) {
        try {
            if (table == null) {
                if (unused == 1) {
                    throw new IllegalStateException();
                }

                return null;
            }

            Node node = table.get(key);
            if (node != null) {
                if (node instanceof CacheNode2) {
                    return (String)((CacheNode2)node).value;
                }

                if (unused == 1) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.b(" + ')');
        }
    }

    /**
     * Removes main row index using the same checks, shifting and reset as removeAt's body, then
     * reruns the free-slot scan.
     */
    void removeRow(int index) {
        if (index < 0 || index >= -1978877517 * size) {
            throw new RuntimeException("");
        }

        size -= -1442800261;
        sortedOrder = null;
        if (-1978877517 * size == 0) {
            longs = null;
            keys = null;
            kinds = null;
            flags = null;
            ints = null;
            bools = null;
            freeIndex = 26346145;
            freeCursor = 1710620569;
        } else {
            // Removing the last row is the edge case: with 3 rows and index 2, the count becomes 2
            // and 2 - 2 = 0 entries move, so only the count changes.
            System.arraycopy(kinds, index + 1, kinds, index, -1978877517 * size - index);
            System.arraycopy(flags, index + 1, flags, index, -1978877517 * size - index);
            System.arraycopy(ints, index + 1, ints, index, -1978877517 * size - index);
            System.arraycopy(bools, index + 1, bools, index, -1978877517 * size - index);
            if (longs != null) {
                System.arraycopy(longs, index + 1, longs, index, -1978877517 * size - index);
            }
            if (keys != null) {
                System.arraycopy(keys, index + 1, keys, index, -1978877517 * size - index);
            }
            updateFreeSlot(-1769279388);
        }
    }

    /**
     * Appends one main row with the given long, string and int. An empty string counts as no
     * string. The long must be positive exactly when hasLongs is set and the string must be
     * present exactly when hasStrings is set; otherwise a RuntimeException is thrown before any
     * column changes.
     */
    void addRow(long longValue, String stringValue, int intValue, byte unused) {
        try {
            if (null != stringValue) {
                if (unused >= 0) {
                    throw new IllegalStateException();
                }

                // An empty string is turned into null here, so an empty key on a hasStrings table
                // fails the presence check below.
                if (stringValue.length() == 0) {
                    if (unused >= 0) {
                        throw new IllegalStateException();
                    }
                    stringValue = null;
                }
            }

            boolean longPresent;
            // Only a strictly positive long counts as present, so 0 and negative values are
            // rejected on a hasLongs table.
            if (longValue > 0L) {
                if (unused >= 0) {
                    return;
                }
                longPresent = true;
            } else {
                longPresent = false;
            }
            if (longPresent != hasLongs) {
                if (unused >= 0) {
                    throw new IllegalStateException();
                }
                throw new RuntimeException("");
            }

            boolean stringPresent = this.hasStrings;
            boolean stringNonNull;

            if (stringValue != null) {
                if (unused >= 0) {
                    throw new IllegalStateException();
                }
                stringNonNull = true;
            } else {
                stringNonNull = false;
            }
            if (stringPresent != stringNonNull) {
                throw new RuntimeException("");
            }

            // The labelled block lets the long check end growth early: one growColumns call
            // resizes keys as well, so the string check is skipped once the longs branch has
            // grown.
            grow:
            {
                if (longValue > 0L) {
                    if (longs == null) {
                        growColumns(5 + -1978877517 * size, (byte)43);
                        break grow;
                    }

                    if (unused >= 0) {
                        throw new IllegalStateException();
                    }

                    // A full column means the row count has reached its length. Growing to count
                    // plus 5 turns, for example, 10 rows in a 10-slot array into 15 slots.
                    if (-1978877517 * size >= longs.length) {
                        growColumns(5 + -1978877517 * size, (byte)43);
                        break grow;
                    }

                }
                if (null != stringValue) {
                    if (unused >= 0) {
                        return;
                    }

                    if (keys != null) {
                        if (unused >= 0) {
                            throw new IllegalStateException();
                        }
                        // The keys column is checked the same way when the long branch did not
                        // grow; a null keys column is created by growColumns as well.
                        if (size * -1978877517 >= keys.length) {
                            if (unused >= 0) {
                                throw new IllegalStateException();
                            }
                            growColumns(5 + -1978877517 * size, (byte)43);
                        }
                    } else {
                        growColumns(5 + -1978877517 * size, (byte)43);
                    }
                }
            }
            // Each optional column is written only if it exists, and the presence checks above
            // keep that in line with the flags.
            if (longs != null) {
                longs[-1978877517 * size] = longValue;
            }

            if (null != keys) {
                keys[-1978877517 * size] = stringValue;
            }

            // When freeIndex reads as -1, the new row becomes the free row and takes marker 126;
            // otherwise it starts with kind 0.
            if (-1 == freeIndex * 1007787679) {
                if (unused >= 0) {
                    return;
                }

                freeIndex = 2037764205 * size;
                kinds[size * -1978877517] = (byte)126;
            } else {
                kinds[-1978877517 * size] = 0;
            }

            // A new row starts with cleared flags and a false bool, and ints takes intValue.
            flags[size * -1978877517] = 0;
            ints[size * -1978877517] = intValue;
            bools[size * -1978877517] = false;
            // The count rises only after every column is written, and clearing sortedOrder makes
            // the next sort call include the new row.
            size -= 1442800261;
            sortedOrder = null;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.d(" + ')');
        }
    }

    /**
     * Writes a bit field into the int stored under key index in table, not into the flags column.
     * It returns false when the field already holds the new bits and true after changing the entry
     * or creating one.
     */
    boolean setBitField(int index, int value, int shift, int width) {
        // The mask is the top mask for bits 0..width XOR the low mask for bits below shift, which
        // leaves bits shift..width. For shift 2 and width 5 that is 63 ^ 3 = 60.
        int mask = (width == 31 ? -1 : (1 << 1 + width) - 1) ^ (1 << shift) - 1;
        // value is shifted into place and cut to the field, so out-of-range values lose their high
        // bits: value 20 gives 80 & 60 = 16, which reads back as field value 4.
        int bits = value << shift & mask;
        if (table != null) {
            Node node = table.get(index);
            if (node != null) {
                if (node instanceof IntEntry) {
                    IntEntry cached = (IntEntry)node;
                    if ((1627367037 * cached.index & mask) == bits) {
                        return false;
                    }

                    // The update takes two writes: first clear the field's bits, then OR in the
                    // new ones, each write going through the IntEntry factors.
                    cached.index = 1961591509 * (1627367037 * cached.index & ~mask);
                    cached.index = (1627367037 * cached.index | bits) * 1961591509;
                    return true;
                }

                node.unlink(-1237099086);
            }
        } else {
            // A missing table is created and the new IntEntry holds only the field bits, so every
            // bit outside the field starts at 0.
            table = new NodeTable(4);
        }
        table.put(new IntEntry(bits), index);
        return true;
    }

    /**
     * Returns the row indices ordered by key. The array is built once and cached in sortedOrder,
     * and the cached array itself is returned, so changes a caller makes to it persist into later
     * calls until a row add or removal clears it.
     */
    public int[] sortIndex() {
        if (sortedOrder == null) {
            // keys are copied into keySnapshot, so whatever the sort does to its first argument,
            // keys keeps its row order.
            String[] keySnapshot = new String[size * -1978877517];
            sortedOrder = new int[size * -1978877517];
            for (int i = 0; i < size * -1978877517; ++i) {
                keySnapshot[i] = keys[i];
                sortedOrder[i] = i;
            }
            // ParamProvider.sortByKeys receives the key copy and the identity permutation 0..n-1;
            // it is the permutation that gets cached and returned.
            ParamProvider.sortByKeys(keySnapshot, sortedOrder, (byte)0);
        }
        return sortedOrder;
    }

    /**
     * Appends one extra row with the same presence rules as addRow, against extraLongs and
     * extraStrings: a positive long exactly when hasLongs is set, and a non-empty string exactly
     * when hasStrings is set.
     */
    void appendRow(long longValue, String stringValue, int unused) {
        try {
            if (null != stringValue) {
                if (unused != 208802941) {
                    throw new IllegalStateException();
                }

                // An empty string is treated as no string, as in addRow.
                if (stringValue.length() == 0) {
                    if (unused != 208802941) {
                        throw new IllegalStateException();
                    }
                    stringValue = null;
                }
            }
            // Any mismatch between the values given and the column flags throws before the extra
            // columns are touched.
            if (longValue > 0L != hasLongs) {
                if (unused != 208802941) {
                    throw new IllegalStateException();
                }
                throw new RuntimeException("");
            }
            if (hasStrings != (stringValue != null)) {
                throw new RuntimeException("");
            }
            // As in addRow, growth in the long branch also covers the string column, so the block
            // is left after one growExtraChecked call.
            grow:
            {
                if (longValue > 0L) {
                    if (unused != 208802941) {
                        throw new IllegalStateException();
                    }
                    if (null == extraLongs) {
                        growExtraChecked(5 + -256083641 * extraSize, 1993145464);
                        break grow;
                    }
                    if (unused != 208802941) {
                        throw new IllegalStateException();
                    }
                    // A full extra column means the extra count has reached its length; growth is
                    // to the count plus 5.
                    if (-256083641 * extraSize >= extraLongs.length) {
                        growExtraChecked(5 + -256083641 * extraSize, 1993145464);
                        break grow;
                    }
                    if (unused != 208802941) {
                        throw new IllegalStateException();
                    }
                }
                if (stringValue != null) {
                    if (null != extraStrings) {
                        if (unused != 208802941) {
                            return;
                        }
                        if (-256083641 * extraSize >= extraStrings.length) {
                            if (unused != 208802941) {
                                throw new IllegalStateException();
                            }
                            growExtraChecked(5 + -256083641 * extraSize, 1993145464);
                        }
                    } else {
                        growExtraChecked(5 + -256083641 * extraSize, 1993145464);
                    }
                }
            }
            // The values go in at the current extra count, and only then does the count rise.
            if (null != extraLongs) {
                extraLongs[-256083641 * extraSize] = longValue;
            }
            if (extraStrings != null) {
                if (unused != 208802941) {
                    return;
                }
                extraStrings[extraSize * -256083641] = stringValue;
            }
            // Adding 307191927 is the extra-count step that the removal methods subtract.
            extraSize += 307191927;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.r(" + ')');
        }
    }

    /**
     * Recomputes freeIndex and freeCursor from kinds. freeIndex becomes the first row holding the
     * largest kind, and that row's kind is overwritten with 126. freeCursor becomes a kind-125
     * row: either a former best that a larger kind displaced, or the first later row of kind 125
     * while no cursor is set.
     */
    void updateFreeSlot(int unused) {
        try {
            // With no rows both fields go back to the constructor's starting values.
            if (0 == -1978877517 * size) {
                if (unused >= -682095193) {
                    throw new IllegalStateException();
                }

                freeIndex = 26346145;
                freeCursor = 1710620569;
            } else {
                // Both fields are reset before the scan, so a cursor from an earlier scan never
                // survives into this one.
                freeIndex = 26346145;
                freeCursor = 1710620569;
                // The scan starts with row 0 as the best; a tie keeps the earlier row because the
                // test is strictly greater.
                int bestIndex = 0;
                byte bestValue = kinds[0];
                for (int i = 1; i < -1978877517 * size; ++i) {
                    if (unused >= -682095193) {
                        return;
                    }

                    if (kinds[i] > bestValue) {
                        if (unused >= -682095193) {
                            throw new IllegalStateException();
                        }

                        // A best of kind 125 that gets beaten becomes the cursor, replacing any
                        // cursor found earlier in the scan.
                        if (bestValue == KIND_LIMIT) {
                            if (unused >= -682095193) {
                                return;
                            }
                            freeCursor = bestIndex * -1710620569;
                        }

                        bestIndex = i;
                        bestValue = kinds[i];
                    } else if (-1 == freeCursor * -308733097 && kinds[i] == KIND_LIMIT) {
                        if (unused >= -682095193) {
                            throw new IllegalStateException();
                        }
                        freeCursor = -1710620569 * i;
                    }
                }
                // Example: kinds [3, 125, 5, 125] gives best row 1 and cursor row 3, and kinds[1]
                // becomes 126. Kinds [125, 126] gives cursor 0 because the 125 best was displaced,
                // and freeIndex 1.
                freeIndex = bestIndex * -26346145;
                if (freeIndex * 1007787679 != -1) {
                    if (unused >= -682095193) {
                        throw new IllegalStateException();
                    }
                    // 126 outranks every kind but 127, so a repeat scan keeps this row unless an
                    // earlier 126 row or any 127 row exists.
                    kinds[1007787679 * freeIndex] = (byte)126;
                }
            }
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.v(" + ')');
        }
    }

    /**
     * Sets the kind of row index and returns index, or -1 when nothing changed. It refuses 126 and
     * 127, refuses to change the freeIndex row unless the cursor rule holds, and reruns the
     * free-slot scan after every accepted change.
     */
    int setKindAt(int index, byte kind, int unused) {
        try {
            // 126 is the marker only the scan and addRow place, and 127 is refused alongside it.
            if (126 == kind) {
                return -1;
            }
            if (127 == kind) {
                if (unused != -1027414542) {
                    throw new IllegalStateException();
                }
                return -1;
            }
            // The freeIndex row may change only while freeCursor is set and the cursor row's kind
            // is 125 or more, since the check rejects anything below KIND_LIMIT.
            if (freeIndex * 1007787679 == index) {

                if (freeCursor * -308733097 == -1) {
                    return -1;
                }

                if (unused != -1027414542) {
                    throw new IllegalStateException();
                }

                if (kinds[freeCursor * -308733097] < KIND_LIMIT) {
                    if (unused != -1027414542) {
                        throw new IllegalStateException();
                    }
                    return -1;
                }
            }
            // Writing the same kind again returns -1 without a rescan.
            if (kinds[index] == kind) {
                return -1;
            }

            // The rescan after the write can move freeIndex and overwrite a kind with 126,
            // including the one just written.
            kinds[index] = kind;
            updateFreeSlot(-1142698982);
            return index;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.y(" + ')');
        }
    }

    /**
     * Loads the table from buffer in this field order: format, column flags, revision, sizeHint,
     * row count, extra count, name, an int skipped in format 4 and up, the flagged byte, four type
     * bytes, the rows, the extra rows, and finally the keyed table in format 3 and up.
     */
    void readFrom(ByteBuffer2 buffer) {
        int format = buffer.readUnsignedByte((byte)-1);
        // A format outside 1..6 throws before anything is read beyond the first byte.
        if (format < 1 || format > MAX_FORMAT) {
            throw new RuntimeException("" + format);
        }

        int columnFlags = buffer.readUnsignedByte((byte)-50);
        // Bit 1 enables the long columns and bit 2 the string columns; other bits are ignored.
        if ((columnFlags & 1) != 0) {
            hasLongs = true;
        }
        if ((columnFlags & 2) != 0) {
            hasStrings = true;
        }
        // Disabled columns are dropped here, and they are reallocated only if a later load sets
        // the flag.
        if (!hasLongs) {
            longs = null;
            extraLongs = null;
        }
        if (!hasStrings) {
            keys = null;
            extraStrings = null;
        }

        revision = buffer.readInt(1965457538) * -1352589093;
        sizeHint = buffer.readInt(1291100401) * -543297523;
        // For formats 1 to 3, a nonzero sizeHint has a fixed offset added to its stored value; a
        // zero sizeHint is left alone.
        if (format <= 3 && -860365115 * sizeHint != 0) {
            sizeHint += 750839072;
        }
        // The row count comes from an unsigned short and the extra count from an unsigned byte, so
        // at most 65535 rows and 255 extra rows are loaded.
        size = buffer.readUnsignedShort((byte)-84) * -1442800261;
        extraSize = buffer.readUnsignedByte((byte)-32) * 307191927;
        name = buffer.readString(1703023179);
        if (format >= 4) {
            // Format 4 and up carries an int at this point that is read only to move the buffer
            // past it.
            buffer.readInt(1973556583);
        }

        flagged = buffer.readUnsignedByte((byte)-59) == 1;

        typeA = buffer.readByte(126215893);
        typeB = buffer.readByte(126215893);
        typeC = buffer.readByte(126215893);
        typeD = buffer.readByte(126215893);

        // An array is replaced only when it is missing or shorter than the count. Longer arrays
        // are reused, so slots past the count can keep contents from before.
        if (-1978877517 * size > 0) {
            if (hasLongs && (null == longs || longs.length < size * -1978877517)) {
                longs = new long[size * -1978877517];
            }
            if (hasStrings && (null == keys || keys.length < size * -1978877517)) {
                keys = new String[-1978877517 * size];
            }
            if (kinds == null || kinds.length < -1978877517 * size) {
                kinds = new byte[-1978877517 * size];
            }
            if (null == flags || flags.length < -1978877517 * size) {
                flags = new int[size * -1978877517];
            }
            if (null == ints || ints.length < -1978877517 * size) {
                ints = new int[size * -1978877517];
            }
            if (bools == null || bools.length < size * -1978877517) {
                bools = new boolean[-1978877517 * size];
            }
            // Each row is laid out as long, string, kind, flags int, unsigned-short int and bool
            // byte, with the optional parts present or absent by flag and format.
            for (int i = 0; i < size * -1978877517; ++i) {
                if (hasLongs) {
                    longs[i] = buffer.readLong(1007357672);
                }
                if (hasStrings) {
                    keys[i] = buffer.readNullableString(2009016009);
                }
                kinds[i] = buffer.readByte(126215893);
                // Format 1 has no flags int, so flags[i] keeps what the reused or freshly zeroed
                // array held.
                if (format >= 2) {
                    flags[i] = buffer.readInt(1688679435);
                }
                // Rows from formats before 5 and 6 get int 0 and bool false instead of reading
                // those bytes.
                if (format >= 5) {
                    ints[i] = buffer.readUnsignedShort((byte)0);
                } else {
                    ints[i] = 0;
                }
                if (format >= 6) {
                    bools[i] = buffer.readUnsignedByte((byte)32) == 1;
                } else {
                    bools[i] = false;
                }
            }
            // The free-slot scan runs once after all kinds are in, and it rewrites the chosen
            // row's kind to 126. With zero rows it is skipped, so freeIndex and freeCursor keep
            // their previous values.
            updateFreeSlot(-1399003933);
        }

        // Each extra row holds only a long and a string, each read only when its flag is set.
        if (-256083641 * extraSize > 0) {
            if (hasLongs && (null == extraLongs || extraLongs.length < extraSize * -256083641)) {
                extraLongs = new long[-256083641 * extraSize];
            }
            if (hasStrings && (null == extraStrings || extraStrings.length < -256083641 * extraSize)) {
                extraStrings = new String[extraSize * -256083641];
            }
            for (int i = 0; i < extraSize * -256083641; ++i) {
                if (hasLongs) {
                    extraLongs[i] = buffer.readLong(-204652192);
                }
                if (hasStrings) {
                    extraStrings[i] = buffer.readNullableString(1854213745);
                }
            }
        }

        // Formats 1 and 2 have no keyed table. A zero count leaves any earlier table as it was,
        // and a nonzero count replaces it.
        if (format >= 3) {
            int tableCount = buffer.readUnsignedShort((byte)-40);
            if (tableCount > 0) {
                // Counts below 16 pass through TimingSource.nextPowerOfTwo to size the table, and
                // any larger count uses 16.
                table = new NodeTable(tableCount < 16 ? TimingSource.nextPowerOfTwo(tableCount, (short)851) : 16);
                while (tableCount-- > 0) {
                    int compositeKey = buffer.readInt(1916097957);
                    // The low 30 bits are the key and the top 2 bits the value type. Example:
                    // 0x40000007 gives key 7 and tag 1, so a long is read.
                    int slot = compositeKey & 0x3fffffff;
                    int kindTag = compositeKey >>> 30;
                    // Tag 0 reads an int, tag 1 a long and tag 2 a string; tag 3 matches no
                    // branch, so no value is read and no entry is added for it.
                    if (kindTag == 0) {
                        int value = buffer.readInt(1383546777);
                        table.put(new IntEntry(value), slot);
                    } else if (kindTag == 1) {
                        long value = buffer.readLong(-1600558613);
                        table.put(new LongNode(value), slot);
                    } else if (kindTag == 2) {
                        String value = buffer.readString(1703023179);
                        table.put(new CacheNode2(value), slot);
                    }
                }
            }
        }
    }

    /**
     * Sets row index's bool and returns index, or -1 when it already had that value. The array is
     * the only bounds check.
     */
    int setBool(int index, boolean enabled) {
        if (enabled == bools[index]) {
            return -1;
        }
        bools[index] = enabled;
        return index;
    }

    /**
     * Same result as setBool: index after a change, -1 when the bool already matched.
     */
    int setBoolChecked(int index, boolean enabled, int unused) {
        try {
            if (enabled == bools[index]) {
                if (unused != -644153811) {
                    throw new IllegalStateException();
                }
                return -1;
            }
            bools[index] = enabled;
            return index;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.u(" + ')');
        }
    }

    /**
     * Writes a bit field into the IntEntry under key index, with the mask and merge steps of
     * setBitField; it returns false when the field already holds the bits.
     */
    boolean setBitFieldChecked(int index, int value, int shift, int width, int unused) {
        try {
            // lowMask has bits 0..shift-1 set, for example 3 for shift 2, and XORing it out of the
            // top mask leaves only the field.
            int lowMask = (1 << shift) - 1;
            int width_mask;
            if (width == 31) {
                if (unused <= -1556029820) {
                    throw new IllegalStateException();
                }
                width_mask = -1;
            } else {
                // For widths below 31 the top mask covers bits 0..width, as in getBits.
                width_mask = (1 << 1 + width) - 1;
            }
            // The merge below clears only these bits, so the other bits of the stored int are
            // kept.
            int mask = width_mask ^ lowMask;
            int bits = value << shift & mask;
            if (table != null) {
                if (unused <= -1556029820) {
                    throw new IllegalStateException();
                }
                Node node = table.get(index);
                if (node != null) {
                    if (unused <= -1556029820) {
                        throw new IllegalStateException();
                    }
                    if (node instanceof IntEntry) {
                        IntEntry cached = (IntEntry)node;
                        if ((1627367037 * cached.index & mask) == bits) {
                            return false;
                        }
                        cached.index = 1961591509 * (1627367037 * cached.index & ~mask);
                        cached.index = (1627367037 * cached.index | bits) * 1961591509;
                        return true;
                    }
                    node.unlink(960040032);
                }
            } else {
                table = new NodeTable(4);
            }
            // A new entry holds only the field bits, as in setBitField.
            table.put(new IntEntry(bits), index);
            return true;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.z(" + ')');
        }
    }

    /**
     * Stores a long under key index in table. It returns false when a LongNode there already holds
     * value; otherwise it updates the node in place, or replaces a node of another type, and
     * returns true.
     */
    boolean setLong(int index, long value) {
        try {
            if (null != table) {
                Node node = table.get(index);
                if (null != node) {
                    if (node instanceof LongNode) {
                        LongNode cached = (LongNode)node;
                        if (cached.timestamp * -3854009138199106265L == value) {
                            return false;
                        }
                        // The write factor here, -6422198521283595625L, pairs with the read factor
                        // -3854009138199106265L used in the comparison above.
                        cached.timestamp = value * -6422198521283595625L;
                        return true;
                    }

                    node.unlink(1236363247);
                }
            } else {
                // A first write creates the table with size argument 4, as the int setters do.
                table = new NodeTable(4);
            }
            table.put(new LongNode(value), index);
            return true;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.e(" + ')');
        }
    }

    /**
     * Stores a string under key index in table, returning false when an equal string is already
     * there and true otherwise.
     */
    boolean setString(int index, String value, byte unused) {
        try {
            // A null value becomes the empty string, so the table never holds a null string from
            // this path.
            if (value == null) {
                value = "";
            } else if (value.length() > 80) {
                if (unused != 1) {
                    throw new IllegalStateException();
                }
                value = value.substring(0, 80);
            }
            if (table != null) {
                Node node = table.get(index);
                if (null != node) {
                    if (node instanceof CacheNode2) {
                        if (unused != 1) {
                            throw new IllegalStateException();
                        }
                        CacheNode2 cached = (CacheNode2)node;
                        // Only a String value is compared; a CacheNode2 holding anything else
                        // falls through to be unlinked below and replaced under index.
                        if (cached.value instanceof String) {
                            if (value.equals(cached.value)) {
                                if (unused != 1) {
                                    throw new IllegalStateException();
                                }
                                return false;
                            }

                            // A changed string is stored as a new CacheNode2 rather than edited in
                            // place, and it is put back under the key read from the old node.
                            cached.unlink(566287856);
                            table.put(new CacheNode2(value), -3545590250604181279L * cached.key);
                            return true;
                        }
                    }

                    // A node of another type under the key is removed before the string node goes
                    // in.
                    node.unlink(1917972282);
                }
            } else {
                table = new NodeTable(4);
            }
            table.put(new CacheNode2(value), index);
            return true;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.n(" + ')');
        }
    }

    /**
     * Reads the same layout as readFrom, field for field, and is the reader the constructor calls.
     */
    void readStream(ByteBuffer2 buffer, byte unused) {
        try {
            int format = buffer.readUnsignedByte((byte)88);
            if (format < 1 || format > MAX_FORMAT) {
                if (format >= 1 && unused <= 24) {
                    throw new IllegalStateException();
                }
                throw new RuntimeException("" + format);
            }
            int columnFlags = buffer.readUnsignedByte((byte)-64);
            // The column flags are only ever set here, never cleared, the same as in readFrom.
            if ((columnFlags & 1) != 0) {
                hasLongs = true;
            }
            if ((columnFlags & 2) != 0) {
                if (unused <= 24) {
                    return;
                }
                hasStrings = true;
            }
            if (!hasLongs) {
                longs = null;
                extraLongs = null;
            }
            if (!hasStrings) {
                if (unused <= 24) {
                    return;
                }
                keys = null;
                extraStrings = null;
            }
            // revision and sizeHint are stored through the same factors as in readFrom, including
            // the offset for formats 1 to 3.
            revision = buffer.readInt(1183325841) * -1352589093;
            sizeHint = buffer.readInt(1251610583) * -543297523;
            if (format <= 3 && -860365115 * sizeHint != 0) {
                sizeHint += 750839072;
            }
            // The counts are stored before the arrays are sized, so the loops below read them back
            // through their factors.
            size = buffer.readUnsignedShort((byte)-90) * -1442800261;
            extraSize = buffer.readUnsignedByte((byte)-73) * 307191927;
            name = buffer.readString(1703023179);
            if (format >= 4) {
                if (unused <= 24) {
                    return;
                }

                buffer.readInt(1356534972);
            }
            if (buffer.readUnsignedByte((byte)25) == 1) {
                if (unused <= 24) {
                    return;
                }
                flagged = true;
            } else {
                flagged = false;
            }
            typeA = buffer.readByte(126215893);
            typeB = buffer.readByte(126215893);
            typeC = buffer.readByte(126215893);
            typeD = buffer.readByte(126215893);

            if (-1978877517 * size > 0) {
                if (unused <= 24) {
                    return;
                }

                if (hasLongs) {
                    if (unused <= 24) {
                        return;
                    }
                    if (null != longs) {
                        if (unused <= 24) {
                            throw new IllegalStateException();
                        }

                        if (longs.length < size * -1978877517) {
                            longs = new long[size * -1978877517];
                        }
                    } else {
                        longs = new long[size * -1978877517];
                    }
                }

                if (hasStrings && (null == keys || keys.length < size * -1978877517)) {
                    keys = new String[-1978877517 * size];
                }
                if (kinds == null || kinds.length < -1978877517 * size) {
                    kinds = new byte[-1978877517 * size];
                }
                if (null != flags) {
                    if (unused <= 24) {
                        throw new IllegalStateException();
                    }
                    if (flags.length < -1978877517 * size) {
                        if (unused <= 24) {
                            return;
                        }
                        flags = new int[size * -1978877517];
                    }
                } else {
                    flags = new int[size * -1978877517];
                }
                if (null != ints) {
                    if (unused <= 24) {
                        throw new IllegalStateException();
                    }
                    if (ints.length < -1978877517 * size) {
                        if (unused <= 24) {
                            throw new IllegalStateException();
                        }
                        ints = new int[size * -1978877517];
                    }
                } else {
                    ints = new int[size * -1978877517];
                }
                if (bools != null) {
                    if (unused <= 24) {
                        throw new IllegalStateException();
                    }

                    if (bools.length < size * -1978877517) {
                        if (unused <= 24) {
                            throw new IllegalStateException();
                        }

                        bools = new boolean[-1978877517 * size];
                    }
                } else {
                    bools = new boolean[-1978877517 * size];
                }

                for (int i = 0; i < size * -1978877517; ++i) {
                    if (hasLongs) {
                        longs[i] = buffer.readLong(1027473066);
                    }
                    if (hasStrings) {
                        keys[i] = buffer.readNullableString(960885364);
                    }
                    kinds[i] = buffer.readByte(126215893);
                    if (format >= 2) {
                        flags[i] = buffer.readInt(1787123199);
                    }
                    if (format >= 5) {
                        if (unused <= 24) {
                            return;
                        }
                        ints[i] = buffer.readUnsignedShort((byte)-87);
                    } else {
                        ints[i] = 0;
                    }
                    if (format >= 6) {
                        if (unused <= 24) {
                            return;
                        }

                        int flag = buffer.readUnsignedByte((byte)22);

                        bools[i] = flag == 1;
                    } else {
                        bools[i] = false;
                    }
                }
                // The free-slot scan runs once after the rows are read, as in readFrom.
                updateFreeSlot(-730706282);
            }


            if (-256083641 * extraSize > 0) {
                if (hasLongs) {
                    if (null != extraLongs) {
                        if (unused <= 24) {
                            return;
                        }
                        if (extraLongs.length < extraSize * -256083641) {
                            extraLongs = new long[-256083641 * extraSize];
                        }
                    } else {
                        extraLongs = new long[-256083641 * extraSize];
                    }
                }

                if (hasStrings) {
                    if (unused <= 24) {
                        return;
                    }
                    if (null != extraStrings) {
                        if (unused <= 24) {
                            return;
                        }
                        if (extraStrings.length < -256083641 * extraSize) {
                            if (unused <= 24) {
                                throw new IllegalStateException();
                            }
                            extraStrings = new String[extraSize * -256083641];
                        }
                    } else {
                        extraStrings = new String[extraSize * -256083641];
                    }
                }
                for (int i = 0; i < extraSize * -256083641; ++i) {
                    if (unused <= 24) {
                        return;
                    }
                    if (hasLongs) {
                        extraLongs[i] = buffer.readLong(-634696426);
                    }
                    if (hasStrings) {
                        if (unused <= 24) {
                            throw new IllegalStateException();
                        }
                        extraStrings[i] = buffer.readNullableString(1037969320);
                    }
                }
            }

            // The keyed table section starts in format 3, the same as in readFrom.
            if (format >= 3) {
                if (unused <= 24) {
                    return;
                }
                int tableCount = buffer.readUnsignedShort((byte)-46);
                if (tableCount > 0) {
                    // The table is sized the same way as in readFrom: counts under 16 go through
                    // nextPowerOfTwo, larger ones use 16.
                    table = new NodeTable(tableCount < 16 ? TimingSource.nextPowerOfTwo(tableCount, (short) 851) : 16);
                    while (tableCount-- > 0) {
                        if (unused <= 24) {
                            return;
                        }
                        int compositeKey = buffer.readInt(1618451924);
                        // Integer.MAX_VALUE >>> 1 is 0x3FFFFFFF, the same 30-bit key mask the
                        // other readers write as a literal.
                        int slot = compositeKey & Integer.MAX_VALUE >>> 1;
                        // The unsigned shift leaves only the top two bits, 0 to 3, as the value
                        // tag.
                        int kindTag = compositeKey >>> 30;
                        if (kindTag == 0) {
                            int value = buffer.readInt(1245055850);
                            table.put(new IntEntry(value), slot);
                        } else if (kindTag == 1) {
                            if (unused <= 24) {
                                return;
                            }
                            long value = buffer.readLong(106054333);
                            table.put(new LongNode(value), slot);
                        } else if (kindTag == 2) {
                            String value = buffer.readString(1703023179);
                            table.put(new CacheNode2(value), slot);
                        }
                    }
                }
            }
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.l(" + ')');
        }
    }

    /**
     * Grows or creates every main column at newSize, copying the current rows, with the same steps
     * as growColumns but no byte argument. A newSize below the row count makes arraycopy throw.
     */
    void reallocColumns(int newSize) {
        if (hasLongs) {
            if (longs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(longs, 0, fresh, 0, -1978877517 * size);
                longs = fresh;
            } else {
                longs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (keys != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(keys, 0, fresh, 0, size * -1978877517);
                keys = fresh;
            } else {
                keys = new String[newSize];
            }
        }
        // kinds, flags, ints and bools are always resized, whatever the flags say.
        if (kinds != null) {
            byte[] fresh = new byte[newSize];
            System.arraycopy(kinds, 0, fresh, 0, -1978877517 * size);
            kinds = fresh;
        } else {
            kinds = new byte[newSize];
        }
        if (null != flags) {
            int[] fresh = new int[newSize];
            System.arraycopy(flags, 0, fresh, 0, size * -1978877517);
            flags = fresh;
        } else {
            flags = new int[newSize];
        }
        if (ints != null) {
            int[] fresh = new int[newSize];
            System.arraycopy(ints, 0, fresh, 0, -1978877517 * size);
            ints = fresh;
        } else {
            ints = new int[newSize];
        }
        if (null != bools) {
            boolean[] fresh = new boolean[newSize];
            System.arraycopy(bools, 0, fresh, 0, size * -1978877517);
            bools = fresh;
        } else {
            bools = new boolean[newSize];
        }
    }

    /**
     * Returns the long in a LongNode under key, or null; same lookup as getLongChecked.
     */
    public Long findLong(int key) {
        if (table == null) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof LongNode) {
            return new Long(((LongNode)node).timestamp * -3854009138199106265L);
        }
        return null;
    }

    /**
     * Same resize as reallocColumns: every main column ends at newSize with its current rows kept.
     */
    void reallocColumnsAlt(int newSize) {
        if (hasLongs) {
            if (longs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(longs, 0, fresh, 0, -1978877517 * size);
                longs = fresh;
            } else {
                longs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (keys != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(keys, 0, fresh, 0, size * -1978877517);
                keys = fresh;
            } else {
                keys = new String[newSize];
            }
        }
        if (kinds != null) {
            byte[] fresh = new byte[newSize];
            System.arraycopy(kinds, 0, fresh, 0, -1978877517 * size);
            kinds = fresh;
        } else {
            kinds = new byte[newSize];
        }
        if (null != flags) {
            int[] fresh = new int[newSize];
            System.arraycopy(flags, 0, fresh, 0, size * -1978877517);
            flags = fresh;
        } else {
            flags = new int[newSize];
        }
        if (ints != null) {
            int[] fresh = new int[newSize];
            System.arraycopy(ints, 0, fresh, 0, -1978877517 * size);
            ints = fresh;
        } else {
            ints = new int[newSize];
        }
        if (null != bools) {
            boolean[] fresh = new boolean[newSize];
            System.arraycopy(bools, 0, fresh, 0, size * -1978877517);
            bools = fresh;
        } else {
            bools = new boolean[newSize];
        }
    }

    /**
     * Same as setBool: it returns index after a change and -1 when the bool already matched.
     */
    int setBoolAlt(int index, boolean enabled) {
        if (enabled == bools[index]) {
            return -1;
        }
        bools[index] = enabled;
        return index;
    }

    /**
     * Resizes extraLongs when hasLongs is set and extraStrings when hasStrings is set, each to
     * newSize with the current extra rows kept.
     */
    void growExtraLongs(int newSize) {
        if (hasLongs) {
            if (extraLongs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(extraLongs, 0, fresh, 0, -256083641 * extraSize);
                extraLongs = fresh;
            } else {
                extraLongs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (extraStrings != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(extraStrings, 0, fresh, 0, -256083641 * extraSize);
                extraStrings = fresh;
            } else {
                extraStrings = new String[newSize];
            }
        }
    }

    /**
     * Same steps as growExtraLongs, covering both extra columns by their flags.
     */
    void growExtraStrings(int newSize) {
        if (hasLongs) {
            if (extraLongs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(extraLongs, 0, fresh, 0, -256083641 * extraSize);
                extraLongs = fresh;
            } else {
                extraLongs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (extraStrings != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(extraStrings, 0, fresh, 0, -256083641 * extraSize);
                extraStrings = fresh;
            } else {
                extraStrings = new String[newSize];
            }
        }
    }

    /**
     * Returns the long under key, or null when there is no LongNode there.
     */
    public Long lookupLong(int key) {
        if (table == null) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof LongNode) {
            return new Long(((LongNode)node).timestamp * -3854009138199106265L);
        }
        return null;
    }


    /**
     * Returns the first row whose key equals key, by a linear scan, or -1 for a null, empty or
     * absent key. A duplicate key is found only at its first row.
     */
    public int findKey(String key) {
        if (null == key || key.length() == 0) {
            return -1;
        }
        for (int i = 0; i < size * -1978877517; ++i) {
            // The stored key is the receiver of equals, with the argument already known to be
            // non-empty.
            if (!keys[i].equals(key)) {
                continue;
            }
            return i;
        }
        return -1;
    }

    /**
     * Same bit read as getBits: bits shift through width of the row's flags int.
     */
    public int getBitField(int index, int shift, int width) {
        int mask = 31 == width ? -1 : (1 << width + 1) - 1;
        return (flags[index] & mask) >>> shift;
    }

    /**
     * Removes main row index with the same bounds check, shift, empty-table reset and rescan as
     * removeRow.
     */
    void removeRowAt(int index) {
        if (index < 0 || index >= -1978877517 * size) {
            throw new RuntimeException("");
        }
        size -= -1442800261;
        sortedOrder = null;
        if (-1978877517 * size == 0) {
            longs = null;
            keys = null;
            kinds = null;
            flags = null;
            ints = null;
            bools = null;
            freeIndex = 26346145;
            freeCursor = 1710620569;
        } else {
            System.arraycopy(kinds, index + 1, kinds, index, -1978877517 * size - index);
            System.arraycopy(flags, index + 1, flags, index, -1978877517 * size - index);
            System.arraycopy(ints, index + 1, ints, index, -1978877517 * size - index);
            System.arraycopy(bools, index + 1, bools, index, -1978877517 * size - index);
            if (longs != null) {
                System.arraycopy(longs, index + 1, longs, index, -1978877517 * size - index);
            }
            if (keys != null) {
                System.arraycopy(keys, index + 1, keys, index, -1978877517 * size - index);
            }
            updateFreeSlot(-1845682534);
        }
    }

    /**
     * Same bit read as getBits, with width as the inclusive top bit.
     */
    public int getPackedBits(int index, int shift, int width) {
        int mask = 31 == width ? -1 : (1 << width + 1) - 1;
        return (flags[index] & mask) >>> shift;
    }

    /**
     * Appends an extra row with appendRow's presence rules. Growth is a single test: the extra
     * columns grow to the extra count plus 5 when a column the new values need is missing or full.
     */
    void appendRowAlt(long longValue, String stringValue) {
        if (null != stringValue && stringValue.length() == 0) {
            stringValue = null;
        }
        if (longValue > 0L != hasLongs) {
            throw new RuntimeException("");
        }
        if (hasStrings != (stringValue != null)) {
            throw new RuntimeException("");
        }
        // Example: with 5 extra rows and extraLongs of length 5, a positive long triggers growth
        // to 10 slots before the write at position 5.
        if (longValue > 0L && (null == extraLongs || -256083641 * extraSize >= extraLongs.length) || stringValue != null && (null == extraStrings || -256083641 * extraSize >= extraStrings.length)) {
            growExtraChecked(5 + -256083641 * extraSize, 1856795295);
        }
        if (null != extraLongs) {
            extraLongs[-256083641 * extraSize] = longValue;
        }
        if (extraStrings != null) {
            extraStrings[extraSize * -256083641] = stringValue;
        }
        extraSize += 307191927;
    }

    /**
     * Same bit read as getBits; width 31 takes the full int before the shift.
     */
    public int getBitsRaw(int index, int shift, int width) {
        int mask = 31 == width ? -1 : (1 << width + 1) - 1;
        return (flags[index] & mask) >>> shift;
    }

    /**
     * Returns the int in an IntEntry under key, or null when there is no table or no matching
     * entry.
     */
    public Integer peekIntChecked(int key, int unused) {
        try {
            if (null == table) {
                return null;
            }
            Node node = table.get(key);
            if (null != node) {
                if (unused >= -1717585519) {
                    throw new IllegalStateException();
                }

                if (node instanceof IntEntry) {
                    return new Integer(((IntEntry)node).index * 1627367037);
                }

                if (unused >= -1717585519) {
                    throw new IllegalStateException();
                }
            }
            return null;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.p(" + ')');
        }
    }

    /**
     * Returns the first row whose key equals key, or -1; the same scan as findKey.
     */
    public int indexOf(String key, byte unused) {
        try {
            if (null == key || key.length() == 0) {
                return -1;
            }


            for (int i = 0; i < size * -1978877517; ++i) {
                if (!keys[i].equals(key)) {
                    continue;
                }
                if (unused >= 100) {
                    throw new IllegalStateException();
                }
                return i;
            }
            return -1;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.t(" + ')');
        }
    }

    /**
     * Returns the int under key, or null when there is no table or the node is not an IntEntry.
     */
    public Integer findInt(int key) {
        if (null == table) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof IntEntry) {
            return new Integer(((IntEntry)node).index * 1627367037);
        }
        return null;
    }

    /**
     * Same lookup as findInt.
     */
    public Integer lookupInt(int key) {
        if (null == table) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof IntEntry) {
            return new Integer(((IntEntry)node).index * 1627367037);
        }
        return null;
    }

    /**
     * Returns the long under key, or null when there is no table or the node is not a LongNode.
     */
    public Long peekLong(int key) {
        if (table == null) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof LongNode) {
            return new Long(((LongNode)node).timestamp * -3854009138199106265L);
        }
        return null;
    }

    /**
     * Same bit read as getBits.
     */
    public int getBitFieldAlt(int index, int shift, int width) {
        int mask = 31 == width ? -1 : (1 << width + 1) - 1;
        return (flags[index] & mask) >>> shift;
    }

    /**
     * Same resize as reallocColumns: every main column ends at newSize, keeping the current rows.
     */
    void reallocAll(int newSize) {
        if (hasLongs) {
            if (longs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(longs, 0, fresh, 0, -1978877517 * size);
                longs = fresh;
            } else {
                longs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (keys != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(keys, 0, fresh, 0, size * -1978877517);
                keys = fresh;
            } else {
                keys = new String[newSize];
            }
        }
        if (kinds != null) {
            byte[] fresh = new byte[newSize];
            System.arraycopy(kinds, 0, fresh, 0, -1978877517 * size);
            kinds = fresh;
        } else {
            kinds = new byte[newSize];
        }
        if (null != flags) {
            int[] fresh = new int[newSize];
            System.arraycopy(flags, 0, fresh, 0, size * -1978877517);
            flags = fresh;
        } else {
            flags = new int[newSize];
        }
        if (ints != null) {
            int[] fresh = new int[newSize];
            System.arraycopy(ints, 0, fresh, 0, -1978877517 * size);
            ints = fresh;
        } else {
            ints = new int[newSize];
        }
        if (null != bools) {
            boolean[] fresh = new boolean[newSize];
            System.arraycopy(bools, 0, fresh, 0, size * -1978877517);
            bools = fresh;
        } else {
            bools = new boolean[newSize];
        }
    }

    /**
     * Same lookup as peekLong.
     */
    public Long peekLongAlt(int key) {
        if (table == null) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof LongNode) {
            return new Long(((LongNode)node).timestamp * -3854009138199106265L);
        }
        return null;
    }

    /**
     * Same lookup as findInt.
     */
    public Integer peekInt(int key) {
        if (null == table) {
            return null;
        }
        Node node = table.get(key);
        if (null != node && node instanceof IntEntry) {
            return new Integer(((IntEntry)node).index * 1627367037);
        }
        return null;
    }

    /**
     * Returns the string of a CacheNode2 under key, or null when there is no table or no string
     * node.
     */
    public String peekString(int key) {
        if (table == null) {
            return null;
        }
        Node node = table.get(key);
        if (node != null && node instanceof CacheNode2) {
            return (String)((CacheNode2)node).value;
        }
        return null;
    }

    /**
     * Same lazily cached key order as sortIndex, sharing the one sortedOrder array.
     */
    public int[] sortedIndex() {
        if (sortedOrder == null) {
            String[] keySnapshot = new String[size * -1978877517];
            sortedOrder = new int[size * -1978877517];
            for (int i = 0; i < size * -1978877517; ++i) {
                keySnapshot[i] = keys[i];
                sortedOrder[i] = i;
            }
            ParamProvider.sortByKeys(keySnapshot, sortedOrder, (byte)0);
        }
        return sortedOrder;
    }

    /**
     * Same as sortIndex; whichever of these builders runs first fills the cache that the others
     * return.
     */
    public int[] sortedOrderAlt() {
        if (sortedOrder == null) {
            String[] keySnapshot = new String[size * -1978877517];
            sortedOrder = new int[size * -1978877517];
            for (int i = 0; i < size * -1978877517; ++i) {
                keySnapshot[i] = keys[i];
                sortedOrder[i] = i;
            }
            ParamProvider.sortByKeys(keySnapshot, sortedOrder, (byte)0);
        }
        return sortedOrder;
    }

    /**
     * Same as sortIndex: it returns the cached order, building it from a key copy only when it is
     * null.
     */
    public int[] buildOrder() {
        if (sortedOrder == null) {
            String[] keySnapshot = new String[size * -1978877517];
            sortedOrder = new int[size * -1978877517];
            for (int i = 0; i < size * -1978877517; ++i) {
                keySnapshot[i] = keys[i];
                sortedOrder[i] = i;
            }
            ParamProvider.sortByKeys(keySnapshot, sortedOrder, (byte)0);
        }
        return sortedOrder;
    }

    /**
     * Appends an extra row with the checks and single growth test of appendRowAlt.
     */
    void appendRowB(long longValue, String stringValue) {
        if (null != stringValue && stringValue.length() == 0) {
            stringValue = null;
        }
        if (longValue > 0L != hasLongs) {
            throw new RuntimeException("");
        }
        if (hasStrings != (stringValue != null)) {
            throw new RuntimeException("");
        }
        if (longValue > 0L && (null == extraLongs || -256083641 * extraSize >= extraLongs.length) || stringValue != null && (null == extraStrings || -256083641 * extraSize >= extraStrings.length)) {
            growExtraChecked(5 + -256083641 * extraSize, -128013525);
        }
        if (null != extraLongs) {
            extraLongs[-256083641 * extraSize] = longValue;
        }
        if (extraStrings != null) {
            extraStrings[extraSize * -256083641] = stringValue;
        }
        extraSize += 307191927;
    }

    /**
     * Removes main row index in the same way as removeRow, ending with the free-slot rescan.
     */
    void removeRowB(int index) {
        if (index < 0 || index >= -1978877517 * size) {
            throw new RuntimeException("");
        }
        size -= -1442800261;
        sortedOrder = null;
        if (-1978877517 * size == 0) {
            longs = null;
            keys = null;
            kinds = null;
            flags = null;
            ints = null;
            bools = null;
            freeIndex = 26346145;
            freeCursor = 1710620569;
        } else {
            System.arraycopy(kinds, index + 1, kinds, index, -1978877517 * size - index);
            System.arraycopy(flags, index + 1, flags, index, -1978877517 * size - index);
            System.arraycopy(ints, index + 1, ints, index, -1978877517 * size - index);
            System.arraycopy(bools, index + 1, bools, index, -1978877517 * size - index);
            if (longs != null) {
                System.arraycopy(longs, index + 1, longs, index, -1978877517 * size - index);
            }
            if (keys != null) {
                System.arraycopy(keys, index + 1, keys, index, -1978877517 * size - index);
            }
            updateFreeSlot(-1551006227);
        }
    }

    /**
     * Same removal as removeRow: bounds check, count step, cleared sort cache, then either a full
     * reset or a shift and rescan.
     */
    void removeRowC(int index) {
        if (index < 0 || index >= -1978877517 * size) {
            throw new RuntimeException("");
        }
        size -= -1442800261;
        sortedOrder = null;
        if (-1978877517 * size == 0) {
            longs = null;
            keys = null;
            kinds = null;
            flags = null;
            ints = null;
            bools = null;
            freeIndex = 26346145;
            freeCursor = 1710620569;
        } else {
            System.arraycopy(kinds, index + 1, kinds, index, -1978877517 * size - index);
            System.arraycopy(flags, index + 1, flags, index, -1978877517 * size - index);
            System.arraycopy(ints, index + 1, ints, index, -1978877517 * size - index);
            System.arraycopy(bools, index + 1, bools, index, -1978877517 * size - index);
            if (longs != null) {
                System.arraycopy(longs, index + 1, longs, index, -1978877517 * size - index);
            }
            if (keys != null) {
                System.arraycopy(keys, index + 1, keys, index, -1978877517 * size - index);
            }
            updateFreeSlot(-1142633103);
        }
    }

    /**
     * Same as setLong: it returns false for an equal value and true after an in-place update, a
     * replacement or an insert.
     */
    boolean setLongAlt(int index, long value) {
        if (null != table) {
            Node node = table.get(index);
            if (null != node) {
                if (node instanceof LongNode) {
                    LongNode cached = (LongNode)node;
                    if (cached.timestamp * -3854009138199106265L == value) {
                        return false;
                    }
                    cached.timestamp = value * -6422198521283595625L;
                    return true;
                }
                node.unlink(-1101407562);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new LongNode(value), index);
        return true;
    }

    /**
     * Same lazily cached key order as sortIndex, with its failures wrapped under its own tag.
     */
    public int[] buildOrderChecked(int unused) {
        try {
            if (sortedOrder == null) {
                String[] keySnapshot = new String[size * -1978877517];
                sortedOrder = new int[size * -1978877517];
                for (int i = 0; i < size * -1978877517; ++i) {
                    if (unused != -120001769) {
                        throw new IllegalStateException();
                    }
                    keySnapshot[i] = keys[i];
                    sortedOrder[i] = i;
                }
                ParamProvider.sortByKeys(keySnapshot, sortedOrder, (byte)0);
            }
            return sortedOrder;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.w(" + ')');
        }
    }


    /**
     * Recomputes freeIndex and freeCursor from kinds with the same scan as updateFreeSlot, written
     * with continue statements.
     */
    void rebuildFreeList() {
        if (0 == -1978877517 * size) {
            freeIndex = 26346145;
            freeCursor = 1710620569;
        } else {
            freeIndex = 26346145;
            freeCursor = 1710620569;
            // Row 0 starts as the best; only a strictly greater kind replaces it.
            int highestFreeStart = 0;
            byte highestMax = kinds[0];
            for (int i = 1; i < -1978877517 * size; ++i) {
                if (kinds[i] > highestMax) {
                    if (highestMax == KIND_LIMIT) {
                        freeCursor = highestFreeStart * -1710620569;
                    }
                    highestFreeStart = i;
                    highestMax = kinds[i];
                    continue;
                }
                // The first kind-125 row becomes the cursor only while none is set, and a
                // displaced 125 best above can still overwrite it.
                if (-1 != freeCursor * -308733097 || kinds[i] != KIND_LIMIT) continue;
                freeCursor = -1710620569 * i;
            }
            // The chosen row is then marked 126, so the same example [3, 125, 5, 125] gives
            // freeIndex 1, cursor 3 and kinds[1] = 126.
            freeIndex = highestFreeStart * -26346145;
            if (freeIndex * 1007787679 != -1) {
                kinds[1007787679 * freeIndex] = (byte)126;
            }
        }
    }


    /**
     * Same scan as rebuildFreeList and updateFreeSlot.
     */
    void rebuildFreeListAlt() {
        if (0 == -1978877517 * size) {
            freeIndex = 26346145;
            freeCursor = 1710620569;
        } else {
            freeIndex = 26346145;
            freeCursor = 1710620569;
            int highestFreeStart = 0;
            byte highestMax = kinds[0];
            for (int i = 1; i < -1978877517 * size; ++i) {
                if (kinds[i] > highestMax) {
                    if (highestMax == KIND_LIMIT) {
                        freeCursor = highestFreeStart * -1710620569;
                    }
                    highestFreeStart = i;
                    highestMax = kinds[i];
                    continue;
                }
                if (-1 != freeCursor * -308733097 || kinds[i] != KIND_LIMIT) continue;
                freeCursor = -1710620569 * i;
            }
            freeIndex = highestFreeStart * -26346145;
            if (freeIndex * 1007787679 != -1) {
                kinds[1007787679 * freeIndex] = (byte)126;
            }
        }
    }

    /**
     * Builds a table by reading it from buffer. A read failure leaves the constructor wrapped
     * under its own tag, so the caller gets no instance.
     */
    public ParamTable(ByteBuffer2 buffer) {
        try {
            // The fields are set to their starting values before the read, so the free-slot fields
            // already hold their reset values if the stream has no rows.
            revision = 0;
            name = null;
            sizeHint = 0;
            freeIndex = 26346145;
            freeCursor = 1710620569;
            // readStream fills in everything else, including the columns, the extra rows and the
            // keyed table.
            readStream(buffer, (byte)72);
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.<init>(" + ')');
        }
    }

    /**
     * Writes a bit field into flags[index] and returns index, or -1 when the field already held
     * the bits; it uses the same mask as setBitField, applied to the column instead of the table.
     */
    int setPackedBits(int index, int value, int shift, int width, int unused) {
        try {
            int lowMask = (1 << shift) - 1;
            int width_mask;
            if (31 == width) {
                if (unused >= -500625696) {
                    throw new IllegalStateException();
                }
                width_mask = -1;
            } else {
                width_mask = (1 << 1 + width) - 1;
            }

            int mask = width_mask ^ lowMask;
            int bits = value << shift & mask;
            // The old value is read once, so the comparison and the merge both see the same int.
            int oldValue = flags[index];
            if ((oldValue & mask) == bits) {
                if (unused >= -500625696) {
                    throw new IllegalStateException();
                }

                return -1;
            }

            // Example: old 0xB4 (180), shift 2, width 5, value 3 gives mask 60 and bits 12; 180 &
            // ~60 = 128, and 128 | 12 = 140, whose bits 2..5 read back as 3.
            flags[index] = oldValue & ~mask | bits;
            return index;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.g(" + ')');
        }
    }

    /**
     * Appends an extra row with the checks and single growth test of appendRowAlt.
     */
    void appendRowC(long longValue, String stringValue) {
        if (null != stringValue && stringValue.length() == 0) {
            stringValue = null;
        }
        if (longValue > 0L != hasLongs) {
            throw new RuntimeException("");
        }
        if (hasStrings != (stringValue != null)) {
            throw new RuntimeException("");
        }
        if (longValue > 0L && (null == extraLongs || -256083641 * extraSize >= extraLongs.length) || stringValue != null && (null == extraStrings || -256083641 * extraSize >= extraStrings.length)) {
            growExtraChecked(5 + -256083641 * extraSize, -806714852);
        }
        if (null != extraLongs) {
            extraLongs[-256083641 * extraSize] = longValue;
        }
        if (extraStrings != null) {
            extraStrings[extraSize * -256083641] = stringValue;
        }
        extraSize += 307191927;
    }

    /**
     * Same resize as growExtraLongs, covering both extra columns by their flags.
     */
    void growExtraAlt(int newSize) {
        if (hasLongs) {
            if (extraLongs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(extraLongs, 0, fresh, 0, -256083641 * extraSize);
                extraLongs = fresh;
            } else {
                extraLongs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (extraStrings != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(extraStrings, 0, fresh, 0, -256083641 * extraSize);
                extraStrings = fresh;
            } else {
                extraStrings = new String[newSize];
            }
        }
    }

    /**
     * Removes extra row index by shifting the later extra rows down. The count is decremented
     * first and no bounds are checked, so an index outside the extra rows makes arraycopy throw
     * after extraSize has already changed.
     */
    void removeRowD(int index) {
        extraSize -= 307191927;
        // Removing the last extra row drops both extra columns; the append methods allocate them
        // again when needed.
        if (0 == -256083641 * extraSize) {
            extraLongs = null;
            extraStrings = null;
        } else {
            // With 3 extra rows and index 0 removed, the count is 2 and two entries move from
            // positions 1..2 to 0..1.
            if (null != extraLongs) {
                System.arraycopy(extraLongs, index + 1, extraLongs, index, -256083641 * extraSize - index);
            }
            if (null != extraStrings) {
                System.arraycopy(extraStrings, index + 1, extraStrings, index, -256083641 * extraSize - index);
            }
        }
    }

    /**
     * Sets row index's kind under the same rules as setKindAt and returns index, or -1 when the
     * kind is refused or unchanged.
     */
    int putKind(int index, byte kind) {
        if (126 == kind || 127 == kind) {
            return -1;
        }
        // A change to the freeIndex row needs a set cursor whose row has kind 125 or more.
        if (freeIndex * 1007787679 == index) {

            if (freeCursor * -308733097 == -1) {
                return -1;
            }

            if (kinds[freeCursor * -308733097] < KIND_LIMIT) {
                return -1;
            }
        }
        if (kinds[index] == kind) {
            return -1;
        }
        kinds[index] = kind;
        updateFreeSlot(-1097794651);
        return index;
    }

    /**
     * Same rules and result as putKind.
     */
    int putKindAlt(int index, byte kind) {
        if (126 == kind || 127 == kind) {
            return -1;
        }
        if (freeIndex * 1007787679 == index) {

            if (freeCursor * -308733097 == -1) {
                return -1;
            }

            if (kinds[freeCursor * -308733097] < KIND_LIMIT) {
                return -1;
            }
        }
        if (kinds[index] == kind) {
            return -1;
        }
        kinds[index] = kind;
        updateFreeSlot(-2078213043);
        return index;
    }

    /**
     * Same rules and result as putKind, including the rescan after a change.
     */
    int putKindChecked(int index, byte kind) {
        if (126 == kind || 127 == kind) {
            return -1;
        }
        if (freeIndex * 1007787679 == index) {

            if (freeCursor * -308733097 == -1) {
                return -1;
            }

            if (kinds[freeCursor * -308733097] < KIND_LIMIT) {
                return -1;
            }
        }
        if (kinds[index] == kind) {
            return -1;
        }
        kinds[index] = kind;
        updateFreeSlot(-2066386470);
        return index;
    }

    /**
     * Same as setBool.
     */
    int setBoolB(int index, boolean enabled) {
        if (enabled == bools[index]) {
            return -1;
        }
        bools[index] = enabled;
        return index;
    }



    /**
     * Same as setBool: index after a change, -1 when unchanged.
     */
    int setBoolC(int index, boolean enabled) {
        if (enabled == bools[index]) {
            return -1;
        }
        bools[index] = enabled;
        return index;
    }

    /**
     * Same extra-row removal as removeRowD.
     */
    void removeRowE(int index) {
        extraSize -= 307191927;
        if (0 == -256083641 * extraSize) {
            extraLongs = null;
            extraStrings = null;
        } else {
            if (null != extraLongs) {
                System.arraycopy(extraLongs, index + 1, extraLongs, index, -256083641 * extraSize - index);
            }
            if (null != extraStrings) {
                System.arraycopy(extraStrings, index + 1, extraStrings, index, -256083641 * extraSize - index);
            }
        }
    }

    /**
     * Same bit read as getBits, with any failure wrapped under its own tag.
     */
    public int getBitFieldChecked(int index, int shift, int width, byte unused) {
        try {
            int mask = 31 == width ? -1 : (1 << width + 1) - 1;
            return (flags[index] & mask) >>> shift;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.x(" + ')');
        }
    }

    /**
     * Same column write as setPackedBits: the field bits shift..width of flags[index] are replaced
     * and index is returned, or -1 when unchanged.
     */
    int setPackedField(int index, int value, int shift, int width) {
        int mask = (31 == width ? -1 : (1 << 1 + width) - 1) ^ (1 << shift) - 1;
        int bits = value << shift & mask;
        int oldValue = flags[index];
        // Only the field is compared, so bits outside it never make a write count as a change.
        if ((oldValue & mask) == bits) {
            return -1;
        }
        // Example: writing value 20 at shift 2, width 5 stores only 16 (field value 4), because
        // the bits are masked before the merge.
        flags[index] = oldValue & ~mask | bits;
        return index;
    }

    /**
     * Same as setIntValue: it returns false for an equal value and true after an update, a
     * replacement or an insert.
     */
    boolean setIntAlt(int key, int value) {
        if (table != null) {
            Node node = table.get(key);
            if (node != null) {
                if (node instanceof IntEntry) {
                    IntEntry cached = (IntEntry)node;
                    if (cached.index * 1627367037 == value) {
                        return false;
                    }
                    cached.index = value * 1961591509;
                    return true;
                } else {
                    node.unlink(-1267268255);
                }
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new IntEntry(value), key);
        return true;
    }

    /**
     * Same table bit-field write as setBitField.
     */
    boolean setBitFieldB(int key, int value, int shift, int width) {
        int mask = (width == 31 ? -1 : (1 << 1 + width) - 1) ^ (1 << shift) - 1;
        int bits = value << shift & mask;
        if (table != null) {
            Node node = table.get(key);
            if (node != null) {
                if (node instanceof IntEntry) {
                    IntEntry cached = (IntEntry)node;
                    if ((1627367037 * cached.index & mask) == bits) {
                        return false;
                    }
                    cached.index = 1961591509 * (1627367037 * cached.index & ~mask);
                    cached.index = (1627367037 * cached.index | bits) * 1961591509;
                    return true;
                }
                node.unlink(391145068);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new IntEntry(bits), key);
        return true;
    }

    /**
     * Same as setBitField: it returns false when the field already matches, and a new entry holds
     * only the field bits.
     */
    boolean setBitFieldC(int key, int value, int shift, int width) {
        int mask = (width == 31 ? -1 : (1 << 1 + width) - 1) ^ (1 << shift) - 1;
        int bits = value << shift & mask;
        if (table != null) {
            Node node = table.get(key);
            if (node != null) {
                if (node instanceof IntEntry) {
                    IntEntry cached = (IntEntry)node;
                    if ((1627367037 * cached.index & mask) == bits) {
                        return false;
                    }
                    cached.index = 1961591509 * (1627367037 * cached.index & ~mask);
                    cached.index = (1627367037 * cached.index | bits) * 1961591509;
                    return true;
                }
                node.unlink(2034944974);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new IntEntry(bits), key);
        return true;
    }

    /**
     * Same extra-row removal as removeRowD, with failures wrapped under its own tag.
     */
    void removeRowChecked(int index, int unused) {
        try {
            extraSize -= 307191927;
            if (0 == -256083641 * extraSize) {
                extraLongs = null;
                extraStrings = null;
            } else {
                if (null != extraLongs) {
                    System.arraycopy(extraLongs, index + 1, extraLongs, index, -256083641 * extraSize - index);
                }
                if (null != extraStrings) {
                    System.arraycopy(extraStrings, index + 1, extraStrings, index, -256083641 * extraSize - index);
                }
            }
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.q(" + ')');
        }
    }

    /**
     * Same long write as setLong.
     */
    boolean setLongB(int key, long value) {
        if (null != table) {
            Node node = table.get(key);
            if (null != node) {
                if (node instanceof LongNode) {
                    LongNode cached = (LongNode)node;
                    if (cached.timestamp * -3854009138199106265L == value) {
                        return false;
                    }
                    cached.timestamp = value * -6422198521283595625L;
                    return true;
                }
                node.unlink(2035452307);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new LongNode(value), key);
        return true;
    }

    /**
     * Same lookup as peekString.
     */
    public String peekStringAlt(int key) {
        if (table == null) {
            return null;
        }
        Node node = table.get(key);
        if (node != null && node instanceof CacheNode2) {
            return (String)((CacheNode2)node).value;
        }
        return null;
    }

    /**
     * Same as setLong: equal value gives false, anything else is written and gives true.
     */
    boolean setLongC(int key, long value) {
        if (null != table) {
            Node node = table.get(key);
            if (null != node) {
                if (node instanceof LongNode) {
                    LongNode cached = (LongNode)node;
                    if (cached.timestamp * -3854009138199106265L == value) {
                        return false;
                    }
                    cached.timestamp = value * -6422198521283595625L;
                    return true;
                }
                node.unlink(1792402597);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new LongNode(value), key);
        return true;
    }

    /**
     * Same string write as setString: null becomes empty, the value is cut to 80 characters, equal
     * strings give false, and a changed string gets a new node.
     */
    boolean setStringB(int key, String value) {
        if (value == null) {
            value = "";
        } else if (value.length() > 80) {
            value = value.substring(0, 80);
        }
        if (table != null) {
            Node node = table.get(key);
            if (null != node) {
                if (node instanceof CacheNode2) {
                    CacheNode2 cached = (CacheNode2)node;
                    if (cached.value instanceof String) {
                        if (value.equals(cached.value)) {
                            return false;
                        }
                        cached.unlink(634022616);
                        table.put(new CacheNode2(value), -3545590250604181279L * cached.key);
                        return true;
                    }
                }

                node.unlink(811224719);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new CacheNode2(value), key);
        return true;
    }

    /**
     * Same as setStringB.
     */
    boolean setStringC(int key, String value) {
        if (value == null) {
            value = "";
        } else if (value.length() > 80) {
            value = value.substring(0, 80);
        }
        if (table != null) {
            Node node = table.get(key);
            if (null != node) {
                if (node instanceof CacheNode2) {
                    CacheNode2 cached = (CacheNode2)node;
                    if (cached.value instanceof String) {
                        if (value.equals(cached.value)) {
                            return false;
                        }
                        cached.unlink(1760333473);
                        table.put(new CacheNode2(value), -3545590250604181279L * cached.key);
                        return true;
                    }
                }
                node.unlink(36888776);
            }
        } else {
            table = new NodeTable(4);
        }
        table.put(new CacheNode2(value), key);
        return true;
    }

    /**
     * Reads the same layout as readFrom, with the same format checks, allocation reuse, rescan and
     * keyed-table decoding.
     */
    void readFromAlt(ByteBuffer2 buffer) {
        int format = buffer.readUnsignedByte((byte)10);
        if (format < 1 || format > MAX_FORMAT) {
            throw new RuntimeException("" + format);
        }

        int columnFlags = buffer.readUnsignedByte((byte)50);
        if ((columnFlags & 1) != 0) {
            hasLongs = true;
        }
        if ((columnFlags & 2) != 0) {
            hasStrings = true;
        }
        if (!hasLongs) {
            longs = null;
            extraLongs = null;
        }
        if (!hasStrings) {
            keys = null;
            extraStrings = null;
        }

        revision = buffer.readInt(1438573275) * -1352589093;
        sizeHint = buffer.readInt(2066927016) * -543297523;
        if (format <= 3 && -860365115 * sizeHint != 0) {
            sizeHint += 750839072;
        }
        size = buffer.readUnsignedShort((byte)-116) * -1442800261;
        extraSize = buffer.readUnsignedByte((byte)-60) * 307191927;
        name = buffer.readString(1703023179);
        if (format >= 4) {
            buffer.readInt(2102743640);
        }

        flagged = buffer.readUnsignedByte((byte)-94) == 1;

        typeA = buffer.readByte(126215893);
        typeB = buffer.readByte(126215893);
        typeC = buffer.readByte(126215893);
        typeD = buffer.readByte(126215893);

        if (-1978877517 * size > 0) {
            if (hasLongs && (null == longs || longs.length < size * -1978877517)) {
                longs = new long[size * -1978877517];
            }
            if (hasStrings && (null == keys || keys.length < size * -1978877517)) {
                keys = new String[-1978877517 * size];
            }
            if (kinds == null || kinds.length < -1978877517 * size) {
                kinds = new byte[-1978877517 * size];
            }
            if (null == flags || flags.length < -1978877517 * size) {
                flags = new int[size * -1978877517];
            }
            if (null == ints || ints.length < -1978877517 * size) {
                ints = new int[size * -1978877517];
            }
            if (bools == null || bools.length < size * -1978877517) {
                bools = new boolean[-1978877517 * size];
            }
            for (int i = 0; i < size * -1978877517; ++i) {
                if (hasLongs) {
                    longs[i] = buffer.readLong(98128184);
                }
                if (hasStrings) {
                    keys[i] = buffer.readNullableString(1506940490);
                }
                kinds[i] = buffer.readByte(126215893);
                if (format >= 2) {
                    flags[i] = buffer.readInt(1563403582);
                }
                if (format >= 5) {
                    ints[i] = buffer.readUnsignedShort((byte)-30);
                } else {
                    ints[i] = 0;
                }
                if (format >= 6) {
                    bools[i] = buffer.readUnsignedByte((byte)31) == 1;
                } else {
                    bools[i] = false;
                }
            }
            updateFreeSlot(-1163694283);
        }

        if (-256083641 * extraSize > 0) {
            if (hasLongs && (null == extraLongs || extraLongs.length < extraSize * -256083641)) {
                extraLongs = new long[-256083641 * extraSize];
            }
            if (hasStrings && (null == extraStrings || extraStrings.length < -256083641 * extraSize)) {
                extraStrings = new String[extraSize * -256083641];
            }
            for (int i = 0; i < extraSize * -256083641; ++i) {
                if (hasLongs) {
                    extraLongs[i] = buffer.readLong(-1799885534);
                }
                if (hasStrings) {
                    extraStrings[i] = buffer.readNullableString(587731484);
                }
            }
        }

        if (format >= 3) {
            int tableCount = buffer.readUnsignedShort((byte)-121);
            if (tableCount > 0) {
                table = new NodeTable(tableCount < 16 ? TimingSource.nextPowerOfTwo(tableCount, (short)851) : 16);
                while (tableCount-- > 0) {
                    int compositeKey = buffer.readInt(1442664143);
                    int slot = compositeKey & 0x3fffffff;
                    int kindTag = compositeKey >>> 30;
                    if (kindTag == 0) {
                        int value = buffer.readInt(1437178088);
                        table.put(new IntEntry(value), slot);
                    } else if (kindTag == 1) {
                        long value = buffer.readLong(755854108);
                        table.put(new LongNode(value), slot);
                    } else if (kindTag == 2) {
                        String value = buffer.readString(1703023179);
                        table.put(new CacheNode2(value), slot);
                    }
                }
            }
        }
    }

    /**
     * Reads the same layout as readFrom; the steps and the field order are identical.
     */
    void readFromAltB(ByteBuffer2 buffer) {
        int format = buffer.readUnsignedByte((byte)50);
        if (format < 1 || format > MAX_FORMAT) {
            throw new RuntimeException("" + format);
        }

        int columnFlags = buffer.readUnsignedByte((byte)-6);
        if ((columnFlags & 1) != 0) {
            hasLongs = true;
        }
        if ((columnFlags & 2) != 0) {
            hasStrings = true;
        }
        if (!hasLongs) {
            longs = null;
            extraLongs = null;
        }
        if (!hasStrings) {
            keys = null;
            extraStrings = null;
        }

        revision = buffer.readInt(1720029003) * -1352589093;
        sizeHint = buffer.readInt(1735915773) * -543297523;
        if (format <= 3 && -860365115 * sizeHint != 0) {
            sizeHint += 750839072;
        }
        size = buffer.readUnsignedShort((byte)-69) * -1442800261;
        extraSize = buffer.readUnsignedByte((byte)112) * 307191927;
        name = buffer.readString(1703023179);
        if (format >= 4) {
            buffer.readInt(1337862512);
        }

        flagged = buffer.readUnsignedByte((byte)-82) == 1;

        typeA = buffer.readByte(126215893);
        typeB = buffer.readByte(126215893);
        typeC = buffer.readByte(126215893);
        typeD = buffer.readByte(126215893);

        if (-1978877517 * size > 0) {
            if (hasLongs && (null == longs || longs.length < size * -1978877517)) {
                longs = new long[size * -1978877517];
            }
            if (hasStrings && (null == keys || keys.length < size * -1978877517)) {
                keys = new String[-1978877517 * size];
            }
            if (kinds == null || kinds.length < -1978877517 * size) {
                kinds = new byte[-1978877517 * size];
            }
            if (null == flags || flags.length < -1978877517 * size) {
                flags = new int[size * -1978877517];
            }
            if (null == ints || ints.length < -1978877517 * size) {
                ints = new int[size * -1978877517];
            }
            if (bools == null || bools.length < size * -1978877517) {
                bools = new boolean[-1978877517 * size];
            }
            for (int i = 0; i < size * -1978877517; ++i) {
                if (hasLongs) {
                    longs[i] = buffer.readLong(-1258750507);
                }
                if (hasStrings) {
                    keys[i] = buffer.readNullableString(888928750);
                }
                kinds[i] = buffer.readByte(126215893);
                if (format >= 2) {
                    flags[i] = buffer.readInt(1827354159);
                }
                if (format >= 5) {
                    ints[i] = buffer.readUnsignedShort((byte)-98);
                } else {
                    ints[i] = 0;
                }
                if (format >= 6) {
                    bools[i] = buffer.readUnsignedByte((byte)8) == 1;
                } else {
                    bools[i] = false;
                }
            }
            updateFreeSlot(-1031585288);
        }

        if (-256083641 * extraSize > 0) {
            if (hasLongs && (null == extraLongs || extraLongs.length < extraSize * -256083641)) {
                extraLongs = new long[-256083641 * extraSize];
            }
            if (hasStrings && (null == extraStrings || extraStrings.length < -256083641 * extraSize)) {
                extraStrings = new String[extraSize * -256083641];
            }
            for (int i = 0; i < extraSize * -256083641; ++i) {
                if (hasLongs) {
                    extraLongs[i] = buffer.readLong(1449650394);
                }
                if (hasStrings) {
                    extraStrings[i] = buffer.readNullableString(871679056);
                }
            }
        }

        if (format >= 3) {
            int tableCount = buffer.readUnsignedShort((byte)-123);
            if (tableCount > 0) {
                table = new NodeTable(tableCount < 16 ? TimingSource.nextPowerOfTwo(tableCount, (short)851) : 16);
                while (tableCount-- > 0) {
                    int compositeKey = buffer.readInt(1319822643);
                    int slot = compositeKey & 0x3fffffff;
                    int kindTag = compositeKey >>> 30;
                    if (kindTag == 0) {
                        int value = buffer.readInt(1613020724);
                        table.put(new IntEntry(value), slot);
                    } else if (kindTag == 1) {
                        long value = buffer.readLong(-636537958);
                        table.put(new LongNode(value), slot);
                    } else if (kindTag == 2) {
                        String value = buffer.readString(1703023179);
                        table.put(new CacheNode2(value), slot);
                    }
                }
            }
        }
    }

    /**
     * Same resize as growExtraLongs: each enabled extra column ends at newSize with the current
     * extra rows kept.
     */
    void growExtra(int newSize) {
        if (hasLongs) {
            if (extraLongs != null) {
                long[] fresh = new long[newSize];
                System.arraycopy(extraLongs, 0, fresh, 0, -256083641 * extraSize);
                extraLongs = fresh;
            } else {
                extraLongs = new long[newSize];
            }
        }
        if (hasStrings) {
            if (extraStrings != null) {
                String[] fresh = new String[newSize];
                System.arraycopy(extraStrings, 0, fresh, 0, -256083641 * extraSize);
                extraStrings = fresh;
            } else {
                extraStrings = new String[newSize];
            }
        }
    }

    /**
     * Clears Engine.active and then calls Platform.refresh, so refresh runs with the flag already
     * false.
     */
    static void reset(int unused) {
        try {
            Engine.active = false;
            Platform.refresh(-415099126);
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.x(" + ')');
        }
    }

    /**
     * Hands out a NodePool, reusing one popped from the shared NodePool.pool when the pool is not
     * empty and creating one otherwise, then sets asRunnable on it either way.
     */
    public static NodePool obtainPooled(boolean asRunnable, byte unused) {
        try {
            NodePool result;
            // The empty check and the pop happen under a lock on NodePool.pool, so they are atomic
            // with respect to any other code that locks the same object.
            synchronized (NodePool.pool) {
                NodePool pooled;
                if (NodePool.pool.isEmpty()) {
                    pooled = new NodePool();
                } else {
                    pooled = (NodePool) NodePool.pool.pop();
                }
                // asRunnable is set on reused instances too, so a pooled one never keeps the
                // setting from its last use.
                pooled.asRunnable = asRunnable;
                result = pooled;
            }
            return result;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.o(" + ')');
        }
    }

    /**
     * Advances a staged load of archive archiveId and returns true once all stages are done; false
     * means call again later. ArchiveLoader2.loadState holds the stage, using
     * RenderBenchmark.FAST, MEDIUM and SLOW as the three stage markers.
     */
    public static boolean loadArchive(int archiveId, int unused) {
        try {
            // A request for the id already in progress restarts only when loadState is null; a
            // different id always resets ConnectionManager's state and starts again at the first
            // stage.
            if (archiveId == -102075833 * ArchiveLoader2.currentId) {
                if (unused == 1974077098) {
                    throw new IllegalStateException();
                }

                if (null == ArchiveLoader2.loadState) {
                    ConnectionManager.resetState((byte)-11);
                    ArchiveLoader2.loadState = RenderBenchmark.FAST;
                    ArchiveLoader2.currentId = archiveId * 167483255;
                }
            } else {
                ConnectionManager.resetState((byte)-11);
                ArchiveLoader2.loadState = RenderBenchmark.FAST;
                ArchiveLoader2.currentId = archiveId * 167483255;
            }
            // First stage: fetch the archive file. A null result returns false and leaves the
            // stage unchanged, so a later call tries the fetch again.
            if (RenderBenchmark.FAST == ArchiveLoader2.loadState) {
                byte[] data = GameStateManager.sharedState.getFile(archiveId, 1042067209);
                if (null == data) {
                    if (unused == 1974077098) {
                        throw new IllegalStateException();
                    }
                    return false;
                }

                // The sections are read from one buffer in a fixed order: header, entry list, tile
                // maps, groups, entry records, entry types and effects; reordering these calls
                // would misread every later section.
                ByteBuffer2 buffer = new ByteBuffer2(data);
                ArchiveHelper.readHeader(buffer, (byte)-22);
                // The entry count is a single unsigned byte, and each entry is built straight from
                // the buffer and queued on requestQueue.
                int entryCount = buffer.readUnsignedByte((byte)-27);
                for (int i = 0; i < entryCount; ++i) {
                    ArchiveLoader2.requestQueue.linkLastPlain(new ArchiveLoader(buffer));
                }
                // The later section counts use readCount; each ArchiveGroup is also given its
                // position in the array.
                int tileMapCount = buffer.readCount(1596290524);
                ArchiveLoader2.archives = new TileMap[tileMapCount];
                for (int i = 0; i < tileMapCount; ++i) {
                    ArchiveLoader2.archives[i] = new TileMap(buffer);
                }
                int archiveGroupCount = buffer.readCount(-414699429);
                ArchiveLoader2.groups = new ArchiveGroup[archiveGroupCount];
                for (int i = 0; i < archiveGroupCount; ++i) {
                    ArchiveLoader2.groups[i] = new ArchiveGroup(buffer, i);
                }
                int entryRecordCount = buffer.readCount(1287284162);
                IdConditionMatcher.entryCache = new EntryRecord[entryRecordCount];
                for (int i = 0; i < entryRecordCount; ++i) {
                    if (unused == 1974077098) {
                        throw new IllegalStateException();
                    }

                    IdConditionMatcher.entryCache[i] = new EntryRecord(buffer);
                }
                int entryTypeCount = buffer.readCount(962294695);
                EntryTypeTable.types = new EntryType[entryTypeCount];
                for (int i = 0; i < entryTypeCount; ++i) {
                    EntryTypeTable.types[i] = new EntryType(buffer);
                }
                int baseEffectCount = buffer.readCount(744681331);
                ScriptTable.effects = new BaseEffect[baseEffectCount];
                for (int i = 0; i < baseEffectCount; ++i) {
                    ScriptTable.effects[i] = ScriptReader.readEffect(buffer, (byte)62);
                }
                // The second stage starts in the same call, so a successful parse falls straight
                // through to the readiness check below.
                ArchiveLoader2.loadState = RenderBenchmark.MEDIUM;
            }
            if (ArchiveLoader2.loadState == RenderBenchmark.MEDIUM) {
                if (unused == 1974077098) {
                    throw new IllegalStateException();
                }

                // Second stage: every group, effect and entry record is asked isReady. The loops
                // do not stop at the first item that is not ready, so each item is asked on every
                // pass.
                boolean allReady = true;

                ArchiveGroup[] groups = ArchiveLoader2.groups;
                int i = 0;
                while (i < groups.length) {
                    if (!groups[i].isReady(1569498151)) {
                        if (unused == 1974077098) {
                            throw new IllegalStateException();
                        }
                        allReady = false;
                    }
                    ++i;
                }
                BaseEffect[] baseeffects = ScriptTable.effects;
                i = 0;
                while (i < baseeffects.length) {
                    if (!baseeffects[i].isReady((byte)49)) {
                        if (unused == 1974077098) {
                            throw new IllegalStateException();
                        }
                        allReady = false;
                    }
                    ++i;
                }
                EntryRecord[] entryrecords = IdConditionMatcher.entryCache;
                i = 0;
                while (i < entryrecords.length) {
                    if (!entryrecords[i].isReady(2033567995)) {
                        if (unused == 1974077098) {
                            throw new IllegalStateException();
                        }
                        allReady = false;
                    }
                    ++i;
                }
                // Any item that is not ready keeps the stage at MEDIUM, so the next call repeats
                // only the readiness check.
                if (!allReady) {
                    return false;
                }
                // Once at SLOW, later calls for the same id skip both stages and return true.
                ArchiveLoader2.loadState = RenderBenchmark.SLOW;
            }

            return true;
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.o(" + ')');
        }
    }

    /**
     * Writes the id returned by client.language.getId into state.intStack.
     */
    static final void pushStackValue(ScriptState state, byte unused) {
        try {
            // state.intStackSize is changed by subtracting 1158629699 before the index is
            // computed, and the write lands one below the position that the changed value reads as
            // through -117934955.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = client.language.getId(-1707666447);
        } catch (RuntimeException throwable) {
            throw MapRegionLoader.wrapException(throwable, "hw.va(" + ')');
        }
    }

   // Script op 36: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp36(ScriptState state, byte guard) {
      throw new AbsentScriptOp(36);
   }
}
