/*
 * Checks ByteBuffer2 as a packet buffer by writing through one instance and reading the same array
 * back through a second, in the same order. The tests cover ordered round trips, the range check
 * on compact smarts, the CRC32 checksum placed after a payload, XTEA applied only to whole 8-byte
 * blocks, and an RSA block that the private exponent opens back to its plaintext.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

/** The packet buffer: what one side writes the other reads back, sealed and checked as the login does. */
class BufferTest {

   @Test
   void valuesWrittenAreReadBackInOrder() {
      ByteBuffer2 out = new ByteBuffer2(64);
      out.writeIntBE(-123456789, 0);
      out.writeShortBE(40000, (short)0);
      out.writeSmart(300, (byte)17);
      out.writeSmartCompact(5);
      out.writeSmartCompact(30000);
      out.writeCString("chat", (byte)0);

      ByteBuffer2 in = new ByteBuffer2(out.data);
      assertEquals(-123456789, in.readIntBE(0));
      // The value written by writeShortBE is read back by readUShortSmart; 40000 is above 32767,
      // so it only comes back if the read is unsigned.
      assertEquals(40000, in.readUShortSmart((byte)0));
      assertEquals(300, in.readSmartLength((byte)0));
      // 5 and 30000 are read one after the other, so the first compact smart must take exactly its
      // own bytes for the second to line up.
      assertEquals(5, in.readSmartRaw(0));
      assertEquals(30000, in.readSmartRaw(0));
      assertEquals("chat", in.readCStringRaw(1703023179));
   }

   @Test
   void smartsOutOfRangeAreRefused() {
      ByteBuffer2 out = new ByteBuffer2(8);
      // Both sides of the range are tried: 32768 above it and -1 below it must each throw
      // IllegalArgumentException.
      assertThrows(IllegalArgumentException.class, () -> out.writeSmartCompact(32768));
      assertThrows(IllegalArgumentException.class, () -> out.writeSmartCompact(-1));
   }

   @Test
   void checksumIsCrc32AndCatchesACorruptedByte() {
      byte[] bytes = "update server reply".getBytes();
      CRC32 crc = new CRC32();
      crc.update(bytes);
      // checksum must equal java.util.zip.CRC32 over the given length, with the unsigned long cut
      // to a signed int.
      assertEquals((int)crc.getValue(), ByteBuffer2.checksum(bytes, bytes.length));

      // The four spare bytes leave room for the checksum that checksumAt writes after the 19-byte
      // payload.
      ByteBuffer2 out = new ByteBuffer2(bytes.length + 4);
      out.writeBytesRange(bytes, 0, bytes.length, 0);
      out.checksumAt(0);
      assertTrue(out.checkChecksum((byte)1));
      // Flipping one bit of a payload byte must make checkChecksum fail.
      out.data[3] ^= 1;
      assertFalse(out.checkChecksum((byte)1));
   }

   @Test
   void xteaRoundTripLeavesThePartialBlockAlone() {
      int[] keys = {0x01234567, 0x89abcdef, 0xfedcba98, 0x76543210};
      byte[] plain = new byte[20];
      for (int i = 0; i < plain.length; i++) {
         plain[i] = (byte)(i * 7);
      }
      ByteBuffer2 buffer = new ByteBuffer2(plain.clone());
      // 20 bytes are two full 8-byte blocks plus 4 left over, so only bytes 0 to 15 may change.
      buffer.encipherXteaRange(keys, 0, 20, (byte)1);
      assertFalse(Arrays.equals(Arrays.copyOf(plain, 16), Arrays.copyOf(buffer.data, 16)));
      assertArrayEquals(Arrays.copyOfRange(plain, 16, 20), Arrays.copyOfRange(buffer.data, 16, 20));
      buffer.decipherXteaRange(keys, 0, 20, 0);
      assertArrayEquals(plain, buffer.data);
   }

   @Test
   void rsaBlockDecryptsWithThePrivateKey() throws Exception {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      var pair = generator.generateKeyPair();
      RSAPublicKey pub = (RSAPublicKey)pair.getPublic();
      RSAPrivateKey priv = (RSAPrivateKey)pair.getPrivate();

      ByteBuffer2 block = new ByteBuffer2(200);
      block.writeByteRaw(10, 0);
      block.writeIntBE(0x5eed, 0);
      // The sealed block is a length read by readUShortSmart, followed by the ciphertext bytes.
      block.rsaEncrypt(pub.getPublicExponent(), pub.getModulus());

      ByteBuffer2 in = new ByteBuffer2(block.data);
      byte[] sealed = new byte[in.readUShortSmart((byte)0)];
      in.readBytesRange(sealed, 0, sealed.length, 0);
      // BigInteger reads the ciphertext as signed big-endian, and toByteArray gives the minimal
      // form, which is exactly the five plaintext bytes because the first one, 10, is positive and
      // nonzero.
      byte[] opened = new BigInteger(sealed).modPow(priv.getPrivateExponent(), pub.getModulus()).toByteArray();
      assertArrayEquals(new byte[]{10, 0, 0, 0x5e, (byte)0xed}, opened);
   }
}
