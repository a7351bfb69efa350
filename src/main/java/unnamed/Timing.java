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
}
