package unnamed;

/**
 * A point relative to a base tile position, as a model writes it for the camera (y up). Each
 * coordinate is encoded: read screenX as screenX * 763106275, screenY as screenY * -1341846013 and
 * screenZ as screenZ * -890777747.
 */
public class ActiveHandlerHolder {
	int screenX;
	int screenY;
	int screenZ;

   // Script op 64: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp64(ScriptState state, int guard) {
      throw new AbsentScriptOp(64);
   }

   // Script op 1107: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1107(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1107);
   }
}
