package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The console's commands out of game. */
class ConsoleTest {

   @Test
   void anUnknownCommandIsLoggedAsUnknown() {
      client.gameState = 11 * 2088043059;
      client.language = ConfigSource.primary;
      HistoryBuffer.handleCommand("nosuchcommand", true, false, 2028705141);
      assertTrue(Engine.logLines[0].endsWith(": nosuchcommand"), Engine.logLines[0]);
   }
}
