package unnamed;

/** The component code of a script op whose handler is in the tree; the code itself is not in this part of the program. */
public class MathUtil {

   // Script op 246's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void apply(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(246);
   }

   // Script op 394's value mapping (TileUpdateBuilder.popIntCompare hands the popped value on here)
   // is not in this part of the program (AbsentScriptOp).
   static int mapValue(int value, int guard) {
      throw new AbsentScriptOp(394);
   }
}
