package unnamed;

/**
 * The packet PlayerSync submits on every triggered input (ClientVerifier.submit). Also holds
 * script-op handlers the dispatcher names.
 */
public class buttonStates implements PacketAction {
   // What the packet carries is not in the tree.
   @Override
   public void execute(int check) {
      throw new UnsupportedOperationException("the packet sent on a triggered input is not in this part of the program");
   }

   // Script op 800: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp800(ScriptState state, int guard) {
      throw new AbsentScriptOp(800);
   }

   // Script op 825: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp825(ScriptState state, int guard) {
      throw new AbsentScriptOp(825);
   }
}
