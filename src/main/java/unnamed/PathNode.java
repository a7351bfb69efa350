package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class PathNode {
   // Script op 161: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp161(ScriptState state, byte guard) {
      throw new AbsentScriptOp(161);
   }
}
