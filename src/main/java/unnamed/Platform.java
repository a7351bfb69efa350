package unnamed;

/**
 * The machine the client runs on (its static members are Base's, found through this name), and
 * the platform's tick count, set back to 0 when the world is reset.
 */
public class Platform extends Base {
	static int tickCount;
	/**
	 * The speed of the camera move the layout settings start (ScrollState2.applyLayoutSettings); 100
	 * or more places the camera at once. Encoded: read as speed * 1158219913.
	 */
	static int speed;
	// The target a script effect applies the renderer's curve to (StepKind.playEffect); nothing in
	// this part of the program sets it.
	static Object defaultTarget;

	// What closing the developer console runs after it (ParamTable.reset): not in this part of the
	// program, so it does nothing here.
	static void refresh(int guard) {
	}

	// What the interfaces' reset to the default top-level interface runs before its load scripts
	// (WorldEffect.resetWorld): not in this part of the program.
	static void reset(int guard) {
	}

   // Script op 131: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp131(ScriptState state, byte guard) {
      throw new AbsentScriptOp(131);
   }
}
