package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A player ordered to a tile: a tile on the map is queued at the head of its path, newest first;
 * a tile off the map, or a path head off it, places it there at once; moving cancels an action
 * animation that restarts on movement.
 */
class MovementOrderTest {

   static final byte WALK = (byte)ClickType.PRIMARY.code, RUN = (byte)ClickType.SECONDARY.code;

   Npc player;

   @BeforeEach
   void placeOnTile10x10() {
      // Sequence 0 is cancelled by movement (opcode 10 = 1), sequence 1 is not.
      Object[] frames = {1, (short)1, (short)5, (short)0, (short)5};
      Object[] cancelled = java.util.Arrays.copyOf(frames, frames.length + 3);
      System.arraycopy(new Object[] {10, 1, 0}, 0, cancelled, frames.length, 3);
      Object[] kept = java.util.Arrays.copyOf(frames, frames.length + 1);
      kept[frames.length] = 0;
      DefinitionsTest.Config config = new DefinitionsTest.Config();
      config.groups.put(23, new byte[][] {DefinitionsTest.stream(cancelled), DefinitionsTest.stream(kept)});
      ClientUpdater.tooltipManager = new ClientHandler(null, null, new ArchiveStore(config, false, 0), null);
      client.world = new RegionScene();
      player = new Npc(null);
      player.teleportTo(10, 10, 0);
   }

   int[] head() {
      return new int[] {player.pathX[0], player.pathZ[0], player.pathCount * 1159935983};
   }

   @Test
   void tilesOnTheMapAreQueuedNewestFirst() {
      player.setDestination(11, 10, WALK);
      player.setDestination(12, 11, RUN);
      assertArrayEquals(new int[] {12, 11, 2}, head());
      assertArrayEquals(new int[] {11, 10}, new int[] {player.pathX[1], player.pathZ[1]});
      assertEquals(RUN, player.pathDirection[0]);
      assertEquals(WALK, player.pathDirection[1]);
   }

   @Test
   void aTileOffTheMapOrAPathHeadOffItIsATeleport() {
      player.setDestination(11, 10, WALK);
      player.setDestination(-1, 10, WALK);
      assertArrayEquals(new int[] {-1, 10, 0}, head(), "off the map: the path is reset");
      player.setDestination(20, 30, WALK);
      assertArrayEquals(new int[] {20, 30, 0}, head(), "from off the map: placed, not walked");
      Point2 at = player.getTransform().translation;
      assertArrayEquals(new int[] {20 * 512 + 256, 30 * 512 + 256}, new int[] {(int)at.x, (int)at.z}, "centred on the tile");
   }

   @Test
   void movingCancelsOnlyAnAnimationThatRestartsOnMovement() {
      player.animation.playSequenceNoDelay(1, 0);
      player.setDestination(11, 10, WALK);
      assertTrue(player.animation.hasSequence((byte)0));
      player.animation.playSequenceNoDelay(0, 0);
      player.setDestination(12, 10, WALK);
      assertFalse(player.animation.hasSequence((byte)0));
   }
}
