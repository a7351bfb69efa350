/*
 * Builds update-server containers by hand and unpacks them with Mode.decompress. Each container is
 * a compression byte, the stored length, then for compressed forms the unpacked length, and then
 * the data. Stored, bzip2 and gzip forms must each give back TEXT, while a negative or oversized
 * unpacked length or a damaged gzip header must throw. One test sets the static
 * ArchiveStore.maxSize, so the AfterEach puts it back to 0 before the next test runs.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;
import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** A group's container as the update server sends it: stored, bzip2 or gzip, unpacked by Mode.decompress. */
class ContainerTest {

   static final byte[] TEXT = "the group's bytes, the group's bytes, the group's bytes".getBytes();

   @AfterEach
   void noLimit() {
      ArchiveStore.maxSize = 0;
   }

   /**
    * DataOutputStream writes both ints big-endian; compression 0 has no unpacked-length field at
    * all.
    */
   static byte[] container(int compression, byte[] stored, int unpacked) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeByte(compression);
      out.writeInt(stored.length);
      if (compression != 0) {
         out.writeInt(unpacked);
      }
      out.write(stored);
      return bytes.toByteArray();
   }

   static byte[] packed(boolean bzip2) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Closing the stream in try-with-resources finishes the compressed data before toByteArray
      // is called; level 9 is why the header dropped below is "BZh9".
      try (OutputStream out = bzip2 ? new BZip2CompressorOutputStream(bytes, 9) : new GZIPOutputStream(bytes)) {
         out.write(TEXT);
      }
      byte[] data = bytes.toByteArray();
      // The bzip2 streams are stored without their "BZh9" header.
      return bzip2 ? Arrays.copyOfRange(data, 4, data.length) : data;
   }

   @Test
   void storedBzip2AndGzipContainersUnpackToTheGroup() throws IOException {
      assertArrayEquals(TEXT, Mode.decompress(container(0, TEXT, 0), 0));
      assertArrayEquals(TEXT, Mode.decompress(container(1, packed(true), TEXT.length), 0));
      assertArrayEquals(TEXT, Mode.decompress(container(2, packed(false), TEXT.length), 0));
   }

   @Test
   void lengthsBelowZeroOrPastTheLimitAreRefused() throws IOException {
      // An unpacked length of -1 must be refused even though the gzip data itself is valid.
      assertThrows(RuntimeException.class, () -> Mode.decompress(container(2, packed(false), -1), 0));
      // maxSize is kept encoded: the limit is maxSize * -1156221499.
      ArchiveStore.maxSize = BigInteger.valueOf(-1156221499).modInverse(BigInteger.ONE.shiftLeft(32))
            .multiply(BigInteger.valueOf(TEXT.length - 1)).intValue();
      // maxSize now holds the inverse of -1156221499 modulo 2^32 times TEXT.length - 1, so
      // multiplying back wraps to that limit; a stored TEXT and a gzip that claims TEXT.length
      // unpacked are both one byte over.
      assertThrows(RuntimeException.class, () -> Mode.decompress(container(0, TEXT, 0), 0));
      assertThrows(RuntimeException.class, () -> Mode.decompress(container(2, packed(false), TEXT.length), 0));
      byte[] shorter = Arrays.copyOf(TEXT, TEXT.length - 1);
      // A length exactly equal to the limit is accepted.
      assertArrayEquals(shorter, Mode.decompress(container(0, shorter, 0), 0), "up to the limit is fine");
   }

   @Test
   void aGzipContainerWithoutItsMagicIsRefused() throws IOException {
      byte[] stored = packed(false);
      // Zeroing the first byte breaks the gzip magic number, which is 0x1f 0x8b.
      stored[0] = 0;
      assertThrows(RuntimeException.class, () -> Mode.decompress(container(2, stored, TEXT.length), 0));
   }
}
