/*
 * Keeps two int arrays, values and pendingValues, with one slot per registry entry, plus a
 * NodeTable of LongNode timers keyed by slot. A direct write stores into values at once and arms
 * that slot's timer for now plus 500. A pending write stores into pendingValues and marks the
 * timer with DIRTY_FLAG. The take scans walk the timers and unlink expired ones; at the first
 * expired flagged timer they copy the pending value into values and return its slot, so a queued
 * value becomes visible only after its delay. Only int access is supported, and every long and
 * object accessor throws UnsupportedOperationException.
 */
package unnamed;

public final class VarpStore implements ValueAccessor {

    /** Zeroes the defined slots and drops the queued ones, as at a login reset. */
    public void clear(byte guard) {
        this.clearOnce(guard);
    }

    static final long BASE_VALUE = 1L;
    /**
     * Values queued by the setPending family, copied into values when a scan takes the slot's
     * flagged timer.
     */
    int[] pendingValues;
    /**
     * One timer per slot with recent activity; the clear methods replace it with a fresh table of
     * 128 rather than emptying it.
     */
    NodeTable nodes;
    /**
     * Equals the delay every writer adds to Clock.now when arming a timer, though the writers use
     * the literal 500.
     */
    static final long expiryDelay = 500L;
    // the flag bit marks a pending value, the bits below it hold the expiry time
    static final long TIMESTAMP_MASK = 4611686018427387903L;
    /**
     * Current values, read by every int getter and written directly by the writeInt family.
     */
    int[] values;
    /**
     * Bit 62, that is 2 to the 62nd; TIMESTAMP_MASK is exactly this value minus one.
     */
    static final long DIRTY_FLAG = 4611686018427387904L;
    static int sharedCounter;
    static boolean debugFlag;

    /**
     * Zeroes both arrays only at indices the registry currently defines and drops every timer, so
     * queued pending values are discarded rather than applied.
     */
    public void clearEntries() {
        for (int index = 0; index < DefinitionRegistry.registry.getOffset(-1303266635); ++index) {
            ParamKey definition = (ParamKey) DefinitionRegistry.registry.findEntry(index, 423096624);
            if (null != definition) {
                this.pendingValues[index] = 0;
                this.values[index] = 0;
            }
        }

        this.nodes = new NodeTable(128);
    }

    /**
     * Returns the next slot whose flagged timer has expired, or -1 when none remain. fromStart
     * true begins at the table's first node; false continues from where nodes.next last left off.
     */
    public int takeExpiredSlot(boolean fromStart, int guard) {
        try {
            long now = Clock.now(-1780031361);
            LongNode node;
            if (fromStart) {
                node = (LongNode) this.nodes.first((short) 9859);
            } else {
                node = (LongNode) this.nodes.next(-1578547799);
            }

            while (true) {
                while (node != null) {
                    // Expired timers are unlinked whether or not they carry the flag, and
                    // unexpired ones stay for a later scan. E.g. a write at time 1000 arms 1500: a
                    // scan at 1400 keeps it, while one at 1600 removes it and returns the slot
                    // only if it was flagged.
                    if ((node.timestamp * -3854009138199106265L & 4611686018427387903L) < now) {
                        if ((-3854009138199106265L * node.timestamp & 4611686018427387904L) != 0L) {
                            if (guard != -1498237017) {
                                throw new IllegalStateException();
                            }

                            // The node's key, through its multiplier, is the slot index.
                            int slot = (int) (-3545590250604181279L * node.key);
                            // The take scans are the only place a pending value reaches values.
                            this.values[slot] = this.pendingValues[slot];
                            node.unlink(165350059);
                            return slot;
                        }

                        node.unlink(1524535268);
                    }

                    node = (LongNode) this.nodes.next(-455235760);
                }

                return -1;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.m(" + ')');
        }
    }

    /**
     * Same reset as clearEntries, with the exception wrapping.
     */
    public void clearOnce(byte guard) {
        try {
            for (int index = 0; index < DefinitionRegistry.registry.getOffset(-1303266635); ++index) {
                ParamKey definition = (ParamKey) DefinitionRegistry.registry.findEntry(index, 423096624);
                if (null != definition) {
                    this.pendingValues[index] = 0;
                    this.values[index] = 0;
                }
            }

            this.nodes = new NodeTable(128);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.i(" + ')');
        }
    }

    /**
     * Reads values at the key's id, through its multiplier; the pending value is never consulted.
     */
    @Override
    public int readIntAt(ParamKey key, int guard) {
        try {
            return this.values[-2070231395 * key.id];
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.w(" + ')');
        }
    }

    /**
     * Stores value at once and moves the slot's deadline to now plus 500, creating a timer if none
     * exists. An existing timer is overwritten without DIRTY_FLAG, so a value queued before this
     * write is no longer copied by the scans unless it is queued again.
     */
    @Override
    public void writeIntPair(ParamKey key, int value, int guard) {
        try {
            this.values[-2070231395 * key.id] = value;
            LongNode existing = (LongNode) this.nodes.get(-2070231395 * key.id);
            if (null != existing) {
                existing.timestamp = (Clock.now(303773256) + 500L) * -6422198521283595625L;
            } else {
                LongNode created = new LongNode(Clock.now(-2028232185) + 500L);
                this.nodes.put(created, key.id * -2070231395);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.o(" + ')');
        }
    }

    /**
     * Queues value for the slot without touching values. A slot with no timer gets one that reads
     * as DIRTY_FLAG plus 1, a deadline already past, so the next scan applies it. An existing
     * timer holding that exact marker is left alone; any other gets DIRTY_FLAG and a deadline of
     * now plus 500, e.g. queued at time 2000 it applies on a scan after 2500.
     */
    public void setPendingValue(ParamKey key, int value, byte guard) {
        try {
            this.pendingValues[-2070231395 * key.id] = value;
            LongNode existing = (LongNode) this.nodes.get(key.id * -2070231395);
            if (existing != null) {
                // With guard 1 or above an existing timer is left unchanged; the callers here all
                // pass negative guards.
                if (guard >= 1) {
                    return;
                }

                if (existing.timestamp * -3854009138199106265L != 4611686018427387905L) {
                    if (guard >= 1) {
                        return;
                    }

                    existing.timestamp = (Clock.now(1296952947) + 500L | 4611686018427387904L) * -6422198521283595625L;
                }
            } else {
                LongNode created = new LongNode(4611686018427387905L);
                this.nodes.put(created, -2070231395 * key.id);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.ad(" + ')');
        }
    }

    /**
     * Sizes both arrays once from the registry's getOffset count; the clear methods zero entries
     * but never resize, so key ids used later must fall inside this count.
     */
    public VarpStore() {
        try {
            this.nodes = new NodeTable(128);
            this.pendingValues = new int[DefinitionRegistry.registry.getOffset(-1303266635)];
            this.values = new int[DefinitionRegistry.registry.getOffset(-1303266635)];
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.<init>(" + ')');
        }
    }

    /**
     * Reads the slot's current value, lets the decoder set its bit field from bits, and writes the
     * result back through writeIntPair, which rearms the timer. If setBits throws CodecException,
     * neither the value nor the timer changes.
     */
    @Override
    public void copyPair(BitFieldDecoder decoder, int bits, int guard) {
        try {
            try {
                int updated = decoder.setBits(this.values[-2070231395 * decoder.pendingEntry.id], bits, (byte) -70);
                this.writeIntPair(decoder.pendingEntry, updated, -1069372965);
            } catch (CodecException ignored) {
                ;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.s(" + ')');
        }
    }

    /**
     * Extracts the decoder's bit field from the slot's current value; pending values are not seen.
     */
    @Override
    public int readKeyIntTop(BitFieldDecoder decoder) {
        return decoder.getBitValue(this.values[-2070231395 * decoder.pendingEntry.id], (byte) 96);
    }

    /**
     * Like copyPair but on pendingValues, with the result queued through setPendingValue, so the
     * bit field is merged into the queued value, not the current one.
     */
    public void updatePendingValue(BitFieldDecoder decoder, int bits, byte guard) {
        try {
            try {
                int updated = decoder.setBits(this.pendingValues[decoder.pendingEntry.id * -2070231395], bits, (byte) -64);
                this.setPendingValue(decoder.pendingEntry, updated, (byte) -74);
            } catch (CodecException ignored) {
                ;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.ab(" + ')');
        }
    }

    /**
     * Long storage is not supported; the variants that wrap exceptions rethrow this
     * UnsupportedOperationException wrapped like any other RuntimeException.
     */
    @Override
    public void writeLongAt(ParamKey key, long value) {
        try {
            throw new UnsupportedOperationException();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.t(" + ')');
        }
    }

    /**
     * Object storage is not supported either.
     */
    @Override
    public Object readObjectAt(ParamKey key, byte guard) {
        try {
            throw new UnsupportedOperationException();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.x(" + ')');
        }
    }

    /**
     * Same read as readIntAt without the exception wrapping.
     */
    @Override
    public int readIntTop(ParamKey key) {
        return this.values[-2070231395 * key.id];
    }

    @Override
    public void writeObjectAt(ParamKey key, Object value, byte guard) {
        try {
            throw new UnsupportedOperationException();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.p(" + ')');
        }
    }

    /**
     * Same read as readIntAt without the exception wrapping.
     */
    @Override
    public int readInt(ParamKey key) {
        return this.values[-2070231395 * key.id];
    }

    /**
     * Same as readKeyIntTop, with the exception wrapping.
     */
    @Override
    public int readKeyIntAt(BitFieldDecoder decoder, int guard) {
        try {
            return decoder.getBitValue(this.values[-2070231395 * decoder.pendingEntry.id], (byte) 18);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.d(" + ')');
        }
    }

    /**
     * Same as writeIntPair without the exception wrapping.
     */
    @Override
    public void writeIntTop(ParamKey key, int value) {
        this.values[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(-2070231395 * key.id);
        if (null != existing) {
            existing.timestamp = (Clock.now(1437509497) + 500L) * -6422198521283595625L;
        } else {
            LongNode created = new LongNode(Clock.now(-1681469516) + 500L);
            this.nodes.put(created, key.id * -2070231395);
        }

    }

    /**
     * Same as readKeyIntTop.
     */
    @Override
    public int readKeyInt(BitFieldDecoder decoder) {
        return decoder.getBitValue(this.values[-2070231395 * decoder.pendingEntry.id], (byte) 38);
    }

    @Override
    public void writeObject(ParamKey key, Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Same as writeIntPair without the exception wrapping.
     */
    @Override
    public void writeInt(ParamKey key, int value) {
        this.values[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(-2070231395 * key.id);
        if (null != existing) {
            existing.timestamp = (Clock.now(-855555659) + 500L) * -6422198521283595625L;
        } else {
            LongNode created = new LongNode(Clock.now(-930116784) + 500L);
            this.nodes.put(created, key.id * -2070231395);
        }

    }

    @Override
    public void writeLong(ParamKey key, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readObject(ParamKey key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object readObjectTop(ParamKey key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long readLongAt(ParamKey key, int guard) {
        try {
            throw new UnsupportedOperationException();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.a(" + ')');
        }
    }

    /**
     * Same as setPendingValue with no guard, so an existing timer without the marker is always
     * flagged and rearmed.
     */
    public void setPending(ParamKey key, int value) {
        this.pendingValues[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(key.id * -2070231395);
        if (existing != null) {
            if (existing.timestamp * -3854009138199106265L != 4611686018427387905L) {
                existing.timestamp = (Clock.now(1946409867) + 500L | 4611686018427387904L) * -6422198521283595625L;
            }
        } else {
            LongNode created = new LongNode(4611686018427387905L);
            this.nodes.put(created, -2070231395 * key.id);
        }

    }

    /**
     * Same as copyPair without the outer exception wrapping.
     */
    @Override
    public void copyKey(BitFieldDecoder decoder, int bits) {
        try {
            int updated = decoder.setBits(this.values[-2070231395 * decoder.pendingEntry.id], bits, (byte) -120);
            this.writeIntPair(decoder.pendingEntry, updated, 1112455122);
        } catch (CodecException ignored) {
            ;
        }

    }

    /**
     * Same as copyPair without the outer exception wrapping.
     */
    @Override
    public void copyKeyAt(BitFieldDecoder decoder, int bits) {
        try {
            int updated = decoder.setBits(this.values[-2070231395 * decoder.pendingEntry.id], bits, (byte) -78);
            this.writeIntPair(decoder.pendingEntry, updated, 464223192);
        } catch (CodecException ignored) {
            ;
        }

    }

    @Override
    public long readLong(ParamKey key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long readLongTop(ParamKey key) {
        throw new UnsupportedOperationException();
    }

    /**
     * Same scan as takeExpiredSlot without the guard check or exception wrapping.
     */
    public int takeUnusedSlot(boolean fromStart) {
        long now = Clock.now(-746658615);
        LongNode node;
        if (fromStart) {
            node = (LongNode) this.nodes.first((short) 22795);
        } else {
            node = (LongNode) this.nodes.next(-1962226399);
        }

        while (true) {
            while (node != null) {
                if ((node.timestamp * -3854009138199106265L & 4611686018427387903L) < now) {
                    if ((-3854009138199106265L * node.timestamp & 4611686018427387904L) != 0L) {
                        int slot = (int) (-3545590250604181279L * node.key);
                        this.values[slot] = this.pendingValues[slot];
                        node.unlink(377028888);
                        return slot;
                    }

                    node.unlink(-597175444);
                }

                node = (LongNode) this.nodes.next(-2038867281);
            }

            return -1;
        }
    }

    /**
     * Same as setPending.
     */
    public void setPendingAlt(ParamKey key, int value) {
        this.pendingValues[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(key.id * -2070231395);
        if (existing != null) {
            if (existing.timestamp * -3854009138199106265L != 4611686018427387905L) {
                existing.timestamp = (Clock.now(-804162090) + 500L | 4611686018427387904L) * -6422198521283595625L;
            }
        } else {
            LongNode created = new LongNode(4611686018427387905L);
            this.nodes.put(created, -2070231395 * key.id);
        }

    }

    /**
     * Same reset as clearEntries.
     */
    public void resetEntries() {
        for (int index = 0; index < DefinitionRegistry.registry.getOffset(-1303266635); ++index) {
            ParamKey definition = (ParamKey) DefinitionRegistry.registry.findEntry(index, 423096624);
            if (null != definition) {
                this.pendingValues[index] = 0;
                this.values[index] = 0;
            }
        }

        this.nodes = new NodeTable(128);
    }

    /**
     * Same reset as clearEntries.
     */
    public void flushEntries() {
        for (int index = 0; index < DefinitionRegistry.registry.getOffset(-1303266635); ++index) {
            ParamKey definition = (ParamKey) DefinitionRegistry.registry.findEntry(index, 423096624);
            if (null != definition) {
                this.pendingValues[index] = 0;
                this.values[index] = 0;
            }
        }

        this.nodes = new NodeTable(128);
    }

    /**
     * Same as writeIntPair without the exception wrapping.
     */
    @Override
    public void writeIntIndexed(ParamKey key, int value) {
        this.values[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(-2070231395 * key.id);
        if (null != existing) {
            existing.timestamp = (Clock.now(257510261) + 500L) * -6422198521283595625L;
        } else {
            LongNode created = new LongNode(Clock.now(-1368317787) + 500L);
            this.nodes.put(created, key.id * -2070231395);
        }

    }

    /**
     * Same as setPending.
     */
    public void queuePending(ParamKey key, int value) {
        this.pendingValues[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(key.id * -2070231395);
        if (existing != null) {
            if (existing.timestamp * -3854009138199106265L != 4611686018427387905L) {
                existing.timestamp = (Clock.now(-2119243413) + 500L | 4611686018427387904L) * -6422198521283595625L;
            }
        } else {
            LongNode created = new LongNode(4611686018427387905L);
            this.nodes.put(created, -2070231395 * key.id);
        }

    }

    @Override
    public void writeObjectTop(ParamKey key, Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * Same as setPending.
     */
    public void queueUpdate(ParamKey key, int value) {
        this.pendingValues[-2070231395 * key.id] = value;
        LongNode existing = (LongNode) this.nodes.get(key.id * -2070231395);
        if (existing != null) {
            if (existing.timestamp * -3854009138199106265L != 4611686018427387905L) {
                existing.timestamp = (Clock.now(-575707540) + 500L | 4611686018427387904L) * -6422198521283595625L;
            }
        } else {
            LongNode created = new LongNode(4611686018427387905L);
            this.nodes.put(created, -2070231395 * key.id);
        }

    }

    /**
     * Same scan as takeExpiredSlot without the guard check or exception wrapping.
     */
    public int takeFreeSlot(boolean fromStart) {
        long now = Clock.now(-1887189870);
        LongNode node;
        if (fromStart) {
            node = (LongNode) this.nodes.first((short) 4578);
        } else {
            node = (LongNode) this.nodes.next(-1764572958);
        }

        while (true) {
            while (node != null) {
                if ((node.timestamp * -3854009138199106265L & 4611686018427387903L) < now) {
                    if ((-3854009138199106265L * node.timestamp & 4611686018427387904L) != 0L) {
                        int slot = (int) (-3545590250604181279L * node.key);
                        this.values[slot] = this.pendingValues[slot];
                        node.unlink(-827153497);
                        return slot;
                    }

                    node.unlink(73122074);
                }

                node = (LongNode) this.nodes.next(-1457973536);
            }

            return -1;
        }
    }

    /**
     * Same as updatePendingValue without the outer wrapping; its negative guard keeps
     * setPendingValue from taking its early returns.
     */
    public void refreshPending(BitFieldDecoder decoder, int bits) {
        try {
            int updated = decoder.setBits(this.pendingValues[decoder.pendingEntry.id * -2070231395], bits, (byte) -46);
            this.setPendingValue(decoder.pendingEntry, updated, (byte) -94);
        } catch (CodecException ignored) {
            ;
        }

    }

    /**
     * Same as refreshPending, again with a negative guard.
     */
    public void refreshPendingAlt(BitFieldDecoder decoder, int bits) {
        try {
            int updated = decoder.setBits(this.pendingValues[decoder.pendingEntry.id * -2070231395], bits, (byte) -126);
            this.setPendingValue(decoder.pendingEntry, updated, (byte) -9);
        } catch (CodecException ignored) {
            ;
        }

    }

    /**
     * Writes valueSource.readValue onto intStack at the slot derived from the updated
     * intStackSize.
     */
    static final void pushFlag(ScriptState state, int guard) {
        try {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.valueSource.readValue(1510956607);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.aog(" + ')');
        }
    }

    /**
     * Writes three entries in order, updating intStackSize before each: frameCount twice through
     * its multiplier, then the constant 1.
     */
    static final void pushConstants(ScriptState state, int guard) {
        try {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ClientApplet.frameCount * -2111501311;
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -2111501311 * ClientApplet.frameCount;
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sx.avv(" + ')');
        }
    }
}
