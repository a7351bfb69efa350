package unnamed;

/** Sleeps the calling thread; MiscUtil.scheduleTicks splits the waits it is given. */
public class TickScheduler {

   static void schedule(long millis) {
      try {
         Thread.sleep(millis);
      } catch (InterruptedException ex) {
         // An interrupted wait only ends early.
      }
   }
}
