package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class PacketProcessor {
   // Script op 304: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp304(ScriptState state, short guard) {
      throw new AbsentScriptOp(304);
   }

   // Script op 1042: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1042(ScriptState state, int guard) {
      throw new AbsentScriptOp(1042);
   }
}
