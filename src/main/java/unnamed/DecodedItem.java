package unnamed;

/**
 * One decoded var: its key (read as key * 1459219943) and its value, an Integer, Long, String or
 * SerializableValue as ScriptVarCodec reads them.
 */
public class DecodedItem {
   int key;
   Object value;

   DecodedItem(int id) {
      this.key = id * 1083758039;
   }
}
