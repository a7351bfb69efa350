package unnamed;

/**
 * The game view's camera controller under the names the scene, the scripts and the packets read
 * it by: camera (CameraManager's), tracker, current, freeCamera (in free-camera mode, 3, the
 * scene turns and places the view through it), resolver, orientation, mapCamera and timer are
 * one controller. renderer is the same controller as the main loop advances it each frame
 * (renderFrame: its control state, scene handle and effects).
 */
public class Hardware extends CameraManager {
	static final CameraController2 tracker = camera;
	static final CameraController2 current = camera;
	static final CameraController2 freeCamera = camera;
	static final CameraController2 resolver = camera;
	static final CameraController2 orientation = camera;
	static final CameraController2 mapCamera = camera;
	static final CameraController2 timer = camera;
	static final CameraController2 renderer = camera;

	/** The floats the scripts hold by handle (ScriptOps3.pushFloatValue), keyed by handle. */
	static final FloatCells floatCells = new FloatCells();

	static final class FloatCells {
		final NodeTable cells = new NodeTable(64);
		int lastHandle;

		/** A handle no cell has had yet. */
		int nextId(int guard) {
			return ++this.lastHandle;
		}

		void add(FloatCell cell, byte guard) {
			this.cells.put(cell, cell.handle * -604438063);
		}
	}

   /** What script op 996 (AnimationFrame.dispatchValue) hands its popped value to. */
   static final Hardware instance = new Hardware();

   // The effect of script op 996 on the value: its code is not in this part of the program
   // (AbsentScriptOp).
   void apply(int value, int guard) {
      throw new AbsentScriptOp(996);
   }

   // Script op 607: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp607(ScriptState state, short guard) {
      throw new AbsentScriptOp(607);
   }

   // Script op 680: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp680(ScriptState state, int guard) {
      throw new AbsentScriptOp(680);
   }
}
