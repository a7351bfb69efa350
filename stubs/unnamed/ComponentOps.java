package unnamed;

/**
 * Stand-in: the script ops below name this class only for the part of their handler that acts on
 * the component; that code is not in this part of the program, so it ends the running script
 * through AbsentScriptOp.
 */
public class ComponentOps {

   // Script op 183's component part: its code is not in this part of the program (AbsentScriptOp).
   static void runOp(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(183);
   }
}
