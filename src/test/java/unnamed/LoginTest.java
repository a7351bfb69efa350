package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import org.junit.jupiter.api.Test;

/**
 * The login handshake as ClientState sends it and the game login packet as ItemHandler sends it,
 * read the way a server would.
 */
class LoginTest {

   @Test
   void theHandshakeCarriesTheSessionKeyAndTheDetailsItSeals() throws Exception {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      KeyPair pair = generator.generateKeyPair();
      RsaKeys.modulus = ((RSAPublicKey)pair.getPublic()).getModulus();
      RsaKeys.exponent = ((RSAPublicKey)pair.getPublic()).getPublicExponent();
      BigInteger secret = ((RSAPrivateKey)pair.getPrivate()).getPrivateExponent();

      try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
         server.setSoTimeout(10000);
         SettingValue address = new SettingValue();
         address.host = "localhost";
         address.port = BigInteger.valueOf(1881922987).modInverse(BigInteger.ONE.shiftLeft(32))
               .multiply(BigInteger.valueOf(server.getLocalPort())).intValue();
         Console.DEFAULT = address;
         client.bufferA = new Connection();
         client.loginName = "player one";
         client.clientName = null;
         client.language = ConfigSource.primary;
         client.activeMode = ClientConfig3.standardMode;
         Constants.clientRevision = "rev-7";
         SpotStore.systemInfo = new SystemInfo(true);
         ClientState.resetAllState();
         ClientState.processLogin();

         try (Socket peer = server.accept()) {
            DataInputStream in = new DataInputStream(peer.getInputStream());
            assertEquals(0, in.readUnsignedByte(), "the revision");
            byte[] block = new byte[in.readUnsignedShort()];
            in.readFully(block);
            ByteBuffer2 body = new ByteBuffer2(block);
            assertEquals(783, body.readUShortSmart((byte)0));
            assertEquals(1, body.readUShortSmart((byte)0));
            byte[] sealed = new byte[body.readUShortSmart((byte)0)];
            body.readBytesRange(sealed, 0, sealed.length, 0);
            byte[] plain = new BigInteger(1, sealed).modPow(secret, RsaKeys.modulus).toByteArray();
            ByteBuffer2 keyBlock = new ByteBuffer2(new byte[16]);
            System.arraycopy(plain, 0, keyBlock.data, 16 - plain.length, plain.length);
            int[] key = new int[4];
            for (int i = 0; i < 4; i++) {
               key[i] = keyBlock.readIntBE(0);
            }
            assertArrayEquals(ClientState.sessionKey, key);

            int sealedFrom = body.position * 126215893;
            body.decipherXteaRange(key, sealedFrom, block.length, 0);
            assertEquals("player one", body.readCStringRaw(1703023179));
            body.readUShortSmart((byte)0);
            body.readIntBE(0);
            body.readIntBE(0);
            assertEquals("rev-7", body.readCStringRaw(1703023179));
            assertEquals(0, body.readUByte2((byte)0), "the language");
            assertEquals(0, body.readUByte2((byte)0), "the mode");
            for (int i = 0; i < 24; i++) {
               assertEquals(255, body.readUByte2((byte)0), "no security block: all -1");
            }
            assertEquals(0, body.readUByte2((byte)0), "no client name");
            assertEquals(Base.osName, body.readCStringRaw(1703023179));
         }
      }
   }
}
