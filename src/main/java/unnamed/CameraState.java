package unnamed;

/**
 * A clip mask the drawing toolkit keeps for an interface component's shape (a RangeTable's
 * owner): sprites and textured triangles drawn through it show only inside the shape. The class
 * also holds the canvas height that WindowManager measures and the tile row of the position the
 * game loop reports to the server.
 */
public abstract class CameraState {

	/** Height of the drawing canvas in pixels, written as height * -827137353. */
	public static int canvasHeight;

	/** Written as y * 522061005; the low 14 bits of the packed position update. */
	public static int tileY;

	/**
	 * The game view camera's scene point as x, y and z (CameraController2.getSceneData), which
	 * the path camera modes turn the view from; null while it has none.
	 */
	static double[] getPosition(int guard) {
		return CameraManager.camera.getSceneData(guard);
	}

   // Script op 393: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp393(ScriptState state, int guard) {
      throw new AbsentScriptOp(393);
   }

   // Script op 808: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp808(ScriptState state, int guard) {
      throw new AbsentScriptOp(808);
   }

   // Script op 889: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp889(ScriptState state, int guard) {
      throw new AbsentScriptOp(889);
   }

	// Decodes the record file into the component table (ObjectTable, Pathing.entries): no file shows
	// the record file's format.
	static void decode(byte[] data, int guard) {
		throw new UnsupportedOperationException("the component record file is not in this part of the program");
	}
}
