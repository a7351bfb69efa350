package unnamed;

/**
 * Starts the loading screen's worker: init is GameStateManager.startWorker under the name the
 * loading stages call it by.
 */
public class Bootstrap {

	static void init(int guard) {
		GameStateManager.startWorker();
	}

   // Script op 164: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp164(ScriptState state, int guard) {
      throw new AbsentScriptOp(164);
   }

   // Script op 439: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp439(ScriptState state, int guard) {
      throw new AbsentScriptOp(439);
   }
}
