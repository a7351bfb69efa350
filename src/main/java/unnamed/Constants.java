package unnamed;

/**
 * One entry of a parameter table's update: it decodes its fields from a buffer and writes them
 * into a ParamTable. decodeLegacy and decodeCurrent repeat decodeWithFlag; updateCurrent,
 * updateLegacy, updateAlt and updateNext repeat applyToTable.
 */
public abstract class Constants {

   /**
    * The client's settings string, which the login packets carry: the applet parameter
    * "settings", empty when not given. clientToken and clientRevision hold the same string under
    * the names the other login writers read it by; client.startUp sets the three together.
    */
   static String settings = "";
   static String clientToken = "";
   static String clientRevision = "";

   abstract void decodeWithFlag(ByteBuffer2 buf, int guard);

   abstract void applyToTable(ParamTable table, int guard);

   abstract void decodeLegacy(ByteBuffer2 buf);

   abstract void decodeCurrent(ByteBuffer2 buf);

   abstract void updateCurrent(ParamTable table);

   abstract void updateLegacy(ParamTable table);

   abstract void updateAlt(ParamTable table);

   abstract void updateNext(ParamTable table);

   // Which mouse event types (other than moves, -1) go to the click queue: nothing in the tree
   // tells.
   static boolean isTracked(int type, int guard) {
      throw new UnsupportedOperationException("the mouse event types the click queue records are not in this part of the program");
   }
}
