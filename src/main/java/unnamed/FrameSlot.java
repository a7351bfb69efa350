package unnamed;

/**
 * One entry of an ArchiveIndex list, as ArchiveIndex decodes it and the SlotCodec updates
 * (FrameSlotRecord, SlotEntry) change it: its name, its type and id, and the flag, value, kind,
 * count and label the updates set. id is stored as value * 975219251, value as
 * value * -1631026089 and count as value * -689269955.
 *
 * The static arrays hold the map marker and map icon sprites the loading stages build.
 */
public class FrameSlot {
   static Cell[] mapMarkerModels;
   static Cell[] icons;

   String name;
   byte type;
   int id;
   byte flag;
   int value;
   byte kind;
   int count;
   String label;
}
