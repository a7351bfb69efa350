package unnamed;

/**
 * The camera's lock state: PRIMARY holds the camera, so a profile change without override throws;
 * SECONDARY leaves it free. Compared by identity.
 */
public class StateFlag {
	static final StateFlag PRIMARY = new StateFlag();
	static final StateFlag SECONDARY = new StateFlag();

   // Script op 232: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp232(ScriptState state, byte guard) {
      throw new AbsentScriptOp(232);
   }

   // Script op 829: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp829(ScriptState state, byte guard) {
      throw new AbsentScriptOp(829);
   }
}
