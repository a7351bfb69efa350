package unnamed;

/** The component code of a script op whose handler is in the tree; the code itself is not in this part of the program. */
public class ElementCommands {

   // Script op 1008's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void execute(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(1008);
   }
}
