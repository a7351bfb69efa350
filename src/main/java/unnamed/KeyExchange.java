package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class KeyExchange {
   // Script op 406: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp406(ScriptState state, byte guard) {
      throw new AbsentScriptOp(406);
   }
}
