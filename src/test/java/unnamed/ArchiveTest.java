/*
 * Builds archive 3 in memory as the update server would send it, an index and two groups, and
 * serves them through a map keyed by archive and group. The load helper answers the client's
 * queued requests from that map and polls until a read returns something, since the first read of
 * a group gives null while it is fetched. The tests check that fetched groups land in the disk
 * files, that a signed master index opens the archive, and that CRC and signature checks refuse
 * altered bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * An archive's files as the loaders read them: the index and groups come from the disk store when
 * it holds them, else from the update server, and what the server sends is kept on the disk.
 */
class ArchiveTest {

   @TempDir
   Path folder;

   final Map<Long, byte[]> server = new HashMap<>();
   UpdateClient updates;
   Dispatcher store, master;
   NpcDecoder disk;
   int indexCrc;
   byte[] indexDigest;

   /**
    * A 0 type byte, a four-byte length, then the bytes unchanged; getFile gives "single" back from
    * such a group.
    */
   static byte[] stored(byte[] data) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      out.writeByte(0);
      out.writeInt(data.length);
      out.write(data);
      return bytes.toByteArray();
   }

   /**
    * Truncated to an int so it matches the CRC fields written with writeInt.
    */
   static int crc(byte[] data) {
      CRC32 crc = new CRC32();
      crc.update(data);
      return (int)crc.getValue();
   }

   @BeforeEach
   void serveArchive3() throws IOException {
      // Group 0 holds one file; group 3 files 0 and 2, in two chunks: "ab"+"X", then "c"+"YZ".
      byte[] group0 = stored("single".getBytes());
      ByteArrayOutputStream chunks = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(chunks);
      out.write("abXcYZ".getBytes());
      // Sizes add up per chunk: chunk one gives file 0 two bytes ("ab") and file 2 2 - 1 = 1
      // ("X"); chunk two gives 1 ("c") and 1 + 1 = 2 ("YZ"); the final byte is the chunk count.
      for (int delta : new int[] {2, -1, 1, 1}) {
         out.writeInt(delta);
      }
      out.writeByte(2);
      byte[] group3 = stored(chunks.toByteArray());

      ByteArrayOutputStream index = new ByteArrayOutputStream();
      out = new DataOutputStream(index);
      // Besides the CRCs, the index holds group ids as deltas 0, 3 (groups 0 and 3), file counts 1
      // and 2, and file id deltas 0 then 0, 2 (files 0 and 2); 17 is also given to MapObject.
      out.writeByte(6);
      out.writeInt(17);
      out.writeByte(0);
      out.writeShort(2);
      out.writeShort(0);
      out.writeShort(3);
      out.writeInt(1);
      out.writeInt(1);
      out.writeInt(crc(group0));
      out.writeInt(crc(group3));
      out.writeShort(1);
      out.writeShort(2);
      out.writeShort(0);
      out.writeShort(0);
      out.writeShort(2);
      byte[] indexBytes = stored(index.toByteArray());
      indexCrc = crc(indexBytes);
      indexDigest = IndexTable.computeDigest(indexBytes, 0, indexBytes.length);

      // Keys are the archive shifted up 32 bits plus the group; archive 255 holds the indexes, so
      // archive 3's index is group 3 there.
      server.put((255L << 32) + 3, indexBytes);
      server.put((3L << 32), group0);
      server.put((3L << 32) + 3, group3);
      // One data file is shared, with an idx file each for archive 3 and archive 255.
      CacheBuffer data = UpdateClient.openFile(folder.resolve("cache.dat").toFile());
      store = new Dispatcher(3, data, UpdateClient.openFile(folder.resolve("cache.idx3").toFile()), 1000);
      master = new Dispatcher(255, data, UpdateClient.openFile(folder.resolve("cache.idx255").toFile()), 1000);
      disk = new NpcDecoder();
      updates = new UpdateClient();
   }

   ArchiveStore archive() {
      return new ArchiveStore(new MapObject(3, store, master, updates, null, disk, indexCrc, indexDigest, 17, true, 2), false, 0);
   }

   /** Answers what the client asked the server for, then asks again, until there is an answer. */
   <T> T load(Supplier<T> read) throws InterruptedException {
      // At most 500 rounds 5 ms apart; after server.clear() a request is answered with null.
      for (int i = 0; i < 500; i++) {
         for (CacheEntryQueue asked : new CacheEntryQueue[] {updates.primaryHead, updates.secondaryHead}) {
            for (AbstractResource r; (r = asked.pollFirst(0)) != null;) {
               ((IndexFile)r).complete(server.get(UpdateClient.key((IndexFile)r)));
            }
         }
         T value = read.get();
         if (value != null) {
            return value;
         }
         Thread.sleep(5);
      }
      return fail("never loaded");
   }

   @Test
   void filesComeFromTheServerOnceAndFromTheDiskAfter() throws Exception {
      ArchiveStore archive = archive();
      assertArrayEquals("abc".getBytes(), load(() -> archive.getFile(3, 0, 0)));
      // No load needed: group 3 came in whole with the first read.
      assertArrayEquals("XYZ".getBytes(), archive.getFile(3, 2, 0));
      assertNull(archive.getFile(3, 1, 0), "file 1 is not in group 3");
      assertArrayEquals("single".getBytes(), load(() -> archive.getFile(0, 0)));

      // With the server empty, only the disk files can answer the second archive's reads.
      server.clear();
      ArchiveStore again = archive();
      assertArrayEquals("XYZ".getBytes(), load(() -> again.getFile(3, 2, 0)));
      assertArrayEquals("single".getBytes(), load(() -> again.getFile(0, 0)));
      assertEquals(0, updates.pendingCount(0), "nothing was asked of the server");
   }

   @Test
   void aGroupTheServerSentIsReadBackFromTheDiskFilesInTheSessionAndAfterARestart() throws Exception {
      MapObject source = new MapObject(3, store, master, updates, null, disk, indexCrc, indexDigest, 17, true, 2);
      byte[] group0 = load(() -> source.getGroup(0, 0));
      server.clear();
      assertArrayEquals(group0, load(() -> source.getGroup(0, 0)), "asked again, it comes from the disk");
      assertEquals(0, updates.pendingCount(0), "nothing was asked of the server again");

      CacheBuffer data = UpdateClient.openFile(folder.resolve("cache.dat").toFile());
      Dispatcher reopened = new Dispatcher(3, data, UpdateClient.openFile(folder.resolve("cache.idx3").toFile()), 1000);
      // A fresh Dispatcher on the same files stands for a restart.
      assertArrayEquals(group0, reopened.read(0), "the files hold it for the next start");
   }

   @Test
   void theSignedMasterIndexOpensTheArchiveAndATamperedOneIsRefused() throws Exception {
      java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      java.security.KeyPair pair = generator.generateKeyPair();
      java.math.BigInteger modulus = ((java.security.interfaces.RSAPublicKey)pair.getPublic()).getModulus();
      java.math.BigInteger exponent = ((java.security.interfaces.RSAPublicKey)pair.getPublic()).getPublicExponent();
      java.math.BigInteger secret = ((java.security.interfaces.RSAPrivateKey)pair.getPrivate()).getPrivateExponent();

      ByteArrayOutputStream entries = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(entries);
      // An entry count, then per archive a CRC, 17, 2 and a 64-byte digest; only archive 3's entry
      // is filled.
      out.writeByte(4);
      for (int archive = 0; archive < 4; archive++) {
         out.writeInt(archive == 3 ? indexCrc : 0);
         out.writeInt(archive == 3 ? 17 : 0);
         out.writeInt(archive == 3 ? 2 : 0);
         out.write(archive == 3 ? indexDigest : new byte[64]);
      }
      byte[] signed = entries.toByteArray();
      java.math.BigInteger digest = new java.math.BigInteger(1, IndexTable.computeDigest(signed, 0, signed.length));
      // The digest of the entries raised to the private exponent is appended; the resolver checks
      // it with the public exponent and modulus.
      out.write(digest.modPow(secret, modulus).toByteArray());
      byte[] masterIndex = entries.toByteArray();

      server.put((255L << 32) + 255, masterIndex);
      MapRegionLoader resolver = new MapRegionLoader(updates, null, disk, exponent, modulus);
      assertTrue(load(() -> resolver.loadIndex(-434812604) ? Boolean.TRUE : null));
      ArchiveStore archive = new ArchiveStore(resolver.getObject(3, store, master, false, (byte)0), false, 0);
      assertArrayEquals("XYZ".getBytes(), load(() -> archive.getFile(3, 2, 0)));
      // The refresh steps fetch the groups no reader asked for in the background, onto the disk.
      load(() -> {
         resolver.refreshSlots(0);
         return store.read(0);
      });

      // The server map holds this same array, so flipping a bit inside archive 0's entry changes
      // what is sent and the signature no longer matches.
      masterIndex[5] ^= 1;
      MapRegionLoader tampered = new MapRegionLoader(updates, null, disk, exponent, modulus);
      assertThrows(RuntimeException.class, () -> load(() -> tampered.loadIndex(-434812604) ? Boolean.TRUE : null));
   }

   @Test
   void aStaleDiskCopyIsFetchedAgainButAServerCopyThatFailsItsCheckIsAnError() throws Exception {
      ArchiveStore archive = archive();
      load(() -> archive.getFile(0, 0));
      // The stale bytes differ from group 0's CRC in the index, so the next archive fetches the
      // group from the server again.
      disk.write(store, 0, stored("stale!".getBytes()));
      ArchiveStore again = archive();
      assertArrayEquals("single".getBytes(), load(() -> again.getFile(0, 0)));

      // This time the server's own copy fails the index's CRC, and the read throws.
      server.put(3L << 32, stored("forged".getBytes()));
      disk.write(store, 0, stored("stale!".getBytes()));
      ArchiveStore forged = archive();
      assertThrows(RuntimeException.class, () -> load(() -> forged.getFile(0, 0)));
   }
}
