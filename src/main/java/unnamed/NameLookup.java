package unnamed;

/**
 * The sources of the archives opened so far, indexed by archive id; Mode.loadEntity fills it.
 */
public class NameLookup {

	public static MapObject[] entities;

   // Script op 184: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp184(ScriptState state, byte guard) {
      throw new AbsentScriptOp(184);
   }

   // Script op 310: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp310(ScriptState state, int guard) {
      throw new AbsentScriptOp(310);
   }

   // Script op 950: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp950(ScriptState state, int guard) {
      throw new AbsentScriptOp(950);
   }

   // Script op 995: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp995(ScriptState state, byte guard) {
      throw new AbsentScriptOp(995);
   }

   // The code of script op 173 (BitFieldDecoder.runHeightScript hands it the frame's component)
   // is not in this part of the program (AbsentScriptOp).
   static void dispatchLookup(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(173);
   }
}
