/*
 * Each test gives the client a fresh 1024-bit RSA public key, opens a loopback listener, points
 * the default address at it and calls processLogin once to start the handshake. The test then
 * accepts the client's connection and either writes a one-byte refusal or stays silent for the
 * timeout. ClientState.gameState is Toolkit2.EMPTY while the client waits and null once the
 * handshake has ended. After each test the client's connection and the listener are closed.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The server's one-byte reply to the login handshake, as ClientState polls for it each tick: a
 * refusal closes the connection and ends the handshake; silence past the timeout drops the
 * connection and sends the handshake again at once.
 */
class LoginReplyTest {

   ServerSocket server;

   @BeforeEach
   void startHandshake() throws Exception {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      RSAPublicKey key = (RSAPublicKey)generator.generateKeyPair().getPublic();
      RsaKeys.modulus = key.getModulus();
      RsaKeys.exponent = key.getPublicExponent();
      // A backlog of 2 lets the retried connection queue while the first accepted socket is still
      // open.
      server = new ServerSocket(0, 2, InetAddress.getLoopbackAddress());
      // Each accept waits at most 10 seconds, so a client that never connects fails the test
      // instead of hanging it.
      server.setSoTimeout(10000);
      SettingValue address = new SettingValue();
      address.host = "localhost";
      // The field holds the port times the inverse of 1881922987 modulo 2^32, so multiplying it by
      // 1881922987 in int arithmetic gives back the listener's port.
      address.port = BigInteger.valueOf(1881922987).modInverse(BigInteger.ONE.shiftLeft(32))
            .multiply(BigInteger.valueOf(server.getLocalPort())).intValue();
      Console.DEFAULT = address;
      client.loginName = "player one";
      client.language = ConfigSource.primary;
      client.activeMode = ClientConfig3.standardMode;
      Constants.clientRevision = "rev-7";
      SpotStore.systemInfo = new SystemInfo(true);
      // The tick counter and retry count start from zero in each test, so the 250-tick wait and
      // the retry count of 1 asserted below hold.
      ClientState.tickCounter = 0;
      ClientState.retryCount = 0;
      ClientState.resetAllState();
      ClientState.processLogin();
   }

   @AfterEach
   void stop() throws Exception {
      client.bufferA.close(0);
      server.close();
   }

   @Test
   void aRefusalClosesTheConnectionAndEndsTheHandshake() throws Exception {
      try (Socket peer = server.accept()) {
         ClientState.processLogin();
         assertSame(Toolkit2.EMPTY, ClientState.gameState, "no reply yet: still waiting");
         // The reply byte 1; the loop below keeps polling until the handshake ends or 5 seconds
         // pass.
         peer.getOutputStream().write(1);
         long deadline = System.currentTimeMillis() + 5000;
         while (ClientState.gameState != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            ClientState.processLogin();
         }
         assertNull(ClientState.gameState);
         assertSame(Flag.FAILED, CacheTaskRunner.scriptHandle);
         // A null stream shows that the refusal closed the connection.
         assertNull(client.bufferA.getStream((byte)0));
      }
   }

   @Test
   void aSilentServerIsDroppedAndTheHandshakeSentAgain() throws Exception {
      try (Socket first = server.accept()) {
         // 250 calls without a reply still leave the client waiting; the next call passes the
         // timeout.
         for (int tick = 0; tick < 250; tick++) {
            ClientState.processLogin();
         }
         assertSame(Toolkit2.EMPTY, ClientState.gameState, "the first attempt waits 250 ticks");
         ClientState.processLogin();
         assertEquals(-1, first.getInputStream().read(first.getInputStream().readAllBytes()), "the connection is closed");
         assertEquals(1, ClientState.retryCount * 1698664749);
         // This accept needs no further processLogin call, so the reconnect happened in the same
         // call that dropped the first connection.
         try (Socket second = server.accept()) {
            assertEquals(0, second.getInputStream().read(), "a new handshake, in the same tick");
            assertSame(Toolkit2.EMPTY, ClientState.gameState);
         }
      }
   }
}
