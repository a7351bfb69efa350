/*
 * Moves an Npc2 by calling AbstractQueue2.moveCamera once per movement tick, after queueing
 * destination tiles with moveToTileChecked, and reads back its scene position and facing. Before
 * each test comes a fresh RegionScene and a model registry over an empty Config. The NPC is then
 * placed on tile 10,10 by a call whose true argument places it without queueing a step. The tests
 * check walking and running step sizes, the queue's order and length, a slow start from a render
 * set's acceleration, and the jump to a far tile.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A character walking its path: tiles queued by the updates (newest first) are walked oldest
 * first, one movement tick at a time, turning toward each; a far tile is jumped to.
 */
class EntityMovementTest {

   static final int WALK = ClickType.PRIMARY.code, RUN = ClickType.SECONDARY.code;

   /**
    * Used only by the acceleration test, which puts a render set into it.
    */
   final DefinitionsTest.Config config = new DefinitionsTest.Config();
   Npc2 npc;

   @BeforeEach
   void placeOnTile10x10() {
      client.world = new RegionScene();
      TaskContext.modelRegistry = new ResourceCache(null, null, new ArchiveStore(new DefinitionsTest.Config(), false, 0), null);
      npc = new Npc2(null);
      npc.definition = new ScriptDefinition();
      // Placing with true queues nothing, so the queue tests count only their own steps.
      npc.moveToTileChecked(WALK, 10, 10, true, 0, (byte)0);
   }

   /** Runs movement ticks; where the character stands afterwards, in scene units (512 a tile). */
   int[] tick(int ticks) {
      for (int i = 0; i < ticks; i++) {
         AbstractQueue2.moveCamera(npc, false, (byte)2);
      }
      // Only x and z are compared; the height along y is ignored.
      Point2 at = npc.getTransform().translation;
      return new int[] {(int)at.x, (int)at.z};
   }

   static int centre(int tile) {
      return tile * 512 + 256;
   }

   int facing() {
      // lastX is held multiplied by a factor; the values seen are 12288 facing +x, 8192 facing +z,
      // and 10240 for the diagonal between them.
      return npc.lastX * -73095049;
   }

   @Test
   void queuedStepsAreWalkedOldestFirstTurningTowardEach() {
      npc.moveToTileChecked(WALK, 11, 10, false, 0, (byte)0);
      npc.moveToTileChecked(WALK, 12, 11, false, 0, (byte)0);
      // pathX holds the newest tile first, so 12 is ahead of 11 even though it is walked second.
      assertEquals(12, npc.pathX[0]);
      assertEquals(11, npc.pathX[1]);
      assertEquals(2, npc.pathCount * 1159935983);

      assertArrayEquals(new int[] {centre(10) + 16, centre(10)}, tick(1), "a walk moves 16 units a tick");
      assertEquals(12288, facing());
      // 1 + 31 ticks at 16 units each is 512, exactly one tile.
      assertArrayEquals(new int[] {centre(11), centre(10)}, tick(31));
      assertEquals(1, npc.pathCount * 1159935983, "arriving takes the step off the queue");

      // A diagonal tile takes 32 ticks at 16 units on each axis, moving one tile in both x and z.
      assertArrayEquals(new int[] {centre(12), centre(11)}, tick(32), "a diagonal moves on both axes");
      assertEquals(10240, facing());
      assertEquals(0, npc.pathCount * 1159935983);
      assertArrayEquals(new int[] {centre(12), centre(11)}, tick(5), "with nothing queued it stands");
   }

   @Test
   void runningDoublesTheStep() {
      npc.moveToTileChecked(RUN, 10, 11, false, 0, (byte)0);
      // Running moves 32 units a tick, so 1 + 15 ticks cover the 512 units of one tile.
      assertArrayEquals(new int[] {centre(10), centre(10) + 32}, tick(1));
      assertEquals(8192, facing());
      assertArrayEquals(new int[] {centre(10), centre(11)}, tick(15));
      assertEquals(0, npc.pathCount * 1159935983);
   }

   @Test
   void aRenderSetWithAccelerationStartsSlowly() {
      // Render set 0, the NPC's: opcode 37 gives an acceleration of 255 (a 512th of a unit a tick).
      config.groups.put(12, new byte[][] {{37, (byte)255, 0}});
      // The registry is rebuilt over the config that now holds render set 0, replacing the empty
      // one set up in placeOnTile10x10.
      TaskContext.modelRegistry = new ResourceCache(null, null, new ArchiveStore(config, false, 0), null);
      npc.moveToTileChecked(WALK, 11, 10, false, 0, (byte)0);
      npc.moveToTileChecked(WALK, 12, 10, false, 0, (byte)0);
      npc.moveToTileChecked(WALK, 13, 10, false, 0, (byte)0);
      int[] steps = new int[6];
      int x = centre(10);
      for (int i = 0; i < steps.length; i++) {
         int next = tick(1)[0];
         steps[i] = next - x;
         x = next;
      }
      // Each tick's movement along x is recorded; with acceleration the step starts at 1 unit and
      // has grown to 2 by the fifth tick.
      assertArrayEquals(new int[] {1, 1, 1, 1, 2, 2}, steps);
   }

   @Test
   void aTileMoreThanTwoAwayIsJumpedTo() {
      npc.moveToTileChecked(WALK, 13, 10, false, 0, (byte)0);
      // Tile 13 is three tiles from 10, so the NPC lands on it in a single tick and the queue
      // empties.
      assertArrayEquals(new int[] {centre(13), centre(10)}, tick(1));
      assertEquals(0, npc.pathCount * 1159935983);
   }

   @Test
   void theHistoryKeepsTheNewestTenTiles() {
      for (int x = 11; x <= 22; x++) {
         npc.moveToTileChecked(WALK, x, 10, false, 0, (byte)0);
      }
      // Twelve tiles were queued, but only the newest ten stay in pathX, newest first.
      assertEquals(Entity.PATH_LENGTH - 1, npc.pathCount * 1159935983);
      assertArrayEquals(new int[] {22, 21, 20, 19, 18, 17, 16, 15, 14, 13}, npc.pathX);
   }
}
