package unnamed;

/**
 * One decoded var: its key (read as key * 1459219943) and its value, an Integer, Long, String or
 * SerializableValue as ScriptVarCodec reads them.
 */
public class DecodedItem {
   // The varbit archive (id 22), which the loading stages open as MiscStore.miscArchive.
   static ArchiveStore varbitArchive;
   int key;
   Object value;

   DecodedItem(int id) {
      this.key = id * 1083758039;
   }
}
