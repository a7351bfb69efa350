package unnamed;

/**
 * The menu's mode state: the mode ClientState sets and reads back (NONE when unset), the current
 * one ScriptNode.defaultOrCurrent reads (NEG_TWO when unset), and the source
 * BufferedStreamWriter.setMenuSlotSource replaces. An instance records, as plane, the id of the
 * last overlay WidgetScript.placeOverlayTiles counted (read as plane * 2010295671).
 */
public class MenuSlot {
	static ModeKind currentMode;
	static ModeKind current;
	static ModeKind source;
	int plane;

   // Script op 670: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp670(ScriptState state, int guard) {
      throw new AbsentScriptOp(670);
   }

   // Script op 1021: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1021(ScriptState state, int guard) {
      throw new AbsentScriptOp(1021);
   }
}
