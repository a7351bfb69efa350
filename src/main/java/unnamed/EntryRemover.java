package unnamed;

/** The count of entries removed from the world, set back to 0 when the world is reset. */
public class EntryRemover {
	static int removedCount;
	/**
	 * The altitude of the camera's look-at point, kept scaled (read as tickCount * 1246559497):
	 * the debug "Look" line subtracts it from the ground height there (set by RsaKeys.setCamera).
	 */
	static int tickCount;

   // Script op 41: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushFlagValue(ScriptState state, int guard) {
      throw new AbsentScriptOp(41);
   }

	// The step script op 1102 (EntityListener.pushLookupResult) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static int submitAppealLogin(long key, String name, byte guard) {
		throw new AbsentScriptOp(1102);
	}
}
