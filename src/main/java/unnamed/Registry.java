package unnamed;

/**
 * Holds the variable codec of the settings that the server sends in its login and lobby replies
 * and that the client syncs back.
 */
public class Registry {
	/** Reads, writes and types the settings variables; set up with the other definition loaders. */
	public static ScriptVarCodec varCodec;

   // Script op 446: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp446(ScriptState state, int guard) {
      throw new AbsentScriptOp(446);
   }

   // Script op 958: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp958(ScriptState state, int guard) {
      throw new AbsentScriptOp(958);
   }
}
