package unnamed;

/**
 * Holds the variable codecs that the player's variables and the update parameters are typed by.
 */
public class DefinitionRegistry {
	/** The types of the player variables that VarpStore holds, one slot an id. */
	public static ScriptVarCodec registry;

	/** Reads the typed parameter values of entity updates. */
	public static ScriptVarCodec paramCodec;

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
