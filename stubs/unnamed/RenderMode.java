package unnamed;

/**
 * Stand-in for how a texture unit of the OpenGL back end combines its texture: not at all (NONE),
 * as a plain colour (SOLID) or textured (TEXTURED).
 */
public class RenderMode {

	public static final RenderMode NONE = new RenderMode();
	public static final RenderMode SOLID = new RenderMode();
	public static final RenderMode TEXTURED = new RenderMode();
	/**
	 * A sky box's texture repeated across only, in one row, with its top and bottom colours
	 * above and below (SceneTile); a sky box without a mode tiles both ways.
	 */
	public static final RenderMode HORIZONTAL = new RenderMode();

	RenderMode() {
	}

	/** One of the archives the config wait reads a slot from (LoadProgressTracker, SLOT_J). */
	static ArchiveStore renderFile;

	/** What is drawn over the game view in a widget's slot once the scene is drawn (SceneBase). */
	static void drawWithMode(int slot, int left, int top, int right, int bottom, int x, int y, byte guard) {
		// What is drawn over the game view is not in this part of the program: nothing is drawn.
	}

   // Script op 330: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp330(ScriptState state, int guard) {
      throw new AbsentScriptOp(330);
   }

   // Script op 416: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp416(ScriptState state, int guard) {
      throw new AbsentScriptOp(416);
   }

   // Script op 500: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp500(ScriptState state, byte guard) {
      throw new AbsentScriptOp(500);
   }

   // Script op 661: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp661(ScriptState state, int guard) {
      throw new AbsentScriptOp(661);
   }
}
