package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class FontRenderer {

   /** The defaults file DefinitionDecoder reads (its id read as id * -1253961745); set with DefaultsGroup's files. */
   static DefaultsGroup current;

   /** The defaults file EntityDefinition reads, as current. */
   static DefaultsGroup ENTITY_ARCHIVE;

   /**
    * Run once the login reply is in, before its packet is decoded (ItemHandler, FileChooser): the
    * session the reply opened becomes the current one, a members' session as the account block
    * said, and the client's state is reset into the game (ItemHandler.resetClientState). That
    * reset drops the connection's packet kind; the kind of the packet being read is kept, as the
    * login builds the packet's request by it next. The game's root interface is the server's to
    * open, and no packet in this part of the program opens one: the start interface (ClientDefaults'
    * startRegion, the login screen's root) becomes the game's root and is opened (its load hooks
    * run), as entering the lobby opens the lobby's (LobbyLoader).
    */
   static void reset(int guard) {
      Session.current = new Session();
      Session.current.member = client.isMember;
      PacketTypes kind = InputState2.connection.packetType;
      ItemHandler.resetClientState();
      InputState2.connection.packetType = kind;
      int root = DefaultsHolder.current.startRegion * 384821323;
      if (client.pendingSceneId * -1035837083 != root) {
         LobbyLoader.switchRoot(root);
         NamedAction.notifyIfPresent(root, null, 626394860);
      }
   }

   /** Sends out the change of a top-level widget's coordinate (OggStreamDemuxer). */
   static void applyChange(int widgetId, int index, int guard) {
      // How the change goes out is not in this part of the program.
      throw new UnsupportedOperationException("FontRenderer.applyChange not in this part of the program");
   }
   // Script op 160: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp160(ScriptState state, int guard) {
      throw new AbsentScriptOp(160);
   }

   // Script op 256: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp256(ScriptState state, byte guard) {
      throw new AbsentScriptOp(256);
   }

   // Script op 1041: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1041(ScriptState state, int guard) {
      throw new AbsentScriptOp(1041);
   }
}
