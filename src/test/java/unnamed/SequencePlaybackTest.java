package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An animation sequence played over time: each frame lasts its own number of ticks, the last
 * frames named as the loop repeat, and playback ends after the sequence's cycle limit.
 */
class SequencePlaybackTest {

   SequencePlayer player = new SequencePlayer(false);

   @BeforeEach
   void loadSequences() {
      // Sequence 0: frames of 2, 3 and 4 ticks (frame group 5), the last 2 looping, at most 2 cycles.
      // Sequence 1: the same frames with no loop.
      Object[] frames = {1, (short)3, (short)2, (short)3, (short)4, (short)0, (short)1, (short)2, (short)5, (short)5, (short)5};
      Object[] looped = java.util.Arrays.copyOf(frames, frames.length + 5);
      System.arraycopy(new Object[] {2, (short)2, 8, 2, 0}, 0, looped, frames.length, 5);
      Object[] plain = java.util.Arrays.copyOf(frames, frames.length + 1);
      plain[frames.length] = 0;
      DefinitionsTest.Config config = new DefinitionsTest.Config();
      config.groups.put(23, new byte[][] {DefinitionsTest.stream(looped), DefinitionsTest.stream(plain)});
      ClientUpdater.tooltipManager = new ClientHandler(null, null, new ArchiveStore(config, false, 0), null);
   }

   int frame() {
      return player.frameIndex * -1494393001;
   }

   @Test
   void framesLastTheirTicksAndTheLoopRepeatsUpToTheCycleLimit() {
      player.playSequenceNoDelay(0, 0);
      assertEquals(0, player.getCurrentSequenceId());
      player.advanceFrames(2, 0);
      assertEquals(0, frame(), "a frame lasts its full duration");
      player.advanceFrames(1, 0);
      assertEquals(1, frame());
      player.advanceFrames(5, 0);
      assertEquals(2, frame());
      player.advanceFrames(2, 0);
      assertEquals(1, frame(), "past the end it goes back to the loop's first frame");
      assertFalse(player.isFinished(0));
      player.advanceFrames(7, 0);
      assertTrue(player.isFinished(0), "the second completed cycle ends it");
   }

   @Test
   void aSequenceWithoutALoopEndsAfterItsLastFrame() {
      player.playSequenceNoDelay(1, 0);
      player.advanceFrames(9, 0);
      assertFalse(player.isFinished(0));
      player.advanceFrames(1, 0);
      assertTrue(player.isFinished(0));
   }
}
