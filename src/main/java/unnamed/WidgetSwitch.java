package unnamed;

/**
 * What a TargetActionTask acts on: findTarget gives the object it currently points at, or null
 * when there is none, and the task then dispatches nothing.
 */
public interface WidgetSwitch {
   AnimatedObject findTarget(byte guard);

   // Script op 91: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp91(ScriptState state, byte guard) {
      throw new AbsentScriptOp(91);
   }

   // Script op 548: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp548(ScriptState state, byte guard) {
      throw new AbsentScriptOp(548);
   }

   // Script op 946: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp946(ScriptState state, byte guard) {
      throw new AbsentScriptOp(946);
   }

   // Script op 988: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp988(ScriptState state, byte guard) {
      throw new AbsentScriptOp(988);
   }

   // Script op 1062: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1062(ScriptState state, int guard) {
      throw new AbsentScriptOp(1062);
   }
}
