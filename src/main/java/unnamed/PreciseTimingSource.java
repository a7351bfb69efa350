package unnamed;

/**
 * The frame timer on System.nanoTime. nextTick is when the next logic tick is due: readTimer
 * tells how many milliseconds are left until then, and convertToTicks, given the tick period in
 * milliseconds, counts the ticks that have come due and moves nextTick past them, at most 10 at a
 * time so that a long stall is not made up tick by tick.
 */
public class PreciseTimingSource extends TimingSource {
   long nextTick = now();

   /** The time in nanoseconds that the timer counts by. */
   long now() {
      return System.nanoTime();
   }

   @Override
   void setMode(byte guard) {
      this.nextTick = now();
   }

   @Override
   long readTimer(int guard) {
      return (this.nextTick - now()) / 1000000L;
   }

   @Override
   int convertToTicks(long period) {
      long now = now();
      int ticks = 0;
      do {
         ++ticks;
         this.nextTick += period * 1000000L;
      } while (ticks < 10 && this.nextTick < now);

      if (this.nextTick < now) {
         this.nextTick = now;
      }

      return ticks;
   }

   @Override
   void reset() {
      setMode((byte) 0);
   }

   @Override
   void flush() {
      setMode((byte) 0);
   }

   @Override
   long readCounter(int guard) {
      return readTimer(guard);
   }

   @Override
   long currentTime() {
      return readTimer(0);
   }

   @Override
   long elapsedTime() {
      return readTimer(0);
   }

   @Override
   long highResTime() {
      return readTimer(0);
   }

   @Override
   long lastTime() {
      return readTimer(0);
   }

   @Override
   long getTimestamp() {
      return readTimer(0);
   }

   @Override
   long getPeriod() {
      return readTimer(0);
   }

   @Override
   int computeDelay(long period) {
      return convertToTicks(period);
   }

   @Override
   int scaleToMillis(long period) {
      return convertToTicks(period);
   }

   @Override
   int scaleToNanos(long period) {
      return convertToTicks(period);
   }

   @Override
   int toTickCount(long period) {
      return convertToTicks(period);
   }

   @Override
   int toFrameCount(long period) {
      return convertToTicks(period);
   }
}
