package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Flags {
   // Script op 562: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp562(ScriptState state, int guard) {
      throw new AbsentScriptOp(562);
   }

   // Script op 1075: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1075(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1075);
   }

   // Script op 106's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void dispatchSend(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(106);
   }
}
