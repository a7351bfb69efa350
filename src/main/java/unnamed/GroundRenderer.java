package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class GroundRenderer {

	/** Draws the ground items' dots on the minimap widget (SceneTile, after the entities). */
	static void drawGround(int cameraX, int cameraY, Widget widget, CameraState camera, int x, int y, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("GroundRenderer.drawGround not in this part of the program");
	}

   // Script op 1028: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1028(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1028);
   }
}
