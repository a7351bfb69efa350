package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class FloatGrid {
   // Script op 83: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushCurrentValue(ScriptState state, byte guard) {
      throw new AbsentScriptOp(83);
   }

   // Script op 267: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp267(ScriptState state, int guard) {
      throw new AbsentScriptOp(267);
   }

   // Script op 1122: its handler's code is not in this part of the program (AbsentScriptOp).
   static void executeBoolOp(ScriptState state, int guard) {
      throw new AbsentScriptOp(1122);
   }
}
