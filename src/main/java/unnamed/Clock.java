package unnamed;

/**
 * The program's clock: milliseconds that never run backwards. When the system clock is set back,
 * the step is added to an offset, so that differences between two readings stay positive.
 */
public class Clock {
   static long lastTime;
   static long offset;

   public static synchronized long now(int guard) {
      long time = System.currentTimeMillis();
      if (time < lastTime) {
         offset += lastTime - time;
      }

      lastTime = time;
      return time + offset;
   }
}
