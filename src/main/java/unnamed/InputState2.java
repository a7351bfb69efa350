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
    * Starts the login the state change asks for (ModelLocation.updateClientState, states 0 and 6):
    * from the lobby (state 12, whose step into the game, ItemHandler.checkLobbyState, asks for
    * state 6), or with a world picked (ClientUtil.setWorldIndex, the console's snlogin), the game
    * login on client.netStream, by ItemHandler.canConnect's routes; else the lobby login (on
    * client.bufferA) as the login screen asks for it: from the stored session when there are key
    * bytes, else with the username and password entered. False when it cannot start.
    */
   static boolean isReady(int guard) {
      if (client.gameState * 2033567995 == 12 || 803013737 * ItemHandler.grandExchangeOfferWorldComparator != -1) {
         return ItemHandler.canConnect();
      }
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
