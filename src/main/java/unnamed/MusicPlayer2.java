package unnamed;

/**
 * Statics the renamer gathered under one class, each kept for the callers that name it here:
 * the data type of texel channels in the OpenGL and Direct3D back ends (a stand-in, the back ends
 * are not built; it keeps only the size of a channel, and DEFAULT_MODE, dataType and x are the
 * names the texture back ends give the one 8-bit unsigned type), the login request that the
 * loading screen replays and the console's directlogin command makes, and the camera's target
 * tile column.
 */
public class MusicPlayer2 {

	public static final MusicPlayer2 DEFAULT_MODE = new MusicPlayer2(1);
	public static final MusicPlayer2 dataType = DEFAULT_MODE;
	public static final MusicPlayer2 x = DEFAULT_MODE;

	/** The camera's target tile column, written as x * 1278390099 and read * -1442878245. */
	static int targetX;

	/** Cleared with the other per-world counters when the world is torn down. */
	static int trackCount;

	public final int bytesPerChannel;

	MusicPlayer2(int bytesPerChannel) {
		this.bytesPerChannel = bytesPerChannel;
	}

	/**
	 * The camera's follow step in its alternate mode (CameraController2.computeView): as in the
	 * default mode (SoundHandler.computeView), with the offset turned by rotation into the frame
	 * the per-axis speeds are given in, and the velocity turned back before it moves position.
	 */
	static void computeView(float time, Point2 position, Matrix3 rotation, Point2 target, Point2 velocity, Point2 maxSpeed, Point2 stiffness, int frame, float zoomScale, float maxDistance, float minDistance, int guard) {
		if (target.sameAs(position)) {
			return;
		}
		Point2 offset = Point2.subtract(target, position);
		offset.transform(rotation);
		Point2 local = Point2.copyOf(velocity);
		local.transform(rotation);
		Point2 start = Point2.copyOf(position);
		SoundHandler.follow(time, start, Point2.add(start, offset), local, offset, maxSpeed, stiffness, zoomScale, maxDistance, minDistance);
		if (local.length() == 0.0F) {
			position.set(target);
			velocity.setZero();
			return;
		}
		Matrix3 back = Matrix3.copyOf(rotation);
		back.invert();
		local.transform(back);
		velocity.set(local);
		position.add(Point2.scaled(velocity, time));
	}

	/** Asks for a login with these credentials (ItemHandler.requestLogin); the guard is unused. */
	static void playTrack(String user, String pass, int guard) {
		ItemHandler.requestLogin(user, pass);
	}

	/** Same as playTrack, under the name the updater's loading step calls it by. */
	static void startTrack(String user, String pass, int guard) {
		ItemHandler.requestLogin(user, pass);
	}

	/** Same as playTrack, under the name the console's directlogin command calls it by. */
	static void directLogin(String user, String pass, int guard) {
		ItemHandler.requestLogin(user, pass);
	}

	/**
	 * Applies the graphics preset of level 3 of 4 (ClientSettingsPresets.applyPresetHighQualityAlt),
	 * the one the render benchmark and the memory check pick between the full and the minimal.
	 */
	static void selectTrack(int guard) {
		ClientSettingsPresets.applyPresetHighQualityAlt();
	}

	/**
	 * Same as selectTrack, under the name the script op that applies this preset calls it by (the
	 * other preset ops flush and reset the scene after it in the same way).
	 */
	static void reset(int guard) {
		ClientSettingsPresets.applyPresetHighQualityAlt();
	}

	/** Same as selectTrack, under the name the render benchmark calls it by. */
	static void setVolumeLevel(int guard) {
		ClientSettingsPresets.applyPresetHighQualityAlt();
	}

   // Script op 223: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp223(ScriptState state, byte guard) {
      throw new AbsentScriptOp(223);
   }

   // Script op 758: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp758(ScriptState state, int guard) {
      throw new AbsentScriptOp(758);
   }

   // Script op 1116: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1116(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1116);
   }
}
