/*
 * Declares three abstract region operations with the same parameters, whose behaviour subclasses
 * define. fillLayer is a concrete entry point that forwards all its arguments unchanged to
 * fillRegion.
 */
package unnamed;

public abstract class PixelSource {

   /**
    * Each operation takes an integer rectangle, two float coordinate pairs, and a float array with
    * a start offset into it.
    */
   abstract void fillRegion(int x, int y, int width, int height, float u0, float v0, float u1, float v1, final float[] data, final int offset);

   abstract void drawRegion(int x, int y, int width, int height, float u0, float v0, float u1, float v1, final float[] data, final int offset);

   abstract void blitRegion(int x, int y, int width, int height, float u0, float v0, float u1, float v1, final float[] data, final int offset);

   PixelSource() {
      try {
      } catch (RuntimeException exception) {
         throw ErrorReporter.wrapException(exception, "pm.<init>(" + ')');
      }
   }

   /** fillRegion under the name the noise passes (ImageFilters) call it by. */
   void fillLayer(int x, int y, int width, int height, float u0, float v0, float u1, float v1, final float[] data, final int offset) {
      this.fillRegion(x, y, width, height, u0, v0, u1, v1, data, offset);
   }
}
