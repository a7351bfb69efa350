package unnamed;

/**
 * Holds the camera's yaw as the scene, the map arrows and the camera scripts turn it: 0 to 16383
 * for a whole turn, held encoded (read cameraYaw * 226938369, write value * -2009255423). The
 * three instances are the slots ScriptValue.buildSlots lists, in that order. current is read as
 * current * -1895814263.
 */
public class AudioConfig {

	/** The lookup a script op makes with an id and two 14-bit values; negative when none. */
	static int lookup(int id, int first, int second, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("AudioConfig.lookup not in this part of the program");
	}


	public static final AudioConfig FIRST = new AudioConfig();

	public static final AudioConfig SECOND = new AudioConfig();

	public static final AudioConfig THIRD = new AudioConfig();

	static int cameraYaw;

	static int current;

   // Script op 48: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp48(ScriptState state, int guard) {
      throw new AbsentScriptOp(48);
   }

   // Script op 241: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp241(ScriptState state, int guard) {
      throw new AbsentScriptOp(241);
   }

   // Script op 893: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp893(ScriptState state, int guard) {
      throw new AbsentScriptOp(893);
   }
}
