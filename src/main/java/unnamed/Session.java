package unnamed;

/**
 * A session with the server: current is the one open, null while there is none; member tells
 * whether it is a members' session (LruCache2.getRenderMode). A game login opens one
 * (FontRenderer.reset).
 */
public class Session {
   static Session current;

   boolean member;

   // Script op 567: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp567(ScriptState state, byte guard) {
      throw new AbsentScriptOp(567);
   }
}
