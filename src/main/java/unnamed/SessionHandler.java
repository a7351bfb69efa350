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
}
