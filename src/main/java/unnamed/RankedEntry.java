/*
 * A list node carrying one entry's fixed attributes plus a mutable rank and label, as kept in
 * EntryList. The constructor stores each numeric argument multiplied by its own constant, and the
 * getters multiply the stored field by a second constant before returning it. EntryList reads rank
 * directly the same way. Every timestamp getter returns the same expression.
 */
package unnamed;

public class RankedEntry extends Node {
    String label;
    final String name;
    final int sortKey;
    final int groupId;
    final long ticks;
    final int slotCount;
    final int flags;
    final boolean enabled;
    final boolean hidden;
    final long timestamp;
    int rank;
    final String category;
    final boolean locked;

    public long getTimestamp() {
        // getTimestampAt, getRecordTime, getCreatedTime and getStoredTime all return this same
        // product.
        return timestamp * 647379818461129833L;
    }

    public long getTickCountAt(int index) {
        try {
            return 3969863506068427945L * ticks;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alm.o(" + ')');
        }
    }

    public long getTimestampAt(int index) {
        try {
            return timestamp * 647379818461129833L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alm.a(" + ')');
        }
    }

    public long getTickCount() {
        return 3969863506068427945L * ticks;
    }

    RankedEntry(String name, String category, int sortKey, int rank,
                int groupId, long ticks, int slotCount, int flags,
                boolean enabled, boolean locked, long timestamp, boolean hidden) {
        try {
            this.category = category;
            this.name = name;
            this.sortKey = -1432599099 * sortKey;
            // rank is stored as the argument times 571075007 and EntryList reads it as rank times
            // 522913343, so changing either constant changes the ranks that placement and getKey
            // see.
            this.rank = 571075007 * rank;
            this.groupId = groupId * 877944235;
            this.ticks = ticks * -7416597155714625639L;
            this.slotCount = -1223738181 * slotCount;
            this.flags = 740085093 * flags;
            this.enabled = enabled;
            this.locked = locked;
            // EntryList.detachEntry puts timestamp times 647379818461129833L into ChatFlag.table,
            // the value these getters return.
            this.timestamp = timestamp * -5074514686326447143L;
            this.hidden = hidden;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alm.<init>(" + ')');
        }
    }

    public long getRecordTime() {
        return timestamp * 647379818461129833L;
    }

    public long getCreatedTime() {
        return timestamp * 647379818461129833L;
    }

    public long getStoredTime() {
        return timestamp * 647379818461129833L;
    }

    static final void dispatchAction(ScriptState frame, int flag) {
        try {
            int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
            // Pops a widget id and hands its widget, the render table chosen by the id's high 16
            // bits, and the frame to CacheRegistry2.dispatchToWidget.
            CacheRegistry2.dispatchToWidget(Bits.getWidget(value, (byte) 11), LruCache2.renderTables[value >> 16], frame, (byte) -35);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrapException(e, "alm.jm(" + ')');
        }
    }
}
