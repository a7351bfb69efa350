/*
 * Runs the client's login exchange and the resets around it, with all progress held in static
 * fields that every method here shares. Entry points such as loginSavedSession and
 * loginWithCredentials pick a connection and a loginStage, load session ids from client.keyBytes
 * when present, and hand off to startLogin, which checks credentials and arms loginState.
 * runLoginStateMachine then tests its state blocks in a fixed order on each call and returns early
 * whenever too few bytes are buffered, so it has to be called again until loginState holds the
 * value every failure or finish path writes. Failures report through AssetCache.setTickState and
 * then resetAfterDisconnect, which picks the next client state from client.gameState. The world
 * and social reset methods clear scene, interface and friend state, and the last methods serve
 * script opcodes and widget dragging.
 */
package unnamed;

import java.io.IOException;
import java.net.URL;

// Most int and long fields hold values multiplied by a constant; reads multiply by its inverse.
public class ItemHandler {
   // Login state machine steps and login types
   static final int STATE_READ_SESSION_LENGTH = 40;
   /**
    * Decoded loginStage value that selects Console.gameServer, the game layout of the login packet
    * and the game branch of the info block; TYPE_LOBBY (156) selects the lobby side.
    * runLoginStateMachine compares against the plain literals, not these names.
    */
   static final int TYPE_GAME = 202;
   /**
    * Chooses the game or lobby branch of every step below. Each login entry point sets it before
    * it calls startLogin.
    */
   static int loginStage;
   /**
    * Encoded count of timeout steps since the current connect attempt began. runLoginStateMachine
    * adds one step per call only while the server is not holding the login, and every restart sets
    * it back to zero.
    */
   static int retryTicks;
   /**
    * XTEA key shared by states 54, 71 and 85. The first two decipher server blocks with it; state
    * 85 encrypts the login packet with it, seeds both stream ciphers from it and then sets it to
    * null, so it has to be assigned again before any new login. It needs at least four ints,
    * because state 85 raises indices 0 to 3.
    */
   static int[] loginKey;
   static final int STATE_READ_INFO = 143;
   /**
    * Encoded world chosen through setWorldSlot, selectWorld or setLastWorld: writes multiply by
    * 1290324953 and reads by 803013737, and a decoded -1 (the initializer's -1290324953) means no
    * world is chosen. When a world is set, the canX entry points take the world path, and login
    * response 35 may switch the attempt to reconnect mode.
    */
   static int grandExchangeOfferWorldComparator;
   /**
    * Encoded session id, written as id * -9061123441261881309 and read with -8974809501908822133.
    * A decoded -1 means no session, so the login packet sends the username instead; a negative
    * decoded value makes the saved-session entry points refuse to start.
    */
   static long sessionIdLow;
   static final int STATE_PENDING = 4;
   /**
    * A loginState that decodes to 1 is the resting state: runLoginStateMachine does nothing, and
    * tickLoginFlow and isLoginIdle test for this value.
    */
   static final int STATE_IDLE = 1;
   static final int STATE_CONNECT = 18;
   static final int STATE_HANDSHAKE = 33;
   /**
    * A loginState that decodes to 102 also makes runLoginStateMachine return at once, without any
    * timeout counting.
    */
   static final int STATE_HALTED = 102;
   /**
    * Encoded 16-bit code from the three-byte detail that follows response 45; -1670637127 is the
    * encoded -1 (-1 * 1670637127) that startLogin restores outside the lobby stage.
    */
   public static int lastErrorCode;
   static boolean pendingFlag;
   static final int STATE_READ_PACKET_PREFIX = 163;
   static final int STATE_SEND_LOGIN = 85;
   /**
    * True when the login uses a stored session instead of a username and password. It waives
    * startLogin's empty-credential check and is one condition for the response-35 switch to
    * reconnect mode.
    */
   static boolean rememberLogin = false;
   static final int STATE_READ_SESSION = 54;
   static final int STATE_RETRY_WAIT = 111;
   static final int STATE_READ_HOP_DELAY = 124;
   static final int TYPE_LOBBY = 156;
   /**
    * Encoded number of attempts made after timeouts, IOExceptions or response 23. Each of those
    * paths stops retrying once it decodes to 3, and while it is zero the early timeout stays at
    * 500.
    */
   static int retryCount;
   static final int STATE_READ_FIRST_PACKET = 157;
   static final int STATE_READ_SESSION_KEYS = 71;
   static final int STATE_READ_PACKET_HEADER = 175;
   static final int STATE_READ_RESPONSE = 94;
   static final int STATE_READ_RECONNECT_PACKET = 193;
   static final int STATE_READ_SLOT = 207;
   static final int STATE_READ_MESSAGE_LENGTH = 210;
   static final int STATE_READ_MESSAGE = 221;
   static final int STATE_READ_REGION = 235;
   static final int STATE_READ_SETTINGS_LENGTH = 241;
   static final int STATE_READ_SETTINGS = 256;
   /**
    * Encoded current step: runLoginStateMachine decodes it with 386746005 and compares the result
    * against the STATE_ values. The constants written back are encoded forms, so a new step has to
    * be stored as its encoded value, not as the plain number.
    */
   static int loginState;
   /**
    * Second long of the session pair; it is read from keyBytes or from state 71 together with
    * sessionIdLow and stored with its own multiplier.
    */
   static long sessionIdHigh;
   /**
    * Plain login name. Both login packets send it as a C-string only when there is no session id,
    * and clearCredentials empties it together with password.
    */
   public static String username;
   public static String password;
   public static int lastWorldId;
   static final int STATE_READ_SESSION_FLAG = 60;
   /**
    * Encoded flag set through the setLoginFlag methods, written as flag * 169752601 and read with
    * 1512154153; the initial -339505202 is the encoded -2. In the lobby stage a decoded 49 or 52
    * stops timeout counting, and 52 also suppresses the tick-state report for response 49.
    */
   public static int worldFlags;
   /**
    * Game-stage counterpart of worldFlags, written as flag * 851619637 and read with -239375587;
    * the initial -1703239274 is the encoded -2, and a decoded 42 stops timeout counting.
    */
   public static int chatFlags;
   static final int STATE_READ_RESPONSE_DETAIL = 188;
   public static int clientFlags;
   static final int STATE_READ_INFO_LENGTH = 138;
   /**
    * Encoded byte read in state 124 just before the login fails with tick state 21; startLogin
    * sets it back to zero outside the lobby stage.
    */
   public static int errorCounter;
   /**
    * Selects the reconnect form of every packet: the handshake carries an RSA block, the login
    * packet leaves out version, secure block and name, the step after the handshake differs, and
    * timeouts stretch to 6000 once state 60 is reached.
    */
   static boolean autoReconnect = false;
   /**
    * Encoded first byte of the detail read after response 29 or 45. Writes multiply by
    * -1242809389, so the initial 1242809389 that startLogin also restores is the encoded -1.
    */
   public static int keyValue;
   public static int forwardButtons;
   /**
    * Encoded 16-bit big-endian value read in state 207.
    */
   public static int selectedSlot;
   /**
    * Encoded 32-bit value read in state 235, just before the login ends with tick state 53.
    */
   public static int selectedRegion;
   /**
    * When set, the next response 2 is consumed to restart the connection instead of moving on; the
    * flag is cleared at that point, so a later 2 proceeds.
    */
   static boolean waitingForReset;

   static {
      // Defaults are stored encoded: the world, the session id, keyValue and lastErrorCode start
      // at their encoded -1, worldFlags and chatFlags at their encoded -2, and loginState at the
      // same value every failure path writes back.
      grandExchangeOfferWorldComparator = -1290324953;
      sessionIdLow = 9061123441261881309L;
      loginState = 1868715197;
      sessionIdHigh = 0L;
      username = "";
      password = "";
      retryTicks = 0;
      retryCount = 0;
      worldFlags = -339505202;
      chatFlags = -1703239274;
      forwardButtons = -1217884698;
      clientFlags = 1996359295;
      lastWorldId = -527139327;
      errorCounter = 0;
      lastErrorCode = -1670637127;
      keyValue = 1242809389;
      selectedSlot = 0;
      pendingFlag = false;
      selectedRegion = 0;
      waitingForReset = false;
   }

   static void ignoreTick(int tick) {
   }

   /**
    * Chooses a login route by precedence: saved key bytes come first, then a chosen world (decoded
    * value not -1) defers to ScriptOp.checkState, and only otherwise are the stored username and
    * password used. canReconnect and canResume repeat these three branches exactly.
    */
   static boolean canConnect() {
      if (client.keyBytes != null) {
         return loginSavedSession();
      } else if (803013737 * grandExchangeOfferWorldComparator != -1) {
         // The world path sets no connection or loginStage here; everything depends on
         // ScriptOp.checkState.
         return ScriptOp.checkState(1908356770);
      } else {
         return loginWithCredentials(username, password);
      }
   }

   /**
    * Same three-way choice as canConnect.
    */
   static boolean canReconnect() {
      if (client.keyBytes != null) {
         return loginSavedSession();
      } else if (803013737 * grandExchangeOfferWorldComparator != -1) {
         return ScriptOp.checkState(2139089028);
      } else {
         return loginWithCredentials(username, password);
      }
   }

   /**
    * Starts a session login on client.netStream. With key bytes present, their first two longs
    * become sessionIdLow and sessionIdHigh; without them, whatever sessionIdLow already holds is
    * used, so straight after the initializer the decoded -1 is negative and the call fails with
    * tick state 35 and returns false.
    */
   static boolean loginSavedSession() {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      ByteBuffer2 keyBuffer;
      if (null != client.keyBytes) {
         keyBuffer = new ByteBuffer2(client.keyBytes);
         // The key bytes must hold at least two longs; the first is re-encoded with the write
         // multiplier so later reads decode it correctly.
         sessionIdLow = keyBuffer.readLong(1828088268) * -9061123441261881309L;
         sessionIdHigh = keyBuffer.readLong(1801063286) * -8188501191710644157L;
      }

      // A negative decoded id, including -1 for no session, is refused here rather than in
      // startLogin, because passing remember=true skips startLogin's empty-credential check.
      if (-8974809501908822133L * sessionIdLow < 0L) {
         AssetCache.setTickState(35, (byte) -2);
         return false;
      } else {
         // Passes the decoded id back; startLogin encodes it again, so sessionIdLow ends up
         // holding the same stored value.
         return startLogin(false, true, "", "", sessionIdLow * -8974809501908822133L);
      }
   }

   /**
    * Same precedence as canConnect, except that a chosen world goes straight to loginNewSessionA,
    * which logs in with whatever session id is stored.
    */
   static boolean canAutoLogin() {
      if (client.keyBytes != null) {
         return loginSavedSession();
      } else if (803013737 * grandExchangeOfferWorldComparator != -1) {
         return loginNewSessionA();
      } else {
         return loginWithCredentials(username, password);
      }
   }

   /**
    * Username-and-password login on client.netStream with no session (-1). Because remember is
    * false, startLogin rejects an empty name or password and clears any chosen world.
    */
   static boolean loginWithCredentials(String user, String pass) {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      return startLogin(false, false, user, pass, -1L);
   }

   /**
    * Puts loginState back to its initial value and both flag fields back to the encoded -2, so the
    * next login counts timeouts again; resetLoginState and resetLoginDefaults write the same three
    * values.
    */
   public static final void resetLoginTimers() {
      loginState = 1868715197;
      chatFlags = -1703239274;
      worldFlags = -339505202;
   }

   public static final void resetLoginState() {
      loginState = 1868715197;
      chatFlags = -1703239274;
      worldFlags = -339505202;
   }

   /**
    * Forgets the session (encoded -1 for the low long, zero for the high) and the chosen world, so
    * canConnect and its twins fall back to credentials unless key bytes exist.
    */
   static final void clearSessionIds() {
      sessionIdLow = 9061123441261881309L;
      sessionIdHigh = 0L;
      grandExchangeOfferWorldComparator = -1290324953;
   }

   /**
    * Aborts a login in progress: for any loginState that does not decode to 1 it closes the
    * connection, runs the logout handler and lets resetAfterDisconnect choose the next client
    * state. loginState itself is not written here.
    */
   public static final void tickLoginFlow() {
      if (1 != loginState * 386746005) {
         InputState2.connection.close(-998064008);
         LogoutHandler.handle(572896709);
         resetAfterDisconnect();
      }
   }

   /**
    * Construction always fails: the Error thrown is not a RuntimeException, so the catch does not
    * take it and it reaches the caller.
    */
   ItemHandler() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.<init>(" + ')');
      }
   }

   /**
    * Same as loginSavedSession, but on client.bufferA and with the other loginStage value, so the
    * state machine takes that stage's branches.
    */
   static boolean loginSavedSessionAlt() {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      if (client.keyBytes != null) {
         ByteBuffer2 keyBuffer = new ByteBuffer2(client.keyBytes);
         sessionIdLow = keyBuffer.readLong(-1972347836) * -9061123441261881309L;
         sessionIdHigh = keyBuffer.readLong(981756440) * -8188501191710644157L;
      }

      if (sessionIdLow * -8974809501908822133L < 0L) {
         AssetCache.setTickState(35, (byte) -74);
         return false;
      } else {
         return startLogin(false, true, "", "", -8974809501908822133L * sessionIdLow);
      }
   }

   public static final void resetLoginDefaults() {
      loginState = 1868715197;
      chatFlags = -1703239274;
      worldFlags = -339505202;
   }

   /**
    * Stores credentials only for a username of at most 320 characters and only when
    * ActionOption.canOpenMenu allows it; otherwise the call does nothing and reports nothing. On
    * success the bootstrap is prepared before the credentials are stored, and the client moves to
    * state 0 afterwards.
    */
   public static void requestLogin(String user, String pass) {
      if (user.length() <= 320) {
         if (ActionOption.canOpenMenu(1128964017)) {
            GameBootstrap.prepare((byte) -5);
            username = user;
            password = pass;
            ModelLocation.updateClientState(0, (byte) 30);
         }
      }
   }

   /**
    * Identical to loginSavedSession.
    */
   static boolean loginSavedSessionB() {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      ByteBuffer2 keyBuffer;
      if (null != client.keyBytes) {
         keyBuffer = new ByteBuffer2(client.keyBytes);
         sessionIdLow = keyBuffer.readLong(-1325195688) * -9061123441261881309L;
         sessionIdHigh = keyBuffer.readLong(1741446241) * -8188501191710644157L;
      }

      if (-8974809501908822133L * sessionIdLow < 0L) {
         AssetCache.setTickState(35, (byte) -25);
         return false;
      } else {
         return startLogin(false, true, "", "", sessionIdLow * -8974809501908822133L);
      }
   }

   /**
    * Returns true while loginState decodes to anything other than 1, the same test tickLoginFlow
    * applies before aborting; isLoginReady repeats it.
    */
   public static final boolean isLoginIdle() {
      return 1 != loginState * 386746005;
   }

   /**
    * Chooses a world without touching any connection, then moves the client to state 0.
    */
   public static void setWorldSlot(int world) {
      if (ActionOption.canOpenMenu(1128964017)) {
         // A different world invalidates the stored session by writing its encoded -1, so a
         // session held for one world is not offered to another; choosing the same world again
         // keeps it.
         if (803013737 * grandExchangeOfferWorldComparator != world) {
            sessionIdLow = 9061123441261881309L;
         }

         // Example: world 5 is stored as 5 * 1290324953 and reads back as 5 through the 803013737
         // multiplier.
         grandExchangeOfferWorldComparator = 1290324953 * world;
         ModelLocation.updateClientState(0, (byte) 34);
      }
   }

   /**
    * Chooses the client state after a login ends or fails. In game, a missing bufferA stream gives
    * state 16 and an open one gives 12; outside the game, states 0, 16 and 10 all become 11, and
    * any other state is left unchanged.
    */
   static void resetAfterDisconnect() {
      if (GameStates.isInGame(2033567995 * client.gameState, (byte) 0)) {
         if (client.bufferA.getStream((byte) 98) == null) {
            ModelLocation.updateClientState(16, (byte) 25);
         } else {
            ModelLocation.updateClientState(12, (byte) 56);
         }
      } else if (16 != client.gameState * 2033567995 && 0 != 2033567995 * client.gameState) {
         if (client.gameState * 2033567995 == 10) {
            ModelLocation.updateClientState(11, (byte) -58);
         }
      } else {
         ModelLocation.updateClientState(11, (byte) -47);
      }
   }

   /**
    * Like setWorldSlot, but it also closes client.bufferA and moves the client to state 16 instead
    * of 0.
    */
   public static void selectWorld(int world) {
      if (ActionOption.canOpenMenu(1128964017)) {
         if (grandExchangeOfferWorldComparator * 803013737 != world) {
            sessionIdLow = 9061123441261881309L;
         }

         grandExchangeOfferWorldComparator = world * 1290324953;
         client.bufferA.close(-1921174652);
         ModelLocation.updateClientState(16, (byte) 24);
      }
   }

   /**
    * Identical to selectWorld.
    */
   public static void selectWorldAlt(int world) {
      if (ActionOption.canOpenMenu(1128964017)) {
         if (grandExchangeOfferWorldComparator * 803013737 != world) {
            sessionIdLow = 9061123441261881309L;
         }

         grandExchangeOfferWorldComparator = world * 1290324953;
         client.bufferA.close(946499450);
         ModelLocation.updateClientState(16, (byte) -49);
      }
   }

   /**
    * Acts only while the client is in state 12; there, when HslColorState.isNotZeroState and
    * ClientVerifier.verify both return false, the client moves to state 6.
    */
   public static void checkLobbyState() {
      if (12 != client.gameState * 2033567995) {
         return;
      } else {
         if (!HslColorState.isNotZeroState(-414731045) && !ClientVerifier.verify(-1936164638)) {
            ModelLocation.updateClientState(6, (byte) -61);
         }
      }
   }

   /**
    * Same as requestLogin.
    */
   public static void requestLoginAlt(String user, String pass) {
      if (user.length() <= 320) {
         if (ActionOption.canOpenMenu(1128964017)) {
            GameBootstrap.prepare((byte) 3);
            username = user;
            password = pass;
            ModelLocation.updateClientState(0, (byte) 14);
         }
      }
   }

   /**
    * Credentials login on client.bufferA with the other loginStage value; loginWithCredentialsB
    * and loginWithCredentialsD do the same, while loginWithCredentialsC matches
    * loginWithCredentials.
    */
   static boolean loginWithCredentialsAlt(String user, String pass) {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      return startLogin(false, false, user, pass, -1L);
   }

   /**
    * Appends one big-endian int per archive checksum in a fixed order that the reader has to
    * mirror, with two zero ints before the last entry. Counting the calls, it writes 34 ints (136
    * bytes) when GameConfig.reducedArchives is true and 36 ints (144 bytes) otherwise, because the
    * jingle and cutscene checksums are then included.
    */
   static void writeLoginPacketA(Buffer buffer) {
      buffer.writeIntBE(FrameStore.frameArchive.getCrc((byte) -19), 735483131);
      buffer.writeIntBE(FrameBaseStore.frameBaseArchive.getCrc((byte) -51), 735483131);
      buffer.writeIntBE(CacheConfig.configArchive.getCrc((byte) -90), 735483131);
      buffer.writeIntBE(InterfaceIndex.interfaceArchive.getCrc((byte) -8), 735483131);
      buffer.writeIntBE(SynthIndex.synthArchive.getCrc((byte) -84), 735483131);
      buffer.writeIntBE(MapIndex.mapArchive.getCrc((byte) -17), 735483131);
      buffer.writeIntBE(MusicIndex.musicArchive.getCrc((byte) -50), 735483131);
      buffer.writeIntBE(ModelIndex.modelArchive.getCrc((byte) -111), 735483131);
      buffer.writeIntBE(SpriteIndex.spriteArchive.getCrc((byte) -79), 735483131);
      buffer.writeIntBE(TextureIndex.textureArchive.getCrc((byte) -82), 735483131);
      buffer.writeIntBE(BinaryIndex.binaryArchive.getCrc((byte) -100), 735483131);
      // In reduced mode the jingle checksum is skipped, and every later field moves four bytes
      // earlier.
      if (!GameConfig.reducedArchives) {
         buffer.writeIntBE(MapRegionLoader.jingleArchive.getCrc((byte) -124), 735483131);
      }

      buffer.writeIntBE(ScriptLoader.scriptArchive.getCrc((byte) -45), 735483131);
      buffer.writeIntBE(InterfaceUtil.fontArchive.getCrc((byte) -43), 735483131);
      buffer.writeIntBE(MapRegionLoader.worldMapArchive.getCrc((byte) -102), 735483131);
      buffer.writeIntBE(ClientActions.instrumentArchive.getCrc((byte) -44), 735483131);
      buffer.writeIntBE(ObjectStore.objectArchive.getCrc((byte) -128), 735483131);
      buffer.writeIntBE(ThreadFlusher.enumArchive.getCrc((byte) -53), 735483131);
      buffer.writeIntBE(NpcIndex.npcArchive.getCrc((byte) -67), 735483131);
      buffer.writeIntBE(ItemStore.itemArchive.getCrc((byte) -41), 735483131);
      buffer.writeIntBE(SceneObject.seqArchive.getCrc((byte) -50), 735483131);
      buffer.writeIntBE(SpotStore.spotArchive.getCrc((byte) -64), 735483131);
      buffer.writeIntBE(DecodedItem.varbitArchive.getCrc((byte) -53), 735483131);
      buffer.writeIntBE(TextureSpriteStore.textureSpriteArchive.getCrc((byte) -111), 735483131);
      buffer.writeIntBE(GlyphStore.glyphArchive.getCrc((byte) -42), 735483131);
      buffer.writeIntBE(InputHandler.globalQuickChatArchive.getCrc((byte) -92), 735483131);
      buffer.writeIntBE(MaterialIndex.materialArchive.getCrc((byte) -8), 735483131);
      buffer.writeIntBE(ParticleStore.particleArchive.getCrc((byte) -96), 735483131);
      buffer.writeIntBE(DefaultsIndex.defaultsCrc(-1065458156), 735483131);
      buffer.writeIntBE(MapIconStore.mapIconArchive.getCrc((byte) -58), 735483131);
      buffer.writeIntBE(GameStateManager.nativeArchive.getCrc((byte) -73), 735483131);
      buffer.writeIntBE(ShaderLoader.shaderArchive.getCrc((byte) -18), 735483131);
      buffer.writeIntBE(LoadingSpriteIndex.loadingSpriteArchive.getCrc((byte) -19), 735483131);
      // Two fixed zero words keep their places in the sequence.
      buffer.writeIntBE(0, 735483131);
      buffer.writeIntBE(0, 735483131);
      // The cutscene checksum, when present, is always the final word.
      if (!GameConfig.reducedArchives) {
         buffer.writeIntBE(SettingValue.cutsceneArchive.getCrc((byte) -108), 735483131);
      }

   }

   /**
    * Identical to loginWithCredentialsAlt.
    */
   static boolean loginWithCredentialsB(String user, String pass) {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      return startLogin(false, false, user, pass, -1L);
   }

   /**
    * Identical to loginSavedSessionAlt.
    */
   static boolean loginSavedSessionC() {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      ByteBuffer2 keyBuffer;
      if (client.keyBytes != null) {
         keyBuffer = new ByteBuffer2(client.keyBytes);
         sessionIdLow = keyBuffer.readLong(1683799163) * -9061123441261881309L;
         sessionIdHigh = keyBuffer.readLong(397298907) * -8188501191710644157L;
      }

      if (sessionIdLow * -8974809501908822133L < 0L) {
         AssetCache.setTickState(35, (byte) -126);
         return false;
      } else {
         return startLogin(false, true, "", "", -8974809501908822133L * sessionIdLow);
      }
   }

   /**
    * Arms a new login: it records mode and credentials and re-encodes sessionId into sessionIdLow,
    * with -1 meaning none. It returns false when a login that is not remembered lacks a username
    * or password, reporting tick state 3; otherwise it clears the connection's pendingClose,
    * reports -3 and resets loginState, retryTicks and retryCount to the same values the retry
    * paths use.
    */
   static boolean startLogin(boolean reconnect, boolean remember, String user, String pass, long sessionId) {
      autoReconnect = reconnect;
      // A credentials login drops any chosen world by storing its encoded -1.
      if (!remember) {
         grandExchangeOfferWorldComparator = -1290324953;
      }

      rememberLogin = remember;
      username = user;
      password = pass;
      sessionIdLow = sessionId * -9061123441261881309L;
      // Example: startLogin(false, false, "name", "", -1) fails here with tick state 3; with
      // remember true the same arguments pass this check, which the saved-session entry points
      // rely on.
      if (!rememberLogin && (username.equals("") || password.equals(""))) {
         AssetCache.setTickState(3, (byte) -40);
         resetAfterDisconnect();
         return false;
      } else {
         // Outside the lobby stage, values left from an earlier attempt are cleared: errorCounter
         // to zero, keyValue and lastErrorCode to their encoded -1. A lobby login keeps them.
         if (156 != 1836751545 * loginStage) {
            errorCounter = 0;
            keyValue = 1242809389;
            lastErrorCode = -1670637127;
         }

         InputState2.connection.pendingClose = false;
         AssetCache.setTickState(-3, (byte) -72);
         loginState = -722864822;
         retryTicks = 0;
         retryCount = 0;
         return true;
      }
   }

   /**
    * Identical to loginWithCredentials.
    */
   static boolean loginWithCredentialsC(String user, String pass) {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      return startLogin(false, false, user, pass, -1L);
   }

   /**
    * Identical to loginWithCredentialsAlt.
    */
   static boolean loginWithCredentialsD(String user, String pass) {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      return startLogin(false, false, user, pass, -1L);
   }

   /**
    * Advances the login by testing each state block in a fixed order, so a block that sets the
    * next state lets the following block run in the same call. A block that needs input returns
    * until getStream reports enough bytes, and each failure writes the resting loginState, reports
    * a tick state and calls resetAfterDisconnect. An IOException anywhere closes the connection
    * and is retried up to three times before the login fails with tick state -4.
    */
   static final void runLoginStateMachine() {
      // Nothing happens while loginState decodes to 1 or 102.
      if (386746005 * loginState != 1 && 102 != loginState * 386746005) {
         try {
            int timeout;
            // Timeout choice: 500 for the first attempt before the response state (94), 2000 once
            // retrying or from state 94 on, and 6000 for a reconnect that has reached state 60.
            // Example: a first fresh attempt in state 33 gets 500; the same state after one retry
            // gets 2000.
            if (0 == -1736180777 * retryCount && 386746005 * loginState < 94) {
               timeout = 500;
            } else {
               timeout = 2000;
            }

            if (autoReconnect && loginState * 386746005 >= 60) {
               timeout = 6000;
            }

            // Steps are counted in the game stage only outside state 207 and while chatFlags does
            // not decode to 42, and in the lobby stage only while worldFlags decodes to neither 49
            // nor 52; otherwise the attempt cannot time out.
            if (1836751545 * loginStage == 202 && 207 != loginState * 386746005 && 42 != -239375587 * chatFlags
                  || 156 == 1836751545 * loginStage && worldFlags * 1512154153 != 49 && 52 != worldFlags * 1512154153) {
               retryTicks += 1793894587;
            }

            // Past the timeout the socket is closed. After three attempts the login fails with
            // tick state -5; otherwise the current server's port is rotated and the machine
            // restarts with the retry count raised by one.
            if (1121410163 * retryTicks > timeout) {
               InputState2.connection.close(-909857836);
               if (-1736180777 * retryCount >= 3) {
                  loginState = 1868715197;
                  AssetCache.setTickState(-5, (byte) -11);
                  resetAfterDisconnect();
                  return;
               }

               if (202 == 1836751545 * loginStage) {
                  Console.gameServer.rotatePort(843107602);
               } else {
                  Console.lobbyServer.rotatePort(1713547614);
               }

               retryTicks = 0;
               retryCount -= 981063705;
               loginState = -722864822;
            }

            // State 18 opens a socket through InputHandler.openConnection to the game or lobby
            // server chosen by loginStage, resets the connection and sends the handshake.
            if (loginState * 386746005 == 18) {
               if (loginStage * 1836751545 == 202) {
                  InputState2.connection.setSocket(InputHandler.openConnection(Console.gameServer.getAddress(1915531756), 15000, -1822377309), Console.gameServer.host, (byte) 13);
               } else {
                  InputState2.connection.setSocket(InputHandler.openConnection(Console.lobbyServer.getAddress(1788837190), 15000, -247292282), Console.lobbyServer.host, (byte) 36);
               }

               InputState2.connection.reset((byte) 7);
               Packet handshake = PacketAllocator.allocate(-1352954614);
               // A reconnect handshake is length-prefixed: opcode, a zero short patched at the end
               // with the body length, the ints 783 and 1, a byte that in the game stage is 1 only
               // in client state 3, then the RSA-encrypted block. A fresh login sends only the
               // loginInit opcode.
               if (autoReconnect) {
                  handshake.buffer.writeByteRaw(-381598381 * ClientConfig2.resumeInit.opcode, 2055117756);
                  handshake.buffer.writeShortBE(0, (short) 28837);
                  // start marks the byte after the placeholder short, so the patched length counts
                  // the body only, not the opcode or the short itself.
                  int start = handshake.buffer.position * 126215893;
                  handshake.buffer.writeIntBE(783, 735483131);
                  handshake.buffer.writeIntBE(1, 735483131);
                  if (202 == 1836751545 * loginStage) {
                     handshake.buffer.writeByteRaw(3 == client.gameState * 2033567995 ? 1 : 0, 791577609);
                  }

                  // The RSA block holds the encoded world, a random short, the language id, the
                  // port, six random ints, the start time, the mode id and a random byte; it is
                  // encrypted with RsaKeys before its bytes up to position are copied into the
                  // handshake.
                  ByteBuffer2 rsaBlock = ItemRenderer.newBuffer((byte) -88);
                  rsaBlock.writeByteRaw(grandExchangeOfferWorldComparator * 803013737, 828421689);
                  rsaBlock.writeShortBE((int) (Math.random() * 9.9999999E07), (short) -1499);
                  rsaBlock.writeByteRaw(client.language.getId(-1514003073), -1212455020);
                  rsaBlock.writeIntBE(1608418609 * client.portNumber, 735483131);

                  for (int i = 0; i < 6; ++i) {
                     rsaBlock.writeIntBE((int) (Math.random() * 9.9999999E07), 735483131);
                  }

                  rsaBlock.writeLong(client.startTime * -8934512941296803037L);
                  rsaBlock.writeByteRaw(client.activeMode.id * 433759417, 1183554926);
                  rsaBlock.writeByteRaw((int) (Math.random() * 9.9999999E07), -633281502);
                  rsaBlock.rsaEncryptB(RsaKeys.exponent, RsaKeys.modulus, 2100382474);
                  handshake.buffer.writeBytes(rsaBlock.data, 0, 126215893 * rsaBlock.position, 1923867121);
                  handshake.buffer.writeLengthShort(handshake.buffer.position * 126215893 - start, (short) 602);
               } else {
                  handshake.buffer.writeByteRaw(-381598381 * ClientConfig2.loginInit.opcode, -1217735334);
               }

               InputState2.connection.send(handshake, (byte) 30);
               InputState2.connection.flush(494058540);
               loginState = 1538059357;
            }

            // State 33 reads one status byte. Zero continues, with the next state chosen by
            // autoReconnect; any other value ends the login, passing that value to
            // AddressLookup.onFailure and AssetCache.setTickState.
            if (33 == loginState * 386746005) {
               if (!InputState2.connection.getStream((byte) 32).isAvailable(1, 475461673)) {
                  return;
               }

               InputState2.connection.getStream((byte) 110).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 25);
               InputState2.connection.inBuffer.position = 0;
               int handshakeResult = InputState2.connection.inBuffer.readUnsignedByte((byte) 30);
               if (handshakeResult != 0) {
                  loginState = 1868715197;
                  AddressLookup.onFailure(handshakeResult, 487340167);
                  AssetCache.setTickState(handshakeResult, (byte) -72);
                  InputState2.connection.close(268820158);
                  resetAfterDisconnect();
                  return;
               }

               // Rewinds inBuffer so the next read starts at index zero.
               InputState2.connection.inBuffer.position = 0;
               if (autoReconnect) {
                  loginState = 1734163848;
               } else {
                  loginState = -72998207;
               }
            }

            // State 40 reads a two-byte length and parks it, encoded, in inBuffer.position, where
            // state 54 reads it back as the number of bytes to wait for. Example: bytes 0x00 0x40
            // give 64.
            if (386746005 * loginState == 40) {
               if (!InputState2.connection.getStream((byte) 101).isAvailable(2, 417316282)) {
                  return;
               }

               InputState2.connection.getStream((byte) 127).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 20);
               InputState2.connection.inBuffer.position = 0;
               InputState2.connection.inBuffer.position = InputState2.connection.inBuffer.readUnsignedShort((byte) -92) * -2044845443;
               loginState = 2126372830;
            }

            // State 54 waits for the parked number of bytes, reads them into the start of inBuffer
            // and deciphers them before reading a string from them.
            if (54 == 386746005 * loginState) {
               if (!InputState2.connection.getStream((byte) 10).isAvailable(126215893 * InputState2.connection.inBuffer.position, 1528040790)) {
                  return;
               }

               InputState2.connection.getStream((byte) 23).read(InputState2.connection.inBuffer.data, 0, 126215893 * InputState2.connection.inBuffer.position, (byte) 33);
               // Decrypts with loginKey, which is still set here because state 85 has not yet
               // run.
               InputState2.connection.inBuffer.decipherXtea(loginKey, -1818262283);
               InputState2.connection.inBuffer.position = 0;
               String message = InputState2.connection.inBuffer.readString(-437499001);
               // Position is rewound both before and after the string read, leaving the buffer at
               // zero for the next state.
               InputState2.connection.inBuffer.position = 0;
               RegionLoader.openBrowser(message, true, ScriptOp.messageTarget.getId((byte) 0), client.autoLogin, 732434643);
               loginState = 453762124;
            }

            // State 60 consumes one byte per call and moves on only when it equals 1; any other
            // byte is discarded and the state waits for the next one.
            if (386746005 * loginState == 60) {
               if (!InputState2.connection.getStream((byte) 48).isAvailable(1, 1074916890)) {
                  return;
               }

               InputState2.connection.getStream((byte) 32).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 34);
               if ((InputState2.connection.inBuffer.data[0] & 255) == 1) {
                  loginState = -465207189;
               }
            }

            // State 71 reads 16 bytes, deciphers them with loginKey and splits them into two
            // 8-byte longs, sessionIdLow first and sessionIdHigh second, each stored encoded.
            if (loginState * 386746005 == 71) {
               if (!InputState2.connection.getStream((byte) 99).isAvailable(16, 1373648776)) {
                  return;
               }

               InputState2.connection.getStream((byte) 93).read(InputState2.connection.inBuffer.data, 0, 16, (byte) 65);
               // decipherXtea runs with position set to this fixed encoded value, and position is
               // set back to zero afterwards for the two long reads.
               InputState2.connection.inBuffer.position = 1642211280;
               InputState2.connection.inBuffer.decipherXtea(loginKey, -1818262283);
               InputState2.connection.inBuffer.position = 0;
               sessionIdLow = InputState2.connection.inBuffer.readLong(-1280532132) * -9061123441261881309L;
               sessionIdHigh = InputState2.connection.inBuffer.readLong(202857248) * -8188501191710644157L;
               loginState = -72998207;
            }

            // Builds and sends the login packet, then replaces loginKey with the in and out
            // stream ciphers.
            if (386746005 * loginState == 85) {
               // Each login packet starts from a rewound input buffer and a reset connection.
               InputState2.connection.inBuffer.position = 0;
               InputState2.connection.reset((byte) 7);
               Packet loginPacket = PacketAllocator.allocate(455165026);
               Buffer out = loginPacket.buffer;
               // Game-stage login packet: the opcode depends on autoReconnect, and a zero short is
               // patched with the body length at the end.
               if (202 == loginStage * 1836751545) {
                  ClientConfig2 gameType;
                  if (autoReconnect) {
                     gameType = ClientConfig2.reconnect;
                  } else {
                     gameType = ClientConfig2.gameLogin;
                  }

                  out.writeByteRaw(gameType.opcode * -381598381, 1628656592);
                  out.writeShortBE(0, (short) 11096);
                  int start = 126215893 * out.position;
                  // encryptStart equals start for a reconnect, so the whole body is
                  // XTEA-encrypted; a fresh login moves it past the secure block, leaving version,
                  // state flag and block outside the XTEA range.
                  int encryptStart = 126215893 * out.position;
                  if (!autoReconnect) {
                     out.writeIntBE(783, 735483131);
                     out.writeIntBE(1, 735483131);
                     out.writeByteRaw(2033567995 * client.gameState == 3 ? 1 : 0, -412185822);
                     int rsaStart = 126215893 * out.position;
                     ByteBuffer2 loginBlock = TileUpdateBuilder.buildSecureBlock(-2084967263);
                     out.writeBytes(loginBlock.data, 0, 126215893 * loginBlock.position, 1923867121);
                     encryptStart = out.position * 126215893;
                     // Writes 1 and the username when sessionIdLow decodes to -1, otherwise 0 and
                     // the 8-byte session id. Example: a credentials login started with -1 sends 1
                     // followed by the name.
                     out.writeByteRaw(-1L == -8974809501908822133L * sessionIdLow ? 1 : 0, -1170514455);
                     if (-1L == -8974809501908822133L * sessionIdLow) {
                        out.writeCString(username, (byte) -86);
                     } else {
                        out.writeLong(sessionIdLow * -8974809501908822133L);
                     }
                  }

                  // Client details follow in a fixed order: window mode, viewport width and
                  // height, toolkit value, security block, loaded URL and port.
                  out.writeByteRaw(WindowMode.getMode(736660124), 1746829583);
                  out.writeShortBE(GameBootstrap.viewportWidth * -1641316675, (short) 27943);
                  out.writeShortBE(UpdateDecoder.viewportHeight * -837921869, (short) -531);
                  out.writeByteRaw(RecordReader.sharedReader.toolkit.getValue((byte) -63), 1716772176);
                  ClientState.writeSecurityBlock(out, -506259725);
                  out.writeCString(client.loadedUrl, (byte) -19);
                  out.writeIntBE(1608418609 * client.portNumber, 735483131);
                  ByteBuffer2 preferences = RecordReader.sharedReader.encode(231828463);
                  // The preferences block is preceded by its length written as a single byte, then
                  // exactly that many bytes follow.
                  out.writeByteRaw(preferences.position * 126215893, -268260303);
                  out.writeBytes(preferences.data, 0, 126215893 * preferences.position, 1923867121);
                  client.loadingMap = true;
                  // The system-info buffer is sized from systemInfo.size first, and its whole
                  // array is then copied.
                  ByteBuffer2 machineInfo = new ByteBuffer2(SpotStore.systemInfo.size((byte) 1));
                  SpotStore.systemInfo.write(machineInfo, (byte) 0);
                  out.writeBytes(machineInfo.data, 0, machineInfo.data.length, 1923867121);
                  out.writeIntBE(1519063705 * client.worldIndex, 735483131);
                  out.writeIntBE(client.affiliateId * 820663291, 735483131);
                  out.writeIntBE(client.retryCount * -2002352643, 735483131);
                  out.writeCString(Constants.settings, (byte) -68);
                  // The host name is optional: a 0 byte alone, or a 1 byte followed by the string.
                  out.writeByteRaw(client.hostName == null ? 0 : 1, 2125860767);
                  if (client.hostName != null) {
                     out.writeCString(client.hostName, (byte) -116);
                  }

                  // Each of these bytes is 1 or 0 for a boolean, except the render mode, which is
                  // written as its decoded value.
                  out.writeByteRaw(Bits.nativeLoader.isLoaded("jagtheora", -1041861617) ? 1 : 0, 71099145);
                  out.writeByteRaw(client.lowDetail ? 1 : 0, 1692337002);
                  out.writeByteRaw(client.memberOnly ? 1 : 0, -525127324);
                  out.writeByteRaw(538791705 * ClientFlags.renderMode, 1850241154);
                  out.writeIntBE(client.clientBuild * -51283409, 735483131);
                  out.writeCString(client.pageToken, (byte) -107);
                  // Writes 0 when a current world is known and its id equals the game server's id,
                  // otherwise 1, which includes a null currentWorld.
                  out.writeByteRaw(null != Console.currentWorld && -146662705 * Console.currentWorld.id == Console.gameServer.id * -146662705 ? 0 : 1, 470651786);
                  Rasterizer.writeMachineInfo(out, 1752141815);
                  // Encrypts from encryptStart up to the current end before the length is patched,
                  // so the length short itself is outside the encrypted range.
                  out.xteaEncrypt(loginKey, encryptStart, 126215893 * out.position, (byte) -38);
                  out.writeLengthShort(out.position * 126215893 - start, (short) 602);
               } else {
                  ClientConfig2 lobbyType;
                  if (autoReconnect) {
                     lobbyType = ClientConfig2.reconnect;
                  } else {
                     lobbyType = ClientConfig2.lobbyLogin;
                  }

                  out.writeByteRaw(-381598381 * lobbyType.opcode, -1202024282);
                  out.writeShortBE(0, (short) -20158);
                  int start = 126215893 * out.position;
                  int encryptStart = out.position * 126215893;
                  if (!autoReconnect) {
                     out.writeIntBE(783, 735483131);
                     out.writeIntBE(1, 735483131);
                     ByteBuffer2 loginBlock = TileUpdateBuilder.buildSecureBlock(-2108619847);
                     out.writeBytes(loginBlock.data, 0, loginBlock.position * 126215893, 1923867121);
                     encryptStart = 126215893 * out.position;
                     out.writeByteRaw(-1L == -8974809501908822133L * sessionIdLow ? 1 : 0, -257899675);
                     if (-8974809501908822133L * sessionIdLow == -1L) {
                        out.writeCString(username, (byte) -88);
                     } else {
                        out.writeLong(-8974809501908822133L * sessionIdLow);
                     }
                  }

                  out.writeByteRaw(433759417 * client.activeMode.id, 1418704492);
                  out.writeByteRaw(client.language.getId(648869570), -232520303);
                  ClientState.writeSecurityBlock(out, -73008874);
                  out.writeCString(client.loadedUrl, (byte) -71);
                  ByteBuffer2 preferences = RecordReader.sharedReader.encode(231828463);
                  out.writeByteRaw(preferences.position * 126215893, 911380925);
                  out.writeBytes(preferences.data, 0, 126215893 * preferences.position, 1923867121);
                  ByteBuffer2 machineInfo = new ByteBuffer2(SpotStore.systemInfo.size((byte) 1));
                  SpotStore.systemInfo.write(machineInfo, (byte) 0);
                  out.writeBytes(machineInfo.data, 0, machineInfo.data.length, 1923867121);
                  out.writeIntBE(1519063705 * client.worldIndex, 735483131);
                  out.writeCString(Constants.settings, (byte) -36);
                  out.writeIntBE(1608418609 * client.portNumber, 735483131);
                  out.writeIntBE(client.clientBuild * -51283409, 735483131);
                  out.writeCString(client.pageToken, (byte) -103);
                  Rasterizer.writeMachineInfo(out, 1542519830);
                  out.xteaEncrypt(loginKey, encryptStart, 126215893 * out.position, (byte) 4);
                  out.writeLengthShort(126215893 * out.position - start, (short) 602);
               }

               // After sending, cipher is built from loginKey as it stands, each of its four words
               // is raised by 50, and inCipher is built from the raised key. Example: key {1, 2,
               // 3, 4} gives inCipher a seed of {51, 52, 53, 54}.
               InputState2.connection.send(loginPacket, (byte) 126);
               InputState2.connection.flush(-1315283942);
               InputState2.connection.cipher = new IntBuffer(loginKey);

               for (int i = 0; i < 4; ++i) {
                  loginKey[i] += 50;
               }

               InputState2.connection.inCipher = new IntBuffer(loginKey);
               new IntBuffer(loginKey);
               // inBuffer uses inCipher from now on; loginKey is then set to null.
               InputState2.connection.inBuffer.setCipher(InputState2.connection.inCipher, 381974716);
               loginKey = null;
               loginState = -434430618;
            }

            // State 94 reads the one-byte login response and branches on it. Codes 29 and 45 store
            // the code for the detail state, 1 and 42 report and return, 2 moves on through a
            // stage-specific path, 15 prepares a variable-length packet, 23 retries up to three
            // times, 35 may switch to reconnect mode, 53 moves to a further read, and other codes
            // end the login with the code as tick state.
            if (386746005 * loginState == 94) {
               if (!InputState2.connection.getStream((byte) 77).isAvailable(1, 1403454357)) {
                  return;
               }

               InputState2.connection.getStream((byte) 58).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 55);
               int response = InputState2.connection.inBuffer.readUnsignedByte((byte) -99);
               InputState2.connection.inBuffer.position = 0;
               if (21 == response) {
                  loginState = -207549556;
               } else if (response != 29 && 45 != response) {
                  if (1 == response) {
                     loginState = 1630389070;
                     AssetCache.setTickState(response, (byte) -119);
                     return;
                  }

                  if (52 == response) {
                     LoginResponse.code = 460973529 * response;
                     loginState = 1588167434;
                  } else if (2 == response) {
                     // waitingForReset makes one response 2 restart the whole connection; the flag
                     // is cleared first, so the next 2 proceeds normally.
                     if (waitingForReset) {
                        waitingForReset = false;
                        loginState = -722864822;
                        return;
                     }

                     // In the game stage all sync slots are reset before moving on; the two next
                     // states written here match the two outcomes of the settings block in state
                     // 256.
                     if (loginStage * 1836751545 == 202) {
                        KvConstants.syncTracker.resetAllSlots(-1637887888);
                        loginState = -611203603;
                     } else {
                        loginState = 184659426;
                     }
                  } else if (response == 15) {
                     // Stores the encoded -2 (-2 * -250007093), which state 193 takes to mean the
                     // packet length arrives as a two-byte prefix.
                     InputState2.connection.packetLength = 500014186;
                     loginState = -115219843;
                  } else {
                     // Example: three responses of 23 in a row are each retried; the fourth finds
                     // retryCount at 3 and falls through to the final failure with tick state 23.
                     if (response == 23 && -1736180777 * retryCount < 3) {
                        retryTicks = 0;
                        retryCount -= 981063705;
                        loginState = -722864822;
                        InputState2.connection.close(-1650156203);
                        return;
                     }

                     if (42 == response) {
                        loginState = 276989139;
                        AssetCache.setTickState(response, (byte) -45);
                        return;
                     }

                     // Lobby only: response 49 outside client state 10 is reported unless
                     // worldFlags decodes to 52, and loginState stays unchanged, so state 94 reads
                     // another response byte on a later call.
                     if (156 == loginStage * 1836751545 && 49 == response && client.gameState * 2033567995 != 10) {
                        if (1512154153 * worldFlags != 52) {
                           AssetCache.setTickState(response, (byte) -14);
                        }

                        return;
                     }

                     // A remembered login with a chosen world that receives 35 is retried once as
                     // a reconnect; autoReconnect stays true afterwards, so a second 35 fails
                     // normally.
                     if (rememberLogin && !autoReconnect && -1 != grandExchangeOfferWorldComparator * 803013737 && 35 == response) {
                        autoReconnect = true;
                        retryTicks = 0;
                        loginState = -722864822;
                        InputState2.connection.close(-338929220);
                        return;
                     }

                     // Any code not handled above ends the login here; only 53 goes on to a
                     // further read.
                     if (53 != response) {
                        loginState = 1868715197;
                        AssetCache.setTickState(response, (byte) -56);
                        InputState2.connection.close(622609412);
                        resetAfterDisconnect();
                        return;
                     }

                     loginState = 1061407103;
                  }
               } else {
                  LoginResponse.code = response * 460973529;
                  loginState = -868861236;
               }
            }

            // State 124 reads one byte into errorCounter and then fails the login with tick state
            // 21.
            if (124 == 386746005 * loginState) {
               if (!InputState2.connection.getStream((byte) 78).isAvailable(1, 181335714)) {
                  return;
               }

               InputState2.connection.getStream((byte) 52).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 77);
               errorCounter = (InputState2.connection.inBuffer.data[0] & 255) * -1738930994;
               loginState = 1868715197;
               AssetCache.setTickState(21, (byte) -45);
               InputState2.connection.close(-869322504);
               resetAfterDisconnect();
               return;
            }

            // State 207 reads a big-endian 16-bit value, e.g. bytes 0x01 0x2C give 300, and
            // returns to the state written after the login packet, so another response byte is
            // read.
            if (207 == loginState * 386746005) {
               if (!InputState2.connection.getStream((byte) 7).isAvailable(2, 584460275)) {
                  return;
               }

               InputState2.connection.getStream((byte) 20).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 118);
               selectedSlot = 1402889933 * (((InputState2.connection.inBuffer.data[0] & 255) << 8) + (InputState2.connection.inBuffer.data[1] & 255));
               loginState = -434430618;
               return;
            }

            // State 235 reads a 32-bit value into selectedRegion and then ends the login with tick
            // state 53.
            if (386746005 * loginState == 235) {
               if (!InputState2.connection.getStream((byte) 77).isAvailable(4, 1379354406)) {
                  return;
               }

               InputState2.connection.getStream((byte) 47).read(InputState2.connection.inBuffer.data, 0, 4, (byte) 57);
               selectedRegion = InputState2.connection.inBuffer.readInt(1213958026) * -857820135;
               InputState2.connection.inBuffer.position = 0;
               loginState = 1868715197;
               AssetCache.setTickState(53, (byte) -40);
               InputState2.connection.close(567870129);
               resetAfterDisconnect();
               return;
            }

            // State 188 expects LoginResponse.code to be 29 or 45 and throws IllegalStateException
            // for anything else. Code 29 reads one byte into keyValue; 45 reads three, the first
            // into keyValue and the other two as a big-endian lastErrorCode. Example: bytes 5,
            // 0x01, 0xF4 give keyValue 5 and lastErrorCode 500. Both cases then end the login with
            // the code as tick state.
            if (188 == loginState * 386746005) {
               if (29 == -1995421079 * LoginResponse.code) {
                  if (!InputState2.connection.getStream((byte) 127).isAvailable(1, 509110527)) {
                     return;
                  }

                  InputState2.connection.getStream((byte) 31).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 103);
                  keyValue = -1242809389 * (InputState2.connection.inBuffer.data[0] & 255);
               } else {
                  if (LoginResponse.code * -1995421079 != 45) {
                     throw new IllegalStateException();
                  }

                  if (!InputState2.connection.getStream((byte) 111).isAvailable(3, 325262167)) {
                     return;
                  }

                  InputState2.connection.getStream((byte) 116).read(InputState2.connection.inBuffer.data, 0, 3, (byte) 18);
                  keyValue = (InputState2.connection.inBuffer.data[0] & 255) * -1242809389;
                  lastErrorCode = 1670637127 * ((InputState2.connection.inBuffer.data[2] & 255) + ((InputState2.connection.inBuffer.data[1] & 255) << 8));
               }

               loginState = 1868715197;
               AssetCache.setTickState(LoginResponse.code * -1995421079, (byte) -105);
               InputState2.connection.close(-1604375401);
               resetAfterDisconnect();
               return;
            }

            // State 210 reads the two-byte length of a server message into LoginMessageInfo.length
            // for state 221.
            if (210 == 386746005 * loginState) {
               if (!InputState2.connection.getStream((byte) 99).isAvailable(2, 1912525473)) {
                  return;
               }

               InputState2.connection.getStream((byte) 48).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 92);
               InputState2.connection.inBuffer.position = 0;
               LoginMessageInfo.length = InputState2.connection.inBuffer.readUnsignedShort((byte) -58) * 234896219;
               InputState2.connection.inBuffer.position = 0;
               loginState = 669198121;
               return;
            }

            // State 221 waits for the whole message, then copies it into an array one byte longer
            // than the message; that extra final byte keeps the zero Java gives new arrays.
            if (386746005 * loginState == 221) {
               if (!InputState2.connection.getStream((byte) 73).isAvailable(-1419936557 * LoginMessageInfo.length, 889579161)) {
                  return;
               }

               InputState2.connection.getStream((byte) 6).read(InputState2.connection.inBuffer.data, 0, LoginMessageInfo.length * -1419936557, (byte) 17);
               InputState2.connection.inBuffer.position = 0;
               byte[] messageBytes = new byte[LoginMessageInfo.length * -1419936557 + 1];
               InputState2.connection.inBuffer.readBytesRange(messageBytes, 0, LoginMessageInfo.length * -1419936557, -245107135);
               InputState2.connection.inBuffer.position = 0;
               ChatService.showMessage(new ByteBuffer2(messageBytes).readNullableString(1703023179), true, client.autoLogin, (byte) 7);
               AssetCache.setTickState(-1995421079 * LoginResponse.code, (byte) -42);
               // In the lobby stage outside client state 10 the login goes on by returning to the
               // post-login-packet state for another response; otherwise it ends here.
               if (156 == 1836751545 * loginStage && 10 != client.gameState * 2033567995) {
                  loginState = -434430618;
                  return;
               }

               loginState = 1868715197;
               InputState2.connection.close(-2084356393);
               resetAfterDisconnect();
               return;
            }

            // State 241 reads a two-byte settings length into packetLength.
            if (241 == loginState * 386746005) {
               if (!InputState2.connection.getStream((byte) 58).isAvailable(2, 69835259)) {
                  return;
               }

               InputState2.connection.getStream((byte) 111).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 101);
               InputState2.connection.inBuffer.position = 0;
               InputState2.connection.packetLength = InputState2.connection.inBuffer.readUnsignedShort((byte) -43) * -250007093;
               loginState = 1649720576;
            }

            // State 256 reads the settings block: a leading acknowledge byte, then values decoded
            // by Registry.varCodec until position reaches packetLength, each stored in
            // syncTracker.store under its key.
            if (386746005 * loginState == 256) {
               if (!InputState2.connection.getStream((byte) 117).isAvailable(-1117033501 * InputState2.connection.packetLength, 1317358239)) {
                  return;
               }

               InputState2.connection.getStream((byte) 112).read(InputState2.connection.inBuffer.data, 0, -1117033501 * InputState2.connection.packetLength, (byte) 127);
               InputState2.connection.inBuffer.position = 0;
               boolean acknowledge = InputState2.connection.inBuffer.readUnsignedByte((byte) -4) == 1;

               while (126215893 * InputState2.connection.inBuffer.position < -1117033501 * InputState2.connection.packetLength) {
                  DecodedItem setting = Registry.varCodec.readValue(InputState2.connection.inBuffer, -613057099);
                  KvConstants.syncTracker.store.put(1459219943 * setting.key, setting.value, (byte) -32);
               }

               // An acknowledge byte of 1 sends settingsAck and takes the next state of response
               // 2's lobby path; any other byte takes the game path's next state.
               if (acknowledge) {
                  Packet ackPacket = PacketAllocator.allocate(-1350043529);
                  ackPacket.buffer.writeByteRaw(ClientConfig2.settingsAck.opcode * -381598381, -202374868);
                  InputState2.connection.send(ackPacket, (byte) 22);
                  InputState2.connection.flush(-399457138);
                  loginState = 184659426;
               } else {
                  loginState = -611203603;
               }
            }

            // State 138 reads the one-byte length of the info block that state 143 waits for.
            if (138 == loginState * 386746005) {
               if (!InputState2.connection.getStream((byte) 104).isAvailable(1, 2104652913)) {
                  return;
               }

               InputState2.connection.getStream((byte) 86).read(InputState2.connection.inBuffer.data, 0, 1, (byte) 81);
               ClientHelper.infoLength = 1492416449 * (InputState2.connection.inBuffer.data[0] & 255);
               loginState = 938300819;
            }

            if (386746005 * loginState == 143) {
               Buffer in = InputState2.connection.inBuffer;
               // Game branch: reads flags, the local player index, a three-byte count and a server
               // message, then applies friendsListEnabled to the world options, page options, item
               // loader and default buffer.
               if (202 == 1836751545 * loginStage) {
                  if (!InputState2.connection.getStream((byte) 41).isAvailable(1066637377 * ClientHelper.infoLength, 126714667)) {
                     return;
                  }

                  InputState2.connection.getStream((byte) 106).read(in.data, 0, ClientHelper.infoLength * 1066637377, (byte) 119);
                  in.position = 0;
                  client.pendingActions = in.readUnsignedByte((byte) -52) * -456176261;
                  client.chatState = in.readUnsignedByte((byte) 59) * 965719365;
                  client.friendsChatOpen = in.readUnsignedByte((byte) 26) == 1;
                  client.chatMuted = in.readUnsignedByte((byte) -16) == 1;
                  client.restartRequired = in.readUnsignedByte((byte) -23) == 1;
                  client.isMember = in.readUnsignedByte((byte) -61) == 1;
                  client.localPlayerIndex = in.readUnsignedShort((byte) -66) * -63405905;
                  client.largeChatMode = in.readUnsignedByte((byte) -72) == 1;
                  ClientUtil.pendingCount = in.readMedium((byte) 52) * 354675351;
                  client.friendsListEnabled = in.readUnsignedByte((byte) -91) == 1;
                  TileUpdateBuilder.serverMessage = in.readNullableString(1703023179);
                  client.world.getOptions(-1862629622).setMembers(client.friendsListEnabled, 1645549247);
                  Page.current.getWorld((byte) -83).getOptions(-730738855).setMembers(client.friendsListEnabled, 1119298414);
                  ItemRegistry.loader.setEnabled(client.friendsListEnabled, 361073494);
                  Renderer.defaultBuffer.setActiveChecked(client.friendsListEnabled, 35001);
               } else {
                  if (!InputState2.connection.getStream((byte) 96).isAvailable(1066637377 * ClientHelper.infoLength, 1881647392)) {
                     return;
                  }

                  InputState2.connection.getStream((byte) 38).read(in.data, 0, 1066637377 * ClientHelper.infoLength, (byte) 42);
                  in.position = 0;
                  // The player this client controls, whom the lobby's block names.
                  ViewportState.localPlayer = new Npc(null);
                  client.pendingActions = in.readUnsignedByte((byte) -37) * -456176261;
                  client.chatState = in.readUnsignedByte((byte) 1) * 965719365;
                  client.friendsChatOpen = in.readUnsignedByte((byte) -9) == 1;
                  ClientUtil.pendingCount = in.readMedium((byte) -22) * 354675351;
                  ViewportState.localPlayer.privilege = (byte) in.readUnsignedByte((byte) 57);
                  client.chatMuted = in.readUnsignedByte((byte) -27) == 1;
                  client.restartRequired = in.readUnsignedByte((byte) 22) == 1;
                  GameBootstrap.serverTime = in.readLong(-1011926474) * -8611941106949085543L;
                  // timeOffset is the decoded server time minus the local clock minus a
                  // variable-length value read next, stored encoded. Example: server time 1000,
                  // clock 900 and a read value of 30 give 70.
                  TimeSync.timeOffset = (GameBootstrap.serverTime * 1384331996960378281L - Clock.now(1621153946) - in.readVarLong(-569209598)) * 6270236872556514149L;
                  // Bit 0 of this byte sets largeChatMode and bit 1 sets recoveryFlag; e.g. 3 sets
                  // both and 2 only the second.
                  int flags = in.readUnsignedByte((byte) 75);
                  client.largeChatMode = 0 != (flags & 1);
                  AccountFlags.recoveryFlag = (flags & 2) != 0;
                  SlotType.lastLoginDate = in.readInt(1965696181) * -1092818717;
                  ChannelSampler.lastLoginAddress = in.readInt(1368086167) * -1612270845;
                  ConnectTask.retryCount = in.readUnsignedShort((byte) -121) * 1130501765;
                  KvConstants.recoveryDays = in.readUnsignedShort((byte) -50) * 824612907;
                  ChannelSampler.lastLoginDays = in.readUnsignedShort((byte) -106) * 1045651435;
                  LobbyAddress.lastAddress = in.readInt(1382426292) * -1395833791;
                  // The lookup for the last address runs on its own new thread, so the login
                  // carries on without waiting for it.
                  Lookups.addressLookup = new AddressLookup(LobbyAddress.lastAddress * 1814088641);
                  (new Thread(Lookups.addressLookup)).start();
                  LoginExtras.graceDays = in.readUnsignedByte((byte) -41) * -691135299;
                  CreditInfo.credits = in.readUnsignedShort((byte) -91) * 2117314685;
                  MembershipInfo.days = in.readUnsignedShort((byte) -13) * -1744257969;
                  IndexMatcher.hasRecovery = in.readUnsignedByte((byte) 79) == 1;
                  // player and playerAlias are the same object, so the display name lands in both
                  // name and fullName of the local player, and in WrappedException.displayName.
                  Npc player = ViewportState.localPlayer;
                  Npc playerAlias = ViewportState.localPlayer;
                  String displayName = in.readString(-437499001);
                  WrappedException.displayName = displayName;
                  playerAlias.fullName = displayName;
                  player.name = displayName;
                  EmailState.status = in.readUnsignedByte((byte) -57) * 883049841;
                  MapRegionLoader.worldOffset = in.readInt(1189931872) * 1267550553;
                  Console.currentWorld = new SettingValue();
                  Console.currentWorld.id = in.readUnsignedShort((byte) -15) * 1879485487;
                  // A world id of 65535 is replaced by the encoded -1 (-1 * 1879485487).
                  if (-146662705 * Console.currentWorld.id == 65535) {
                     Console.currentWorld.id = -1879485487;
                  }

                  Console.currentWorld.host = in.readString(-437499001);
                  // Port and secure port are derived from the world id only when the connection
                  // state is not stable.
                  if (ConnectionState.stable != ConnectionState.current) {
                     Console.currentWorld.port = -267703443 * Console.currentWorld.id - 228911936;
                     Console.currentWorld.securePort = 82058704 + -1379586745 * Console.currentWorld.id;
                  }

                  // Refreshes graphics outside beta, and in preview only with fewer than two
                  // pending actions, and only when the game server matches the home server.
                  if (ConnectionState.beta != ConnectionState.current && (ConnectionState.current != ConnectionState.preview || 1155697075 * client.pendingActions < 2)
                        && Console.gameServer.isSameAs(Console.homeServer, -484100562)) {
                     Gfx.refresh((byte) -85);
                  }
               }

               // Calls the page's zap function when friends chat is open without a required
               // restart, or when large chat mode is on, and unzap otherwise. Bridge failures are
               // swallowed; in debug mode a failed zap instead opens blank.ws in the tbi frame.
               if (client.friendsChatOpen && !client.restartRequired || client.largeChatMode) {
                  try {
                     JsBridge.callNoArgsChecked(AppletHolder.applet, "zap", -98730341);
                  } catch (Throwable jsError) {
                     if (client.debugMode) {
                        try {
                           AppletHolder.applet.getAppletContext().showDocument(new URL(AppletHolder.applet.getCodeBase(), "blank.ws"), "tbi");
                        } catch (Exception ignored) {
                        }
                     }
                  }
               } else {
                  try {
                     JsBridge.callNoArgsChecked(AppletHolder.applet, "unzap", -98730341);
                  } catch (Throwable ignored) {
                  }
               }

               if (ConnectionState.current == ConnectionState.stable) {
                  ScriptOp.loadingScreen.refresh((byte) -90);
               }

               // The lobby stage ends its login here with the resting state, tick state 2, the
               // lobby screen, client state 12 and a cleared packet type; the game stage goes on
               // to read its first packet.
               if (loginStage * 1836751545 != 202) {
                  loginState = 1868715197;
                  AssetCache.setTickState(2, (byte) 9);
                  LobbyScreen.open((byte) 10);
                  ModelLocation.updateClientState(12, (byte) -115);
                  InputState2.connection.packetType = null;
                  return;
               }

               loginState = -342100905;
            }

            // State 163 reads the three-byte packet header.
            if (163 == loginState * 386746005) {
               if (!InputState2.connection.getStream((byte) 3).isAvailable(3, -111703741)) {
                  return;
               }

               InputState2.connection.getStream((byte) 11).read(InputState2.connection.inBuffer.data, 0, 3, (byte) 47);
               loginState = 607644979;
            }

            // State 175 parses the header; an extended opcode needs a fourth byte, read into index
            // 3 so the header stays contiguous.
            if (175 == 386746005 * loginState) {
               Buffer header = InputState2.connection.inBuffer;
               header.position = 0;
               if (header.hasExtendedOpcode((short) 438)) {
                  if (!InputState2.connection.getStream((byte) 107).isAvailable(1, 65730747)) {
                     return;
                  }

                  InputState2.connection.getStream((byte) 115).read(header.data, 3, 1, (byte) 43);
               }

               // packetType comes from PacketTypes.KINDS by opcode, and packetLength from the
               // short that follows.
               InputState2.connection.packetType = PacketTypes.KINDS[header.readOpcode(-16711936)];
               InputState2.connection.packetLength = header.readUnsignedShort((byte) -39) * -250007093;
               loginState = 1330509801;
            }

            // State 157 reads the first packet body, decodes it, and queues the unread remainder
            // for the world. Example: length 100 with 40 bytes decoded copies 60 bytes into rest
            // and advances position to 100; any mismatch with length throws a RuntimeException
            // naming both numbers.
            if (loginState * 386746005 == 157) {
               if (!InputState2.connection.getStream((byte) 71).isAvailable(-1117033501 * InputState2.connection.packetLength, 1350768611)) {
                  return;
               }

               InputState2.connection.getStream((byte) 77).read(InputState2.connection.inBuffer.data, 0, InputState2.connection.packetLength * -1117033501, (byte) 82);
               InputState2.connection.inBuffer.position = 0;
               int length = InputState2.connection.packetLength * -1117033501;
               // The resting state and tick state 2 are written before decoding, so if decoding
               // throws, the login already reads as finished.
               loginState = 1868715197;
               AssetCache.setTickState(2, (byte) -109);
               FontRenderer.reset(1026510170);
               PacketDecoder.decode(InputState2.connection.inBuffer, -1868201280);
               int remaining = length - InputState2.connection.inBuffer.position * 126215893;
               Buffer rest = new Buffer(remaining);
               System.arraycopy(InputState2.connection.inBuffer.data, InputState2.connection.inBuffer.position * 126215893, rest.data, 0, remaining);
               InputState2.connection.inBuffer.position += -2044845443 * remaining;
               // A rebuildRegion packet queues its remainder as worldSync; any other type queues
               // it as lobbySync.
               if (PacketTypes.rebuildRegion == InputState2.connection.packetType) {
                  client.world.enqueue(new ModelDecoder2(MessageKind.worldSync, rest), (byte) 47);
               } else {
                  client.world.enqueue(new ModelDecoder2(MessageKind.lobbySync, rest), (byte) 26);
               }

               if (length != 126215893 * InputState2.connection.inBuffer.position) {
                  throw new RuntimeException(126215893 * InputState2.connection.inBuffer.position + " " + length);
               }

               InputState2.connection.packetType = null;
               return;
            }

            // Only state 193 is left; any other state waits for a later call.
            if (386746005 * loginState != 193) {
               return;
            }

            // A packetLength that decodes to -2, as response 15 sets it, means the real length
            // arrives as a two-byte prefix that is read before the body.
            if (-2 == InputState2.connection.packetLength * -1117033501) {
               if (!InputState2.connection.getStream((byte) 56).isAvailable(2, -48363714)) {
                  return;
               }

               InputState2.connection.getStream((byte) 5).read(InputState2.connection.inBuffer.data, 0, 2, (byte) 72);
               InputState2.connection.inBuffer.position = 0;
               InputState2.connection.packetLength = InputState2.connection.inBuffer.readUnsignedShort((byte) -117) * -250007093;
            }

            if (!InputState2.connection.getStream((byte) 40).isAvailable(InputState2.connection.packetLength * -1117033501, 1250034287)) {
               return;
            }

            // Reads the reconnect packet, clears client state and reloads the cache before
            // decoding it, then requires the decode to consume exactly the packet length.
            InputState2.connection.getStream((byte) 60).read(InputState2.connection.inBuffer.data, 0, InputState2.connection.packetLength * -1117033501, (byte) 119);
            InputState2.connection.inBuffer.position = 0;
            int reconnectLength = -1117033501 * InputState2.connection.packetLength;
            loginState = 1868715197;
            AssetCache.setTickState(15, (byte) -82);
            ClientUtil.resetClientState(1265367107);
            DualCache.reload(true, 1726521844);
            PacketDecoder.decode(InputState2.connection.inBuffer, -660626263);
            if (InputState2.connection.inBuffer.position * 126215893 != reconnectLength) {
               throw new RuntimeException(InputState2.connection.inBuffer.position * 126215893 + " " + reconnectLength);
            }

            InputState2.connection.packetType = null;
            return;
         } catch (IOException e) {
            InputState2.connection.close(-1481058046);
            if (-1736180777 * retryCount < 3) {
               if (loginStage * 1836751545 == 202) {
                  Console.gameServer.rotatePort(1256461976);
               } else {
                  Console.lobbyServer.rotatePort(-73039020);
               }

               retryTicks = 0;
               retryCount -= 981063705;
               loginState = -722864822;
               return;
            }

            loginState = 1868715197;
            AssetCache.setTickState(-4, (byte) -107);
            resetAfterDisconnect();
            return;
         }
      }
   }

   /**
    * Same as setWorldSlot.
    */
   public static void setLastWorld(int world) {
      if (ActionOption.canOpenMenu(1128964017)) {
         if (803013737 * grandExchangeOfferWorldComparator != world) {
            sessionIdLow = 9061123441261881309L;
         }

         grandExchangeOfferWorldComparator = 1290324953 * world;
         ModelLocation.updateClientState(0, (byte) -40);
      }
   }

   static void ignoreTickB(int tick) {
   }

   /**
    * Clears connection framing and packet history, empties the 2048 player slots, resets entity
    * spot animations, moves the client to state 8 and marks all 111 dirty flags;
    * resetAfterDisconnectB performs the same steps.
    */
   static void resetClientState() {
      InputState2.connection.reset((byte) 7);
      InputState2.connection.inBuffer.position = 0;
      InputState2.connection.packetType = null;
      InputState2.connection.lastPacket = null;
      InputState2.connection.previousPacket = null;
      InputState2.connection.earlierPacket = null;
      InputState2.connection.packetLength = 0;
      InputState2.connection.idleTicks = 0;
      client.introTimer = 0;
      TexturePool.clear(264763016);
      SceneReset.clear(1475291380);

      int i;
      for (i = 0; i < 2048; ++i) {
         client.npcList2[i] = null;
      }

      ViewportState.localPlayer = null;

      // Only the first widgetCount entity nodes are visited, and each non-null entity gets the
      // same encoded spot-animation value.
      for (i = 0; i < 390505183 * client.widgetCount; ++i) {
         Entity entity = (Entity) client.entityNodes[i].value;
         if (entity != null) {
            entity.spotAnimId = -149731659;
         }
      }

      InterfaceReset.reset(-1198480916);
      RenderContext.apply(LruCache2.getRenderMode(524179109), 1354373156);
      ModelLocation.updateClientState(8, (byte) 62);

      for (i = 0; i < 111; ++i) {
         client.dirtyFlags[i] = true;
      }

      MessageDisplay.reset(1272646745);
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = 0L;
      ResourceCache.reset(1267146192);
      KvConstants.syncTracker.resetCursorWithFlag((byte) 48);
   }

   static void ignoreTickC(int tick) {
   }

   /**
    * Routes a server flag by stage: the lobby writes worldFlags, the game writes chatFlags, and
    * any other loginStage drops it. The stored value decides whether runLoginStateMachine counts
    * timeouts; setLoginFlagB and setLoginFlagC are identical.
    */
   static void setLoginFlagA(int flag) {
      if (loginStage * 1836751545 == 156) {
         worldFlags = 169752601 * flag;
      } else if (loginStage * 1836751545 == 202) {
         chatFlags = flag * 851619637;
      }

   }

   static void setLoginFlagB(int flag) {
      if (loginStage * 1836751545 == 156) {
         worldFlags = 169752601 * flag;
      } else if (loginStage * 1836751545 == 202) {
         chatFlags = flag * 851619637;
      }

   }

   static void setLoginFlagC(int flag) {
      if (loginStage * 1836751545 == 156) {
         worldFlags = 169752601 * flag;
      } else if (loginStage * 1836751545 == 202) {
         chatFlags = flag * 851619637;
      }

   }

   /**
    * Same client-state choice as resetAfterDisconnect; handleLobbyRequestAlt repeats it.
    */
   static void handleLobbyRequest() {
      if (GameStates.isInGame(2033567995 * client.gameState, (byte) 0)) {
         if (client.bufferA.getStream((byte) 26) == null) {
            ModelLocation.updateClientState(16, (byte) 0);
         } else {
            ModelLocation.updateClientState(12, (byte) -66);
         }
      } else if (16 != client.gameState * 2033567995 && 0 != 2033567995 * client.gameState) {
         if (client.gameState * 2033567995 == 10) {
            ModelLocation.updateClientState(11, (byte) 26);
         }
      } else {
         ModelLocation.updateClientState(11, (byte) 25);
      }

   }

   /**
    * Same as canConnect.
    */
   static boolean canResume() {
      if (client.keyBytes != null) {
         return loginSavedSession();
      } else if (803013737 * grandExchangeOfferWorldComparator != -1) {
         return ScriptOp.checkState(2095184976);
      } else {
         return loginWithCredentials(username, password);
      }
   }

   static void handleLobbyRequestAlt() {
      if (GameStates.isInGame(2033567995 * client.gameState, (byte) 0)) {
         if (client.bufferA.getStream((byte) 2) == null) {
            ModelLocation.updateClientState(16, (byte) -49);
         } else {
            ModelLocation.updateClientState(12, (byte) 104);
         }
      } else if (16 != client.gameState * 2033567995 && 0 != 2033567995 * client.gameState) {
         if (client.gameState * 2033567995 == 10) {
            ModelLocation.updateClientState(11, (byte) -37);
         }
      } else {
         ModelLocation.updateClientState(11, (byte) 0);
      }

   }

   /**
    * Same checksum sequence as writeLoginPacketA; writeLoginPacketC repeats it too.
    */
   static void writeLoginPacketB(Buffer buffer) {
      buffer.writeIntBE(FrameStore.frameArchive.getCrc((byte) -66), 735483131);
      buffer.writeIntBE(FrameBaseStore.frameBaseArchive.getCrc((byte) -70), 735483131);
      buffer.writeIntBE(CacheConfig.configArchive.getCrc((byte) -19), 735483131);
      buffer.writeIntBE(InterfaceIndex.interfaceArchive.getCrc((byte) -57), 735483131);
      buffer.writeIntBE(SynthIndex.synthArchive.getCrc((byte) -40), 735483131);
      buffer.writeIntBE(MapIndex.mapArchive.getCrc((byte) -83), 735483131);
      buffer.writeIntBE(MusicIndex.musicArchive.getCrc((byte) -86), 735483131);
      buffer.writeIntBE(ModelIndex.modelArchive.getCrc((byte) -106), 735483131);
      buffer.writeIntBE(SpriteIndex.spriteArchive.getCrc((byte) -93), 735483131);
      buffer.writeIntBE(TextureIndex.textureArchive.getCrc((byte) -44), 735483131);
      buffer.writeIntBE(BinaryIndex.binaryArchive.getCrc((byte) -97), 735483131);
      if (!GameConfig.reducedArchives) {
         buffer.writeIntBE(MapRegionLoader.jingleArchive.getCrc((byte) -88), 735483131);
      }

      buffer.writeIntBE(ScriptLoader.scriptArchive.getCrc((byte) -40), 735483131);
      buffer.writeIntBE(InterfaceUtil.fontArchive.getCrc((byte) 0), 735483131);
      buffer.writeIntBE(MapRegionLoader.worldMapArchive.getCrc((byte) -19), 735483131);
      buffer.writeIntBE(ClientActions.instrumentArchive.getCrc((byte) -35), 735483131);
      buffer.writeIntBE(ObjectStore.objectArchive.getCrc((byte) -108), 735483131);
      buffer.writeIntBE(ThreadFlusher.enumArchive.getCrc((byte) -116), 735483131);
      buffer.writeIntBE(NpcIndex.npcArchive.getCrc((byte) -58), 735483131);
      buffer.writeIntBE(ItemStore.itemArchive.getCrc((byte) -65), 735483131);
      buffer.writeIntBE(SceneObject.seqArchive.getCrc((byte) -111), 735483131);
      buffer.writeIntBE(SpotStore.spotArchive.getCrc((byte) -95), 735483131);
      buffer.writeIntBE(DecodedItem.varbitArchive.getCrc((byte) -43), 735483131);
      buffer.writeIntBE(TextureSpriteStore.textureSpriteArchive.getCrc((byte) -6), 735483131);
      buffer.writeIntBE(GlyphStore.glyphArchive.getCrc((byte) -40), 735483131);
      buffer.writeIntBE(InputHandler.globalQuickChatArchive.getCrc((byte) -60), 735483131);
      buffer.writeIntBE(MaterialIndex.materialArchive.getCrc((byte) -35), 735483131);
      buffer.writeIntBE(ParticleStore.particleArchive.getCrc((byte) -36), 735483131);
      buffer.writeIntBE(DefaultsIndex.defaultsCrc(-1151796749), 735483131);
      buffer.writeIntBE(MapIconStore.mapIconArchive.getCrc((byte) -102), 735483131);
      buffer.writeIntBE(GameStateManager.nativeArchive.getCrc((byte) -28), 735483131);
      buffer.writeIntBE(ShaderLoader.shaderArchive.getCrc((byte) -115), 735483131);
      buffer.writeIntBE(LoadingSpriteIndex.loadingSpriteArchive.getCrc((byte) -94), 735483131);
      buffer.writeIntBE(0, 735483131);
      buffer.writeIntBE(0, 735483131);
      if (!GameConfig.reducedArchives) {
         buffer.writeIntBE(SettingValue.cutsceneArchive.getCrc((byte) -69), 735483131);
      }

   }

   static void writeLoginPacketC(Buffer buffer) {
      buffer.writeIntBE(FrameStore.frameArchive.getCrc((byte) -80), 735483131);
      buffer.writeIntBE(FrameBaseStore.frameBaseArchive.getCrc((byte) -106), 735483131);
      buffer.writeIntBE(CacheConfig.configArchive.getCrc((byte) -13), 735483131);
      buffer.writeIntBE(InterfaceIndex.interfaceArchive.getCrc((byte) -16), 735483131);
      buffer.writeIntBE(SynthIndex.synthArchive.getCrc((byte) -58), 735483131);
      buffer.writeIntBE(MapIndex.mapArchive.getCrc((byte) -55), 735483131);
      buffer.writeIntBE(MusicIndex.musicArchive.getCrc((byte) -116), 735483131);
      buffer.writeIntBE(ModelIndex.modelArchive.getCrc((byte) -67), 735483131);
      buffer.writeIntBE(SpriteIndex.spriteArchive.getCrc((byte) -114), 735483131);
      buffer.writeIntBE(TextureIndex.textureArchive.getCrc((byte) -27), 735483131);
      buffer.writeIntBE(BinaryIndex.binaryArchive.getCrc((byte) -42), 735483131);
      if (!GameConfig.reducedArchives) {
         buffer.writeIntBE(MapRegionLoader.jingleArchive.getCrc((byte) -116), 735483131);
      }

      buffer.writeIntBE(ScriptLoader.scriptArchive.getCrc((byte) -29), 735483131);
      buffer.writeIntBE(InterfaceUtil.fontArchive.getCrc((byte) -55), 735483131);
      buffer.writeIntBE(MapRegionLoader.worldMapArchive.getCrc((byte) -49), 735483131);
      buffer.writeIntBE(ClientActions.instrumentArchive.getCrc((byte) -70), 735483131);
      buffer.writeIntBE(ObjectStore.objectArchive.getCrc((byte) -52), 735483131);
      buffer.writeIntBE(ThreadFlusher.enumArchive.getCrc((byte) -107), 735483131);
      buffer.writeIntBE(NpcIndex.npcArchive.getCrc((byte) -6), 735483131);
      buffer.writeIntBE(ItemStore.itemArchive.getCrc((byte) -96), 735483131);
      buffer.writeIntBE(SceneObject.seqArchive.getCrc((byte) -37), 735483131);
      buffer.writeIntBE(SpotStore.spotArchive.getCrc((byte) -72), 735483131);
      buffer.writeIntBE(DecodedItem.varbitArchive.getCrc((byte) -61), 735483131);
      buffer.writeIntBE(TextureSpriteStore.textureSpriteArchive.getCrc((byte) -83), 735483131);
      buffer.writeIntBE(GlyphStore.glyphArchive.getCrc((byte) -18), 735483131);
      buffer.writeIntBE(InputHandler.globalQuickChatArchive.getCrc((byte) -48), 735483131);
      buffer.writeIntBE(MaterialIndex.materialArchive.getCrc((byte) -120), 735483131);
      buffer.writeIntBE(ParticleStore.particleArchive.getCrc((byte) -3), 735483131);
      buffer.writeIntBE(DefaultsIndex.defaultsCrc(232875805), 735483131);
      buffer.writeIntBE(MapIconStore.mapIconArchive.getCrc((byte) -118), 735483131);
      buffer.writeIntBE(GameStateManager.nativeArchive.getCrc((byte) -91), 735483131);
      buffer.writeIntBE(ShaderLoader.shaderArchive.getCrc((byte) -8), 735483131);
      buffer.writeIntBE(LoadingSpriteIndex.loadingSpriteArchive.getCrc((byte) -121), 735483131);
      buffer.writeIntBE(0, 735483131);
      buffer.writeIntBE(0, 735483131);
      if (!GameConfig.reducedArchives) {
         buffer.writeIntBE(SettingValue.cutsceneArchive.getCrc((byte) -40), 735483131);
      }

   }

   /**
    * Empties both credentials, so a later startLogin that is not remembered fails with tick state
    * 3.
    */
   static void clearCredentials() {
      password = "";
      username = "";
   }

   /**
    * Tears down the in-game world: saves settings when the client is in state 5, stops sound,
    * closes bufferA, clears actors, players, entity tables and counters, closes open interfaces,
    * resets chat tabs and overlays, rebuilds the palette tables and reloads language config.
    * clearWorldState, reinitWorldState and prepareWorldState repeat these steps.
    */
   static void resetWorldState() {
      if (2033567995 * client.gameState == 5) {
         RuntimeSettings.save(1992290459);
      }

      SoundSystem.stop(-2105627166);
      client.bufferA.close(1306325190);
      DisplayMode.enabled = true;
      SceneLoader.reset((byte) -111);

      int i;
      for (i = 0; i < client.actors.length; ++i) {
         client.actors[i] = null;
      }

      client.hasFocus = false;
      // Map and camera offsets get new random values, stored encoded: mapOffsetX lies in -50..49,
      // mapOffsetY in -55..54, cameraYawOffset in -40..39, cameraYawBase in -60..59, and
      // cameraZoom2 in -20..9.
      client.mapOffsetX = ((int) (Math.random() * 100.0D) - 50) * 1740026439;
      client.mapOffsetY = ((int) (Math.random() * 110.0D) - 55) * 1151062331;
      client.cameraYawOffset = ((int) (Math.random() * 80.0D) - 40) * 13549091;
      client.cameraYawBase = ((int) (Math.random() * 120.0D) - 60) * 1003728891;
      client.cameraZoom2 = ((int) (Math.random() * 30.0D) - 20) * -1172956209;
      // cameraYaw2 is stored unencoded; the subtraction binds before the mask, so a value in
      // -80..79 wraps into 0..16383, e.g. -50 becomes 16334.
      client.cameraYaw2 = (int) (Math.random() * 160.0D) - 80 & 16383;
      MinimapReset.reset(2098078898);

      for (i = 0; i < 2048; ++i) {
         client.npcList2[i] = null;
      }

      ViewportState.localPlayer = null;
      client.visibleCount = 0;
      client.widgetCount = 0;
      client.entityTable.clear((byte) 95);
      client.projectiles.clear(136536336);
      client.effectList.clear((byte) 56);
      client.eventQueue.reset((byte) -109);
      client.groundStacks.clear((byte) 4);
      EventQueues.primary = new EventQueue3();
      EventQueues.secondary = new EventQueue3();
      MusicPlayer2.trackCount = 0;
      WidgetList.size = 0;
      EventDispatcher.pendingCount = 0;
      HintCounter.count = 0;
      Platform.tickCount = 0;
      PacketFields.fieldCount = 0;
      DistanceCalc.count = 0;
      EntryRemover.removedCount = 0;
      GameConfig.counter = 0;
      EntityPlacement.tickCounter = 0;
      // A pending scene interface is closed first; its id is then set to the encoded value further
      // down.
      if (client.pendingSceneId * -1035837083 != -1) {
         InterfaceCloser.close(-1035837083 * client.pendingSceneId, (byte) -84);
      }

      // Closes each cached interface. On an invalid entry the walk restarts from the first entry,
      // and it stops once the cache is empty; the table is replaced with a new one afterwards.
      for (Item item = (Item) client.widgetCache.first((short) 4899); null != item; item = (Item) client.widgetCache.next(-1847751521)) {
         if (!item.isValid(1274948337)) {
            item = (Item) client.widgetCache.first((short) 13493);
            if (null == item) {
               break;
            }
         }

         Region2.closeInterface(item, true, false, -2037126312);
      }

      client.pendingSceneId = 393877395;
      client.widgetCache = new NodeTable(8);
      SceneObjectDraw.reset(1618811655);
      client.hoveredWidget = null;

      // Resets eight chat slots to no name, not hidden, and tab icon -1.
      for (i = 0; i < 8; ++i) {
         client.chatNames[i] = null;
         client.chatSlotHidden[i] = false;
         client.tabIcons[i] = -1;
      }

      InterfaceReset.reset(731461009);
      client.overlayVisible = true;

      for (i = 0; i < 111; ++i) {
         client.dirtyFlags[i] = true;
      }

      // Six new overlays replace the old ones.
      for (i = 0; i < 6; ++i) {
         client.overlays[i] = new Overlay();
      }

      client.world.getHints((byte) 10).clear((byte) 25);
      client.cameraChanged = true;
      // One array is shared by three fields, so a write through any of them is seen by all.
      short[] shades = new short[256];
      DataWriter.shadeTable = shades;
      ScriptDefinition.PALETTE = shades;
      PaletteTables.shades = shades;
      // Loads the config for the client language, then puts brightness back to its default
      // setting.
      ScriptOps3.config = Constants4.loader.load(client.language, (byte) 9);
      RecordReader.sharedReader.setValue(RecordReader.sharedReader.brightness, RecordReader.sharedReader.brightnessSetting.getDefault(1881968726), 126215893);
      client.worldIndex = 0;
      TexturePool.clear(-944024464);
      MessageDisplay.reset(1272646745);
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = 0L;
   }

   /**
    * Same steps as resetWorldState.
    */
   static void clearWorldState() {
      if (2033567995 * client.gameState == 5) {
         RuntimeSettings.save(1992290459);
      }

      SoundSystem.stop(-1807954616);
      client.bufferA.close(159409162);
      DisplayMode.enabled = true;
      SceneLoader.reset((byte) -33);

      int i;
      for (i = 0; i < client.actors.length; ++i) {
         client.actors[i] = null;
      }

      client.hasFocus = false;
      client.mapOffsetX = ((int) (Math.random() * 100.0D) - 50) * 1740026439;
      client.mapOffsetY = ((int) (Math.random() * 110.0D) - 55) * 1151062331;
      client.cameraYawOffset = ((int) (Math.random() * 80.0D) - 40) * 13549091;
      client.cameraYawBase = ((int) (Math.random() * 120.0D) - 60) * 1003728891;
      client.cameraZoom2 = ((int) (Math.random() * 30.0D) - 20) * -1172956209;
      client.cameraYaw2 = (int) (Math.random() * 160.0D) - 80 & 16383;
      MinimapReset.reset(2017031991);

      for (i = 0; i < 2048; ++i) {
         client.npcList2[i] = null;
      }

      ViewportState.localPlayer = null;
      client.visibleCount = 0;
      client.widgetCount = 0;
      client.entityTable.clear((byte) 60);
      client.projectiles.clear(818256252);
      client.effectList.clear((byte) 26);
      client.eventQueue.reset((byte) -76);
      client.groundStacks.clear((byte) 110);
      EventQueues.primary = new EventQueue3();
      EventQueues.secondary = new EventQueue3();
      MusicPlayer2.trackCount = 0;
      WidgetList.size = 0;
      EventDispatcher.pendingCount = 0;
      HintCounter.count = 0;
      Platform.tickCount = 0;
      PacketFields.fieldCount = 0;
      DistanceCalc.count = 0;
      EntryRemover.removedCount = 0;
      GameConfig.counter = 0;
      EntityPlacement.tickCounter = 0;
      if (client.pendingSceneId * -1035837083 != -1) {
         InterfaceCloser.close(-1035837083 * client.pendingSceneId, (byte) -91);
      }

      for (Item item = (Item) client.widgetCache.first((short) 29111); null != item; item = (Item) client.widgetCache.next(-1200583121)) {
         if (!item.isValid(1274948337)) {
            item = (Item) client.widgetCache.first((short) 19988);
            if (null == item) {
               break;
            }
         }

         Region2.closeInterface(item, true, false, -2037126312);
      }

      client.pendingSceneId = 393877395;
      client.widgetCache = new NodeTable(8);
      SceneObjectDraw.reset(1733112325);
      client.hoveredWidget = null;

      for (i = 0; i < 8; ++i) {
         client.chatNames[i] = null;
         client.chatSlotHidden[i] = false;
         client.tabIcons[i] = -1;
      }

      InterfaceReset.reset(-1958342197);
      client.overlayVisible = true;

      for (i = 0; i < 111; ++i) {
         client.dirtyFlags[i] = true;
      }

      for (i = 0; i < 6; ++i) {
         client.overlays[i] = new Overlay();
      }

      client.world.getHints((byte) 73).clear((byte) 5);
      client.cameraChanged = true;
      short[] shades = new short[256];
      DataWriter.shadeTable = shades;
      ScriptDefinition.PALETTE = shades;
      PaletteTables.shades = shades;
      ScriptOps3.config = Constants4.loader.load(client.language, (byte) 9);
      RecordReader.sharedReader.setValue(RecordReader.sharedReader.brightness, RecordReader.sharedReader.brightnessSetting.getDefault(1786085542), 126215893);
      client.worldIndex = 0;
      TexturePool.clear(-1123129553);
      MessageDisplay.reset(1272646745);
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = 0L;
   }

   /**
    * Same steps as resetWorldState.
    */
   static void reinitWorldState() {
      if (2033567995 * client.gameState == 5) {
         RuntimeSettings.save(1992290459);
      }

      SoundSystem.stop(-1452556229);
      client.bufferA.close(-1284702091);
      DisplayMode.enabled = true;
      SceneLoader.reset((byte) -119);

      int i;
      for (i = 0; i < client.actors.length; ++i) {
         client.actors[i] = null;
      }

      client.hasFocus = false;
      client.mapOffsetX = ((int) (Math.random() * 100.0D) - 50) * 1740026439;
      client.mapOffsetY = ((int) (Math.random() * 110.0D) - 55) * 1151062331;
      client.cameraYawOffset = ((int) (Math.random() * 80.0D) - 40) * 13549091;
      client.cameraYawBase = ((int) (Math.random() * 120.0D) - 60) * 1003728891;
      client.cameraZoom2 = ((int) (Math.random() * 30.0D) - 20) * -1172956209;
      client.cameraYaw2 = (int) (Math.random() * 160.0D) - 80 & 16383;
      MinimapReset.reset(2122494349);

      for (i = 0; i < 2048; ++i) {
         client.npcList2[i] = null;
      }

      ViewportState.localPlayer = null;
      client.visibleCount = 0;
      client.widgetCount = 0;
      client.entityTable.clear((byte) 52);
      client.projectiles.clear(1658744445);
      client.effectList.clear((byte) 108);
      client.eventQueue.reset((byte) -4);
      client.groundStacks.clear((byte) 97);
      EventQueues.primary = new EventQueue3();
      EventQueues.secondary = new EventQueue3();
      MusicPlayer2.trackCount = 0;
      WidgetList.size = 0;
      EventDispatcher.pendingCount = 0;
      HintCounter.count = 0;
      Platform.tickCount = 0;
      PacketFields.fieldCount = 0;
      DistanceCalc.count = 0;
      EntryRemover.removedCount = 0;
      GameConfig.counter = 0;
      EntityPlacement.tickCounter = 0;
      if (client.pendingSceneId * -1035837083 != -1) {
         InterfaceCloser.close(-1035837083 * client.pendingSceneId, (byte) -121);
      }

      for (Item item = (Item) client.widgetCache.first((short) 19991); null != item; item = (Item) client.widgetCache.next(-1328067067)) {
         if (!item.isValid(1274948337)) {
            item = (Item) client.widgetCache.first((short) 23461);
            if (null == item) {
               break;
            }
         }

         Region2.closeInterface(item, true, false, -2037126312);
      }

      client.pendingSceneId = 393877395;
      client.widgetCache = new NodeTable(8);
      SceneObjectDraw.reset(1836681982);
      client.hoveredWidget = null;

      for (i = 0; i < 8; ++i) {
         client.chatNames[i] = null;
         client.chatSlotHidden[i] = false;
         client.tabIcons[i] = -1;
      }

      InterfaceReset.reset(856604110);
      client.overlayVisible = true;

      for (i = 0; i < 111; ++i) {
         client.dirtyFlags[i] = true;
      }

      for (i = 0; i < 6; ++i) {
         client.overlays[i] = new Overlay();
      }

      client.world.getHints((byte) 85).clear((byte) 58);
      client.cameraChanged = true;
      short[] shades = new short[256];
      DataWriter.shadeTable = shades;
      ScriptDefinition.PALETTE = shades;
      PaletteTables.shades = shades;
      ScriptOps3.config = Constants4.loader.load(client.language, (byte) 9);
      RecordReader.sharedReader.setValue(RecordReader.sharedReader.brightness, RecordReader.sharedReader.brightnessSetting.getDefault(356525211), 126215893);
      client.worldIndex = 0;
      TexturePool.clear(-2145788391);
      MessageDisplay.reset(1272646745);
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = 0L;
   }

   /**
    * Same steps as resetWorldState.
    */
   static void prepareWorldState() {
      if (2033567995 * client.gameState == 5) {
         RuntimeSettings.save(1992290459);
      }

      SoundSystem.stop(-1959250832);
      client.bufferA.close(1359108433);
      DisplayMode.enabled = true;
      SceneLoader.reset((byte) 4);

      int i;
      for (i = 0; i < client.actors.length; ++i) {
         client.actors[i] = null;
      }

      client.hasFocus = false;
      client.mapOffsetX = ((int) (Math.random() * 100.0D) - 50) * 1740026439;
      client.mapOffsetY = ((int) (Math.random() * 110.0D) - 55) * 1151062331;
      client.cameraYawOffset = ((int) (Math.random() * 80.0D) - 40) * 13549091;
      client.cameraYawBase = ((int) (Math.random() * 120.0D) - 60) * 1003728891;
      client.cameraZoom2 = ((int) (Math.random() * 30.0D) - 20) * -1172956209;
      client.cameraYaw2 = (int) (Math.random() * 160.0D) - 80 & 16383;
      MinimapReset.reset(2089873665);

      for (i = 0; i < 2048; ++i) {
         client.npcList2[i] = null;
      }

      ViewportState.localPlayer = null;
      client.visibleCount = 0;
      client.widgetCount = 0;
      client.entityTable.clear((byte) 20);
      client.projectiles.clear(44127629);
      client.effectList.clear((byte) 79);
      client.eventQueue.reset((byte) -82);
      client.groundStacks.clear((byte) 42);
      EventQueues.primary = new EventQueue3();
      EventQueues.secondary = new EventQueue3();
      MusicPlayer2.trackCount = 0;
      WidgetList.size = 0;
      EventDispatcher.pendingCount = 0;
      HintCounter.count = 0;
      Platform.tickCount = 0;
      PacketFields.fieldCount = 0;
      DistanceCalc.count = 0;
      EntryRemover.removedCount = 0;
      GameConfig.counter = 0;
      EntityPlacement.tickCounter = 0;
      if (client.pendingSceneId * -1035837083 != -1) {
         InterfaceCloser.close(-1035837083 * client.pendingSceneId, (byte) -26);
      }

      for (Item item = (Item) client.widgetCache.first((short) 14774); null != item; item = (Item) client.widgetCache.next(-2055972142)) {
         if (!item.isValid(1274948337)) {
            item = (Item) client.widgetCache.first((short) 18379);
            if (null == item) {
               break;
            }
         }

         Region2.closeInterface(item, true, false, -2037126312);
      }

      client.pendingSceneId = 393877395;
      client.widgetCache = new NodeTable(8);
      SceneObjectDraw.reset(-344923052);
      client.hoveredWidget = null;

      for (i = 0; i < 8; ++i) {
         client.chatNames[i] = null;
         client.chatSlotHidden[i] = false;
         client.tabIcons[i] = -1;
      }

      InterfaceReset.reset(985036318);
      client.overlayVisible = true;

      for (i = 0; i < 111; ++i) {
         client.dirtyFlags[i] = true;
      }

      for (i = 0; i < 6; ++i) {
         client.overlays[i] = new Overlay();
      }

      client.world.getHints((byte) 35).clear((byte) 66);
      client.cameraChanged = true;
      short[] shades = new short[256];
      DataWriter.shadeTable = shades;
      ScriptDefinition.PALETTE = shades;
      PaletteTables.shades = shades;
      ScriptOps3.config = Constants4.loader.load(client.language, (byte) 9);
      RecordReader.sharedReader.setValue(RecordReader.sharedReader.brightness, RecordReader.sharedReader.brightnessSetting.getDefault(310550171), 126215893);
      client.worldIndex = 0;
      TexturePool.clear(-401553769);
      MessageDisplay.reset(1272646745);
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = 0L;
   }

   /**
    * Resets the connection's buffer and packet history, clears friend-list, selection and chat
    * state, then gives every channel slot a new BoundedValue from ChannelDefs.table with value 0
    * and limit 0, clears the channel buffer and runs ChannelRefresh; resetSocialState performs the
    * same steps.
    */
   static void resetClientStateB() {
      InputState2.connection.reset((byte) 7);
      InputState2.connection.inBuffer.position = 0;
      InputState2.connection.lastPacket = null;
      InputState2.connection.previousPacket = null;
      InputState2.connection.earlierPacket = null;
      InputState2.connection.idleTicks = 0;
      client.introTimer = 0;
      LocChange.reset(1132064738);
      client.friendListState = 0;
      client.friendCount = 0;
      client.friendListSize = 0;
      client.currentWorldHost = null;
      ClientConfig.selectedFriend = 0;
      SceneHelper.selectedName = null;
      IntOps.selectedEntry = null;
      LoginController.pendingEntry = null;
      ChatReset.reset(378806553);

      // One slot per entry of PacketType.current.slots, each looked up by the same index in
      // ChannelDefs.table.
      for (int i = 0; i < PacketType.current.slots.length; ++i) {
         BoundedValue value = new BoundedValue(ChannelDefs.table.get(i, (byte) -36), false);
         value.setValue(0, 1163335654);
         value.setLimit(0, -1900013737);
         PacketType.current.slots[i] = value;
      }

      PacketType.current.buffer.clear((byte) -93);
      ChannelRefresh.run(1541062549);
   }

   static void resetSocialState() {
      InputState2.connection.reset((byte) 7);
      InputState2.connection.inBuffer.position = 0;
      InputState2.connection.lastPacket = null;
      InputState2.connection.previousPacket = null;
      InputState2.connection.earlierPacket = null;
      InputState2.connection.idleTicks = 0;
      client.introTimer = 0;
      LocChange.reset(1498722188);
      client.friendListState = 0;
      client.friendCount = 0;
      client.friendListSize = 0;
      client.currentWorldHost = null;
      ClientConfig.selectedFriend = 0;
      SceneHelper.selectedName = null;
      IntOps.selectedEntry = null;
      LoginController.pendingEntry = null;
      ChatReset.reset(378806553);

      for (int i = 0; i < PacketType.current.slots.length; ++i) {
         BoundedValue value = new BoundedValue(ChannelDefs.table.get(i, (byte) -31), false);
         value.setValue(0, 1166539323);
         value.setLimit(0, -2112027884);
         PacketType.current.slots[i] = value;
      }

      PacketType.current.buffer.clear((byte) -34);
      ChannelRefresh.run(2086246883);
   }

   /**
    * Identical to loginSavedSession.
    */
   static boolean loginNewSessionC() {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      ByteBuffer2 keyBuffer;
      if (null != client.keyBytes) {
         keyBuffer = new ByteBuffer2(client.keyBytes);
         sessionIdLow = keyBuffer.readLong(1543003942) * -9061123441261881309L;
         sessionIdHigh = keyBuffer.readLong(-834815144) * -8188501191710644157L;
      }

      if (-8974809501908822133L * sessionIdLow < 0L) {
         AssetCache.setTickState(35, (byte) -95);
         return false;
      } else {
         return startLogin(false, true, "", "", sessionIdLow * -8974809501908822133L);
      }
   }

   /**
    * Same test as isLoginIdle.
    */
   public static final boolean isLoginReady() {
      return 1 != loginState * 386746005;
   }

   /**
    * Starts a remembered login on client.netStream with the stored session id, setting
    * autoReconnect exactly when that id decodes to -1. Unlike loginSavedSession it neither reads
    * key bytes nor refuses a negative id; loginNewSessionB is identical.
    */
   static boolean loginNewSessionA() {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      return startLogin(-8974809501908822133L * sessionIdLow == -1L, true, "", "", sessionIdLow * -8974809501908822133L);
   }

   static boolean loginNewSessionB() {
      loginStage = -742286822;
      InputState2.connection = client.netStream;
      return startLogin(-8974809501908822133L * sessionIdLow == -1L, true, "", "", sessionIdLow * -8974809501908822133L);
   }

   static void ignoreTickAlt(int tick) {
   }

   /**
    * As loginNewSessionA, but on client.bufferA with the other loginStage value;
    * loginNewSessionRetry is identical.
    */
   static boolean loginNewSessionD() {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      return startLogin(-1L == -8974809501908822133L * sessionIdLow, true, "", "", sessionIdLow * -8974809501908822133L);
   }

   static boolean loginNewSessionRetry() {
      loginStage = 2020738940;
      InputState2.connection = client.bufferA;
      return startLogin(-1L == -8974809501908822133L * sessionIdLow, true, "", "", sessionIdLow * -8974809501908822133L);
   }

   /**
    * Same as requestLogin.
    */
   public static void requestLoginB(String user, String pass) {
      if (user.length() <= 320) {
         if (ActionOption.canOpenMenu(1128964017)) {
            GameBootstrap.prepare((byte) 30);
            username = user;
            password = pass;
            ModelLocation.updateClientState(0, (byte) -40);
         }
      }
   }

   /**
    * Same as requestLogin.
    */
   public static void requestLoginC(String user, String pass) {
      if (user.length() <= 320) {
         if (ActionOption.canOpenMenu(1128964017)) {
            GameBootstrap.prepare((byte) 42);
            username = user;
            password = pass;
            ModelLocation.updateClientState(0, (byte) 26);
         }
      }
   }

   /**
    * Identical to startLogin.
    */
   static boolean startLoginAlt(boolean reconnect, boolean remember, String user, String pass, long sessionId) {
      autoReconnect = reconnect;
      if (!remember) {
         grandExchangeOfferWorldComparator = -1290324953;
      }

      rememberLogin = remember;
      username = user;
      password = pass;
      sessionIdLow = sessionId * -9061123441261881309L;
      if (!rememberLogin && (username.equals("") || password.equals(""))) {
         AssetCache.setTickState(3, (byte) -15);
         resetAfterDisconnect();
         return false;
      } else {
         if (156 != 1836751545 * loginStage) {
            errorCounter = 0;
            keyValue = 1242809389;
            lastErrorCode = -1670637127;
         }

         InputState2.connection.pendingClose = false;
         AssetCache.setTickState(-3, (byte) -111);
         loginState = -722864822;
         retryTicks = 0;
         retryCount = 0;
         return true;
      }
   }

   /**
    * Same steps as resetClientState.
    */
   static void resetAfterDisconnectB() {
      InputState2.connection.reset((byte) 7);
      InputState2.connection.inBuffer.position = 0;
      InputState2.connection.packetType = null;
      InputState2.connection.lastPacket = null;
      InputState2.connection.previousPacket = null;
      InputState2.connection.earlierPacket = null;
      InputState2.connection.packetLength = 0;
      InputState2.connection.idleTicks = 0;
      client.introTimer = 0;
      TexturePool.clear(-1168243470);
      SceneReset.clear(1826534701);

      int i;
      for (i = 0; i < 2048; ++i) {
         client.npcList2[i] = null;
      }

      ViewportState.localPlayer = null;

      for (i = 0; i < 390505183 * client.widgetCount; ++i) {
         Entity entity = (Entity) client.entityNodes[i].value;
         if (entity != null) {
            entity.spotAnimId = -149731659;
         }
      }

      InterfaceReset.reset(-1887240020);
      RenderContext.apply(LruCache2.getRenderMode(1689942488), 213652583);
      ModelLocation.updateClientState(8, (byte) -21);

      for (i = 0; i < 111; ++i) {
         client.dirtyFlags[i] = true;
      }

      MessageDisplay.reset(1272646745);
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = 0L;
      ResourceCache.reset(1372798962);
      KvConstants.syncTracker.resetCursorWithFlag((byte) -15);
   }

   /**
    * Identical to startLogin.
    */
   static boolean startLoginB(boolean reconnect, boolean remember, String user, String pass, long sessionId) {
      autoReconnect = reconnect;
      if (!remember) {
         grandExchangeOfferWorldComparator = -1290324953;
      }

      rememberLogin = remember;
      username = user;
      password = pass;
      sessionIdLow = sessionId * -9061123441261881309L;
      if (!rememberLogin && (username.equals("") || password.equals(""))) {
         AssetCache.setTickState(3, (byte) -19);
         resetAfterDisconnect();
         return false;
      } else {
         if (156 != 1836751545 * loginStage) {
            errorCounter = 0;
            keyValue = 1242809389;
            lastErrorCode = -1670637127;
         }

         InputState2.connection.pendingClose = false;
         AssetCache.setTickState(-3, (byte) -118);
         loginState = -722864822;
         retryTicks = 0;
         retryCount = 0;
         return true;
      }
   }

   /**
    * Lowers intStackSize by one encoded step and reads the int at the new top index as x and the
    * one above it as y, then passes them with the active frame's widget to openInterface, which
    * may begin a drag. The secondary frame is used when frame.secondary is set, and only in that
    * branch does a check of -1108947200 throw IllegalStateException.
    */
   static final void runScriptCallA(ScriptState frame, int check) {
      try {
         frame.intStackSize -= 1977707898;
         int x = frame.intStack[frame.intStackSize * -117934955];
         int y = frame.intStack[frame.intStackSize * -117934955 + 1];
         ScriptFrame selected;
         if (frame.secondary) {
            if (check == -1108947200) {
               throw new IllegalStateException();
            }

            selected = frame.secondaryFrame;
         } else {
            selected = frame.primaryFrame;
         }

         ScriptFrame target = selected;
         openInterface(target.widget, x, y, (byte) 16);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.sj(" + ')');
      }
   }

   /**
    * Lowers intStackSize and reads three ints; the first two are joined as high << 16 | low and
    * passed with the third to ChatMessages.add together with 10 and an empty string. Example: high
    * 3 and low 7 give 196615.
    */
   static final void runScriptCallB(ScriptState frame, int check) {
      try {
         frame.intStackSize -= 819078199;
         int high = frame.intStack[frame.intStackSize * -117934955];
         int low = frame.intStack[-117934955 * frame.intStackSize + 1];
         int value = frame.intStack[-117934955 * frame.intStackSize + 2];
         ChatMessages.add(10, high << 16 | low, value, "", (byte) -19);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.aqg(" + ')');
      }
   }

   /**
    * Returns null without touching activeIndex when its decoded value is at or beyond
    * components.length; otherwise it moves activeIndex by one encoded step and returns the entry
    * one below the new index.
    */
   public static ComponentDef popLoginResult(int check) {
      try {
         return -771825103 * Console.activeIndex < Console.components.length ? Console.components[-771825103 * (Console.activeIndex -= 1499253039) - 1] : null;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.w(" + ')');
      }
   }

   /**
    * Passes the active frame's widget and widget list, chosen by frame.secondary, to
    * TextLayout.handle.
    */
   static final void runScriptCallC(ScriptState frame, int check) {
      try {
         ScriptFrame target = frame.secondary ? frame.secondaryFrame : frame.primaryFrame;
         TextLayout.handle(target.widget, target.widgetList, frame, (byte) -2);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.oj(" + ')');
      }
   }

   /**
    * Starts a drag only when no widget is already being dragged, check is 16, DragState is
    * unlocked and the widget is non-null and draggable; every other case returns with nothing
    * changed. A drag records the widget and its drop target, stores the anchor point encoded, and
    * clears the counter and the dragging flag.
    */
   public static final void openInterface(Widget widget, int x, int y, byte check) {
      try {
         if (client.draggedWidget == null) {
            if (check != 16) {
               return;
            }

            if (!DragState.locked) {
               if (widget != null) {
                  if (WidgetRules.isDraggable(widget, 2039196839)) {
                     client.draggedWidget = widget;
                     client.dropTarget = Constants2.findDropTarget(widget, 1147462891);
                     client.anchorX = x * -367933175;
                     client.anchorY = y * -252383747;
                     ScriptOpcode.counter = 0;
                     client.dragging = false;
                  } else if (check != 16) {
                     return;
                  }
               }
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.kd(" + ')');
      }
   }

   /**
    * Reads a widget id from the int stack after moving intStackSize, and stores that widget's text
    * in the object stack slot just below the moved objectStackSize.
    */
   static final void runScriptCallD(ScriptState frame, int check) {
      try {
         Widget widget = Bits.getWidget(frame.intStack[(frame.intStackSize -= -1158629699) * -117934955], (byte) 13);
         frame.objectStack[(frame.objectStackSize -= 1049632545) * -611591393 - 1] = widget.text;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "t.rz(" + ')');
      }
   }
}
