package unnamed;

/** Holds script-op handlers the dispatcher names, the lobby server's setter and a loading-screen element decoder. */
public class NodeCache {
   // The VISIBLE kind of loading-screen element (DefinitionLoader2): its layout and class are not
   // in this part of the program.
   static Definition readEntry(ByteBuffer2 buffer, byte guard) {
      throw new UnsupportedOperationException("the VISIBLE loading-screen element is not in this part of the program");
   }

   /** Makes host and port the lobby server's (the setlobby command); both of its ports are port. */
   static void setCurrentName(String host, int port, int guard) {
      SettingValue server = new SettingValue();
      server.host = host;
      server.port = port * 1204303107;
      server.securePort = port * -2125921271;
      Console.lobbyServer = server;
   }

   // Script op 216: its handler's code is not in this part of the program (AbsentScriptOp).
   static void dispatchNp(ScriptState state, int guard) {
      throw new AbsentScriptOp(216);
   }

   // Script op 347: its handler's code is not in this part of the program (AbsentScriptOp).
   static void dispatchOpcode(ScriptState state, byte guard) {
      throw new AbsentScriptOp(347);
   }

   // Script op 443.
   static void pushBitwiseOr(ScriptState state, int guard) {
      state.intStackSize += 2 * 1158629699;
      int first = state.intStack[state.intStackSize * -117934955];
      int second = state.intStack[state.intStackSize * -117934955 + 1];
      state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = first | second;
   }

   // Script op 577.
   static void pushZero(ScriptState state, int guard) {
      state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
   }

   // Script op 641: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp641(ScriptState state, int guard) {
      throw new AbsentScriptOp(641);
   }

   // Script op 684: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp684(ScriptState state, byte guard) {
      throw new AbsentScriptOp(684);
   }
}
