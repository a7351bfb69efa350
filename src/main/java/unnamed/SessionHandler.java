package unnamed;

import java.io.FileOutputStream;

/**
 * Holds the console's output file (the "output" command opens it, "closeoutput" closes it, and
 * every logged line is written to it while open), and a script-op handler the dispatcher names.
 */
public class SessionHandler {
   static FileOutputStream logFile;

   // Script op 591: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runScript(ScriptState state, byte guard) {
      throw new AbsentScriptOp(591);
   }

   /**
    * Switches the toolkit to toolkit (ValueStoreAdapter, when the render mode asked for is not the
    * one in use); the caller then draws the loading box with the same text.
    */
   static void handleLoginState(int toolkit, String text, boolean flag, int guard) {
      ConfigWriter.setToolkit(toolkit, false, guard);
   }
}
