package unnamed;

/**
 * Holds the time the current loading stage started, for the bar's interpolation: written as
 * Clock.now() * 6056979202824936745L and read back through -6082504806996193511L.
 * An instance is the panner of the sounds placed at a fixed point (SpriteLayer.FIXED): the point
 * counterpart of SpriteAnchorB's box, with the same bearing and spread and the same equal-power
 * gains; full volume within the sound's near distance, fading to none at its far distance.
 */
public class SpriteAnchorD implements StereoPanner {
	/** The manager whose listener position the emitter is measured from. */
	final EffectManager outer;

	SpriteAnchorD(EffectManager manager) {
		this.outer = manager;
	}

	@Override
	public void onUpdate(Object object, float[] out, Object[] args, int guard) {
		MovementController emitter = (MovementController) object;
		Point2 emitterPos = emitter.getRoute(1608899932);
		float minDistance = emitter.getDistance(-1871734560);
		float maxDistance = emitter.getHeight(-1133510987);
		Point2 delta = Point2.subtract(emitterPos, this.outer.getCameraPos(-950698345));
		float distance = delta.length();
		float volume = 0.0F;
		int pan = 8192;
		if (distance < maxDistance) {
			volume = distance <= minDistance ? 1.0F : Math.min(Math.max((maxDistance - distance) / (maxDistance - minDistance), 0.0F), 1.0F);
			if (delta.x != 0.0F || delta.y != 0.0F) {
				// Bearing relative to the camera in 16384 units a turn, as SpriteAnchorB takes it.
				int yaw = 1225671807 * Transform.mode == 3 ? (int) (-1.0F * Hardware.camera.getYaw((byte) 47) * 2607.5945876176133D)
						: -(226938369 * AudioConfig.cameraYaw);
				int angle = yaw - (int) (Math.atan2(delta.x, delta.y) * 2607.5945876176133D) - 4096 & 16383;
				if (angle > 8192) {
					angle = 16384 - angle;
				}
				int spread = distance >= 4096.0F ? 16384 : (int) (distance * 8192.0F / 4096.0F + 8192.0F);
				pan = (16384 - spread >> 1) + spread * angle / 8192;
			}
		}
		float panFraction = (float) pan * 6.1035156E-5F;
		out[0] = (float) (volume * Math.sqrt((double) (1.0F - panFraction)));
		out[1] = (float) (volume * Math.sqrt((double) panFraction));
	}

	static long startTime;
	// The top of the world area the view shows, in world units (Camera): written as
	// value * -421361071 and read back through -343736655.
	static int minY;

	/** Every label type, in id order, for the lookups that scan them by id. */
	static LabelType[] getAll(int guard) {
		return new LabelType[]{LabelType.ENUM_ENTRY, LabelType.ENUM_KEY, LabelType.ENUM_STRING, LabelType.ENUM_INT,
				LabelType.DEFINITION, LabelType.DEFINITION_REF};
	}

   // Script op 677: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp677(ScriptState state, int guard) {
      throw new AbsentScriptOp(677);
   }

   // Script op 692: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp692(ScriptState state, int guard) {
      throw new AbsentScriptOp(692);
   }

   // Script op 928: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp928(ScriptState state, byte guard) {
      throw new AbsentScriptOp(928);
   }
}
