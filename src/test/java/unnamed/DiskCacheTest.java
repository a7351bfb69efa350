/*
 * Tests the disk cache at two levels. The first test opens a cache under a temporary user.home
 * with UpdateClient.open and writes groups through the background worker IndexFiles.files. It
 * polls each read request until it completes, then flushes the files, reopens cache.dat and
 * cache.idx3 directly, and finds the group again. The second test drives a Dispatcher directly
 * over fresh files to check block reuse, appending, the size limit and which archive owns a block.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The disk cache: groups kept in the shared data file, found through each archive's index file. */
class DiskCacheTest {

   @TempDir
   Path home;

   static byte[] await(IndexFile request) throws InterruptedException {
      // Polls at most 500 times with a 5 ms sleep, about 2.5 seconds, and then fails if the
      // request is still unavailable.
      for (int i = 0; i < 500 && request.unavailable; i++) {
         Thread.sleep(5);
      }
      assertFalse(request.unavailable);
      return request.readBytes(0);
   }

   @Test
   void groupsWrittenByTheDiskWorkerAreReadBackAfterReopening() throws Exception {
      String userHome = System.getProperty("user.home");
      // user.home is swapped only around open, so the .cachetest folder lands in the temp
      // directory; finally restores it even if open throws.
      System.setProperty("user.home", home.toString());
      try {
         UpdateClient.open("cachetest");
      } finally {
         System.setProperty("user.home", userHome);
      }
      assertEquals(0, IndexFiles.files.getStatus((byte)0));
      Dispatcher master = ToggleState2.gameState;
      // Archive 3 shares the data file with the master dispatcher but has its own index; the last
      // argument is the group size limit, as the 16 in the next test shows.
      Dispatcher archive = new Dispatcher(3, client.activeWorld, Terrain.tiles[3], 2000000);
      NpcDecoder disk = IndexFiles.files;
      disk.write(master, 3, new byte[] {1, 2, 3});
      disk.write(archive, 40, new byte[] {4, 5});
      assertArrayEquals(new byte[] {4, 5}, await(disk.read(archive, 40)));
      assertArrayEquals(new byte[] {1, 2, 3}, await(disk.read(master, 3)));
      // Reading an id that was never written completes with null rather than staying unavailable.
      assertNull(await(disk.read(archive, 3)), "a group never written is not there");

      // Both files are flushed and closed first, so the reopened ones see everything the worker
      // wrote.
      client.activeWorld.flushAndClose(0);
      Terrain.tiles[3].flushAndClose(0);
      File folder = new File(home.toFile(), ".cachetest");
      CacheBuffer data = UpdateClient.openFile(new File(folder, "cache.dat"));
      Dispatcher reopened = new Dispatcher(3, data, UpdateClient.openFile(new File(folder, "cache.idx3")), 2000000);
      assertArrayEquals(new byte[] {4, 5}, reopened.read(40));
   }

   @Test
   void rewritesKeepTheirBlockWhenTheyFitAndForeignBlocksAreMissing() throws Exception {
      CacheBuffer data = UpdateClient.openFile(home.resolve("cache.dat").toFile());
      CacheBuffer index = UpdateClient.openFile(home.resolve("cache.idx1").toFile());
      Dispatcher store = new Dispatcher(1, data, index, 16);

      assertTrue(store.write(0, new byte[] {1, 2, 3, 4}, 4));
      assertTrue(store.write(1, new byte[] {9}, 1));
      // The file size after two small groups, used to show what a rewrite adds.
      long size = data.getSize();
      assertTrue(store.write(0, new byte[] {7, 7, 7}, 3));
      assertEquals(size, data.getSize(), "a shorter group goes back in its own block");
      assertArrayEquals(new byte[] {7, 7, 7}, store.read(0));
      assertTrue(store.write(0, new byte[] {6, 6, 6, 6, 6, 6}, 6));
      // Six bytes no longer fit the old block, so the group moves to the end, and the data file
      // grows by the 6 bytes plus 5 more.
      assertEquals(size + 5 + 6, data.getSize(), "a longer one is appended");
      assertArrayEquals(new byte[] {6, 6, 6, 6, 6, 6}, store.read(0));
      assertArrayEquals(new byte[] {9}, store.read(1));

      // 17 bytes is over the 16-byte limit, so the write fails and nothing is stored for id 2.
      assertFalse(store.write(2, new byte[17], 17), "longer than maxSize");
      assertNull(store.read(2));
      assertNull(store.read(-1));
      // The same index is read as archive 2, but the block records archive 1, so the read is
      // refused.
      assertNull(new Dispatcher(2, data, index, 16).read(1), "the block names archive 1");
   }
}
