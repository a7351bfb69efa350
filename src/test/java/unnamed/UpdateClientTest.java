/*
 * Runs UpdateClient against a loopback ServerSocket, driving it by calling the static process tick
 * by hand. Each connection opens with a login-state request and a reply-key request, then sends
 * each pending request as opcode, archive and group. The test server answers with containers
 * XOR-ed with the key, and the client files each reply under the request with that archive and
 * group. A dropped connection, a failed send, an unasked-for reply or silence each clear the
 * stream and set retryAt, while unanswered requests stay pending.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The update-server client against a local server: requests out, replies filed with their request. */
class UpdateClientTest {

   ServerSocket server;
   UpdateClient updates;

   @BeforeEach
   void pointTheClientAtALocalServer() throws IOException {
      // Port 0 lets the system choose a free port; the accept timeout makes a client that never
      // connects fail the test instead of hanging it.
      server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
      server.setSoTimeout(10000);
      SettingValue address = new SettingValue();
      address.host = "localhost";
      // getPort decodes port * 1881922987; store the local port in that form.
      address.port = BigInteger.valueOf(1881922987).modInverse(BigInteger.ONE.shiftLeft(32))
            .multiply(BigInteger.valueOf(server.getLocalPort())).intValue();
      // UpdateClient dials the address in Console.DEFAULT, so it is set before the client is made.
      Console.DEFAULT = address;
      updates = new UpdateClient();
      CacheFiles.dataFile = updates;
   }

   @AfterEach
   void close() throws IOException {
      updates.clearAll();
      CacheFiles.dataFile = null;
      server.close();
   }

   /** Runs the client's tick until the request has its bytes. */
   void stepUntilDone(IndexFile request) throws InterruptedException {
      // At most 500 ticks 10 ms apart, about five seconds, before the assertions run on whatever
      // has arrived.
      for (int i = 0; i < 500 && request.readBytes(0) == null; i++) {
         UpdateClient.process();
         Thread.sleep(10);
      }
   }

   static int[] readRequest(DataInputStream in) throws IOException {
      // Each request is six bytes: opcode, archive and a four-byte group.
      return new int[] {in.readUnsignedByte(), in.readUnsignedByte(), in.readInt()};
   }

   static void reply(DataOutputStream out, int key, byte[] reply) throws IOException {
      for (byte b : reply) {
         out.write(b ^ key);
      }
      out.flush();
   }

   static byte[] container(int archive, int group, int compression, byte[] stored) throws IOException {
      java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeByte(archive);
      out.writeInt(group);
      out.writeByte(compression);
      // For compressed data the length leaves out the last four bytes of stored; with {9, 8, 7, 0,
      // 0, 0, 3} and compression 1 it writes 3.
      out.writeInt(compression == 0 ? stored.length : stored.length - 4);
      out.write(stored);
      return bytes.toByteArray();
   }

   @Test
   void repliesXoredWithTheKeyCompleteTheirOwnRequests() throws Exception {
      // Sets the reply key 0x5a, which the client sends as the REPLY_KEY request and the server
      // uses for its XOR.
      updates.moveTo(0x5a, 0);
      IndexFile index = updates.createNodeChecked(255, 255, (byte)0, true, 0);
      IndexFile urgent = updates.createNodeChecked(5, 7, (byte)0, true, 0);
      // Group 70000 exceeds 16 bits, showing that the group travels as a full int.
      IndexFile background = updates.createNodeChecked(3, 70000, (byte)0, false, 0);
      UpdateClient.process();

      try (Socket peer = server.accept()) {
         DataInputStream in = new DataInputStream(peer.getInputStream());
         DataOutputStream out = new DataOutputStream(peer.getOutputStream());
         assertArrayEquals(new int[] {UpdateClient.LOGGED_OUT, 0, 0}, readRequest(in));
         assertArrayEquals(new int[] {UpdateClient.REPLY_KEY, 0, 0x5a}, readRequest(in));
         assertArrayEquals(new int[] {UpdateClient.URGENT, 255, 255}, readRequest(in));
         assertArrayEquals(new int[] {UpdateClient.URGENT, 5, 7}, readRequest(in));
         assertArrayEquals(new int[] {UpdateClient.BACKGROUND, 3, 70000}, readRequest(in));

         // Answered out of order: each reply goes to the request whose archive and group it names.
         byte[] packed = container(3, 70000, 1, new byte[] {9, 8, 7, 0, 0, 0, 3});
         reply(out, 0x5a, packed);
         stepUntilDone(background);
         // A request's bytes start at the compression byte: the container less its first five
         // bytes, one for the archive and four for the group.
         assertArrayEquals(java.util.Arrays.copyOfRange(packed, 5, packed.length), background.readBytes(0));
         assertNull(urgent.readBytes(0));

         reply(out, 0x5a, container(5, 7, 0, new byte[] {1, 2}));
         reply(out, 0x5a, container(255, 255, 0, new byte[] {4, 5, 6}));
         stepUntilDone(index);
         stepUntilDone(urgent);
         // The uncompressed reply keeps its header as well: compression 0, length 2, then 1 and 2.
         assertArrayEquals(new byte[] {0, 0, 0, 0, 2, 1, 2}, urgent.readBytes(0));
         assertArrayEquals(new byte[] {4, 5, 6}, index.readBytes(0), "the master index gets its bytes alone");
         assertEquals(0, updates.pendingCount(0));
      }
   }

   @Test
   void aDroppedConnectionSendsTheUnansweredRequestsAgain() throws Exception {
      IndexFile answered = updates.createNodeChecked(2, 1, (byte)0, true, 0);
      IndexFile lost = updates.createNodeChecked(2, 2, (byte)0, true, 0);
      UpdateClient.process();
      try (Socket peer = server.accept()) {
         DataInputStream in = new DataInputStream(peer.getInputStream());
         // These are the status and key requests and the two urgent requests.
         for (int i = 0; i < 4; i++) {
            readRequest(in);
         }
         reply(new DataOutputStream(peer.getOutputStream()), 0, container(2, 1, 0, new byte[] {1}));
         stepUntilDone(answered);
         // Reporting a login sends LOGGED_IN on the open connection, and the new state is sent
         // again on the next connection.
         updates.setFlag(true, 0);
         assertArrayEquals(new int[] {UpdateClient.LOGGED_IN, 0, 0}, readRequest(in), "the server hears of the login at once");
         // A zero linger makes the close reset the connection, so the client sees a reset.
         peer.setSoLinger(true, 0);
      }
      for (int i = 0; i < 500 && updates.retryAt == 0; i++) {
         UpdateClient.process();
         Thread.sleep(10);
      }
      assertTrue(updates.retryAt > 0, "the reset connection is given up");
      // Clearing retryAt lets the next tick reconnect at once.
      updates.retryAt = 0;
      UpdateClient.process();

      try (Socket peer = server.accept()) {
         DataInputStream in = new DataInputStream(peer.getInputStream());
         assertArrayEquals(new int[] {UpdateClient.LOGGED_IN, 0, 0}, readRequest(in));
         // The reply key is 0, as no moveTo ran in this test, and only 2/2 is sent again because
         // 2/1 was answered.
         assertArrayEquals(new int[] {UpdateClient.REPLY_KEY, 0, 0}, readRequest(in));
         assertArrayEquals(new int[] {UpdateClient.URGENT, 2, 2}, readRequest(in));
         reply(new DataOutputStream(peer.getOutputStream()), 0, container(2, 2, 0, new byte[] {3}));
         stepUntilDone(lost);
         assertArrayEquals(new byte[] {0, 0, 0, 0, 1, 3}, lost.readBytes(0));
      }
   }

   @Test
   void aRequestWhoseSendFailsWaitsForTheNextConnection() throws Exception {
      // With no requests the tick still connects and sends the status and key requests, which are
      // read below.
      UpdateClient.process();
      try (Socket peer = server.accept()) {
         DataInputStream in = new DataInputStream(peer.getInputStream());
         readRequest(in);
         readRequest(in);
      }
      // The closed peer answers the first write with a reset; a later send then fails.
      int asked = 0;
      // Each tick adds one more request so that writes keep going to the closed peer; asked counts
      // them all, including the one whose send gave the connection up.
      for (int i = 0; i < 500 && updates.retryAt == 0; i++, asked++) {
         updates.createNodeChecked(1, i, (byte)0, true, 0);
         UpdateClient.process();
         Thread.sleep(10);
      }
      assertTrue(updates.retryAt > 0, "the failed send gives the connection up");
      assertEquals(asked, updates.pendingCount(0), "the request whose send failed is kept to be sent again");
   }

   @Test
   void aReplyNobodyAskedForDropsTheConnection() throws Exception {
      updates.createNodeChecked(1, 1, (byte)0, true, 0);
      UpdateClient.process();
      try (Socket peer = server.accept()) {
         // Only archive 1 group 1 was requested, so a reply for group 2 matches nothing.
         reply(new DataOutputStream(peer.getOutputStream()), 0, container(1, 2, 0, new byte[] {1}));
         for (int i = 0; i < 500 && updates.retryAt == 0; i++) {
            UpdateClient.process();
            Thread.sleep(10);
         }
         assertNull(updates.stream);
         assertEquals(1, updates.pendingCount(0));
      }
   }

   @Test
   void aServerSilentPastTheLimitIsGivenUp() throws Exception {
      updates.createNodeChecked(1, 1, (byte)0, true, 0);
      UpdateClient.process();
      try (Socket peer = server.accept()) {
         UpdateClient.process();
         assertNotNull(updates.stream);
         // Moving the last-heard time back past SILENCE_LIMIT makes the next tick treat the server
         // as silent.
         updates.lastHeard -= UpdateClient.SILENCE_LIMIT + 1;
         UpdateClient.process();
         assertNull(updates.stream);
         assertEquals(1, updates.pendingCount(0), "the request waits for the next connection");
      }
   }
}
