package unnamed;

/**
 * A mode the client sends the server one byte of, beside the chat filter mode and the selected
 * page (CircularList.setSelectionFromStack): the one in use is NumberFormatter.sharedCache, found by
 * its key (EventDispatcher.lookup), DEFAULT when the key names none. Also holds script-op handlers
 * the dispatcher names.
 */
public class PacketProcessor {
   /** The mode, 0 (as the chat filter mode's 0), a key that names none falls back to. */
   public static final PacketProcessor DEFAULT = new PacketProcessor(0);

   // Kept in encoded form: the real key is key * 1223273, and a key k is stored as k * -102922791.
   public int key;

   PacketProcessor(int key) {
      this.key = key * -102922791;
   }

   // The effect of script op 883 (ClientState.processPacketQueue) on the popped value: its code is
   // not in this part of the program (AbsentScriptOp).
   static void process(int value, byte guard) {
      throw new AbsentScriptOp(883);
   }

   // Script op 304: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp304(ScriptState state, short guard) {
      throw new AbsentScriptOp(304);
   }

   // Script op 1042: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1042(ScriptState state, int guard) {
      throw new AbsentScriptOp(1042);
   }
}
