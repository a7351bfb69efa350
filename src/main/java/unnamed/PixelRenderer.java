/*
 * Rendering back end contract: frame lifecycle calls, a palette setter, and readers that return
 * int or float rows, columns or blocks starting at an x, z, y position for a given length. The
 * sprite methods draw an EntryLinker at a position and report success as a boolean. Some variants
 * take an extra trailing argument beyond the common position, length and flag.
 */
package unnamed;

public interface PixelRenderer {
   float[] readCoverRow(int x, float z, int y, int length, boolean flag);

   int[] readIndexRowWide(int x, float z, int y, int length, boolean flag, int dummy);

   int[] readRawPixels(int x, float z, int y, int length, boolean flag);

   float[] readDepthRow(int x, float z, int y, int length, boolean flag, int dummy);

   void setPalette(byte palette);

   float[] readDepthColumn(int x, float z, int y, int length, boolean flag);

   int[] readIndexRow(int x, float z, int y, int length, boolean flag);

   void endFrame();

   int[] readIndexColumn(int x, float z, int y, int length, boolean flag);

   float[] readCoverColumn(int x, float z, int y, int length, boolean flag);

   void flushFrame();

   void beginFrame();

   boolean drawSpriteLight(int x, EntryLinker sprite, float z, int y, int length, boolean flag);

   boolean drawSpriteMask(int x, EntryLinker sprite, float z, int y, int length, boolean flag);

   float[] readDepthBlock(int x, float z, int y, int length, boolean flag);

   boolean drawSpriteMain(int x, EntryLinker sprite, float z, int y, int length, boolean flag, byte dummy);

   int[] readPaletteRow(int x, float z, int y, int length, boolean flag, short dummy);
}
