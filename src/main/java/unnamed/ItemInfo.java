package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ItemInfo {
   // The joining texts of menu entries: the arrow between a selected item or spell and its target
   // ("Use x -> y"), the brackets around a level shown after a name, and the tag that ends a
   // colourTag.
   static final String targetSeparator = "->";
   static final String openBracket = " (";
   static final String closeBracket = ")";
   static final String suffix = "</col>";
   // Script op 423: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp423(ScriptState state, int guard) {
      throw new AbsentScriptOp(423);
   }

   // Script op 628: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp628(ScriptState state, int guard) {
      throw new AbsentScriptOp(628);
   }

   // Script op 738: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp738(ScriptState state, byte guard) {
      throw new AbsentScriptOp(738);
   }

   // Script op 741: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp741(ScriptState state, int guard) {
      throw new AbsentScriptOp(741);
   }

   // Script op 961: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp961(ScriptState state, short guard) {
      throw new AbsentScriptOp(961);
   }

   // Script op 700's component part: its code is not in this part of the program (AbsentScriptOp).
   static void execute(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(700);
   }
}
