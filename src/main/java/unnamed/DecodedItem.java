package unnamed;

/**
 * One decoded var: its id (read as id * 1459219943) and its value, an Integer, Long, String or
 * SerializableValue as ScriptVarCodec reads them.
 */
public class DecodedItem {
   int id;
   Object value;

   DecodedItem(int id) {
      this.id = id * 1083758039;
   }
}
