package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ArchiveHelper {
   /**
    * Reads the header block of a scripted scene's file: the name the scene loaders call
    * ArchiveLoader2.readTimings by. The guard is ignored.
    */
   static void readHeader(ByteBuffer2 stream, byte guard) {
      ArchiveLoader2.readTimings(stream);
   }

   /**
    * Saves the settings to the cache, between the nineteenth and twentieth of the graphics
    * settings the presets write, as ArchiveStore.apply does in FileChooser's preset; the names the
    * presets, ClientBootstrap and GameBootstrap call it by. The guard is ignored.
    */
   static void applyMode(int guard) {
      ClientSettingsPresets.saveConfigToCache();
   }

   static void reloadSettings(int guard) {
      ClientSettingsPresets.saveConfigToCache();
   }

   static void update(int guard) {
      ClientSettingsPresets.saveConfigToCache();
   }

   // Script op 12: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp12(ScriptState state, int guard) {
      throw new AbsentScriptOp(12);
   }

   // Script op 1105: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1105(ScriptState state, int guard) {
      throw new AbsentScriptOp(1105);
   }
}
