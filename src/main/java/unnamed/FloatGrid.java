package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class FloatGrid {
   // Script op 83: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushCurrentValue(ScriptState state, byte guard) {
      throw new AbsentScriptOp(83);
   }

   // Script op 267: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp267(ScriptState state, int guard) {
      throw new AbsentScriptOp(267);
   }

   // Script op 1122: its handler's code is not in this part of the program (AbsentScriptOp).
   static void executeBoolOp(ScriptState state, int guard) {
      throw new AbsentScriptOp(1122);
   }

   // The content of a component with the TAB_TARGET action type, drawn in its bounds
   // (SceneBase's interface drawing): not in this part of the program.
   static void drawRadar(Actor2 drawer, int x, int y, int width, int height, int guard) {
      throw new UnsupportedOperationException("the TAB_TARGET component's drawing is not in this part of the program");
   }
}
