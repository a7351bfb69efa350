package unnamed;

/**
 * Holds script-op handlers the dispatcher names, and the camera's follow step in its default mode
 * (CameraController2.computeView); the rest of the class is not in this part of the program.
 */
public class SoundHandler {

	/**
	 * Moves position toward target over time seconds: velocity pulls it by the offset times
	 * stiffness (per axis, scaled by zoomScale) and is held within maxSpeed per axis. Out of the
	 * follow range (closer than minDistance or farther than maxDistance) position snaps to target
	 * and velocity is zeroed, as the spotlight mode does (InterpolatedGrid.computeSpotlight).
	 */
	static void computeView(float time, Point2 position, Point2 target, Point2 velocity, Point2 maxSpeed, Point2 stiffness, int frame, float zoomScale, float maxDistance, float minDistance, byte guard) {
		if (target.sameAs(position)) {
			return;
		}
		Point2 offset = Point2.subtract(target, position);
		follow(time, position, target, velocity, offset, maxSpeed, stiffness, zoomScale, maxDistance, minDistance);
	}

	/** One follow step along offset (target less position, in the frame the speeds are given in). */
	static void follow(float time, Point2 position, Point2 target, Point2 velocity, Point2 offset, Point2 maxSpeed, Point2 stiffness, float zoomScale, float maxDistance, float minDistance) {
		float distance = offset.length();
		if (Float.isNaN(position.x) || distance > maxDistance || distance < minDistance) {
			position.set(target);
			velocity.setZero();
			return;
		}
		velocity.set(clamp(offset.x * stiffness.x * zoomScale, maxSpeed.x), clamp(offset.y * stiffness.y * zoomScale, maxSpeed.y), clamp(offset.z * stiffness.z * zoomScale, maxSpeed.z));
		Point2 step = Point2.scaled(velocity, time);
		// A step that would pass the target stops on it.
		if (step.length() >= distance) {
			position.set(target);
			velocity.setZero();
		} else {
			position.add(step);
		}
	}

	static float clamp(float value, float limit) {
		return value > limit ? limit : (value < -limit ? -limit : value);
	}
   // Script op 196: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp196(ScriptState state, byte guard) {
      throw new AbsentScriptOp(196);
   }

   // Script op 412: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp412(ScriptState state, short guard) {
      throw new AbsentScriptOp(412);
   }

   // Script op 421: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp421(ScriptState state, byte guard) {
      throw new AbsentScriptOp(421);
   }

   // Script op 759: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp759(ScriptState state, int guard) {
      throw new AbsentScriptOp(759);
   }
}
