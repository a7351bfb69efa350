package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * A model file of the model archive in the format its first byte names (0 here): vertices as
 * deltas by flag, faces as a strip of index deltas, colours and labels, with the counts and the
 * section sizes in an 18-byte footer. Format 1 adds aux points, sized in a 26-byte footer.
 */
class ModelDecodeTest {

   /** A one-byte signed smart. */
   static int s(int value) {
      return value + 64;
   }

   @Test
   void verticesFacesAndLabelsAreReadFromTheirSections() {
      byte[] model = bytes(
            0, 7, 3, 1,               // vertex flags (the first doubles as the format byte)
            1, 2,                     // face strip kinds: a new triangle, then one sharing an edge
            0, 1, 1, 1,               // vertex labels
            s(0), s(1), s(1), s(1),   // face index deltas
            0x12, 0x34, 0x00, 0x7f,   // face colours
            s(10), s(-4), s(6),       // x deltas of vertices 1 to 3
            s(20), s(5),              // y deltas of vertices 1 and 2
            s(30),                    // z delta of vertex 1
            0, 4, 0, 2, 0,            // 4 vertices, 2 faces, no aux points
            0, 0, 0, 0, 1,            // no face info, type 0, no priorities, no groups, labels
            0, 3, 0, 2, 0, 1, 0, 4);  // section sizes: x, y, z, face indices
      DefinitionsTest.Config models = new DefinitionsTest.Config();
      models.groups.put(9, new byte[][] {model});

      ModelData data = ModelData.loadModelB(new ArchiveStore(models, false, 0), 9, 0);
      assertEquals(4, data.vertexCount);
      assertArrayEquals(new int[] {0, 10, 6, 12}, data.vertexX);
      assertArrayEquals(new int[] {0, 20, 25, 25}, data.vertexY);
      assertArrayEquals(new int[] {0, 30, 30, 30}, data.vertexZ);
      assertEquals(2, data.faceCount);
      assertArrayEquals(new short[] {0, 0}, data.faceVertexA);
      assertArrayEquals(new short[] {1, 2}, data.faceVertexB);
      assertArrayEquals(new short[] {2, 3}, data.faceVertexC);
      assertArrayEquals(new short[] {0x1234, 0x7f}, data.faceColor);
      assertArrayEquals(new int[][] {{0}, {1, 2, 3}}, data.vertexLabelGroups(true));
      assertNull(data.faceTexture, "with no textured face there is no texture array");

      assertNull(ModelData.loadModelB(new ArchiveStore(models, false, 0), 9, 1), "a missing file gives no model");
   }

   @Test
   void aFormatOneModelReadsASimpleAndThenAComplexAuxPoint() {
      byte[] model = bytes(
            1, 0, 13,                 // format one, version 13
            0, 1,                     // aux point types: simple, then complex
            0, 7, 1,                  // vertex flags
            1,                        // face strip kind: a new triangle
            s(0), s(1), s(1),         // face index deltas
            0x12, 0x34,               // face colour
            s(10), s(-4),             // x deltas of vertices 1 and 2
            s(20),                    // y delta of vertex 1
            s(30),                    // z delta of vertex 1
            0, 0, 0, 1, 0, 2,         // the simple point's vertices
            0, 1, 0, 2, 0, 0,         // the complex point's vertices
            0, 5, 0, 6, 0, 7,         // its offsets
            40, 3, 9,                 // its alpha, priority and label
            0, 3, 0, 1, 0, 2,         // 3 vertices, 1 face, 2 aux points
            0, 0, 0, 0, 0, 0,         // no options, face type 0, no priorities, groups, textures, labels
            0, 2, 0, 1, 0, 1, 0, 3, 0, 0, 0, 0, 0, 0); // section sizes: x, y, z, face indices
      DefinitionsTest.Config models = new DefinitionsTest.Config();
      models.groups.put(9, new byte[][] {model});

      ModelData data = ModelData.loadModelB(new ArchiveStore(models, false, 0), 9, 0);
      assertEquals(2, data.auxCount);
      assertArrayEquals(new int[] {0, 10, 6}, data.vertexX);
      assertArrayEquals(new short[] {0, 1}, data.auxX);
      assertEquals(5, data.auxOffsetX[1]);
      assertEquals(9, data.auxLabel[1]);
   }

   static byte[] bytes(int... values) {
      byte[] out = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         out[i] = (byte)values[i];
      }
      return out;
   }
}
