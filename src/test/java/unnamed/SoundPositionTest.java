package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * A sound placed on an actor, heard from the local player: full volume within its near distance,
 * fading to nothing at its far one, and panned toward the side it lies on; an area's sound fades
 * alike on both sides.
 */
class SoundPositionTest {

   final EffectManager sounds = new EffectManager();

   float[] gains(float x, float z, float near, float far) {
      return gains(sounds.panCalculator, x, z, near, far);
   }

   float[] gains(StereoPanner layer, float x, float z, float near, float far) {
      sounds.cameraPos = Point2.of(1000, 0, 1000);
      MovementController sound = new MovementController(null);
      sound.setRoute(Point2.of(1000 + x, 0, 1000 + z), 0);
      sound.setDistance(near, 0);
      sound.setHeight(far, 0);
      float[] gains = new float[2];
      layer.onUpdate(sound, gains, null, 1117839526);
      return gains;
   }

   @Test
   void volumeFadesBetweenTheNearAndFarDistances() {
      assertArrayEquals(new float[] {1, 1}, gains(0, 0, 100, 300), 1e-3F);
      assertArrayEquals(new float[] {0.5F, 0.5F}, gains(0, 200, 100, 300), 1e-3F, "straight ahead, half way out");
      assertArrayEquals(new float[] {0, 0}, gains(0, 400, 100, 300), 1e-3F);
   }

   @Test
   void aFarSoundIsPannedToItsSide() {
      float full = (float)Math.sqrt(2);
      assertArrayEquals(new float[] {0, full}, gains(5000, 0, 10000, 20000), 1e-3F);
      assertArrayEquals(new float[] {full, 0}, gains(-5000, 0, 10000, 20000), 1e-3F);
   }

   @Test
   void anAreaSoundFadesTheSameButIsNotPanned() {
      assertArrayEquals(new float[] {0.5F, 0.5F}, gains(sounds.distanceFade, 200, 0, 100, 300), 1e-3F);
   }
}
