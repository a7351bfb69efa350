/*
 * Defines shared constant instances, each carrying one integer id, and several static script ops
 * that read arguments from a ScriptState's int and object stacks, look up definitions or tables,
 * and write a result back. Every constant is created once during class initialization: opcode1 by
 * its field initializer and the rest in the static block. The constructor stores the id multiplied
 * by a fixed constant rather than the id itself. The script ops share one pattern: adjust the
 * scaled stack size, read or write the slot it addresses, and rethrow any RuntimeException through
 * MapRegionLoader.wrapException with a tag naming the op.
 */
package unnamed;

public class OpcodeTable {
    /**
     * The constants are declared in no numeric order, but each field name's number matches the
     * argument its constructor call receives. Eight are public (opcode49, opcode51, opcode64,
     * opcode74, opcode81, opcode99, opcode114 and opcode117); the rest are package-private.
     */
    static final OpcodeTable opcode85;
    static final OpcodeTable opcode58;
    static final OpcodeTable opcode108;
    static final OpcodeTable opcode39;
    static final OpcodeTable opcode12;
    public static final OpcodeTable opcode49;
    static final OpcodeTable opcode94;
    static final OpcodeTable opcode53;
    static final OpcodeTable opcode95;
    static final OpcodeTable opcode15;
    static final OpcodeTable opcode2;
    static final OpcodeTable opcode26;
    static final OpcodeTable opcode21;
    public static final OpcodeTable opcode51;
    static final OpcodeTable opcode124;
    static final OpcodeTable opcode111;
    static final OpcodeTable opcode93;
    static final OpcodeTable opcode34;
    static final OpcodeTable opcode89;
    static final OpcodeTable opcode13;
    static final OpcodeTable opcode14;
    static final OpcodeTable opcode54;
    static final OpcodeTable opcode27;
    static final OpcodeTable opcode68;
    static final OpcodeTable opcode40;
    static final OpcodeTable opcode120;
    static final OpcodeTable opcode106;
    static final OpcodeTable opcode69;
    static final OpcodeTable opcode112;
    static final OpcodeTable opcode92;
    static final OpcodeTable opcode20;
    static final OpcodeTable opcode73;
    static final OpcodeTable opcode102;
    static final OpcodeTable opcode100;
    static final OpcodeTable opcode113;
    static final OpcodeTable opcode3;
    static final OpcodeTable opcode82;
    static final OpcodeTable opcode76;
    public static final OpcodeTable opcode99;
    static final OpcodeTable opcode61;
    static final OpcodeTable opcode56;
    public static final OpcodeTable opcode64;
    static final OpcodeTable opcode60;
    public static final OpcodeTable opcode81;
    static final OpcodeTable opcode59;
    static final OpcodeTable opcode67;
    /**
     * Its field initializer comes before the static block, and Java runs static initializers in
     * textual order, so this is the first instance constructed.
     */
    static final OpcodeTable opcode1 = new OpcodeTable(1);
    static final OpcodeTable opcode0;
    static final OpcodeTable opcode57;
    static final OpcodeTable opcode96;
    static final OpcodeTable opcode65;
    static final OpcodeTable opcode16;
    static final OpcodeTable opcode121;
    static final OpcodeTable opcode86;
    static final OpcodeTable opcode123;
    static final OpcodeTable opcode23;
    static final OpcodeTable opcode66;
    static final OpcodeTable opcode122;
    static final OpcodeTable opcode46;
    public static final OpcodeTable opcode74;
    /**
     * Holds the constructor argument times -1967788733 in wrapping 32-bit arithmetic, so code
     * comparing ids against plain numbers has to apply the same multiplication. For example,
     * opcode0 holds 0 and opcode1 holds -1967788733.
     */
    public final int opcodeId;
    static final OpcodeTable opcode29;
    static final OpcodeTable opcode55;
    static final OpcodeTable opcode22;
    static final OpcodeTable opcode72;
    static final OpcodeTable opcode6;
    static final OpcodeTable opcode107;
    static final OpcodeTable opcode28;
    static final OpcodeTable opcode44;
    static final OpcodeTable opcode19;
    static final OpcodeTable opcode104;
    static final OpcodeTable opcode79;
    static final OpcodeTable opcode71;
    static final OpcodeTable opcode35;
    static final OpcodeTable opcode37;
    static final OpcodeTable opcode77;
    static final OpcodeTable opcode97;
    static final OpcodeTable opcode90;
    static final OpcodeTable opcode24;
    static final OpcodeTable opcode18;
    static final OpcodeTable opcode91;
    static final OpcodeTable opcode115;
    public static final OpcodeTable opcode114;
    static final OpcodeTable opcode31;
    static final OpcodeTable opcode32;
    static final OpcodeTable opcode63;
    static final OpcodeTable opcode83;
    static final OpcodeTable opcode43;
    static final OpcodeTable opcode105;
    static final OpcodeTable opcode119;
    static final OpcodeTable opcode101;
    static final OpcodeTable opcode48;
    static final OpcodeTable opcode38;
    static final OpcodeTable opcode52;
    static final OpcodeTable opcode41;
    static final OpcodeTable opcode87;
    static final OpcodeTable opcode110;
    static final OpcodeTable opcode33;
    static final OpcodeTable opcode78;
    static final OpcodeTable opcode98;
    static final OpcodeTable opcode42;
    static final OpcodeTable opcode103;
    static final OpcodeTable opcode10;
    static final OpcodeTable opcode47;
    static final OpcodeTable opcode9;
    static final OpcodeTable opcode116;
    static final OpcodeTable opcode5;
    static final OpcodeTable opcode118;
    static final OpcodeTable opcode45;
    static final OpcodeTable opcode70;
    static final OpcodeTable opcode50;
    static final OpcodeTable opcode62;
    static final OpcodeTable opcode4;
    static final OpcodeTable opcode7;
    static final OpcodeTable opcode75;
    static final OpcodeTable opcode109;
    static final OpcodeTable opcode25;
    static final OpcodeTable opcode30;
    static final OpcodeTable opcode11;
    static final OpcodeTable opcode88;
    static final OpcodeTable opcode84;
    static final OpcodeTable opcode8;
    static final OpcodeTable opcode17;
    static final OpcodeTable opcode80;
    static final OpcodeTable opcode36;
    public static final OpcodeTable opcode117;
    public static int valueCounter;

    static {
        opcode69 = new OpcodeTable(69);
        opcode51 = new OpcodeTable(51);
        opcode39 = new OpcodeTable(39);
        opcode46 = new OpcodeTable(46);
        opcode75 = new OpcodeTable(75);
        opcode31 = new OpcodeTable(31);
        opcode53 = new OpcodeTable(53);
        opcode106 = new OpcodeTable(106);
        opcode104 = new OpcodeTable(104);
        opcode76 = new OpcodeTable(76);
        opcode15 = new OpcodeTable(15);
        opcode21 = new OpcodeTable(21);
        opcode94 = new OpcodeTable(94);
        opcode124 = new OpcodeTable(124);
        opcode111 = new OpcodeTable(111);
        opcode93 = new OpcodeTable(93);
        opcode13 = new OpcodeTable(13);
        opcode89 = new OpcodeTable(89);
        opcode34 = new OpcodeTable(34);
        opcode14 = new OpcodeTable(14);
        opcode54 = new OpcodeTable(54);
        opcode27 = new OpcodeTable(27);
        opcode68 = new OpcodeTable(68);
        opcode74 = new OpcodeTable(74);
        opcode114 = new OpcodeTable(114);
        opcode49 = new OpcodeTable(49);
        opcode99 = new OpcodeTable(99);
        opcode112 = new OpcodeTable(112);
        opcode86 = new OpcodeTable(86);
        opcode20 = new OpcodeTable(20);
        opcode110 = new OpcodeTable(110);
        opcode102 = new OpcodeTable(102);
        opcode58 = new OpcodeTable(58);
        opcode73 = new OpcodeTable(73);
        opcode3 = new OpcodeTable(3);
        opcode82 = new OpcodeTable(82);
        opcode65 = new OpcodeTable(65);
        opcode97 = new OpcodeTable(97);
        opcode61 = new OpcodeTable(61);
        opcode56 = new OpcodeTable(56);
        opcode64 = new OpcodeTable(64);
        opcode84 = new OpcodeTable(84);
        opcode81 = new OpcodeTable(81);
        opcode59 = new OpcodeTable(59);
        opcode40 = new OpcodeTable(40);
        opcode87 = new OpcodeTable(87);
        // Zero times any multiplier is 0, so this is the one constant whose stored opcodeId equals
        // its number.
        opcode0 = new OpcodeTable(0);
        opcode55 = new OpcodeTable(55);
        opcode96 = new OpcodeTable(96);
        opcode2 = new OpcodeTable(2);
        opcode16 = new OpcodeTable(16);
        opcode121 = new OpcodeTable(121);
        opcode67 = new OpcodeTable(67);
        opcode123 = new OpcodeTable(123);
        opcode122 = new OpcodeTable(122);
        opcode66 = new OpcodeTable(66);
        opcode113 = new OpcodeTable(113);
        opcode35 = new OpcodeTable(35);
        opcode60 = new OpcodeTable(60);
        opcode47 = new OpcodeTable(47);
        opcode29 = new OpcodeTable(29);
        opcode79 = new OpcodeTable(79);
        opcode22 = new OpcodeTable(22);
        opcode72 = new OpcodeTable(72);
        opcode6 = new OpcodeTable(6);
        opcode107 = new OpcodeTable(107);
        opcode120 = new OpcodeTable(120);
        opcode44 = new OpcodeTable(44);
        opcode19 = new OpcodeTable(19);
        opcode117 = new OpcodeTable(117);
        opcode28 = new OpcodeTable(28);
        opcode71 = new OpcodeTable(71);
        opcode100 = new OpcodeTable(100);
        opcode37 = new OpcodeTable(37);
        opcode77 = new OpcodeTable(77);
        opcode109 = new OpcodeTable(109);
        opcode52 = new OpcodeTable(52);
        opcode24 = new OpcodeTable(24);
        opcode18 = new OpcodeTable(18);
        opcode91 = new OpcodeTable(91);
        opcode115 = new OpcodeTable(115);
        opcode98 = new OpcodeTable(98);
        opcode88 = new OpcodeTable(88);
        opcode32 = new OpcodeTable(32);
        opcode63 = new OpcodeTable(63);
        opcode83 = new OpcodeTable(83);
        opcode43 = new OpcodeTable(43);
        opcode105 = new OpcodeTable(105);
        opcode119 = new OpcodeTable(119);
        opcode101 = new OpcodeTable(101);
        opcode48 = new OpcodeTable(48);
        opcode85 = new OpcodeTable(85);
        opcode23 = new OpcodeTable(23);
        opcode41 = new OpcodeTable(41);
        opcode38 = new OpcodeTable(38);
        opcode90 = new OpcodeTable(90);
        opcode33 = new OpcodeTable(33);
        opcode78 = new OpcodeTable(78);
        opcode57 = new OpcodeTable(57);
        opcode11 = new OpcodeTable(11);
        opcode103 = new OpcodeTable(103);
        opcode10 = new OpcodeTable(10);
        opcode108 = new OpcodeTable(108);
        opcode9 = new OpcodeTable(9);
        opcode116 = new OpcodeTable(116);
        opcode5 = new OpcodeTable(5);
        opcode118 = new OpcodeTable(118);
        opcode45 = new OpcodeTable(45);
        opcode70 = new OpcodeTable(70);
        opcode50 = new OpcodeTable(50);
        opcode62 = new OpcodeTable(62);
        opcode4 = new OpcodeTable(4);
        opcode7 = new OpcodeTable(7);
        opcode42 = new OpcodeTable(42);
        opcode26 = new OpcodeTable(26);
        opcode25 = new OpcodeTable(25);
        opcode30 = new OpcodeTable(30);
        opcode12 = new OpcodeTable(12);
        opcode92 = new OpcodeTable(92);
        opcode95 = new OpcodeTable(95);
        opcode8 = new OpcodeTable(8);
        opcode17 = new OpcodeTable(17);
        opcode80 = new OpcodeTable(80);
        opcode36 = new OpcodeTable(36);
    }

    /**
     * The product wraps on overflow: for an argument of 2, -3935577466 wraps to -3935577466 +
     * 4294967296 = 359389830.
     */
    OpcodeTable(final int opcodeId) {
        try {
            this.opcodeId = -1967788733 * opcodeId;
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "fy.<init>(" + ')');
        }
    }

    /**
     * Reads a table id from the int stack and a key from the object stack, looks the key up in the
     * loaded table, and writes the number of matching indices back to the int stack, or 0 when
     * there is no match.
     */
    static final void pushArrayLength(final ScriptState scriptState, final int guard) {
        try {
            final int tableId = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
            // If the object-stack slot holds a non-String value, the cast throws a
            // ClassCastException, which the catch below wraps.
            final String key = (String)scriptState.objectStack[(scriptState.objectStackSize -= -1049632545) * -611591393];
            // An id of -1 is rejected before any table is loaded; the catch wraps this
            // RuntimeException like any other.
            if (tableId == -1) {
                throw new RuntimeException();
            }
            // The table comes from ScriptValue.cacheRef.loadEntry; its keyChar and its key lookup
            // decide the result.
            final PropertyTable table = ScriptValue.cacheRef.loadEntry(tableId, 1630744336);
            // Only tables whose keyChar is 's' are accepted, which fits the String key taken from
            // the object stack.
            if (table.keyChar != 's') {
                throw new RuntimeException();
            }
            final int[] indices = table.findIndicesChecked(key, (byte) -118);
            int count = 0;
            // A null lookup result counts as no match and leaves count at 0. A non-null result is
            // counted only when guard exceeds 1973822208; otherwise an IllegalStateException, also
            // wrapped, ends the op. Three matching indices give 3.
            if (indices != null) {
                if (guard <= 1973822208) {
                    throw new IllegalStateException();
                }
                count = indices.length;
            }
            // The int stack size is adjusted in the opposite direction to the read at the top, and
            // the count goes into the slot just below the new size.
            scriptState.intStack[(scriptState.intStackSize -= 1158629699) * -117934955 - 1] = count;
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "fy.wz(" + ')');
        }
    }

    /**
     * Exactly one object-stack slot is written either way: the name of ObjTypeRegistry entry
     * index, or an empty string.
     */
    static final void pushNamedString(final ScriptState scriptState, final int guard) {
        try {
            final int index = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
            // The name is used only when currentWorldHost is set and index is below the scaled
            // DualCache.sharedCounter; otherwise "" is written.
            if (client.currentWorldHost != null && index < DualCache.sharedCounter * 1486300839) {
                scriptState.objectStack[(scriptState.objectStackSize -= 1049632545) * -611591393 - 1] = ObjTypeRegistry.entries[index].name;
            }
            else {
                scriptState.objectStack[(scriptState.objectStackSize -= 1049632545) * -611591393 - 1] = "";
            }
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "fy.yr(" + ')');
        }
    }

    /**
     * Takes one int id, resolves it with DefinitionLookup.lookup, and passes the result with the
     * same ScriptState to HistoryBuffer.setScriptState; nothing is written back to the stacks
     * here.
     */
    static final void runScriptCommand(final ScriptState scriptState, final int guard) {
        try {
            HistoryBuffer.setScriptState(DefinitionLookup.lookup(scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955], (byte)38), scriptState, 1719726413);
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "fy.qz(" + ')');
        }
    }

    static final void dispatchOpcode(final ScriptState scriptState, final byte guard) {
        try {
            // The same id is used twice: in full for DefinitionLookup.lookup, and shifted right by
            // 16 for the table index. For example, id 196613 (3 × 65536 + 5) selects
            // renderTables[3].
            final int id = scriptState.intStack[(scriptState.intStackSize -= -1158629699) * -117934955];
            // the upper 16 bits select the render table
            CacheConfig.resetFbState(DefinitionLookup.lookup(id, (byte)111), LruCache2.renderTables[id >> 16], scriptState, -588221127);
        }
        catch (final RuntimeException ex) {
            throw MapRegionLoader.wrapException(ex, "fy.gn(" + ')');
        }
    }
}
