package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class NetworkHandler {
   // Script op 141: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp141(ScriptState state, byte guard) {
      throw new AbsentScriptOp(141);
   }

   // Script op 389: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp389(ScriptState state, byte guard) {
      throw new AbsentScriptOp(389);
   }

   // The component form of the script op OffsetRecord.invokeHandler runs on the component it pops:
   // its code is not in this part of the program.
   static void applyToWidget(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new UnsupportedOperationException("the component op OffsetRecord.invokeHandler runs is not in this part of the program");
   }
}
