package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class IntOps {
   // The entry selected in the social lists; the logout resets clear it, and nothing in this part of
   // the program selects one.
   static Object selectedEntry;

   /** Script op 623's step: op 203's (Checksum.combine) on the same operands with the flag set. */
   static int apply(int first, int second, boolean flag, int guard) {
      return Checksum.combine(first, second, flag, (byte) guard);
   }

   // Script op 323: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp323(ScriptState state, int guard) {
      throw new AbsentScriptOp(323);
   }
}
