package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;
import org.junit.jupiter.api.Test;

/**
 * The camera that travels a path: read from its update packet, each segment's delay is used up
 * before it moves along that segment, and the last segment holds the camera at its end.
 */
class CameraPathTest {

   static ByteBuffer2 packet(float[][][] segments, float[] delays, float[] speeds) {
      ByteBuffer out = ByteBuffer.allocate(1 + segments.length * (48 + 4) + speeds.length * 4);
      out.put((byte)segments.length);
      for (int i = 0; i < segments.length; i++) {
         for (float[] point : segments[i]) {
            for (float value : point) {
               out.putFloat(value);
            }
         }
         out.putFloat(delays[i]);
      }
      for (float speed : speeds) {
         out.putFloat(speed);
      }
      return new ByteBuffer2(out.array());
   }

   static void assertAt(ModeSwitch camera, float x, float y, float z) {
      Point2 at = camera.getPosition();
      assertEquals(x, at.x, 0.5F, "x");
      assertEquals(y, at.y, 0.5F, "y");
      assertEquals(z, at.z, 0.5F, "z");
   }

   @Test
   void delaysAreUsedUpBeforeTheCameraMovesOnEachSegment() {
      // East along x for 30 units at 10 a second, then north along z for 60 units at 20 a second.
      ModeSwitch camera = new ModeSwitchB(null);
      camera.readFrom(packet(new float[][][] {
            {{0, 0, 0}, {10, 0, 0}, {20, 0, 0}, {30, 0, 0}},
            {{30, 0, 0}, {30, 0, 20}, {30, 0, 40}, {30, 0, 60}}},
            new float[] {0.5F, 1.0F}, new float[] {10, 20}), 0);

      camera.advanceBy(0.2F);
      assertAt(camera, 0, 0, 0);
      camera.advanceBy(0.5F);
      assertAt(camera, 2, 0, 0);
      // 2.8 seconds to the end of the first segment; half of the second's delay is left.
      camera.advanceBy(3.3F);
      assertAt(camera, 30, 0, 0);
      camera.advanceBy(1.0F);
      assertAt(camera, 30, 0, 10);
      camera.advanceBy(100F);
      assertAt(camera, 30, 0, 60);
   }
}
