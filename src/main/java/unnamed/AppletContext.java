package unnamed;

/**
 * AppletHolder (the applet the program runs as) under the name the page calls, the image decoder
 * and the window code reach it by; currentTime is Clock.now under the name the model cache keys
 * are stamped with.
 */
public class AppletContext extends AppletHolder {

	static long currentTime(int guard) {
		return Clock.now(guard);
	}

   // Script op 1094: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1094(ScriptState state, int guard) {
      throw new AbsentScriptOp(1094);
   }
}
