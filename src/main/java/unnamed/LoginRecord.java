package unnamed;

import java.io.File;

/**
 * The start-up steps around the native libraries (LoadProgressTracker): start makes jaclib ready
 * once its group has arrived, stop jagtheora once every loader is done (it is optional, so its
 * failure is ignored there); each throws ScriptRegistry when the library's group is not in the
 * native library archive (Bits.nativeLoader). check says whether a file exists, for the script op
 * that asks (VersionedName.fileExists). One object serves both: instance, fileChecker.
 */
public class LoginRecord {
   static final LoginRecord instance = new LoginRecord();
   static final LoginRecord fileChecker = instance;

   void start(byte guard) throws ScriptRegistry {
      Bits.nativeLoader.load("jaclib", 0);
   }

   void stop(byte guard) throws ScriptRegistry {
      Bits.nativeLoader.load("jagtheora", 0);
   }

   boolean check(File file, int guard) {
      return file.exists();
   }

   // Script op 177: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp177(ScriptState state, byte guard) {
      throw new AbsentScriptOp(177);
   }

   // Script op 524: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp524(ScriptState state, int guard) {
      throw new AbsentScriptOp(524);
   }

   // Script op 998: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp998(ScriptState state, byte guard) {
      throw new AbsentScriptOp(998);
   }
}
