/*
 * Extends BufferSource with seven lookups, each mapping an int argument to a BufferBase.
 */
package unnamed;

public interface FrameSource2 extends BufferSource {
   BufferBase getFrameA(int var1);

   BufferBase getFrameB(int var1);

   BufferBase getFrameC(int var1);

   BufferBase getFrameD(int var1);

   BufferBase getFrameE(int var1);

   BufferBase getFrameF(int var1);

   BufferBase getFrameG(int var1);
}
