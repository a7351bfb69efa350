package unnamed;

/**
 * Holds the variable codecs that the player's variables and the update parameters are typed by.
 */
public class DefinitionRegistry {
	/** The types of the player variables that VarpStore holds, one slot an id. */
	public static ScriptVarCodec registry;

	/** Reads the typed parameter values of entity updates. */
	public static ScriptVarCodec paramCodec;

	/** The models built for the entities' model overrides, emptied by ScriptBuffer.flushCache. */
	static LruCache cache = new LruCache(64);

	/** Set when the native start-up and ping the loading progress runs are not wanted. */
	static boolean disabled;

	/** Whether the native start-up is switched off (see disabled). The guard is ignored. */
	static boolean isDisabled(int guard) {
		return disabled;
	}

   // Script op 554: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp554(ScriptState state, int guard) {
      throw new AbsentScriptOp(554);
   }

   // Script op 793: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp793(ScriptState state, int guard) {
      throw new AbsentScriptOp(793);
   }

   // Script op 1078: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1078(ScriptState state, int guard) {
      throw new AbsentScriptOp(1078);
   }
}
