package unnamed;

/**
 * The connection the login in progress talks over: the game's (client.netStream) or the lobby's
 * (client.bufferA), chosen by the login entry point. moveFlags holds the directions of the last
 * step a position took toward its destination: 4 for +x, 8 for -x, 1 for +y and 2 for -y, kept
 * scaled (written as flags * -1926188269, read as moveFlags * 1980043035).
 */
public class InputState2 {
   static Connection connection;
   static int moveFlags;

   /**
    * Starts the lobby login (on client.bufferA) as the login screen's states ask for it: from the
    * stored session when there are key bytes, else with the username and password entered; as
    * ModeFlag2.isAvailable starts the game login. False when it cannot start.
    */
   static boolean isReady(int guard) {
      if (client.keyBytes != null) {
         return ItemHandler.loginSavedSessionAlt();
      }
      return ItemHandler.loginWithCredentialsAlt(ItemHandler.username, ItemHandler.password);
   }

   // Script op 539: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp539(ScriptState state, int guard) {
      throw new AbsentScriptOp(539);
   }

   // Script op 659: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp659(ScriptState state, byte guard) {
      throw new AbsentScriptOp(659);
   }

   // Script op 898: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp898(ScriptState state, int guard) {
      throw new AbsentScriptOp(898);
   }
}
