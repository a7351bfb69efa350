package unnamed;

/**
 * The packet PlayerSync queues (ClientVerifier.submit) each time the input reports a trigger. Also
 * holds script-op handlers the dispatcher names; the rest of the class is not in this part of the
 * program.
 */
public class buttonStates implements PacketAction {
   // What the packet carries: no file shows it.
   @Override
   public void execute(int check) {
      throw new UnsupportedOperationException("the input trigger packet is not in this part of the program");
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
