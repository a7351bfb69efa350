/*
 * Keeps a per-slot store of script variables and, on each write, tracks whether the slot needs
 * local saving or sending to the server, according to the kind fixed for that slot when the
 * tracker is built. LOW slots only mark the tracker dirty, and the writeSnapshot methods persist
 * them to a file that the readSnapshot methods load back, keeping only LOW entries whose values
 * match their declared type. HIGH slots record their id in changedIndices when the stored value
 * really changes. A sendPendingUpdates method later freezes those ids into a batch and streams it
 * in size-limited SNAPSHOT packets on a time gate. A finished batch stays in place until
 * clearIfDone or clearIfDoneNoArg drops it, so later changes wait in changedIndices until then.
 */
package unnamed;

import java.io.EOFException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class SlotSyncTracker extends ValueStoreAdapter {
    /**
     * Set by every write to a LOW slot and cleared only at the end of a writeSnapshot method, so
     * it tells whether the saved snapshot is behind the store.
     */
    public boolean dirty = false;
    /**
     * Set from Clock.now at the end of each snapshot save in writeSnapshotWithFlag,
     * writeSnapshotAlt and writeSnapshotLegacy, not when a packet is sent.
     */
    public long lastSendTime = -7608096576248971495L;
    static final int defaultLevel = 1;
    /**
     * True once a HIGH slot has changed since the last batch was built; the send methods check it
     * before building a new batch and clear it once they have.
     */
    boolean pendingUpdate = false;
    /**
     * Ids of HIGH slots changed since the last batch. Being a set, several writes to one slot
     * before a flush queue that slot only once, and the batch then carries the latest value.
     */
    Set changedIndices;
    /**
     * Time gate for the send methods, which return early while Clock.now is below the value read
     * back here; set after each packet and restored to this initial value by resetAllSlots and
     * clearEntries.
     */
    long nextFlushTime = -4471643578270152845L;
    /**
     * Batch being sent: the changed ids paired with the values they held when the batch was built.
     * Null means no batch, and a new one can be built from changedIndices.
     */
    DecodedItem[] pendingEntries;
    /**
     * Cursor into pendingEntries; entries before it have gone out in earlier packets.
     */
    int pendingIndex = 0;
    /**
     * Kind of each slot, indexed by slot id and filled once in the constructor. Each write looks
     * its key up here, so an id outside the codec's range fails with an index error.
     */
    final PriorityLevel2[] slotKinds;

    /**
     * Moves the cursor back to the start of the current batch, so the next flush sends the batch
     * again from its first entry.
     */
    public void rewindCursor() {
        this.pendingIndex = 0;
    }

    /**
     * Same change tracking as the int writers: LOW marks dirty, and HIGH queues the slot only when
     * the new long differs from the stored one. Both reads happen before super.writeLongAt,
     * because once the store holds the new value the comparison would always find them equal.
     */
    @Override
    public void writeLongAt(ParamKey key, long value) {
        try {
            if (PriorityLevel2.LOW == this.slotKinds[(-2070231395) * key.id]) {
                this.dirty = true;
            } else if ((PriorityLevel2.HIGH == this.slotKinds[(-2070231395) * key.id]) && (this.readLongAt(key, -598987307) != value)) {
                this.pendingUpdate = true;
                this.changedIndices.add((-2070231395) * key.id);
            }
            super.writeLongAt(key, value);
        } catch (RuntimeException e) {
            // Runtime failures are rethrown through MapRegionLoader.wrapException with a fixed tag
            // string.
            throw MapRegionLoader.wrapException(e, "aax.t(" + ')');
        }
    }

    /**
     * Same load as readSnapshot, but every stage first checks flag, and any other flag value makes
     * it return before the file is read.
     */
    public void readSnapshotWithFallback(RandomFile file, int flag) {
        try {
            // Each labelled block is a way out for one kind of bad header; breaking out of it
            // skips the rest of the parse and lands on the matching close-and-return below.
            headerMissing: {
                badVersion: {
                    countMissing: {
                        truncated: {
                            try {
                                // The whole file is read into one array before parsing, so the
                                // header checks can compare against the true remaining length.
                                final byte[] bs = new byte[(int) file.length(505630850)];
                                int read;
                                for (int offset = 0; offset < bs.length; offset += read) {
                                    if (flag != -1049632545) return;
                                    read = file.readInto(bs, offset, bs.length - offset, 1864084099);
                                    // A return of -1 before the array is full means the file ended
                                    // early; the EOFException is caught below, which closes the
                                    // file and returns with nothing loaded.
                                    if (-1 == read) {
                                        if (flag != -1049632545) return;
                                        throw new EOFException();
                                    }
                                }
                                final ByteBuffer2 buf = new ByteBuffer2(bs);
                                // An empty file has no version byte and is left alone.
                                if (buf.data.length - 126215893 * buf.position < 1) break headerMissing;
                                int version = buf.readUByte2((byte) -26);
                                // Only versions 0 and 1 are accepted; writers always write 1.
                                if (version < 0 || version > 1) break badVersion;
                                if (buf.data.length - 126215893 * buf.position < 2) break countMissing;
                                int count = buf.readUShortSmart((byte) -1);
                                // Needs at least 6 bytes left per announced entry, so a count of
                                // 10 needs 60 bytes after the header, and any less drops the whole
                                // file before a single entry is applied.
                                if (buf.data.length - 126215893 * buf.position < 6 * count) break truncated;
                                for (int i = 0; i < count; ++i) {
                                    final DecodedItem item = Registry.varCodec.readValue(buf, -1730932570);
                                    // Entries for slots that are not LOW are skipped, so a file
                                    // from another slot layout cannot overwrite slots that the
                                    // server drives.
                                    if (!(PriorityLevel2.LOW == this.slotKinds[1459219943 * item.key])) continue;
                                    // Entries whose value class is not assignable to the Java
                                    // class of the slot's declared type are skipped rather than
                                    // stored, so a slot never holds a value of the wrong type.
                                    if (!(Registry.varCodec.findEntry(1459219943 * item.key, 423096624).renderer.resolveType((byte) -43).javaClass.isAssignableFrom(item.value.getClass())))
                                        continue;
                                    // Written straight into the store, bypassing the write
                                    // methods, so loading neither sets dirty nor queues any slot
                                    // for sending.
                                    this.store.put(1459219943 * item.key, item.value, (byte) 38);
                                }
                            } catch (Exception e) {
                                // A failure partway through the entry loop keeps the entries
                                // already stored, closes the file and returns quietly; close
                                // failures are swallowed at every exit.
                                try {
                                    file.close(593065772);
                                } catch (Exception ignored) {
                                }
                                return;
                            } catch (Throwable error) {
                                // Errors (non-Exception Throwables) still close the file but are
                                // rethrown.
                                try {
                                    file.close(-760988045);
                                } catch (Exception ignored) {
                                }
                                throw error;
                            }
                            // Normal end of the parse: the file is closed, then the method
                            // returns.
                            try {
                                file.close(548768472);
                            } catch (Exception ignored) {
                            }
                            return;
                        }
                        try {
                            file.close(1728429915);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    try {
                        file.close(-1620822540);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                try {
                    file.close(176080675);
                } catch (Exception ignored) {
                }
                return;
            }
            try {
                file.close(1596290766);
            } catch (Exception ignored) {
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.ad(" + ')');
        }
    }

    /**
     * Object write with change tracking; the caller passes -1 as flag, and other values make the
     * tracked paths return without storing anything.
     */
    @Override
    public void writeObjectAt(ParamKey key, Object value, byte flag) {
        try {
            if (this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.LOW) {
                if (flag != -1) {
                    return;
                }
                this.dirty = true;
            } else if (PriorityLevel2.HIGH == this.slotKinds[(-2070231395) * key.id]) {
                if (flag != -1) {
                    return;
                }
                // Strings longer than 80 characters are cut to their first 80 before comparing and
                // storing, so a 100-character string stores only its first 80, and rewriting it
                // counts as no change.
                if (value instanceof String) {
                    String entry = (String) value;
                    if (80 < entry.length()) {
                        value = entry.substring(0, 80);
                    }
                }
                // The stored value is read before the write, so the change test compares against
                // the old value.
                Object current = this.readObjectAt(key, (byte) -67);
                if (null != value) {
                    if (flag != -1) {
                        return;
                    }
                    // Both values present and unequal: the slot is queued and written here, then
                    // the method returns so the store is not written twice.
                    if (current != null && !(value.equals(current))) {
                        if (flag != -1) {
                            return;
                        }
                        this.pendingUpdate = true;
                        this.changedIndices.add((-2070231395) * key.id);
                        super.writeObjectAt(key, value, (byte) -1);
                        return;
                    }
                }
                // Exactly one side null is a change, for example a null slot getting "x" or "x"
                // being cleared to null; both null or equal values fall through and are written
                // without queueing.
                if ((current == null) != (null == value)) {
                    if (flag != -1) {
                        return;
                    }
                    this.pendingUpdate = true;
                    this.changedIndices.add((-2070231395) * key.id);
                }
            }
            // LOW and NONE slots, and HIGH writes that changed nothing, are all stored here.
            super.writeObjectAt(key, value, (byte) -1);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.p(" + ')');
        }
    }

    /**
     * Sends at most one SNAPSHOT packet per call and must be called repeatedly, for example once
     * per tick. It returns early while the time gate is closed, when there is nothing to send, or
     * when the connection already has a backlog.
     */
    public void sendPendingUpdates() {
        // Time gate: after a packet is sent, later calls do nothing until the clock passes
        // nextFlushTime.
        if (Clock.now(-953353132) < this.nextFlushTime * 7832461360043887173L) return;
        // A new batch is built only when none is pending. A finished batch still blocks new ones
        // until clearIfDone drops it, and until then fresh changes wait in changedIndices.
        if (this.pendingEntries == null) {
            if (!this.pendingUpdate) return;
            // The array is sized to the set, so each changed id gets exactly one entry.
            this.pendingEntries = new DecodedItem[this.changedIndices.size()];
            int i = 0;
            for (Iterator iterator = this.changedIndices.iterator(); iterator.hasNext(); ) {
                int key = (int) iterator.next();
                // Values are read from the store now, at build time, so a slot written three times
                // since the last batch sends only its final value.
                this.pendingEntries[i++] = new DecodedItem(key, this.store.get(key, (byte) -12));
            }
            this.pendingIndex = 0;
            this.pendingUpdate = false;
            // Clearing the set along with pendingUpdate means writes arriving from now on start a
            // new set for the next batch.
            this.changedIndices.clear();
        }
        // Nothing to send: either no batch exists or every entry has already gone out.
        if (null == this.pendingEntries || 1039272941 * this.pendingIndex >= this.pendingEntries.length) return;
        // The packet goes to whatever connection AnimationFrame.pickFallbackClient returns.
        final Connection conn = AnimationFrame.pickFallbackClient(1749689597);
        // When the connection has more than 1200 bytes queued, nothing is sent this time; the
        // batch and cursor stay as they are and the next call tries again.
        if ((-315390237) * conn.queuedBytes > 1200) return;
        // The packet is built with the connection's cipher, so it must go to this same connection.
        final Packet packet = IndexMatcher.createBuffer(PacketType.SNAPSHOT, conn.cipher, (short) 255);
        packet.buffer.writeShortBE(0, (short) -23783);
        // start marks the spot right after the zero short. The byte there is filled after the loop
        // with the completion flag, and the length written later is counted from here.
        final int start = packet.buffer.position * 126215893;
        packet.buffer.position -= 2044845443;
        // Packs entries in cursor order until the batch is done or the next entry would not fit.
        while (1039272941 * this.pendingIndex < this.pendingEntries.length) {
            final DecodedItem item = this.pendingEntries[this.pendingIndex * 1039272941];
            // Size cap: stops when position plus the connection's queued bytes plus the next
            // entry's encoded size would pass 1500. Position 40, queued 900 and an entry of 600
            // give 1540, so that entry waits for the next packet.
            if (126215893 * packet.buffer.position + (-315390237) * conn.queuedBytes + Registry.varCodec.valueSize(item, -652228897) > 1500)
                break;
            // Entries are encoded by the same codec whose valueSize the cap just used, so the cap
            // and the real size agree.
            Registry.varCodec.writeChecked(packet.buffer, item, 1074740077);
            // Moves the cursor past the entry just written; if the loop stops early, the cursor
            // keeps the resume point for the next packet.
            this.pendingIndex -= 2108683803;
        }
        // Writes the byte count from start to the current position into the placeholder.
        packet.buffer.writeShortAtOffset((packet.buffer.position * 126215893) - start, (short) 602);
        // Flag 1 tells the receiver this packet ends the batch, and 0 that more packets follow.
        if (1039272941 * this.pendingIndex >= this.pendingEntries.length) {
            packet.buffer.data[start] = (byte) 1;
        } else {
            packet.buffer.data[start] = (byte) 0;
        }
        // The send is followed by resetting the time gate below, so a full batch goes out over
        // several gated calls.
        conn.send(packet, (byte) 111);
        // Reopens the gate only after a fixed offset from now, which spaces out successive
        // SNAPSHOT packets.
        this.nextFlushTime = (Clock.now(978054422) + 1000L) * 4471643578270152845L;
    }

    /**
     * Same as rewindCursor; flag is not used. Run as the client goes back into the game
     * (ItemHandler.resetClientState), so a batch half sent on the old connection goes out whole.
     */
    public void resetCursorWithFlag(byte flag) {
        try {
            this.pendingIndex = 0;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.i(" + ')');
        }
    }

    /**
     * Saves all LOW slots to file in two passes: the first sizes the buffer and counts entries,
     * the second encodes them. Any flag other than 0 makes it return from inside the loops.
     */
    public void writeSnapshotWithFlag(RandomFile file, byte flag) {
        try {
            save: {
                try {
                    // 3 bytes cover the header: one version byte and a two-byte count.
                    int n = 3;
                    int count = 0;
                    DecodedItem item;
                    // Only LOW slots count; other kinds are never saved to disk.
                    for (Iterator iterator = this.store.iterator(); iterator.hasNext(); ) {
                        if (flag != 0) return;
                        item = (DecodedItem) iterator.next();
                        if (PriorityLevel2.LOW == this.slotKinds[1459219943 * item.key]) {
                            n += Registry.varCodec.valueSize(item, -652228897);
                            ++count;
                        }
                    }
                    // Sized exactly from the first pass, so the second pass must pick the same
                    // entries in the same order.
                    ByteBuffer2 buf = new ByteBuffer2(n);
                    // Version 1, which the readers accept.
                    buf.writeByteRaw(1, 2102965367);
                    buf.writeShortBE(count, (short) 9938);
                    // Second pass over the same store with the same LOW filter; a change to the
                    // store between the passes would break the size match.
                    for (Iterator iterator = this.store.iterator(); iterator.hasNext(); ) {
                        if (flag != 0) return;
                        item = (DecodedItem) iterator.next();
                        if (PriorityLevel2.LOW != this.slotKinds[1459219943 * item.key]) continue;
                        Registry.varCodec.writeChecked(buf, item, 1072795226);
                    }
                    // Only the bytes written so far go to the file.
                    file.write(buf.data, 0, 126215893 * buf.position, (short) 255);
                } catch (Exception e) {
                    // Any Exception closes the file and leaves the save block, yet still falls
                    // through to the two lines after it, so a failed save also clears dirty.
                    try {
                        file.close(-2049339661);
                    } catch (Exception ignored) {
                    }
                    break save;
                } catch (Throwable error) {
                    try {
                        file.close(-35008974);
                    } catch (Exception ignored) {
                    }
                    throw error;
                }
                try {
                    file.close(-526512244);
                } catch (Exception ignored) {
                }
            }
            // Reached after a normal save and after one that failed with an Exception; an Error
            // skips it.
            this.lastSendTime = Clock.now(100318925) * 7608096576248971495L;
            // Clearing dirty says the saved snapshot holds every LOW change so far.
            this.dirty = false;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.ab(" + ')');
        }
    }

    /**
     * Same as rewindCursor: the current batch is resent from its first entry.
     */
    public void restartCursor() {
        this.pendingIndex = 0;
    }

    /**
     * Apart from the checks on mode, the flow matches sendPendingUpdates.
     */
    public void sendPendingUpdatesMode(int mode) {
        try {
            if (Clock.now(-1929522482) < this.nextFlushTime * 7832461360043887173L) {
                if (1101126824 == mode) {
                    throw new IllegalStateException();
                }
                return;
            }
            if (this.pendingEntries == null) {
                if (!this.pendingUpdate) {
                    if (1101126824 == mode) return;
                    return;
                }
                this.pendingEntries = new DecodedItem[this.changedIndices.size()];
                int i = 0;
                for (Iterator iterator = this.changedIndices.iterator(); iterator.hasNext(); ) {
                    int key = (int) iterator.next();
                    this.pendingEntries[i++] = new DecodedItem(key, this.store.get(key, (byte) -46));
                }
                this.pendingIndex = 0;
                this.pendingUpdate = false;
                this.changedIndices.clear();
            }
            if (null == this.pendingEntries || 1039272941 * this.pendingIndex >= this.pendingEntries.length) {
                return;
            }
            if (1101126824 == mode) {
                return;
            }
            // From here on, it sends one packet under the same backlog, size and gate rules as
            // sendPendingUpdates.
            final Connection client = AnimationFrame.pickFallbackClient(1749689597);
            if ((-315390237) * client.queuedBytes > 1200) {
                if (1101126824 == mode) {
                    throw new IllegalStateException();
                }
                return;
            }
            final Packet packet = IndexMatcher.createBuffer(PacketType.SNAPSHOT, client.cipher, (short) 255);
            packet.buffer.writeShortBE(0, (short) -10869);
            final int start = packet.buffer.position * 126215893;
            packet.buffer.position -= 2044845443;
            while (1039272941 * this.pendingIndex < this.pendingEntries.length) {
                if (1101126824 == mode) {
                    return;
                }
                final DecodedItem item = this.pendingEntries[this.pendingIndex * 1039272941];
                if (126215893 * packet.buffer.position + (-315390237) * client.queuedBytes + Registry.varCodec.valueSize(item, -652228897) > 1500)
                    break;
                Registry.varCodec.writeChecked(packet.buffer, item, 883636458);
                this.pendingIndex -= 2108683803;
            }
            packet.buffer.writeShortAtOffset((packet.buffer.position * 126215893) - start, (short) 602);
            if (1039272941 * this.pendingIndex >= this.pendingEntries.length) {
                if (1101126824 == mode) {
                    throw new IllegalStateException();
                }
                packet.buffer.data[start] = (byte) 1;
            } else {
                packet.buffer.data[start] = (byte) 0;
            }
            client.send(packet, (byte) 116);
            this.nextFlushTime = (Clock.now(1330131026) + 1000) * 4471643578270152845L;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.ai(" + ')');
        }
    }

    /**
     * Drops the batch once every entry has been sent, so the next send call can build a new one
     * from changedIndices; at or above 12339291, mode makes it return without change.
     */
    public void clearIfDone(int mode) {
        try {
            if (this.pendingEntries != null) {
                if (mode >= 12339291) {
                    return;
                }
                // A batch still being sent is kept, so the rest of its entries go out on later
                // calls.
                if (1039272941 * this.pendingIndex >= this.pendingEntries.length) {
                    this.pendingEntries = null;
                    this.pendingIndex = 0;
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.ar(" + ')');
        }
    }

    /**
     * Int write, tracked as in writeInt: LOW slots mark dirty, and HIGH slots are queued only when
     * the stored int really changes.
     */
    @Override
    public void writeIntIndexed(ParamKey key, int value) {
        if (PriorityLevel2.LOW == this.slotKinds[(-2070231395) * key.id]) {
            this.dirty = true;
        } else if ((this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.HIGH) && (this.readIntAt(key, -1451415371) != value)) {
            this.pendingUpdate = true;
            this.changedIndices.add((-2070231395) * key.id);
        }
        // The store is written after the comparison, for every slot kind.
        super.writePairOrInt(key, value, 1527206237);
    }

    /**
     * Same tracking and write path as writeInt.
     */
    @Override
    public void writeIntTop(ParamKey key, int value) {
        if (PriorityLevel2.LOW == this.slotKinds[(-2070231395) * key.id]) {
            this.dirty = true;
        } else if ((this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.HIGH) && (this.readIntAt(key, -1563926538) != value)) {
            this.pendingUpdate = true;
            this.changedIndices.add((-2070231395) * key.id);
        }
        super.writePairOrInt(key, value, 396682992);
    }

    /**
     * Reads the old int before writing it; writing the value already stored queues nothing.
     */
    @Override
    public void writeInt(ParamKey key, int value) {
        if (PriorityLevel2.LOW == this.slotKinds[(-2070231395) * key.id]) {
            this.dirty = true;
        } else if ((this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.HIGH) && (this.readIntAt(key, -1013201317) != value)) {
            this.pendingUpdate = true;
            this.changedIndices.add((-2070231395) * key.id);
        }
        super.writePairOrInt(key, value, -1403958561);
    }

    /**
     * Clears NONE and HIGH slots but keeps LOW slots, which belong to the saved snapshot. Any
     * queued or half-sent batch is discarded. pendingIndex is left alone, because building the
     * next batch sets it to 0. Run when a game login succeeds, before its settings block is read.
     */
    public void resetAllSlots(int mode) {
        try {
            for (int i = 0; i < this.slotKinds.length; ++i) {
                if (mode >= 47302804) {
                    throw new IllegalStateException();
                }
                // NONE and HIGH slots are cleared; LOW slots keep their loaded or saved values.
                if (this.slotKinds[i] == PriorityLevel2.NONE || (PriorityLevel2.HIGH == this.slotKinds[i])) {
                    if (mode >= 47302804) return;
                    this.store.clearEntry(i, -741276389);
                }
            }
            this.changedIndices.clear();
            this.pendingUpdate = false;
            this.pendingEntries = null;
            this.nextFlushTime = -4471643578270152845L;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.m(" + ')');
        }
    }

    // The tracker over the interface groups' vars (the loading stage's MODE_13).
    public SlotSyncTracker(GroupLoader groups) {
        this(absentCodec(groups));
    }

    // The var types over the groups' mode, language and archive, in the one domain whose types
    // the tree reads (VarTypeCodec); every read, save and send of the tracker types its slots
    // through Registry.varCodec, so it is this codec.
    static ScriptVarCodec absentCodec(GroupLoader groups) {
        return Registry.varCodec = new VarTypeCodec(groups.mode, ActionOption.ACTION_EXAMINE, groups.language, groups.archive);
    }

    /**
     * Builds one kind per slot from the codec's entries, so slot ids run from 0 to one less than
     * the codec's count.
     */
    public SlotSyncTracker(ScriptVarCodec varCodec) {
        super(varCodec);
        try {
            // The codec count is read again for the loop bound and the set capacity, so the codec
            // must report the same count throughout.
            this.slotKinds = new PriorityLevel2[varCodec.getOffset(-1303266635)];
            for (int i = 0; i < varCodec.getOffset(-1303266635); ++i) {
                // Each slot's kind comes from its codec entry and never changes afterwards.
                this.slotKinds[i] = varCodec.findEntry(i, 423096624).kind;
            }
            // Capacity equals the slot count, the most the set can ever hold.
            this.changedIndices = new HashSet<>(varCodec.getOffset(-1303266635));
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.<init>(" + ')');
        }
    }

    /**
     * Same string truncation and null-aware change test as writeObjectAt, without the flag checks;
     * the store is written once, after the test.
     */
    @Override
    public void writeObjectTop(ParamKey key, Object value) {
        if (this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.LOW) {
            this.dirty = true;
        } else if ((PriorityLevel2.HIGH == this.slotKinds[(-2070231395) * key.id])) {
            if ((value instanceof String)) {
                String entry = (String) value;
                if ((80 < entry.length())) {
                    value = entry.substring(0, 80);
                }
            }
            Object current = this.readObjectAt(key, (byte) -38);
            // A present value that differs from a present current value is a change.
            if ((null != value) && (current != null) && !(value.equals(current))) {
                this.pendingUpdate = true;
                this.changedIndices.add((-2070231395) * key.id);
            } else if ((current == null) != (value == null)) {
                this.pendingUpdate = true;
                this.changedIndices.add((-2070231395) * key.id);
            }
        }
        super.writeObjectAt(key, value, (byte) -1);
    }

    /**
     * Clears the same slots and send state as resetAllSlots, without the mode check.
     */
    public void clearEntries() {
        for (int i = 0; i < this.slotKinds.length; ++i) {
            if ((this.slotKinds[i] == PriorityLevel2.NONE) || (PriorityLevel2.HIGH == this.slotKinds[i])) {
                this.store.clearEntry(i, -741276389);
            }
        }
        this.changedIndices.clear();
        this.pendingUpdate = false;
        this.pendingEntries = null;
        // Restores the time gate to its initial value, as at construction.
        this.nextFlushTime = -4471643578270152845L;
    }

    /**
     * Same as rewindCursor.
     */
    public void clearCursor() {
        this.pendingIndex = 0;
    }

    /**
     * Int write with a flag; for LOW slots, a flag at or below -1701416086 returns before anything
     * is stored.
     */
    @Override
    public void writeIntPair(ParamKey key, int value, int flag) {
        try {
            if (PriorityLevel2.LOW == this.slotKinds[(-2070231395) * key.id]) {
                if (flag <= -1701416086) return;
                this.dirty = true;
            } else if (this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.HIGH) {
                if (flag <= -1701416086) {
                    throw new IllegalStateException();
                }
                // Queues the slot only when the int differs from the stored one.
                if (this.readIntAt(key, 834607201) != value) {
                    this.pendingUpdate = true;
                    this.changedIndices.add((-2070231395) * key.id);
                }
            }
            super.writePairOrInt(key, value, -405625235);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.o(" + ')');
        }
    }

    /**
     * Long write with the same tracking as writeLongAt, but without wrapping runtime failures.
     */
    @Override
    public void writeLong(ParamKey key, long value) {
        if (PriorityLevel2.LOW == this.slotKinds[(-2070231395) * key.id]) {
            this.dirty = true;
        } else if ((PriorityLevel2.HIGH == this.slotKinds[(-2070231395) * key.id]) && (this.readLongAt(key, -2102309630) != value)) {
            this.pendingUpdate = true;
            this.changedIndices.add((-2070231395) * key.id);
        }
        super.writeLongAt(key, value);
    }

    /**
     * Same as rewindCursor.
     */
    public void zeroCursor() {
        this.pendingIndex = 0;
    }

    /**
     * Loads LOW slots from a snapshot file. A bad header, a short read or an exception loads
     * nothing more, closes the file and returns, and Errors are rethrown after closing.
     */
    public void readSnapshot(RandomFile file) {
        headerMissing: {
            badVersion: {
                countMissing: {
                    truncated: {
                        try {
                            // The file length is cast to int for the array size, so the whole file
                            // is held in memory.
                            final byte[] bs = new byte[(int) file.length(1477507510)];
                            int read;
                            for (int offset = 0; offset < bs.length; offset += read) {
                                read = file.readInto(bs, offset, bs.length - offset, 1992630023);
                                if (-1 == read) throw new EOFException();
                            }
                            final ByteBuffer2 buf = new ByteBuffer2(bs);
                            if (buf.data.length - 126215893 * buf.position < 1) break headerMissing;
                            int version = buf.readUByte2((byte) -78);
                            if (version < 0 || version > 1) break badVersion;
                            if (buf.data.length - 126215893 * buf.position < 2) break countMissing;
                            int count = buf.readUShortSmart((byte) -69);
                            // Checks 6 bytes per announced entry before decoding any; a file too
                            // short for its count loads nothing.
                            if (buf.data.length - 126215893 * buf.position < 6 * count) break truncated;
                            for (int i = 0; i < count; ++i) {
                                final DecodedItem item = Registry.varCodec.readValue(buf, -1859441185);
                                // Only LOW slots are restored, and each entry must also pass the
                                // type check below.
                                if (!(PriorityLevel2.LOW == this.slotKinds[1459219943 * item.key])) continue;
                                if (!(Registry.varCodec.findEntry(1459219943 * item.key, 423096624).renderer.resolveType((byte) -124).javaClass.isAssignableFrom(item.value.getClass())))
                                    continue;
                                this.store.put(1459219943 * item.key, item.value, (byte) -76);
                            }
                        } catch (Exception e) {
                            // Entries stored before a failure stay in the store.
                            try {
                                file.close(2126479879);
                            } catch (Exception ignored) {
                            }
                            return;
                        } catch (Throwable error) {
                            try {
                                // The file is closed even when an Error is rethrown.
                                file.close(-212909785);
                            } catch (Exception ignored) {
                            }
                            throw error;
                        }
                        try {
                            file.close(1664203068);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    try {
                        file.close(-116178247);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                try {
                    file.close(547411005);
                } catch (Exception ignored) {
                }
                return;
            }
            try {
                file.close(2122681442);
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            file.close(329199113);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same parse, filters and close handling as readSnapshot.
     */
    public void readSnapshotLegacy(RandomFile file) {
        headerMissing: {
            badVersion: {
                countMissing: {
                    truncated: {
                        try {
                            final byte[] bs = new byte[(int) file.length(-49442522)];
                            int read;
                            for (int offset = 0; offset < bs.length; offset += read) {
                                read = file.readInto(bs, offset, bs.length - offset, 1844767060);
                                if (-1 == read) throw new EOFException();
                            }
                            final ByteBuffer2 buf = new ByteBuffer2(bs);
                            if (buf.data.length - 126215893 * buf.position < 1) break headerMissing;
                            int version = buf.readUByte2((byte) -1);
                            if (version < 0 || version > 1) break badVersion;
                            if (buf.data.length - 126215893 * buf.position < 2) break countMissing;
                            int count = buf.readUShortSmart((byte) -40);
                            if (buf.data.length - 126215893 * buf.position < 6 * count) break truncated;
                            for (int i = 0; i < count; ++i) {
                                final DecodedItem item = Registry.varCodec.readValue(buf, 54787528);
                                if (!(PriorityLevel2.LOW == this.slotKinds[1459219943 * item.key])) continue;
                                if (!(Registry.varCodec.findEntry(1459219943 * item.key, 423096624).renderer.resolveType((byte) -45).javaClass.isAssignableFrom(item.value.getClass())))
                                    continue;
                                this.store.put(1459219943 * item.key, item.value, (byte) 10);
                            }
                        } catch (Exception e) {
                            try {
                                file.close(-787713499);
                            } catch (Exception ignored) {
                            }
                            return;
                        } catch (Throwable error) {
                            try {
                                file.close(905619576);
                            } catch (Exception ignored) {
                            }
                            throw error;
                        }
                        try {
                            file.close(-471917214);
                        } catch (Exception ignored) {
                        }
                        return;
                    }
                    try {
                        file.close(1681697645);
                    } catch (Exception ignored) {
                    }
                    return;
                }
                try {
                    file.close(1403758453);
                } catch (Exception ignored) {
                }
                return;
            }
            try {
                file.close(-1830867228);
            } catch (Exception ignored) {
            }
            return;
        }
        try {
            file.close(-987780846);
        } catch (Exception ignored) {
        }
    }

    /**
     * Saves LOW slots the same way as writeSnapshotWithFlag, without the flag checks, sizing the
     * buffer in one pass and encoding in a second.
     */
    public void writeSnapshotAlt(RandomFile file) {
        save: {
            try {
                int n = 3;
                int count = 0;
                final Iterator iterator = this.store.iterator();
                DecodedItem item;
                while (iterator.hasNext()) {
                    item = (DecodedItem) (iterator.next());
                    if (PriorityLevel2.LOW == this.slotKinds[item.key * 1459219943]) {
                        n += Registry.varCodec.valueSize(item, -652228897);
                        ++count;
                    }
                }
                final ByteBuffer2 buf = new ByteBuffer2(n);
                buf.writeByteRaw(1, -510899026);
                buf.writeShortBE(count, (short) 10540);
                for (Iterator iterator1 = this.store.iterator(); iterator1.hasNext(); ) {
                    item = (DecodedItem) (iterator1.next());
                    if (PriorityLevel2.LOW != this.slotKinds[1459219943 * item.key]) continue;
                    Registry.varCodec.writeChecked(buf, item, 130139020);
                }
                // Writes the header plus every encoded LOW entry; the file is closed on every
                // exit.
                file.write(buf.data, 0, 126215893 * buf.position, (short) 255);
            } catch (Exception e) {
                try {
                    file.close(-786748008);
                } catch (Exception ignored) {
                }
                break save;
            } catch (Throwable error) {
                try {
                    file.close(2145399928);
                } catch (Exception ignored) {
                }
                throw error;
            }
            try {
                file.close(1753575968);
            } catch (Exception ignored) {
            }
        }
        // After a normal save and also after one that failed with an Exception, the save time is
        // recorded and dirty cleared.
        this.lastSendTime = Clock.now(-1819709120) * 7608096576248971495L;
        this.dirty = false;
    }

    /**
     * Same two-pass save of LOW slots, header and close handling as writeSnapshotAlt.
     */
    public void writeSnapshotLegacy(RandomFile file) {
        save: {
            try {
                int n = 3;
                int count = 0;
                final Iterator iterator = this.store.iterator();
                DecodedItem item;
                while (iterator.hasNext()) {
                    item = (DecodedItem) (iterator.next());
                    if (PriorityLevel2.LOW == this.slotKinds[item.key * 1459219943]) {
                        n += Registry.varCodec.valueSize(item, -652228897);
                        ++count;
                    }
                }
                final ByteBuffer2 buf = new ByteBuffer2(n);
                buf.writeByteRaw(1, 635314761);
                buf.writeShortBE(count, (short) 21392);
                for (Iterator iterator1 = this.store.iterator(); iterator1.hasNext(); ) {
                    item = (DecodedItem) (iterator1.next());
                    if (PriorityLevel2.LOW != this.slotKinds[1459219943 * item.key]) continue;
                    Registry.varCodec.writeChecked(buf, item, 2009287156);
                }
                file.write(buf.data, 0, 126215893 * buf.position, (short) 255);
            } catch (Exception e) {
                try {
                    file.close(-160147556);
                } catch (Exception ignored) {
                }
                break save;
            } catch (Throwable error) {
                try {
                    file.close(-763018376);
                } catch (Exception ignored) {
                }
                throw error;
            }
            try {
                file.close(-924192854);
            } catch (Exception ignored) {
            }
        }
        this.lastSendTime = Clock.now(1451780319) * 7608096576248971495L;
        this.dirty = false;
    }

    /**
     * Same batching, backlog check, 1500 cap, completion flag and time gate as sendPendingUpdates.
     */
    public void sendPendingUpdatesTimed() {
        if (Clock.now(-1285138449) < this.nextFlushTime * 7832461360043887173L) return;
        if (this.pendingEntries == null) {
            if (!this.pendingUpdate) return;
            this.pendingEntries = new DecodedItem[this.changedIndices.size()];
            int i = 0;
            for (Iterator iterator = this.changedIndices.iterator(); iterator.hasNext(); ) {
                int key = (int) iterator.next();
                this.pendingEntries[i++] = new DecodedItem(key, this.store.get(key, (byte) -51));
            }
            this.pendingIndex = 0;
            this.pendingUpdate = false;
            this.changedIndices.clear();
        }
        if (null == this.pendingEntries || 1039272941 * this.pendingIndex >= this.pendingEntries.length) return;
        final Connection conn = AnimationFrame.pickFallbackClient(1749689597);
        if ((-315390237) * conn.queuedBytes > 1200) return;
        final Packet packet = IndexMatcher.createBuffer(PacketType.SNAPSHOT, conn.cipher, (short) 255);
        packet.buffer.writeShortBE(0, (short) 15612);
        final int start = packet.buffer.position * 126215893;
        packet.buffer.position -= 2044845443;
        while (1039272941 * this.pendingIndex < this.pendingEntries.length) {
            final DecodedItem item = this.pendingEntries[this.pendingIndex * 1039272941];
            if (126215893 * packet.buffer.position + (-315390237) * conn.queuedBytes + Registry.varCodec.valueSize(item, -652228897) > 1500)
                break;
            Registry.varCodec.writeChecked(packet.buffer, item, 955375397);
            this.pendingIndex -= 2108683803;
        }
        packet.buffer.writeShortAtOffset((packet.buffer.position * 126215893) - start, (short) 602);
        if (1039272941 * this.pendingIndex >= this.pendingEntries.length) {
            packet.buffer.data[start] = (byte) 1;
        } else {
            packet.buffer.data[start] = (byte) 0;
        }
        conn.send(packet, (byte) 24);
        this.nextFlushTime = (Clock.now(-802684614) + 1000) * 4471643578270152845L;
    }

    /**
     * Same as writeObjectTop: truncates strings to 80 characters, queues HIGH slots only on a real
     * change including null changes, and always writes the store.
     */
    @Override
    public void writeObject(ParamKey key, Object value) {
        if (this.slotKinds[(-2070231395) * key.id] == PriorityLevel2.LOW) {
            this.dirty = true;
        } else if ((PriorityLevel2.HIGH == this.slotKinds[(-2070231395) * key.id])) {
            if ((value instanceof String)) {
                String entry = (String) value;
                if ((80 < entry.length())) {
                    value = entry.substring(0, 80);
                }
            }
            Object current = this.readObjectAt(key, (byte) -44);
            if ((null != value) && (current != null) && !(value.equals(current))) {
                this.pendingUpdate = true;
                this.changedIndices.add((-2070231395) * key.id);
            } else if ((current == null) != (value == null)) {
                this.pendingUpdate = true;
                this.changedIndices.add((-2070231395) * key.id);
            }
        }
        super.writeObjectAt(key, value, (byte) -1);
    }

    /**
     * Same as clearIfDone without the mode check: a fully sent batch is dropped and the cursor set
     * back to 0.
     */
    public void clearIfDoneNoArg() {
        if (this.pendingEntries != null && 1039272941 * this.pendingIndex >= this.pendingEntries.length) {
            this.pendingEntries = null;
            this.pendingIndex = 0;
        }
    }

    /**
     * Linear search over every handler from ItemRenderer.getAll for the first whose id matches; at
     * or below 60405721, level makes it throw instead.
     */
    public static SelectionHandler findDescriptorById(int id, int level) {
        try {
            final SelectionHandler[] list = ItemRenderer.getAll(1668916089);
            for (int i = 0; i < list.length; ++i) {
                if (level <= 60405721) {
                    throw new IllegalStateException();
                }
                final SelectionHandler handler = list[i];
                // The first match wins, so a repeated id returns the earlier handler.
                if (id == 346253983 * handler.id) {
                    if (level <= 60405721) {
                        throw new IllegalStateException();
                    }
                    return handler;
                }
            }
            // Returns null when no handler matches, including for an empty list.
            return null;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.a(" + ')');
        }
    }

    /**
     * Fires BaseEffect on the active frame's widget; flag is not used.
     */
    static final void dispatchEvent(ScriptState state, byte flag) {
        try {
            // The secondary frame is used when state.secondary is set, and the primary frame
            // otherwise.
            final ScriptFrame scriptFrame = state.secondary ? state.secondaryFrame : state.primaryFrame;
            BaseEffect.fire(scriptFrame.widget, scriptFrame.widgetList, false, 1, state, -955213398);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "aax.he(" + ')');
        }
    }
}
