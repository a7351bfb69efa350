package unnamed;

/**
 * A boxed scene entry (BoundsData) tied to one layer, the signed short the stream gives after
 * the box.
 */
public class BoundsSnapshot extends BoundsData {
   public final int layer;

   BoundsSnapshot(Alignment modelType, Alignment2 alignment, int tileX, int tileY, int width, int depth, int rotation, int scale, int alpha, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, int layer) {
      super(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha, minX, minY, minZ, maxX, maxY, maxZ);
      this.layer = layer;
   }
}
