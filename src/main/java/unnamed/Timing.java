package unnamed;

/**
 * GameStateManager.processState, the step of the current loading stage that returns its percent
 * done, under the names the loading loops of GameStateManager and ClientUpdater call it by.
 */
public class Timing {

   static int elapsed(byte guard) {
      return GameStateManager.processState();
   }

   static int poll(byte guard) {
      return GameStateManager.processState();
   }

   // Script op 58: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp58(ScriptState state, int guard) {
      throw new AbsentScriptOp(58);
   }

   // Script op 781: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp781(ScriptState state, int guard) {
      throw new AbsentScriptOp(781);
   }
}
