/*
 * Drives CacheBuffer over a real temporary file with 2000 seeded random seeks, writes and reads,
 * and compares every read and the reported size with a plain byte-array model. Reads are only made
 * where every byte lies inside the current size. flushAndClose must then leave exactly the model's
 * first size bytes on disk.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The disk store's buffered file: its read cache and write-behind block agree with the file at every step. */
class CacheBufferTest {

   @TempDir
   Path folder;

   @Test
   void readsSeeEveryEarlierWriteWhereverTheBuffersStand() throws Exception {
      File file = folder.resolve("cache.dat").toFile();
      Files.write(file.toPath(), new byte[] {9, 9, 9, 9, 9});
      CacheBuffer cache = new CacheBuffer(new RandomFile(file, "rw", -1L), 20, 13);
      // The model starts as the file's five bytes of 9, and 300 caps how far writes may reach.
      byte[] model = Arrays.copyOf(new byte[] {9, 9, 9, 9, 9}, 300);
      int size = 5;
      Random random = new Random(7);
      for (int step = 0; step < 2000; step++) {
         // Seeks can land up to 9 bytes past the end, so a write may leave a gap; the model holds
         // that gap as zeros, and reads of it must return zeros too.
         int at = random.nextInt(size + 10);
         int length = 1 + random.nextInt(40);
         cache.seek(at);
         if (random.nextBoolean() && at + length <= 300) {
            byte[] bytes = new byte[length];
            random.nextBytes(bytes);
            cache.writeBytes(bytes, 0, length);
            System.arraycopy(bytes, 0, model, at, length);
            size = Math.max(size, at + length);
         } else if (at + length <= size) {
            byte[] read = new byte[length];
            cache.readFrom(read, 0, length);
            assertArrayEquals(Arrays.copyOfRange(model, at, at + length), read, "step " + step);
         }
         // Size is checked after every step, including skipped ones, so it must only grow when a
         // write ends past it.
         assertEquals(size, cache.getSize(), "step " + step);
      }
      cache.flushAndClose(0);
      assertArrayEquals(Arrays.copyOf(model, size), Files.readAllBytes(file.toPath()));
   }
}
