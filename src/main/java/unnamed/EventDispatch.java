package unnamed;

/** The component code of a script op whose handler is in the tree; the code itself is not in this part of the program. */
public class EventDispatch {

   // Script op 671's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void dispatch(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(671);
   }
}
