package unnamed;

/**
 * Stand-in: the script ops below name this class only for the part of their handler that acts on
 * the component; that code is not in this part of the program, so it ends the running script
 * through AbsentScriptOp.
 */
public class DialogRunner {

   // Script op 313's component part: its code is not in this part of the program (AbsentScriptOp).
   static void run(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(313);
   }
}
