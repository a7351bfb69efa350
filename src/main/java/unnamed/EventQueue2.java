package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class EventQueue2 {
   // Script op 1119: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1119(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1119);
   }
}
