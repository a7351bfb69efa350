/*
 * Holds the constant 1/1024; constructing it always throws an Error.
 */
package unnamed;

public class Constants3
{
   // 1/1024
   static final float SMALL_STEP = 0.0009765625F;

   Constants3() throws Throwable
   {
      throw new Error();
   }
}
