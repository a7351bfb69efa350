/*
 * Checks the NPC update decoder against bytes sent over a real loopback socket. Setup loads NPC
 * types into an archive and puts the local player at tile (50, 60). It also clears the client's
 * entity table and id lists. It then wraps the client end of a socket pair in a Connection whose
 * input cipher starts from KEY. Each test builds a bit-packed body with Payload, and receive sends
 * it from the server end behind an enciphered opcode and a length. receive then polls
 * NodeList.processPacket until the client consumes the packet, and the assertions read the NPCs
 * back from client.entityTable.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The NPC update packet as the game loop reads it from the connection: the kept NPCs' moves and
 * removals and the added NPCs in bit mode, then the update blocks of those flagged for one.
 */
class NpcUpdateTest {

   static final int[] KEY = {1, 2, 3, 4};

   final DefinitionsTest.Config config = new DefinitionsTest.Config();
   /**
    * Each IntBuffer gets its own copy of KEY. This one advances once per packet sent, in step with
    * the client's inBuffer cipher.
    */
   final IntBuffer serverCipher = new IntBuffer(KEY.clone());
   ServerSocket listener;
   Socket server;
   Connection connection;

   @BeforeEach
   void connectAndLoadTypes() throws Exception {
      config.groups.put(0, new byte[][] {
            DefinitionsTest.stream(2, "Guard", 0),
            DefinitionsTest.stream(2, "Giant", 12, 2, 0)});
      ArchiveStore archive = new ArchiveStore(config, false, 0);
      Renderer.defaultBuffer = new RecordCache(ClientConfig3.alternateMode, null, true, archive, null);
      TaskContext.modelRegistry = new ResourceCache(null, null, archive, null);
      client.world = new RegionScene();
      // The player's path head is the base that added NPCs are offset from: Guard at dx 3 and dy
      // -2 lands on 53, 58.
      ViewportState.localPlayer = new Npc(null);
      ViewportState.localPlayer.pathX[0] = 50;
      ViewportState.localPlayer.pathZ[0] = 60;
      // Fresh tables and arrays for each test, so no NPC or id carries over from another test.
      client.entityTable = new NodeTable(64);
      client.entityNodes = new CacheNode2[100];
      client.widgetCount = 0;
      client.idList = new int[100];
      client.visibleIds = new int[100];
      client.visibleCount = 0;
      client.entityIds = new int[100];
      client.otherPlayerCount = 0;
      client.buffer = new int[100];
      client.bufferCount = 0;

      listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
      server = listener.accept();
      connection = new Connection();
      connection.connect(InputHandler.openConnection(socket, 5000, 0), "localhost", (byte)0);
      // Seeded from the same key as serverCipher, so the client can undo the offset the server
      // adds to the opcode byte.
      connection.inBuffer.setCipher(new IntBuffer(KEY.clone()), 0);
      client.netStream = connection;
   }

   @AfterEach
   void close() throws Exception {
      connection.close(0);
      server.close();
      listener.close();
   }

   /** Bits most significant first, then whole bytes once the bits are padded out. */
   static class Payload {
      final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      int bits, count;

      /**
       * Writes the low width bits of value, most significant first, and flushes every full byte.
       * For example, bits(3, 5) adds 1, 0, 1.
       */
      Payload bits(int width, int value) {
         for (int i = width - 1; i >= 0; i--) {
            bits = bits << 1 | (value >> i & 1);
            if (++count == 8) {
               bytes.write(bits);
               bits = count = 0;
            }
         }
         return this;
      }

      /**
       * Pads a partial byte with zero bits first, so the values start on a byte boundary. With no
       * values it only flushes the pending bits, which is how receive finishes the body.
       */
      Payload bytes(int... values) {
         if (count > 0) {
            bits(8 - count, 0);
         }
         for (int value : values) {
            bytes.write(value);
         }
         return this;
      }
   }

   /** Sends the payload as an NPC update packet and has the client read it. */
   void receive(Payload payload) throws Exception {
      byte[] body = payload.bytes().bytes.toByteArray();
      OutputStream out = server.getOutputStream();
      // Opcode 4 plus the next cipher int; write keeps only the low 8 bits.
      out.write(4 + serverCipher.nextInt());
      // The body length as two bytes, high byte first.
      out.write(body.length >> 8);
      out.write(body.length);
      out.write(body);
      out.flush();
      client.idCount = 0;
      long deadline = System.currentTimeMillis() + 5000;
      // processPacket returns false until the packet has arrived and been handled, so the loop
      // polls every 5 ms for up to 5 s.
      while (!NodeList.processPacket(connection, 0)) {
         assertTrue(System.currentTimeMillis() < deadline, "the packet never arrived");
         Thread.sleep(5);
      }
   }

   /**
    * The fields of an added NPC are a 15-bit index, a 5-bit dx, an update flag, a 5-bit dy, then
    * the fixed fields and the 15-bit type. The & 31 keeps a 5-bit two's-complement delta, so -16
    * is sent as 16 and -2 as 30.
    */
   static Payload add(Payload payload, int index, int dx, int dy, boolean update, int type) {
      return payload.bits(15, index).bits(5, dx & 31).bits(1, update ? 1 : 0).bits(5, dy & 31)
            .bits(3, 0).bits(2, 0).bits(1, 1).bits(15, type);
   }

   static Npc2 npc(int index) {
      // The table holds CacheNode2 wrappers; the NPC is their value.
      return (Npc2)((CacheNode2)client.entityTable.get(index)).value;
   }

   int[] visible() {
      return java.util.Arrays.copyOf(client.visibleIds, client.visibleCount * 1233303361);
   }

   @Test
   void addedNpcsArePlacedBesideThePlayerAndTheFlaggedOnesUpdated() throws Exception {
      // No kept NPCs; the 15-bit index 32767 after the second addition ends the list.
      Payload payload = new Payload().bits(8, 0);
      add(payload, 7, 3, -2, false, 0);
      add(payload, 300, -16, 15, true, 0);
      payload.bits(15, 32767);
      // NPC 300's block: the ignored short, then mask 2, a new type (the Giant).
      payload.bytes(0, 0, 2, 0, 1);
      receive(payload);

      Npc2 guard = npc(7);
      assertEquals("Guard", guard.displayName);
      assertEquals(53, guard.pathX[0]);
      assertEquals(58, guard.pathZ[0]);
      assertEquals(7, guard.serverIndex * -1644954021);
      Npc2 giant = npc(300);
      // NPC 300's deltas -16 and 15 put it at 50 - 16 = 34 and 60 + 15 = 75.
      assertEquals(34, giant.pathX[0]);
      assertEquals(75, giant.pathZ[0]);
      assertEquals("Giant", giant.displayName, "the type change renames one that has no name block");
      assertEquals(2, giant.getSize((byte)0));
      assertEquals(2, client.widgetCount * 390505183);
   }

   @Test
   void anAddedNpcIsKeptByTheNextPacket() throws Exception {
      // Keeping an NPC takes three fields: the count of 1, an update bit, then mode 1 with
      // direction 7 and no block. That moves it from 53, 58 to 54, 59 with one step queued.
      receive(add(new Payload().bits(8, 0), 7, 3, -2, false, 0).bits(15, 32767));
      assertArrayEquals(new int[] {7}, visible(), "the added NPC joins the visible list");

      // The next packet keeps it: one walks north-east.
      receive(new Payload().bits(8, 1).bits(1, 1).bits(2, 1).bits(3, 7).bits(1, 0).bits(15, 32767));
      assertArrayEquals(new int[] {7}, visible());
      assertEquals(1, npc(7).pathCount * 1159935983);
      assertArrayEquals(new int[] {54, 59}, new int[] {npc(7).pathX[0], npc(7).pathZ[0]});
   }

   @Test
   void eachMaskByteAnnouncesTheNext() throws Exception {
      Payload payload = new Payload().bits(8, 0);
      add(payload, 9, 0, 0, true, 0);
      payload.bits(15, 32767);
      // 0x30: a spot animation (32) and a second mask byte (16); 0x02 there: a third (512);
      // 0x08 there: a name (524288). The spot animation comes first on the wire.
      payload.bytes(0, 0, 0x30, 0x02, 0x08, 0xff, 0xff, 'B', 'o', 'b', 0);
      receive(payload);
      assertEquals("Bob", npc(9).displayName);
      assertEquals(-1, npc(9).spotAnimId * 1136527459, "65535 is none");
   }

   @Test
   void hitsTakeTheirAmountByTypeAndBarsAreSetOrCleared() throws Exception {
      // Bar 4 is set beforehand so the packet's bar with duration 32767 has something to clear.
      Npc2 kept = new Npc2(client.world.create(0));
      kept.setDefinitionSafe(Renderer.defaultBuffer.getDefinition(0, (short)0), 0);
      kept.hitBars.put(4, new int[5]);
      client.entityTable.put(new CacheNode2(kept), 9);
      client.visibleIds[0] = 9;
      // One visible entry, written in the same form that the four-NPC test below uses as 4 *
      // 1637210305.
      client.visibleCount = 1637210305;
      client.waveCounter = 0;
      // NPC 9 stays (mode 0) and is queued for its block: mask 128, three hits and three bars.
      Payload payload = new Payload().bits(8, 1).bits(1, 1).bits(2, 0).bits(15, 32767);
      // The third hit is type 3 with the amount in two bytes, 1 and 44, giving 1 * 256 + 44 = 300.
      // It is followed by the bar count 3 and the three bars.
      payload.bytes(0, 0, 0x80, 3,
            0x7f, 0xff, 0, 5, 0, 100, 0, 6, 0, 7, 0, 2,
            0x7f, 0xfe, 9, 0, 0,
            0, 3, 1, 44, 0, 1,
            3,
            0, 4, 0x7f, 0xff,
            0, 8, 0, 10, 0, 1, 50, 20,
            0, 11, 0, 0, 0, 2, 60);
      receive(payload);
      java.util.List<int[]> hits = new java.util.ArrayList<>(npc(9).hitMarks);
      assertArrayEquals(new int[] {5, 100, 6, 7, 2, 2}, hits.get(0), "32767: an extended hit");
      assertArrayEquals(new int[] {-1, 9, -1, -1, 0, 0}, hits.get(1), "32766: no type, a one-byte amount");
      assertArrayEquals(new int[] {3, 300, -1, -1, 1, 1}, hits.get(2));
      assertFalse(npc(9).hitBars.containsKey(4), "duration 32767 clears the bar");
      assertArrayEquals(new int[] {1, 10, 1, 50, 20}, npc(9).hitBars.get(8));
      assertArrayEquals(new int[] {2, 0, 2, 60, 60}, npc(9).hitBars.get(11), "no duration: no end byte");
   }

   @Test
   void keptNpcsWalkRunStayOrAreRemoved() throws Exception {
      // Four NPCs at tile 20, 20 fill the first four visible slots with ids 1 to 4.
      for (int index = 1; index <= 4; index++) {
         Npc2 npc = new Npc2(client.world.create(0));
         npc.setDefinitionSafe(Renderer.defaultBuffer.getDefinition(0, (short)0), 0);
         npc.moveToTileChecked(0, 20, 20, true, 0, (byte)0);
         client.entityTable.put(new CacheNode2(npc), index);
         client.visibleIds[index - 1] = index;
      }
      client.visibleCount = 4 * 1637210305;
      // Three stay in order: 1 unchanged, 2 walks north-east, 3 runs two steps west; 4 is not
      // in the count; then 3 is removed by mode 3 in the next packet.
      receive(new Payload().bits(8, 3)
            .bits(1, 0)
            .bits(1, 1).bits(2, 1).bits(3, 7).bits(1, 1)
            .bits(1, 1).bits(2, 2).bits(1, 1).bits(3, 3).bits(3, 3).bits(1, 0)
            .bits(15, 32767)
            .bytes(0, 0, 0));

      assertArrayEquals(new int[] {1, 2, 3}, visible());
      assertEquals(0, npc(1).pathCount * 1159935983);
      assertEquals(1, npc(2).pathCount * 1159935983);
      assertArrayEquals(new int[] {21, 21}, new int[] {npc(2).pathX[0], npc(2).pathZ[0]});
      assertEquals(2, npc(3).pathCount * 1159935983);
      assertArrayEquals(new int[] {18, 20}, new int[] {npc(3).pathX[0], npc(3).pathZ[0]});
      assertEquals(ClickType.SECONDARY.code, npc(3).pathDirection[0], "a run");
      assertArrayEquals(new int[] {4}, java.util.Arrays.copyOf(client.buffer, client.bufferCount * 701660083), "4 is dropped");

      // NPC 3 is the third entry. Its update bit with mode 3 removes it, appending 3 after 4 in
      // client.buffer and leaving 1 and 2 visible.
      receive(new Payload().bits(8, 3).bits(1, 0).bits(1, 0).bits(1, 1).bits(2, 3).bits(15, 32767));
      assertArrayEquals(new int[] {1, 2}, visible());
      assertArrayEquals(new int[] {4, 3}, java.util.Arrays.copyOf(client.buffer, client.bufferCount * 701660083));
   }
}
