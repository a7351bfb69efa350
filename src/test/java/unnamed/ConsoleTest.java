package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

/** The console's commands out of game, and breakcon in game. */
class ConsoleTest {

   @Test
   void anUnknownCommandIsLoggedAsUnknown() {
      client.gameState = 11 * 2088043059;
      client.language = ConfigSource.primary;
      HistoryBuffer.handleCommand("nosuchcommand", true, false, 2028705141);
      assertTrue(Engine.logLines[0].endsWith(": nosuchcommand"), Engine.logLines[0]);
   }

   /** runscript runs the file's lines as commands and is not itself sent on or logged as unknown. */
   @Test
   void runscriptRunsTheLinesOfItsFile() throws Exception {
      client.gameState = 11 * 2088043059;
      client.language = ConfigSource.primary;
      ConnectionState.current = ConnectionState.local;
      java.nio.file.Path script = java.nio.file.Files.createTempFile("console", ".txt");
      java.nio.file.Files.writeString(script, "nosuchcommand");
      HistoryBuffer.handleCommand("runscript " + script, true, false, 2028705141);
      java.nio.file.Files.delete(script);
      assertTrue(Engine.logLines[0].endsWith(": nosuchcommand"), Engine.logLines[0]);
   }

   /** breakcon in game closes the game's, the lobby's and the update connections; the game's, lost, takes the client back to the lobby. */
   @Test
   void breakconBreaksTheConnectionsAndTheGameGoesBackToTheLobby() throws Exception {
      // Other tests put connections of their own in these fields; breakcon breaks those the client made.
      client.netStream = client.localPlayers[0];
      client.bufferA = client.localPlayers[1];
      UpdateClient updates = new UpdateClient();
      CacheFiles.dataFile = updates;
      try (ServerSocket listener = new ServerSocket(0, 3, InetAddress.getLoopbackAddress())) {
         Cache[] streams = new Cache[3];
         Socket[] servers = new Socket[3];
         for (int i = 0; i < 3; i++) {
            streams[i] = InputHandler.openConnection(new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort()), 5000, 0);
            servers[i] = listener.accept();
            servers[i].setSoTimeout(5000);
         }
         client.netStream.connect(streams[0], "localhost", (byte)0);
         client.bufferA.connect(streams[1], "localhost", (byte)0);
         updates.put(streams[2], true, 0);
         ConnectionState.current = ConnectionState.local;
         client.gameState = 8 * 2088043059;
         // No session the server gave to resume.
         DefaultsHolder.current = new ClientDefaults(null);
         ItemHandler.sessionIdLow = 9061123441261881309L;
         HistoryBuffer.handleCommand("breakcon", true, false, 2028705141);
         for (Socket server : servers) {
            server.getInputStream().readAllBytes();
            server.close();
         }
         ClientUtil2.handleReadException(client.netStream, 0);
         assertEquals(12, client.gameState * 2033567995, "back in the lobby");
      }
   }
}
