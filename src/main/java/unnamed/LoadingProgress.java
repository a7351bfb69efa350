package unnamed;

/**
 * percent is how far the loading stage in ArchiveStore.currentState has got, shown after the
 * status text. Encoded: read as percent * -756629819, written as value * 179048461. COMPLETE and
 * ERROR are the two states in which a sound voice has stopped for good: played out and ready, or
 * failed to load.
 */
public class LoadingProgress {
	static int percent;

	static final MoveState COMPLETE = MoveState.STATE_READY;
	static final MoveState ERROR = MoveState.STATE_FAILED;

   // Script op 248: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp248(ScriptState state, byte guard) {
      throw new AbsentScriptOp(248);
   }

   // Script op 780: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp780(ScriptState state, int guard) {
      throw new AbsentScriptOp(780);
   }
}
