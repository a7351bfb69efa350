package unnamed;

/**
 * The servers of the session: the game and lobby servers connected to, the world the login
 * assigned (assignedServer, currentWorld), the one played before (lastServer), the home world, the
 * media server (current), the update server (DEFAULT) and the web server for news (serverInfo).
 */
public class Console {
   static SettingValue gameServer;
   static SettingValue lobbyServer;
   static SettingValue assignedServer;
   static SettingValue currentWorld;
   static SettingValue lastServer;
   static SettingValue homeServer;
   static SettingValue current;
   static SettingValue serverInfo;
   static SettingValue DEFAULT;
   // The output the console's command 2 flushes; nothing in this part of the program sets it.
   static OutputBuffer output;
   // Set while ConfigLoader's load is running.
   static boolean busy;
   // The next of components ItemHandler.popLoginResult hands out: read as activeIndex *
   // -771825103, one step adds -1499253039.
   static int activeIndex;
   // Rebuilt by PacketDispatcher from the collected components; componentsPending marks it stale.
   static ComponentDef[] components;
   static boolean componentsPending;

   // Script op 853: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp853(ScriptState state, byte guard) {
      throw new AbsentScriptOp(853);
   }
}
