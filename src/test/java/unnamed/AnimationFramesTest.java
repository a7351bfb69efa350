/*
 * Builds one frame base and six frames in memory, binds them as the sources of CacheBackedLoader,
 * loads frame group 5 and poses a five-vertex model with it. Each frame's flag bytes choose which
 * of the base's groups get a transform and which values follow. Applying a frame moves only the
 * vertices labelled with that group's kind, and scales and turns work about the ORIGIN vertices.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A model posed by animation frames: a frame group is read from the frame archive with the frame
 * base it names, each frame's transforms are decoded against the base's kinds, and applying one
 * moves the model's vertices of each labelled group.
 */
class AnimationFramesTest {

   /**
    * The kinds of base 2's four groups, in group order, also used as the model's vertex labels.
    */
   static final int ORIGIN = 0, MOVE = 1, TURN = 2, SCALE = 3;

   /** A frame on base 2 with the given flag byte per group, then the value stream. */
   static byte[] frame(int[] flags, int... values) {
      // Five header bytes, then one flag byte per group, then the values; index 2 holds the base
      // and index 4 the group count, and a flag of 1, 4 or 7 below brings an x, a z or all three
      // values.
      byte[] data = new byte[5 + flags.length + values.length];
      data[0] = 1;
      data[2] = 2;
      data[4] = (byte)flags.length;
      for (int i = 0; i < flags.length; i++) {
         data[5 + i] = (byte)flags[i];
      }
      for (int i = 0; i < values.length; i++) {
         data[5 + flags.length + i] = (byte)values[i];
      }
      return data;
   }

   /** A one-byte signed smart. */
   static int small(int value) {
      // The decoder takes 64 off, so small(10) is the byte 74 and frame 0 decodes to a move of 10.
      return value + 64;
   }

   CacheBackedLoader frames;
   Model model;

   @BeforeEach
   void loadFramesAndModel() {
      DefinitionsTest.Config bases = new DefinitionsTest.Config();
      bases.groups.put(2, new byte[][] {{0, 4, ORIGIN, MOVE, TURN, SCALE}});
      DefinitionsTest.Config archive = new DefinitionsTest.Config();
      // Frame 5 flags only an x yet carries two values, which is why it decodes to no transforms.
      archive.groups.put(5, new byte[][] {
            frame(new int[] {0, 1, 0, 0}, small(10)),
            frame(new int[] {0, 0, 0, 7}, 0xc1, 0x00, 0xc1, 0x00, 0xc1, 0x00),
            frame(new int[] {0, 1, 0, 0}, small(30)),
            frame(new int[] {0, 0, 0, 1}, 0xc1, 0x00),
            frame(new int[] {0, 0, 4, 0}, 0xc8, 0x00),
            frame(new int[] {0, 1, 0, 0}, small(10), small(10))});
      CacheBackedLoader.bindSources(new ArchiveStore(archive, false, 0), new ArchiveStore(bases, false, 0), 0);
      frames = new CacheBackedLoader(5);
      assertTrue(frames.loadChunks());

      ModelData data = new ModelData(8, 0, 0);
      int[][] vertices = {{50, 0, 0}, {100, 0, 0}, {60, 20, 30}, {40, -20, -30}, {0, 0, 0}};
      int[] labels = {ORIGIN, MOVE, SCALE, SCALE, TURN};
      for (int i = 0; i < vertices.length; i++) {
         // addFaceIndex returns the new vertex's index, so vertex 0 is the only ORIGIN vertex and
         // (50, 0, 0) is the point scales and turns work about.
         data.vertexLabel[data.addFaceIndex(vertices[i][0], vertices[i][1], vertices[i][2])] = labels[i];
      }
      data.vertexCount = vertices.length;
      model = new ModelData3(null, data, 0, 0, 0);
   }

   int[] vertex(int v) {
      return new int[] {model.vertexX[v], model.vertexY[v], model.vertexZ[v]};
   }

   @Test
   void framesDecodeAgainstTheirBase() {
      ModelDecoder scale = frames.entries[1];
      assertEquals(1, scale.count, "groups with a zero flag byte get no transform");
      assertEquals(SCALE, scale.indexMap[0]);
      assertEquals(256, scale.xs[0]);
      assertEquals(0, scale.linkMap[0], "a scale is linked to the origin group before it");

      ModelDecoder move = frames.entries[0];
      assertEquals(10, move.xs[0]);
      assertEquals(0, move.ys[0], "an absent move component is 0");
      assertEquals(128, frames.entries[3].ys[0], "an absent scale component is 128");
      assertEquals(2048 * 4, frames.entries[4].zs[0], "turns are read in quarter steps");
      assertEquals(0, frames.entries[5].count, "a frame whose values overrun its groups is dropped");
   }

   @Test
   void aMoveShiftsOnlyItsGroupsVertices() {
      model.applyFrames(frames, 0);
      assertArrayEquals(new int[] {110, 0, 0}, vertex(1));
      assertArrayEquals(new int[] {50, 0, 0}, vertex(0));
      assertArrayEquals(new int[] {60, 20, 30}, vertex(2));
   }

   @Test
   void aScaleWorksAboutTheLinkedOrigin() {
      model.applyFrames(frames, 1);
      // A scale of 256 against the 128 of no change doubles each offset from (50, 0, 0): x 60
      // becomes 50 + 2 × 10 = 70, y 20 becomes 40, z 30 becomes 60.
      assertArrayEquals(new int[] {70, 40, 60}, vertex(2));
      assertArrayEquals(new int[] {30, -40, -60}, vertex(3));
   }

   @Test
   void aTurnWorksAboutTheLinkedOrigin() {
      model.applyFrames(frames, 4);
      assertArrayEquals(new int[] {100, 0, 0}, vertex(4), "half a turn about z around (50, 0, 0)");
   }

   @Test
   void aDroppedFrameMovesNothing() {
      model.applyFrames(frames, 5);
      assertArrayEquals(new int[] {100, 0, 0}, vertex(1));
   }

   @Test
   void anInterpolatedFrameMovesPartWayToTheNext() {
      model.applyInterpolated(frames, 0, frames, 2, 1, 2, 0, 0);
      // Step 1 of 2 from frame 0's move of 10 to frame 2's move of 30 gives 20, so vertex 1 goes
      // from 100 to 120.
      assertArrayEquals(new int[] {120, 0, 0}, vertex(1));
   }
}
