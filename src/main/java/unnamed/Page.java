package unnamed;

/**
 * cameraZ is the camera's position along the world's z axis (north), in the units of which 512
 * make a tile, beside Region2.cameraX and Chunk.cameraY. Kept scaled: read as
 * cameraZ * 1847140309, written as z * 261955965.
 */
public class Page {
   static int cameraZ;
}
