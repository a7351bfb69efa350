package unnamed;

/**
 * Stand-in: the script ops below name this class only for the part of their handler that acts on
 * the component; that code is not in this part of the program, so it ends the running script
 * through AbsentScriptOp.
 */
public class ScriptWidgetOps {

   // The component part of a script op that no dispatcher case reaches (its caller is named by none):
   // its code is not in this part of the program (AbsentScriptOp, with no op number).
   static void apply(Widget widget, ScriptState state, byte guard) {
      throw new AbsentScriptOp(-1);
   }
}
