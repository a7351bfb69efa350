/*
 * Decodes a typed lookup table from an opcode stream and answers lookups by int key. decodeField
 * handles one opcode at a time: 1 and 2 set valueChar and keyChar, 3 and 4 set the default string
 * and int, 5 and 6 fill objectMap with String or Integer values under int keys, and 7 and 8 fill
 * objectArray by index. The four decode loops call decodeField until they read opcode 0. Lookups
 * read the array when one exists and the map otherwise, and the getters fall back to the defaults
 * on a miss. The reverse index valueIndex maps each value to the keys holding it and is built
 * lazily on the first findIndices or containsValue call.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class PropertyTable {
    /**
     * Maps each stored value to an int[] of the keys that hold it. It stays null until buildIndex
     * succeeds and is not rebuilt afterwards, so it reflects the entries present at that moment.
     */
    HashMap valueIndex;
    public char keyChar;
    public char valueChar;
    int defaultInt;
    Map objectMap;
    Object[] objectArray;
    /**
     * The entry count from the latest opcode 5 to 8, stored multiplied by 240808173 and read back
     * through -1448514331. Zero means no entries were decoded, and the index methods then return
     * early.
     */
    int count;
    String defaultString;

    PropertyTable() {
        try {
            // The default starts as the four-letter text "null", not a null reference. A missing
            // key yields that text until opcode 3 replaces it.
            this.defaultString = "null";
            this.count = 0;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.<init>(" + ')');
        }
    }

    // opcodes 5 and 6 fill a keyed map, 7 and 8 an indexed array (strings for 5 and 7, ints otherwise)
    void decodeField(ByteBuffer2 buffer, int opcode, byte guard) {
        try {
            if (1 == opcode) {
                // Opcodes 1 and 2 each read one byte and map it to a char through the cp1252
                // table.
                this.valueChar = ModelDefinition.toCharCp1252(buffer.readByteAlt(126215893), (short) 28190);
            } else if (2 == opcode) {
                if (guard == 1) {
                    return;
                }

                this.keyChar = ModelDefinition.toCharCp1252(buffer.readByteAlt(126215893), (short) -4909);
            } else if (opcode == 3) {
                if (guard == 1) {
                    return;
                }

                this.defaultString = buffer.readCStringRaw(1703023179);
            } else if (opcode == 4) {
                if (guard == 1) {
                    return;
                }

                // Stored scaled; getInt and its variants multiply by 675946907 to read it back, so
                // the default is 0 until opcode 4 is read.
                this.defaultInt = buffer.readIntBE(1982889855) * -1555997549;
            } else if (5 != opcode) {
                if (opcode != 6) {
                    if (opcode != 7) {
                        if (guard == 1) {
                            return;
                        }

                        if (8 != opcode) {
                            return;
                        }

                        if (guard == 1) {
                            return;
                        }
                    }

                    // The array length and the entry count are read separately. A length of 10
                    // with a count of 2 and indices 3 and 7 leaves the other eight slots null, and
                    // lookups treat those as missing.
                    int arrayLength = buffer.readUShortSmart((byte) -107);
                    this.count = buffer.readUShortSmart((byte) -30) * 240808173;
                    this.objectArray = new Object[arrayLength];

                    for (int entry = 0; entry < -1448514331 * this.count; ++entry) {
                        if (guard == 1) {
                            return;
                        }

                        // An index at or past the array length throws
                        // ArrayIndexOutOfBoundsException, which the catch wraps. A repeated index
                        // keeps the value read last.
                        int index = buffer.readUShortSmart((byte) -74);
                        if (7 == opcode) {
                            if (guard == 1) {
                                throw new IllegalStateException();
                            }

                            this.objectArray[index] = buffer.readCStringRaw(1703023179);
                        } else {
                            // Opcode 8 stores boxed ints, so getString on such a table fails its
                            // String cast. Opcode 7 stores strings, so getInt fails the same way.
                            this.objectArray[index] = new Integer(buffer.readIntBE(1301168880));
                        }
                    }

                    return;
                }

                if (guard == 1) {
                    throw new IllegalStateException();
                }
            }

            // Opcodes 5 and 6 replace any earlier map and size it to the count. Each entry is an
            // int key followed by a string for 5 or an int for 6, and a repeated key keeps the
            // last value.
            this.count = buffer.readUShortSmart((byte) -6) * 240808173;
            this.objectMap = new HashMap<>(this.count * -1448514331);

            for (int entry = 0; entry < this.count * -1448514331; ++entry) {
                int key = buffer.readIntBE(1461715572);
                Object value;
                if (5 == opcode) {
                    if (guard == 1) {
                        return;
                    }

                    value = buffer.readCStringRaw(1703023179);
                } else {
                    value = new Integer(buffer.readIntBE(1930213709));
                }

                this.objectMap.put(new Integer(key), value);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.a(" + ')');
        }
    }

    void decodeAll(ByteBuffer2 buffer) {
        while (true) {
            // Reads opcodes one byte at a time until a 0. decodeLoop, decodeRest and decodeTail
            // follow the same loop.
            int opcode = buffer.readUByte2((byte) 49);
            if (0 == opcode) {
                return;
            }

            this.decodeField(buffer, opcode, (byte) 22);
        }
    }

    public int getCount() {
        return -1448514331 * this.count;
    }

    /**
     * Prefers objectArray whenever it exists, even if a map was also decoded. A negative or
     * out-of-range index returns null there. The map path boxes the key and returns null for an
     * absent one, and a table with neither gives null.
     */
    Object lookup(int index, int guard) {
        try {
            if (null != this.objectArray) {
                if (guard == 923582078) {
                    throw new IllegalStateException();
                } else {
                    if (index >= 0) {
                        if (guard == 923582078) {
                            throw new IllegalStateException();
                        }

                        if (index < this.objectArray.length) {
                            return this.objectArray[index];
                        }

                        if (guard == 923582078) {
                            throw new IllegalStateException();
                        }
                    }

                    return null;
                }
            } else if (null != this.objectMap) {
                return this.objectMap.get(new Integer(index));
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.p(" + ')');
        }
    }

    Object lookupObject(int index) {
        if (null != this.objectArray) {
            return index >= 0 && index < this.objectArray.length ? this.objectArray[index] : null;
        } else if (null != this.objectMap) {
            return this.objectMap.get(new Integer(index));
        } else {
            return null;
        }
    }

    /**
     * Returns null for an empty table. Otherwise it builds valueIndex on first use and returns the
     * keys holding value, or null when no key holds it.
     */
    public int[] findIndicesChecked(Object value, byte guard) {
        try {
            if (-1448514331 * this.count == 0) {
                if (guard >= 2) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            } else {
                if (this.valueIndex == null) {
                    if (guard >= 2) {
                        throw new IllegalStateException();
                    }

                    this.buildIndex(-1993303278);
                }

                return (int[]) this.valueIndex.get(value);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.b(" + ')');
        }
    }

    public int[] findIndices(Object value) {
        if (-1448514331 * this.count == 0) {
            return null;
        } else {
            if (this.valueIndex == null) {
                this.buildIndex(141566285);
            }

            return (int[]) this.valueIndex.get(value);
        }
    }

    public int getSize(byte guard) {
        try {
            return -1448514331 * this.count;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.w(" + ')');
        }
    }

    // groups the keys of every stored value into a value -> keys index
    void buildIndex(int guard) {
        try {
            HashMap grouped = new HashMap<>();
            // Array slots are scanned from index 0 upward, so each key list is already ascending.
            // Null slots are skipped and never appear in the index.
            if (null != this.objectArray) {
                for (int index = 0; index < this.objectArray.length; ++index) {
                    if (guard == 903054366) {
                        return;
                    }

                    if (this.objectArray[index] != null) {
                        // Values are grouped by equals, so two equal strings under different keys
                        // share one list.
                        Object value = this.objectArray[index];
                        List indices = (List) grouped.get(value);
                        if (null == indices) {
                            indices = new LinkedList<>();
                            grouped.put(value, indices);
                        }

                        indices.add(new Integer(index));
                    }
                }
            } else {
                // With neither an array nor a map there is nothing to index, and
                // IllegalStateException is thrown. Callers reach here only after checking that
                // count is non-zero.
                if (null == this.objectMap) {
                    throw new IllegalStateException();
                }

                Iterator entries = this.objectMap.entrySet().iterator();

                while (entries.hasNext()) {
                    Entry entry = (Entry) entries.next();
                    Object value = entry.getValue();
                    List keys = (List) grouped.get(value);
                    if (keys == null) {
                        if (guard == 903054366) {
                            throw new IllegalStateException();
                        }

                        keys = new LinkedList<>();
                        grouped.put(value, keys);
                    }

                    keys.add(entry.getKey());
                }
            }

            // valueIndex is assigned only after grouping has finished, so a failure above leaves
            // it null and the next caller tries again.
            this.valueIndex = new HashMap<>();
            Iterator<Entry> iterator = grouped.entrySet().iterator();

            while (iterator.hasNext()) {
                Entry next = iterator.next();
                List<Integer> indexList = (List<Integer>) next.getValue();
                // Each list is copied into a plain int[]. For map data the keys are then sorted,
                // so a value stored under keys 9 and 4 yields [4, 9].
                int[] indices = new int[(indexList.size())];
                int position = 0;

                for (int value : indexList) {
                    indices[position++] = value;
                }

                if (null == this.objectArray) {
                    Arrays.sort(indices);
                }

                this.valueIndex.put(next.getKey(), indices);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.d(" + ')');
        }
    }

    /**
     * A missing key gives the default int. A stored String makes the Integer cast throw
     * ClassCastException, which the catch wraps.
     */
    public int getIntAt(int index, byte guard) {
        try {
            Object value = this.lookup(index, 1477493886);
            if (null == value) {
                return 675946907 * this.defaultInt;
            } else {
                return (Integer) value;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.t(" + ')');
        }
    }

    /**
     * A missing key gives defaultString. A stored Integer makes the String cast throw
     * ClassCastException, which the catch wraps.
     */
    public String getStringAt(int index, short guard) {
        try {
            Object value = this.lookup(index, -762398219);
            if (null == value) {
                return this.defaultString;
            } else {
                return (String) value;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.x(" + ')');
        }
    }

    /**
     * Returns true for opcodes 0, 1, 11, 13, 15 and 16, and false for other opcodes.
     */
    static boolean isSpecialOpcode(int opcode, int guard) {
        try {
            if (opcode != 11 && 16 != opcode && opcode != 0) {
                if (guard >= 646641047) {
                    throw new IllegalStateException();
                }

                if (1 != opcode && opcode != 13) {
                    if (guard >= 646641047) {
                        throw new IllegalStateException();
                    }

                    if (opcode != 15) {
                        return false;
                    }

                    if (guard >= 646641047) {
                        throw new IllegalStateException();
                    }
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.ex(" + ')');
        }
    }

    void decodeLoop(ByteBuffer2 buffer, int guard) {
        try {
            while (true) {
                int opcode = buffer.readUByte2((byte) 23);
                if (0 == opcode) {
                    if (guard >= 1345356212) {
                        return;
                    }

                    return;
                }

                this.decodeField(buffer, opcode, (byte) -63);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.o(" + ')');
        }
    }

    /**
     * Uses the same lazy build as findIndices. An empty table answers false without building the
     * index.
     */
    public boolean containsValue(Object value, byte guard) {
        try {
            if (-1448514331 * this.count == 0) {
                return false;
            } else {
                if (null == this.valueIndex) {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }

                    this.buildIndex(-1224425419);
                }

                return this.valueIndex.containsKey(value);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.s(" + ')');
        }
    }

    public int getIntOr(int index) {
        Object value = this.lookup(index, -972135117);
        if (null == value) {
            return 675946907 * this.defaultInt;
        } else {
            return (Integer) value;
        }
    }

    public int getInt(int index) {
        Object value = this.lookup(index, -876190961);
        if (null == value) {
            return 675946907 * this.defaultInt;
        } else {
            return (Integer) value;
        }
    }

    public int getLength() {
        return -1448514331 * this.count;
    }

    Object getObjectSafe(int index) {
        if (null != this.objectArray) {
            return index >= 0 && index < this.objectArray.length ? this.objectArray[index] : null;
        } else if (null != this.objectMap) {
            return this.objectMap.get(new Integer(index));
        } else {
            return null;
        }
    }

    void decodeRest(ByteBuffer2 buffer) {
        while (true) {
            int opcode = buffer.readUByte2((byte) 66);
            if (0 == opcode) {
                return;
            }

            this.decodeField(buffer, opcode, (byte) 50);
        }
    }

    public String getString(int index) {
        Object value = this.lookup(index, -899513732);
        if (null == value) {
            return this.defaultString;
        } else {
            return (String) value;
        }
    }

    void decodeTail(ByteBuffer2 buffer) {
        while (true) {
            int opcode = buffer.readUByte2((byte) -7);
            if (0 == opcode) {
                return;
            }

            this.decodeField(buffer, opcode, (byte) -47);
        }
    }

    public int[] findIndicesQuick(Object value) {
        if (-1448514331 * this.count == 0) {
            return null;
        } else {
            if (this.valueIndex == null) {
                this.buildIndex(-254879957);
            }

            return (int[]) this.valueIndex.get(value);
        }
    }

    /**
     * Nothing is drawn when the widget has no range table for the canvas. Otherwise the clip is
     * set to the widget's rectangle. Below input mode 3 the compass model is drawn rotated about
     * the widget's centre; at 3 or above, the range table's mask is filled at x, y instead.
     */
    static void drawInventoryItem(Widget widget, int x, int y, int guard) {
        try {
            RangeTable rangeTable = widget.getRangeTable(ActionDispatcher.canvas, 258587881);
            if (rangeTable == null) {
                return;
            }

            ActionDispatcher.canvas.setClip(x, y, x + -719017229 * widget.width, widget.height * 908189925 + y);
            if (InputState.inputMode * -1844035853 < 3) {
                if (guard <= -2075830854) {
                    throw new IllegalStateException();
                }

                int angle;
                if (3 == 1225671807 * Transform.mode) {
                    if (guard <= -2075830854) {
                        throw new IllegalStateException();
                    }

                    // radians to units of 16384 per full turn
                    angle = (int) -(Hardware.camera.getAngle((byte) 36) * 2607.5945876176133D);
                } else {
                    angle = (int) -client.cameraYaw2;
                }

                // The yaw is wrapped into 0 to 16383 and then multiplied by 4 by the shift. So
                // 16385 wraps to 1 and becomes 4, and -1 wraps to 16383 and becomes 65532.
                angle += -602405274 * client.cameraYawBase;
                angle &= 16383;
                angle <<= 2;
                // The centre is x plus half the width and y plus half the height, computed in
                // float so odd sizes keep the half pixel.
                ProgressBar.compassModel.drawRotated((float) x + (float) (widget.width * -719017229) / 2.0F, (float) y + (float) (widget.height * 908189925) / 2.0F, 4573, angle, rangeTable.owner,
                        x, y);
            } else {
                ActionDispatcher.canvas.fillMask(-16777216, rangeTable.owner, x, y);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.lw(" + ')');
        }
    }

    /**
     * Writes text as a smart length prefix followed by its Huffman-compressed cp1252 bytes. It
     * returns how many bytes the whole field took. The prefix holds the uncompressed length, which
     * a reader needs in order to expand the data.
     */
    public static int writeStringField(ByteBuffer2 buffer, String text, int guard) {
        try {
            int start = 126215893 * buffer.position;
            byte[] bytes = PacketQueue.encodeCp1252(text, (byte) -18);
            buffer.writeSmartChecked(bytes.length, 324308066);
            // compress writes into buffer.data starting at the current position and returns the
            // compressed length. That length is scaled before being added to the stored position.
            buffer.position += OverlayRegistry.huffman.compress(bytes, 0, bytes.length, buffer.data, 126215893 * buffer.position, -20373814) * -2044845443;
            return 126215893 * buffer.position - start;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xr.a(" + ')');
        }
    }
}
