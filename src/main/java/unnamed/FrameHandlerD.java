package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class FrameHandlerD {
   // Script op 505: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp505(ScriptState state, byte guard) {
      throw new AbsentScriptOp(505);
   }

   // Script op 622: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp622(ScriptState state, short guard) {
      throw new AbsentScriptOp(622);
   }

   // Script op 891: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp891(ScriptState state, byte guard) {
      throw new AbsentScriptOp(891);
   }

   // The step script op 381 (TextLabelResolver.processFrameInput) hands on to: its code is not in this part of the program
   // (AbsentScriptOp).
   static void handleTargetOp(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(381);
   }
}
