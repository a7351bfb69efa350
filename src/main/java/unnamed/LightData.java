package unnamed;

/**
 * The region's tile settings, by plane, then tile x and z (the world hands it out as its
 * collision map, light data and flags). Bit 0x2 of a tile on plane 1 marks a bridge: what stands
 * below it is drawn and sampled one plane higher. Bit 0x4 marks a tile under a roof.
 */
public class LightData {
   byte[][][] flags;

   /**
    * Whether the tile is under a bridge, so that its height and objects are taken from the plane
    * above.
    */
   final boolean isBlocked(int tileX, int tileZ, int guard) {
      return (this.flags[1][tileX][tileZ] & 2) != 0;
   }

   final boolean isBlockedAt(int tileX, int tileZ, int guard) {
      return this.isBlocked(tileX, tileZ, guard);
   }

   /** Queues the packet action to be sent (PacketQueue.enqueueCapped), under the name the script notices call it by. */
   static void apply(PacketAction action, byte guard) {
      PacketQueue.enqueueCapped(action);
   }

   // Script op 188: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp188(ScriptState state, byte guard) {
      throw new AbsentScriptOp(188);
   }

   // Script op 856: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp856(ScriptState state, byte guard) {
      throw new AbsentScriptOp(856);
   }

   // The step script op 939 (ScriptOpcode.dispatchHandler) hands on to: its code is not in this part of the program
   // (AbsentScriptOp).
   static void applyRecord(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(939);
   }
}
