package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import jaclib.ping.Ping;
import org.junit.jupiter.api.Test;

/** The ping library as the native-library stage starts it: its round trips reach the listener. */
class PingTest {

   @Test
   void theRoundTripToTheHostReachesTheListener() throws Exception {
      Ping.init();
      // The loading stages, stepped by another test, may have started it already.
      PingDispatcher.stopService();
      assertTrue(PingDispatcher.startIfAvailable());
      PingListener listener = new PingListener();
      PingDispatcher.addListener(listener);
      try {
         for (int i = 0; i < 500 && listener.samples == 0; i++) {
            Thread.sleep(10);
         }
         assertTrue(listener.samples >= 1);
         assertTrue(listener.roundTrip >= 0 && listener.roundTrip <= listener.highest);
      } finally {
         PingDispatcher.stopService();
      }
   }
}
