package unnamed;

public class ItemRenderer {

	/**
	 * A fresh buffer for a login block that is RSA-encrypted in place: 518 bytes, the size of the
	 * other RSA blocks, enough for the fields written and for the encrypted result with its length.
	 */
	static ByteBuffer2 newBuffer(byte guard) {
		return new ByteBuffer2(518);
	}

   // Script op 169: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp169(ScriptState state, byte guard) {
      throw new AbsentScriptOp(169);
   }

   // Script op 176: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp176(ScriptState state, byte guard) {
      throw new AbsentScriptOp(176);
   }

   // Script op 1079: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1079(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1079);
   }
}
