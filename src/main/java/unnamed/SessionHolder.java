package unnamed;

/**
 * Session's static members under the name InputHandler and ColorChannelSource reach them by, and
 * script-op handlers the dispatcher names.
 */
public class SessionHolder extends Session {
   // The kind table ConfigLoader reads a byte against and drops: its constants are not in this part
   // of the program, so it holds none and DefinitionLoader.findById finds nothing in it.
   static IdProvider[] getSession(byte guard) {
      return new IdProvider[0];
   }

   // Script op 69: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp69(ScriptState state, byte guard) {
      throw new AbsentScriptOp(69);
   }

   // Script op 152: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp152(ScriptState state, int guard) {
      throw new AbsentScriptOp(152);
   }

   // Script op 158: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp158(ScriptState state, byte guard) {
      throw new AbsentScriptOp(158);
   }

   // Script op 510: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp510(ScriptState state, int guard) {
      throw new AbsentScriptOp(510);
   }

   // Script op 669: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp669(ScriptState state, int guard) {
      throw new AbsentScriptOp(669);
   }

   // Script op 1127: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1127(ScriptState state, int guard) {
      throw new AbsentScriptOp(1127);
   }
}
