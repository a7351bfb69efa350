package unnamed;

/**
 * Holds the particle systems still running (ActorManager): each tick updates them, and one whose
 * update reports it done moves into the ring of finished ones. The loads and resets replace the
 * list.
 */
public class RegionRotation {
	static java.util.List pending = new java.util.LinkedList();

   // Script op 5: its handler's code is not in this part of the program (AbsentScriptOp).
   static void executeOpA(ScriptState state, int guard) {
      throw new AbsentScriptOp(5);
   }

   // Script op 983: its handler's code is not in this part of the program (AbsentScriptOp).
   static void executeOpB(ScriptState state, int guard) {
      throw new AbsentScriptOp(983);
   }

   // Script op 1034: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushSceneValue(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1034);
   }
}
