package unnamed;

/**
 * A scene entry of the FIXED kind with its box (BoundsEntry), tied to one layer: the signed short
 * the stream gives after the box (AnimationFrame.readSnapshot).
 */
public class BoundsSnapshot extends BoundsEntry {
   public final int layer;

   BoundsSnapshot(Alignment modelType, Alignment2 alignment, int tileX, int tileY, int width, int depth, int rotation, int scale, int alpha, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int layer) {
      super(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha, minX, minY, minZ, maxX, maxY, maxZ);
      this.layer = layer;
   }
}
