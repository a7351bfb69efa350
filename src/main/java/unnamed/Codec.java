package unnamed;

/**
 * One of six fixed values that OpcodeReader.getCodecValues lists in order; nothing in this part of
 * the program tells them apart otherwise. The class also holds script-op handlers the dispatcher
 * names.
 */
public class Codec {
   static final Codec FIRST = new Codec();
   static final Codec SECOND = new Codec();
   static final Codec THIRD = new Codec();
   static final Codec FOURTH = new Codec();
   static final Codec FIFTH = new Codec();
   static final Codec SIXTH = new Codec();

   // Script op 480: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp480(ScriptState state, int guard) {
      throw new AbsentScriptOp(480);
   }

   // Script op 712: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp712(ScriptState state, int guard) {
      throw new AbsentScriptOp(712);
   }

   // Script op 1091: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1091(ScriptState state, int guard) {
      throw new AbsentScriptOp(1091);
   }

   // Script op 1126: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1126(ScriptState state, int guard) {
      throw new AbsentScriptOp(1126);
   }

	// The step script op 276 (MovingEntity.writeTerminator) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static int terminator(byte guard) {
		throw new AbsentScriptOp(276);
	}
}
