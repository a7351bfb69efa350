package unnamed;

/**
 * A menu entry: the RankedEntry under the name ValueType.setupOverlay builds the default one by.
 */
public class MenuItem extends RankedEntry {
   MenuItem(String name, String category, int sortKey, int rank, int groupId, long ticks, int slotCount, int flags, boolean enabled, boolean locked, long timestamp, boolean hidden) {
      super(name, category, sortKey, rank, groupId, ticks, slotCount, flags, enabled, locked, timestamp, hidden);
   }
}
