package unnamed;

import java.awt.Frame;

/**
 * The window the program runs in when started on its own (ClientApplet sets it), which the window
 * code measures the canvas in when no fullscreen frame is up.
 */
public class ProfileDefaults {
	static Frame frame;

   // Script op 144: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp144(ScriptState state, int guard) {
      throw new AbsentScriptOp(144);
   }

   // Script op 1099: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1099(ScriptState state, int guard) {
      throw new AbsentScriptOp(1099);
   }
}
