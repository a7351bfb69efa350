/*
 * Runs the lobby's world-list round trip against a local server socket. The client is wired to
 * that socket with a fixed key and given a one-interface config whose load script sends op 82. A
 * peer then reads the request with its own copy of the key stream, replies with a hand-built list,
 * and the test updates the lobby until the reply is handled before checking the world entries.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.Test;

/** The world list in the lobby: the lobby interface's load script asks for it (op 82) on the lobby connection, the reply is read into the world table. */
class WorldListTest {

   @Test
   void theRequestAsksAboutTheWorldAndTheReplyFillsTheWorldList() throws Exception {
      int[] key = {11, 22, 33, 44};
      // Port 0 picks a free port; with a backlog of 1 the client can connect before accept is
      // called, because the connection waits in the queue.
      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         // Accept gives up after 10 seconds, so a client that never connects fails the test
         // instead of hanging it.
         server.setSoTimeout(10000);
         client.bufferA = new Connection();
         client.bufferA.connect(InputHandler.openConnection(new Socket(server.getInetAddress(), server.getLocalPort()), 15000, 0), "localhost", (byte)0);
         // The client enciphers and deciphers with the same key that the peer's two IntBuffers
         // start from, so both sides draw matching key words.
         client.bufferA.cipher = new IntBuffer(key);
         client.bufferA.inBuffer.setCipher(new IntBuffer(key), 0);
         client.gameState = 12 * 2088043059;
         ItemHandler.loginState = 1868715197;
         FlushTimer.lastFlushed = 0;
         Console.busy = false;
         ObjectTable.worldId = 16 * -891497967;

         // The lobby's interface (1): a container whose load hook runs script 10, which asks for
         // the world list (op 82); it opens on the lobby's first tick.
         DefinitionsTest.Config interfaces = new DefinitionsTest.Config();
         interfaces.groups.put(1, new byte[][] {DefinitionsTest.stream((short)1,
               0, 0, (short)-1, (short)0, (short)0, (short)765, (short)503, 10, DefinitionsTest.INT, 10, "", 0)});
         XpTable.archive = new ArchiveStore(interfaces, false, 0);
         // The script is stored under id 10, the script id that the interface stream's load hook
         // names.
         ScriptCache.cache.put(new ScriptRunnerTest().op(82, 0).op(ScriptRunnerTest.RETURN, 0).load("worlds"), 10);
         CacheFiles.mainDefaults = new byte[] {6, 0, 0, 0, 1, 0};
         DefaultsHolder.current = new ClientDefaults(null);
         client.widgetCache = new NodeTable(8);
         ClientSettings.framePoolIndex = 0;
         client.pendingSceneId = 393877395;
         LobbyLoader.prepare(true, 0);
         // Preparing the lobby sends nothing yet; busy turns true only after updateLobby has run
         // the load script.
         assertFalse(Console.busy);
         client.updateLobby();
         assertTrue(Console.busy);

         try (Socket peer = server.accept()) {
            IntBuffer fromClient = new IntBuffer(key);
            IntBuffer toClient = new IntBuffer(key);
            DataInputStream in = new DataInputStream(peer.getInputStream());
            // The opcode byte is deciphered by subtracting the next key word and keeping the low 8
            // bits.
            assertEquals(43, in.readUnsignedByte() - fromClient.nextInt() & 0xff, "WORLD_REQUEST");
            // This is the 16 that was multiplied into ObjectTable.worldId above.
            assertEquals(16, in.readInt(), "the world asked about");

            ByteArrayOutputStream list = new ByteArrayOutputStream();
            DataOutputStream body = new DataOutputStream(list);
            body.write(new byte[] {1, 1, 5});
            body.writeBytes("here\0");
            body.write(new byte[] {16, 17, 2, 16, 0});
            body.writeBytes("busy\0localhost\0");
            body.write(new byte[] {17, 0});
            body.writeBytes("quiet\0elsewhere\0");
            body.write(new byte[] {0, 0, 7, 1, (byte)0xff, (byte)0xff});
            DataOutputStream out = new DataOutputStream(peer.getOutputStream());
            // The opcode is enciphered by adding the peer's next key word; write keeps only the
            // low 8 bits of the sum.
            out.write(PacketTypes.WORLD_LIST.opcode * 636343391 + toClient.nextInt());
            out.writeShort(list.size());
            list.writeTo(out);
            out.flush();

            // The reply arrives asynchronously, so the lobby is polled for up to 500 rounds of 10
            // ms and stops once busy clears, while the peer socket is still open.
            for (int i = 0; i < 500 && Console.busy; i++) {
               Thread.sleep(10);
               client.updateLobby();
            }
         }
      }
      assertFalse(Console.busy, "the request is answered");
      ComponentDef first = Console.components[0];
      ComponentDef second = Console.components[1];
      assertEquals("localhost", first.label);
      assertEquals("busy", first.title);
      assertEquals("here", first.getDisplayName((short)0));
      assertEquals(5, first.getNumericId());
      assertEquals(7, first.value * 2090167041, "its players");
      assertEquals("elsewhere", second.label);
      assertEquals(-1, second.value * 2090167041, "offline");
      // Looking up entry 17 must give the same object that was stored second in components.
      assertSame(second, ColorChannelSource.getEntryByIndex(17, (byte)-1));
   }
}
