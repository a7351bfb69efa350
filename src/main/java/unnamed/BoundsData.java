package unnamed;

/**
 * A scene entry with a box about it: the entry's own values, then the box's lower corner
 * (minX, minY, minZ) and upper corner (maxX, maxY, maxZ), in the order the stream gives them.
 * The corners are kept encoded: read minX * -232841407, minY * 1773466197, minZ * -2067184735,
 * maxX * -2137590649, maxY * 1767971637, maxZ * -1349186429.
 */
public class BoundsData extends SceneEntry {
   public final int minX;
   public final int minY;
   public final int minZ;
   public final int maxX;
   public final int maxY;
   public final int maxZ;

   BoundsData(Alignment modelType, Alignment2 alignment, int tileX, int tileY, int width, int depth, int rotation, int scale, int alpha, int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
      super(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha);
      this.minX = minX * 782069953;
      this.minY = minY * -1443857667;
      this.minZ = minZ * -87990175;
      this.maxX = maxX * -1918398153;
      this.maxY = maxY * -386752739;
      this.maxZ = maxZ * -1442536917;
   }
}
