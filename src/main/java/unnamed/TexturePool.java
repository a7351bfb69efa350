package unnamed;

/**
 * What the callers show of this class: a loading flag that each stage of the world loader
 * (Camera, and its copy in ItemRecord, which calls it markDirty) raises after its step, that a
 * reset of the client's state (ClientUtil, ItemHandler) clears, and minZoom, the camera's x saved
 * beside the other saved camera values (DefinitionCache) and eased from (TileMap). Not written,
 * as no caller shows what they hold or do: the script ops runOp390, runOp438, runOp597 and
 * runOp655 (PacketDispatcher). renderer is the key condition (a Condition, as SceneEntry decodes
 * them) the game loop tests the tick's key presses against (ViewportController.texturePool).
 */
public class TexturePool {
	/**
	 * The key condition the game loop checks the tick's input with (GameLoop). Which input it is
	 * (the input defaults' part) is not in this part of the program: it wants a button no event
	 * has (-2), so no input meets it.
	 */
	Condition renderer = new IdConditionMatcher(-2, 0, new int[0]);

	/** The saved camera x, read as minZoom * -1527342345 and written as cameraX * -2107631087. */
	static int minZoom;
	/** Raised by each loading stage; nothing in the tree reads it yet. */
	static boolean loading;

	static void setLoading(boolean loading, int guard) {
		TexturePool.loading = loading;
	}

	/** One thing with setLoading, under the name one copy of the world loader calls. */
	static void markDirty(boolean loading, int guard) {
		setLoading(loading, guard);
	}

	/** Nothing in the callers shows what more a reset empties here; it drops the loading flag. */
	static void clear(int guard) {
		loading = false;
	}

   // Script op 390: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp390(ScriptState state, byte guard) {
      throw new AbsentScriptOp(390);
   }

   // Script op 438: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp438(ScriptState state, int guard) {
      throw new AbsentScriptOp(438);
   }

   // Script op 597: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp597(ScriptState state, byte guard) {
      throw new AbsentScriptOp(597);
   }

   // Script op 655: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp655(ScriptState state, int guard) {
      throw new AbsentScriptOp(655);
   }
}
