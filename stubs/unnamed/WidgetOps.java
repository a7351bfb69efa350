package unnamed;

/**
 * Stand-in: the script ops below name this class only for the part of their handler that acts on
 * the component; that code is not in this part of the program, so it ends the running script
 * through AbsentScriptOp.
 */
public class WidgetOps {

   // Script op 309's component part: its code is not in this part of the program (AbsentScriptOp).
   static void apply(Widget widget, WidgetList list, ScriptState state, short guard) {
      throw new AbsentScriptOp(309);
   }

   // The component part of a script op that no dispatcher case reaches (its caller is named by none):
   // its code is not in this part of the program (AbsentScriptOp, with no op number).
   static void runWidgetOp(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(-1);
   }
}
