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

   // Script op 12: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp12(ScriptState state, int guard) {
      throw new AbsentScriptOp(12);
   }

   // Script op 1105: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1105(ScriptState state, int guard) {
      throw new AbsentScriptOp(1105);
   }
}
