package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class NodeCache {
   // Script op 216: its handler's code is not in this part of the program (AbsentScriptOp).
   static void dispatchNp(ScriptState state, int guard) {
      throw new AbsentScriptOp(216);
   }

   // Script op 347: its handler's code is not in this part of the program (AbsentScriptOp).
   static void dispatchOpcode(ScriptState state, byte guard) {
      throw new AbsentScriptOp(347);
   }

   // Script op 443.
   static void pushBitwiseOr(ScriptState state, int guard) {
      state.intStackSize += 2 * 1158629699;
      int first = state.intStack[state.intStackSize * -117934955];
      int second = state.intStack[state.intStackSize * -117934955 + 1];
      state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = first | second;
   }

   // Script op 577.
   static void pushZero(ScriptState state, int guard) {
      state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
   }

   // Script op 641: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp641(ScriptState state, int guard) {
      throw new AbsentScriptOp(641);
   }

   // Script op 684: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp684(ScriptState state, byte guard) {
      throw new AbsentScriptOp(684);
   }
}
