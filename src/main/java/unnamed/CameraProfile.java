package unnamed;

/**
 * The control modes a camera controller can be switched to; each one has its own ModeSwitch
 * state (MODE_A gives ModeSwitchA, and so on).
 */
public class CameraProfile {
	public static final CameraProfile MODE_A = new CameraProfile();
	public static final CameraProfile MODE_B = new CameraProfile();
	public static final CameraProfile MODE_C = new CameraProfile();
	public static final CameraProfile MODE_D = new CameraProfile();
	public static final CameraProfile MODE_E = new CameraProfile();
	public static final CameraProfile MODE_F = new CameraProfile();
	public static final CameraProfile MODE_G = new CameraProfile();

	/** The first profile, as the first render type (DefinitionLookup.MODEL) is the default one. */
	public static final CameraProfile DEFAULT = MODE_A;

	public static final CameraProfile DEFAULT_PROFILE = MODE_A;

   // Script op 190: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp190(ScriptState state, int guard) {
      throw new AbsentScriptOp(190);
   }

   // Script op 419: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp419(ScriptState state, byte guard) {
      throw new AbsentScriptOp(419);
   }

   // Script op 725: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp725(ScriptState state, byte guard) {
      throw new AbsentScriptOp(725);
   }

   // The body of script op 656 (ConfigLoader.opSetup); its code is not in this part of the program.
   static void applyOp(ScriptState state, int guard) {
      throw new AbsentScriptOp(656);
   }
}
