package unnamed;

/**
 * One decoded var: its key (read as key * 1459219943) and its value, an Integer, Long, String or
 * SerializableValue as ScriptVarCodec reads them.
 */
public class DecodedItem {
   // The varbit archive (ArchiveIds.varbits), opened by the loading stages.
   static ArchiveStore varbitArchive;
   int key;
   Object value;

   DecodedItem(int id) {
      this.key = id * 1083758039;
   }
}
