package unnamed;

/**
 * What the preset functions and the option script ops call once their settings are written:
 * PackedPoint.refreshSceneState, which sets the scene's terrain and layer for the render mode.
 */
public class UiRefresher {
	static void refresh(byte guard) {
		PackedPoint.refreshSceneState(-1608909425);
	}

	static void refreshUi(byte guard) {
		PackedPoint.refreshSceneState(-1608909425);
	}

   // Script op 98: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp98(ScriptState state, short guard) {
      throw new AbsentScriptOp(98);
   }

   // Script op 322: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp322(ScriptState state, int guard) {
      throw new AbsentScriptOp(322);
   }

   // Script op 1069: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1069(ScriptState state, int guard) {
      throw new AbsentScriptOp(1069);
   }
}
