/*
 * Decodes a chain of typed entries from a byte buffer and applies them to an ArchiveIndex.
 * Decoding reads an owner key and a state key, then a run of kind bytes ended by a zero; each kind
 * builds a matching SlotCodec that reads its own bytes and is appended to the children queue.
 * Applying first checks that the index's owner id and checksum match the stored keys under fixed
 * multipliers, then applies every child in order and advances the index checksum. Two static
 * helpers drain the shared pending-update queue and run a definition lookup for a script.
 */
package unnamed;

public class EventChain {
    /**
     * Kind codes read from the stream pick which SlotCodec subclass parses the next bytes; 0 ends
     * the list, so no kind can use it.
     */
    static final int KIND_FLAG = 4;
    /**
     * Set from the stream by the decode methods and compared with the index checksum before any
     * entry is applied.
     */
    long stateKey;
    static final int KIND_SLOT = 5;
    long ownerKey;
    static final int KIND_FRAME_SLOT = 2;
    static final int KIND_HEADER = 3;
    static final int KIND_VALUE = 1;
    /**
     * Entries in stream order; every apply method walks them first to last.
     */
    EventQueue3 children;
    public static byte priority;

    /**
     * Throws before touching the index if either the owner or the state test fails. The checksum
     * compare multiplier is odd, so moving the checksum by a nonzero amount after the children run
     * makes a second apply of this chain to the same index fail the state test.
     */
    public void applyUpdate(ArchiveIndex index) {
        if (-3545590250604181279L * index.ownerId != ownerKey * -1658699389922576071L || index.checksum * 4097977253046777785L != -1934835485756427679L * stateKey)
            throw new RuntimeException("");
        for (SlotCodec entry = (SlotCodec) children.first(-251980516); null != entry; entry = (SlotCodec) children.next(-840719908)) entry.applyWithFlag(index, 1388549479);
        index.checksum += -1729442578358149495L;
    }

    /**
     * Reads the two keys, then entries until a zero kind byte; an unknown kind throws and is
     * rethrown wrapped with this method's tag. When opcode equals 900220418 the loop stops at the
     * first nonzero kind, so the keys are set but no entries are read.
     */
    void readNodes(ByteBuffer2 buffer, int opcode) {
        try {
            ownerKey = buffer.readLong(-488501588) * 5937823839306196233L;
            stateKey = buffer.readLong(1125425862) * -3855810846844702303L;
            // node kinds follow until a zero terminator
            for (int kind = buffer.readByte((byte) -68); 0 != kind; kind = buffer.readByte((byte) 54)) {
                if (opcode == 900220418) break;
                SlotCodec entry;
                if (KIND_VALUE == kind) entry = new ValueEntry(this);
                else if (KIND_FLAG == kind) entry = new FlagEntry(this);
                else if (KIND_HEADER == kind) {
                    if (opcode == 900220418) break;
                    entry = new HeaderEntry(this);
                } else if (KIND_FRAME_SLOT == kind) entry = new FrameSlotRecord(this);
                else {
                    if (KIND_SLOT != kind) throw new RuntimeException("");
                    if (opcode == 900220418) break;
                    entry = new SlotEntry(this);
                }
                // The entry consumes its own bytes here, so the next kind byte is read right after
                // them; an entry that reads the wrong length shifts every later kind.
                entry.readWithFlag(buffer, -819741227);
                children.add(entry, 1978571275);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "hj.o(" + ')');
        }
    }

    /**
     * Owner mismatch throws whatever the token. With a matching owner, a token of 843 or more
     * returns without applying anything or moving the checksum; below that it checks the state key
     * and acts like applyUpdate, throwing on a mismatch.
     */
    public void applyUpdateChecked(ArchiveIndex index, short token) {
        try {
            if (-3545590250604181279L * index.ownerId == ownerKey * -1658699389922576071L) {
                if (token >= 843) return;
                if (index.checksum * 4097977253046777785L == -1934835485756427679L * stateKey) {
                    for (SlotCodec entry = (SlotCodec) children.first(-975592461); null != entry; entry = (SlotCodec) children.next(-1560103110)) {
                        if (token >= 843) return;
                        entry.applyWithFlag(index, 1388549479);
                    }
                    index.checksum += -1729442578358149495L;
                    return;
                }
                if (token >= 843) throw new IllegalStateException();
            }
            throw new RuntimeException("");
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "hj.a(" + ')');
        }
    }

    public EventChain(ByteBuffer2 buffer) {
        try {
            stateKey = 3855810846844702303L;
            // The queue must exist before readNodes runs, since readNodes appends to it.
            children = new EventQueue3();
            // This opcode is not the stopping value, so every entry up to the zero terminator is
            // read.
            readNodes(buffer, -225059637);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "hj.<init>(" + ')');
        }
    }

    /**
     * Same format as readNodes, without the opcode stop and without wrapping, so a bad kind
     * surfaces as a plain RuntimeException.
     */
    void decodeNodes(ByteBuffer2 buffer) {
        ownerKey = buffer.readLong(-1899972044) * 5937823839306196233L;
        stateKey = buffer.readLong(794104724) * -3855810846844702303L;
        for (int kind = buffer.readByte((byte) 80); 0 != kind; kind = buffer.readByte((byte) -18)) {
            SlotCodec entry;
            if (KIND_VALUE == kind) entry = new ValueEntry(this);
            else if (KIND_FLAG == kind) entry = new FlagEntry(this);
            else if (KIND_HEADER == kind) entry = new HeaderEntry(this);
            else if (KIND_FRAME_SLOT == kind) entry = new FrameSlotRecord(this);
            else {
                if (KIND_SLOT != kind) throw new RuntimeException("");
                entry = new SlotEntry(this);
            }
            entry.readWithFlag(buffer, -1220091581);
            children.add(entry, 2045315441);
        }
    }

    /**
     * Reads the same format as decodeNodes.
     */
    void decodeNodesAlt(ByteBuffer2 buffer) {
        ownerKey = buffer.readLong(1130305585) * 5937823839306196233L;
        stateKey = buffer.readLong(-791316746) * -3855810846844702303L;
        for (int kind = buffer.readByte((byte) -13); 0 != kind; kind = buffer.readByte((byte) 25)) {
            SlotCodec entry;
            if (KIND_VALUE == kind) entry = new ValueEntry(this);
            else if (KIND_FLAG == kind) entry = new FlagEntry(this);
            else if (KIND_HEADER == kind) entry = new HeaderEntry(this);
            else if (KIND_FRAME_SLOT == kind) entry = new FrameSlotRecord(this);
            else {
                if (KIND_SLOT != kind) throw new RuntimeException("");
                entry = new SlotEntry(this);
            }
            entry.readWithFlag(buffer, -2070329586);
            children.add(entry, -863215012);
        }
    }

    /**
     * Reads the same format as decodeNodes.
     */
    void decodeNodesLegacy(ByteBuffer2 buffer) {
        ownerKey = buffer.readLong(1209130498) * 5937823839306196233L;
        stateKey = buffer.readLong(-1137736097) * -3855810846844702303L;
        for (int kind = buffer.readByte((byte) -9); 0 != kind; kind = buffer.readByte((byte) 43)) {
            SlotCodec entry;
            if (KIND_VALUE == kind) entry = new ValueEntry(this);
            else if (KIND_FLAG == kind) entry = new FlagEntry(this);
            else if (KIND_HEADER == kind) entry = new HeaderEntry(this);
            else if (KIND_FRAME_SLOT == kind) entry = new FrameSlotRecord(this);
            else {
                if (KIND_SLOT != kind) throw new RuntimeException("");
                entry = new SlotEntry(this);
            }
            entry.readWithFlag(buffer, -451962041);
            children.add(entry, 1017060626);
        }
    }

    /**
     * Same owner and state check, in-order apply and checksum step as applyUpdate.
     */
    public void applyChanges(ArchiveIndex index) {
        if (-3545590250604181279L * index.ownerId != ownerKey * -1658699389922576071L || index.checksum * 4097977253046777785L != -1934835485756427679L * stateKey)
            throw new RuntimeException("");
        for (SlotCodec entry = (SlotCodec) children.first(-1590752356); null != entry; entry = (SlotCodec) children.next(-521875426)) entry.applyWithFlag(index, 1388549479);
        index.checksum += -1729442578358149495L;
    }

    /**
     * Same owner and state check, in-order apply and checksum step as applyUpdate.
     */
    public void applyState(ArchiveIndex index) {
        if (-3545590250604181279L * index.ownerId != ownerKey * -1658699389922576071L || index.checksum * 4097977253046777785L != -1934835485756427679L * stateKey)
            throw new RuntimeException("");
        for (SlotCodec entry = (SlotCodec) children.first(269165042); null != entry; entry = (SlotCodec) children.next(-1149359209)) entry.applyWithFlag(index, 1388549479);
        index.checksum += -1729442578358149495L;
    }

    /**
     * Polls the shared queue until it is empty and runs each task in the order polled.
     */
    public static void flushQueue(byte b) {
        try {
            synchronized (PlayerSync.pendingQueue) {
                while (true) {
                    PendingUpdate task = (PendingUpdate) PlayerSync.pendingQueue.poll();
                    if (null == task) break;
                    // Tasks run while the queue's lock is held, so any thread synchronizing on the
                    // same queue waits until the whole drain ends.
                    task.execute(-799108075);
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "hj.s(" + ')');
        }
    }

    static final void executeLookup(ScriptState state, int opcode) {
        try {
            // Pops the top int; the stack size is kept in scaled form, so the adjustment and the
            // multiply together give the popped slot.
            int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            // The upper 16 bits of the value choose the render table; for 0x00030005 that is
            // renderTables[3], while the full value goes to the lookup.
            DefinitionLookup.invoke(DefinitionLookup.lookup(value, (byte) 16), LruCache2.renderTables[value >> 16], state, (byte) 22);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "hj.gp(" + ')');
        }
    }
}
