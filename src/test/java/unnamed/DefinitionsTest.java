/*
 * Tests several definition loaders against an in-memory config archive. Config serves a hand-built
 * index and stored groups, and counts group reads so that caching can be shown. Each test puts
 * opcode streams built by stream() into a group, builds a loader over an ArchiveStore that wraps
 * Config, and looks definitions up by id. It then checks the decoded fields, the defaults used for
 * absent opcodes or files, and that a repeated lookup returns the same object. Some fields are
 * held multiplied by an odd constant, and decode() undoes that.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.TreeMap;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;

/**
 * Definitions as their loaders hand them out by id from the config archive: decoded from their
 * opcode streams up to the 0 terminator, with defaults where an opcode is absent, and cached.
 */
class DefinitionsTest {

   /** The config archive, its groups of files served as stored, with an index naming them. */
   static class Config extends ArchiveSource {
      /**
       * Maps a group id to its files, where a file's position is its file id; TreeMap keeps the
       * ids ascending, which the delta-coded index below depends on.
       */
      final TreeMap<Integer, byte[][]> groups = new TreeMap<>();
      /**
       * Counts getGroup calls so a test can show that a cached lookup reads nothing new.
       */
      int groupReads;

      @Override
      public IndexTable getIndex(int check) {
         try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeByte(6);
            out.writeInt(1);
            out.writeByte(0);
            // Group ids are written as differences from the previous one, starting from 0; ids 20
            // and 21 are written as 20 and 1.
            out.writeShort(groups.size());
            int last = 0;
            for (int id : groups.keySet()) {
               out.writeShort(id - last);
               last = id;
            }
            // Two zero ints per group fill the remaining per-group fields of the index.
            for (int i = 0; i < groups.size() * 2; i++) {
               out.writeInt(0);
            }
            for (byte[][] files : groups.values()) {
               // The file count of each group, in the same ascending group order as the ids.
               out.writeShort(files.length);
            }
            for (byte[][] files : groups.values()) {
               for (int i = 0; i < files.length; i++) {
                  // File ids are delta-coded as well: 0 and then 1 each time, giving ids 0, 1, 2
                  // and so on.
                  out.writeShort(i == 0 ? 0 : 1);
               }
            }
            // The index is wrapped by ArchiveTest.stored, and the CRC32 handed to IndexTable is
            // taken over that wrapped form.
            byte[] index = ArchiveTest.stored(bytes.toByteArray());
            CRC32 crc = new CRC32();
            crc.update(index);
            return new IndexTable(index, (int)crc.getValue(), null);
         } catch (IOException e) {
            throw new AssertionError(e);
         }
      }

      @Override
      public byte[] getGroup(int group, int check) {
         groupReads++;
         try {
            byte[][] files = groups.get(group);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (byte[] file : files) {
               out.write(file);
            }
            // A group of a single file carries no length trailer.
            if (files.length > 1) {
               int previous = 0;
               for (byte[] file : files) {
                  out.writeInt(file.length - previous);
                  previous = file.length;
               }
               out.writeByte(1);
            }
            return ArchiveTest.stored(bytes.toByteArray());
         } catch (IOException e) {
            throw new AssertionError(e);
         }
      }

      @Override
      public int getLoadPercent(int check) {
         // The archive always reports itself fully loaded, so loaders never wait on it.
         return 100;
      }
   }

   /** Writes big-endian values and strings in the order given. */
   static byte[] stream(Object... parts) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // The INT marker matches no branch, so it writes nothing itself and only changes how the
      // following Integer is written.
      for (int i = 0; i < parts.length; i++) {
         Object part = parts[i];
         // A string is its default-charset bytes followed by a 0 terminator.
         if (part instanceof String s) {
            out.writeBytes(s.getBytes());
            out.write(0);
         } else if (part instanceof Short s) {
            // A Short writes its high byte and then its low byte, so (short)-1 becomes 0xFF 0xFF,
            // which the loaders read as 65535.
            out.write(s >> 8);
            out.write(s);
         } else if (part instanceof Long l) {
            // A 3-byte key.
            out.write((int)(l >> 16));
            // A Long writes its low three bytes, so 0x00ff00L gives 00 FF 00.
            out.write((int)(l >> 8));
            out.write(l.intValue());
         } else if (part instanceof Integer n && i > 0 && parts[i - 1] == INT) {
            out.write(n >> 24);
            out.write(n >> 16);
            out.write(n >> 8);
            out.write(n);
         } else if (part instanceof Integer n) {
            // Any other Integer is one byte; write keeps only the low 8 bits, so 249 becomes 0xF9.
            out.write(n);
         }
      }
      return out.toByteArray();
   }

   /** Marks the next Integer of a stream as a 4-byte int. */
   static final Object INT = new Object();

   /**
    * JUnit makes a new instance for each test, so each test starts with an empty Config and its
    * own ArchiveStore.
    */
   final Config config = new Config();
   final ArchiveStore archive = new ArchiveStore(config, false, 0);

   @Test
   void requirementsAreDecodedUpToTheTerminatorAndCached() {
      // The trailing "Never read" comes after the terminating 0, so decoding must stop before
      // reaching it.
      byte[] gate = stream(1, 0, "Gate", 6, 5, 8, 14, 1, 3, 40,
            249, 2, 1, 7L, "east", 0, 9L, INT, 1234,
            13, 2, (short)4, (short)300,
            0, 2, 0, "Never read");
      // The lookup below reads group 21; the second file, stream(7, 9, 0), becomes id 1.
      config.groups.put(21, new byte[][] {gate, stream(7, 9, 0)});
      NameLookup lookup = new ScriptLoader(null, null, archive, null).definitions;

      EntityDefinition2 definition = lookup.lookup(0, (short)0);
      assertEquals("Gate", definition.name);
      assertEquals("Gate", definition.title, "the title falls back to the name");
      assertEquals(5, definition.cost * 1335876639);
      assertTrue(definition.membersOnly);
      assertArrayEquals(new int[][] {{3, 40}}, definition.levelRequirements);
      assertArrayEquals(new int[] {4, 300}, definition.itemIds);
      assertEquals("east", definition.getStringParam(7, null, 0));
      assertEquals(1234, definition.getIntParam(9, -1, 0));
      // Param 8 was never set, so the caller's default of -1 comes back.
      assertEquals(-1, definition.getIntParam(8, -1, 0));

      EntityDefinition2 other = lookup.lookup(1, (short)0);
      // membersWeight is held multiplied by 768272221, and decode recovers the 9.
      assertEquals(9, decode(other.membersWeight, 768272221));
      assertFalse(other.membersOnly);
      assertNull(other.levelRequirements);
      assertNull(other.title);

      // The same object must come back with no new group read, which shows the definition was
      // cached and not decoded again.
      int reads = config.groupReads;
      assertSame(definition, lookup.lookup(0, (short)0));
      assertEquals(reads, config.groupReads);
   }

   /** A value stored times an odd factor, read back by the factor's inverse. */
   static int decode(int stored, int factor) {
      // This is a Newton step for the inverse modulo 2^32: an odd factor is its own inverse to 3
      // bits, and each step doubles that, giving 3, 6, 12, 24 and then 48 bits, which is more than
      // 32.
      int inverse = factor;
      for (int i = 0; i < 5; i++) {
         inverse *= 2 - factor * inverse;
      }
      return stored * inverse;
   }

   @Test
   void aMissingFileGivesTheDefaultsAndIsCachedToo() {
      // Only file 0 exists, and it is empty, so id 40 is a file that is not there.
      config.groups.put(21, new byte[][] {stream(0)});
      NameLookup lookup = new NameLookup(archive, 21);
      EntityDefinition2 missing = lookup.lookup(40, (short)0);
      assertNull(missing.name);
      assertNull(missing.levelRequirements);
      assertEquals("none", missing.getStringParam(7, "none", 0));
      assertSame(missing, lookup.lookup(40, (short)0));
   }

   @Test
   void mapElementsFoldTheirPolygonIntoBoundsAndKeepFlagsAndLabels() {
      config.groups.put(20, new byte[][] {stream(3, "Bank", 7, 2, 10, "Use", 12, "Deposit",
            15, 2, (short)-4, (short)-2, (short)6, (short)10, INT, 0, 0, 1, 1,
            249, 1, 0, 3L, INT, -5, 0)});
      // Region2 takes its group from ArchiveConfig.mapElements; the stream here sits in group 20.
      Region2 elements = new Region2(archive, ArchiveConfig.mapElements, null);

      ObjectDefinition2 bank = elements.get(0, 0);
      assertEquals("Bank", bank.name);
      assertFalse(bank.clip, "flag bit 0 clear turns clipping off");
      assertTrue(bank.solid);
      assertArrayEquals(new String[] {"Use", null, "Deposit", null, null}, bank.labels);
      assertArrayEquals(new int[] {-4, -2, 6, 10}, bank.bounds);
      // Each bound is held multiplied by its own factor, so the raw field must be multiplied back
      // before comparing.
      assertEquals(-4, bank.minX * 778473767);
      assertEquals(6, bank.maxX * -1476342049);
      assertEquals(-2, bank.minY * -1883887971);
      assertEquals(10, bank.maxY * 1002387639);
      assertEquals(-5, bank.getIntParam(3, 0, 0));
      assertSame(bank, elements.get(0, 0));

      // Group 20 holds a single file, so id 1 is missing and must come back with defaults:
      // clipping on, not solid, enabled, and no bounds.
      ObjectDefinition2 plain = elements.get(1, 0);
      assertTrue(plain.clip);
      assertFalse(plain.solid);
      assertTrue(plain.enabled);
      assertNull(plain.bounds);
   }

   @Test
   void npcTypesKeepTheirDefaultsWhereNoOpcodeSetsThem() {
      config.groups.put(0, new byte[][] {stream(1, 2, (short)100, (short)101, 2, "Guard", 12, 2, 30, "Attack",
            40, 1, (short)10, (short)20, 95, (short)21, 93, 109, 151, "Pickpocket", 170, (short)-1, 171, (short)5, 0)});
      // The third argument is true here and false at the free cache below, and only there are the
      // members' options dropped.
      RecordCache npcs = new RecordCache(ClientConfig3.alternateMode, null, true, archive, null);

      ScriptDefinition guard = npcs.getDefinition(0, (short)0);
      assertArrayEquals(new int[] {100, 101}, guard.models);
      assertEquals("Guard", guard.name);
      assertEquals(2, decode(guard.size, -1384514151));
      assertEquals(21, decode(guard.combatLevel, -57420817));
      assertEquals("Attack", guard.actions[0]);
      assertEquals("Pickpocket", guard.actions[1]);
      assertArrayEquals(new short[] {10}, guard.recolourFrom);
      assertArrayEquals(new short[] {20}, guard.recolourTo);
      assertFalse(guard.minimapVisible);
      assertFalse(guard.rotationEnabled);
      // The cursor written as (short)-1 reads as 65535 and must become -1; the slots that were
      // never set stay -1 as well.
      assertArrayEquals(new int[] {-1, 5, -1, -1, -1, -1}, guard.cursors, "a cursor of 65535 is none");

      // Group 0 holds only one file, so id 1 gets the defaults: the name "null", no models, size
      // 1, and both flags on.
      ScriptDefinition missing = npcs.getDefinition(1, (short)0);
      assertEquals("null", missing.name);
      assertArrayEquals(new int[0], missing.models);
      assertEquals(1, decode(missing.size, -1384514151));
      assertTrue(missing.minimapVisible);
      assertTrue(missing.rotationEnabled);
      assertSame(guard, npcs.getDefinition(0, (short)0));

      RecordCache free = new RecordCache(ClientConfig3.alternateMode, null, false, archive, null);
      assertNull(free.getDefinition(0, (short)0).actions[1], "members' options are dropped on a free world");
   }

   @Test
   void floorsTakeTheirShadeFromTheirColour() {
      // The colour 0x00ff00 is pure green, and (short)-1 is a texture of 65535; the second file,
      // stream(0), holds only the terminator.
      config.groups.put(18, new byte[][] {stream(1, 0x00ff00L, 2, (short)-1, 3, (short)3, 4, 0), stream(0)});
      FloorLoader floors = new FloorLoader(null, null, archive);

      FeatureFlags grass = floors.get(0);
      assertEquals(255, decode(grass.saturation, 1461288431), "a saturation of 256 is held at 255");
      assertEquals(127, decode(grass.lightness, -663465003));
      assertEquals(255, decode(grass.chroma, 1472801481));
      assertEquals(85, decode(grass.weightedHue, 1353600621), "green is a third of the way round");
      assertEquals(-1, decode(grass.textureId, 378870967), "a texture of 65535 is none");
      assertEquals(12, decode(grass.textureScale, -423015045));
      assertFalse(grass.primaryFlag);
      assertTrue(grass.secondaryFlag);

      // The empty file gives the default texture of -1 and has its primary flag on.
      FeatureFlags plain = floors.get(1);
      assertEquals(-1, decode(plain.textureId, 378870967));
      assertTrue(plain.primaryFlag);
      assertSame(plain, floors.get(1));
   }

   @Test
   void sequencesJoinTheirFrameIdsAndFillUnsetSlotsWithDefaults() {
      // 1L << 16 | 0x0203 is written as the three bytes 01 02 03, which must read back as the
      // single id 0x010203.
      config.groups.put(23, new byte[][] {stream(
            1, (short)2, (short)7, (short)8, (short)5, (short)6, (short)2, (short)0,
            13, (short)2, 1, 1L << 16 | 0x0203, 0,
            19, 1, 128, 14, 0)});
      ClientHandler sequences = new ClientHandler(null, null, archive, null);

      PropertyDefinition walk = sequences.lookup(0, 0);
      assertArrayEquals(new int[] {7, 8}, walk.subIds);
      // Each packed id joins a pair of shorts from opcode 1: (short)2 and (short)5 give 2 << 16 |
      // 5.
      assertArrayEquals(new int[] {2 << 16 | 5, 6}, walk.packedIds);
      assertArrayEquals(new int[] {0x010203}, walk.groups[0]);
      assertNull(walk.groups[1], "a row of length 0 stays null");
      assertArrayEquals(new int[] {255, 128}, walk.opacity);
      assertTrue(walk.alwaysOn);
      assertEquals(0, walk.startTimer * 431416731, "with no parent the unset start resolves to 0");
      assertEquals(0, walk.endTimer * -1614739267);
      // get must hand back the same cached object as lookup for the same id.
      assertSame(walk, sequences.get(0, 0));
   }
}
