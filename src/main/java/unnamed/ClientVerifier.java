package unnamed;

/**
 * The frame timer TimingSource.create falls back to where System.nanoTime cannot be had: the same
 * as PreciseTimingSource on the millisecond Clock.
 */
public class ClientVerifier extends TimingSource {
   long nextTick = Clock.now(0) * 1000000L;

   @Override
   void setMode(byte guard) {
      this.nextTick = Clock.now(0) * 1000000L;
   }

   @Override
   long readTimer(int guard) {
      return (this.nextTick - Clock.now(0) * 1000000L) / 1000000L;
   }

   @Override
   int convertToTicks(long period) {
      long now = Clock.now(0) * 1000000L;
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

   /**
    * Whether ClientState's connection handshake is under way (ClientState.hasGameState), under
    * the names the client-state checks ask it by: in state 11, with neither it nor a login under
    * way, the client moves on.
    */
   static boolean verify(int guard) {
      return ClientState.hasGameState();
   }

   static boolean isVerified(int guard) {
      return ClientState.hasActiveState();
   }

   static boolean check(int guard) {
      return ClientState.hasGameStateFlag();
   }
}
