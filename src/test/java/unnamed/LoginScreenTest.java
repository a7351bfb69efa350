package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The logins a user makes from the login screen: the console's directlogin to the lobby, then
 * Enter in the lobby to the game, each read by a local server the way the tree seals it (the
 * password in the RSA block, the name in the XTEA-enciphered rest) and answered as the client
 * reads the reply.
 */
class LoginScreenTest {

   BigInteger secret;
   ServerSocket server;
   Socket peer;
   DataInputStream in;
   DataOutputStream out;
   final Map<Field, Object> saved = new HashMap<>();

   /** Gives the client the public key of a new key pair (RsaKeys) and returns its private exponent. */
   static BigInteger newLoginKey() throws Exception {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      generator.initialize(1024);
      KeyPair pair = generator.generateKeyPair();
      RsaKeys.modulus = ((RSAPublicKey)pair.getPublic()).getModulus();
      RsaKeys.exponent = ((RSAPublicKey)pair.getPublic()).getPublicExponent();
      return ((RSAPrivateKey)pair.getPrivate()).getPrivateExponent();
   }

   /** The login screen as the start leaves it, with the login server's key and a local server. */
   @BeforeEach
   void atTheLoginScreen() throws Exception {
      secret = newLoginKey();
      // What client.startUp and the loading stages leave for the login.
      ConnectionState.current = ConnectionState.local;
      client.loadedUrl = client.pageToken = "";
      client.language = ConfigSource.primary;
      client.activeMode = ClientConfig3.standardMode;
      SpotStore.systemInfo = new SystemInfo(true);
      RecordReader.sharedReader = new ClientConfig(client.activeMode, 0);
      ArchiveStore archive = new ArchiveStore(new OggDemuxTest.Natives(), false, 0);
      for (Class<?> type : new Class<?>[] {FrameStore.class, CacheConfig.class, InterfaceIndex.class, SynthIndex.class,
            MapIndex.class, MusicIndex.class, ModelIndex.class, SpriteIndex.class, TextureIndex.class, BinaryIndex.class,
            MapRegionLoader.class, ScriptLoader.class, InterfaceUtil.class, ClientActions.class, ObjectStore.class,
            ThreadFlusher.class, NpcIndex.class, ItemStore.class, SceneObject.class, SpotStore.class, DecodedItem.class,
            TextureSpriteStore.class, GlyphStore.class, InputHandler.class, MaterialIndex.class, ParticleStore.class,
            DefaultsStore.class, MapIconStore.class, GameStateManager.class, ShaderLoader.class,
            LoadingSpriteIndex.class, SettingValue.class, FrameBaseStore.class}) {
         for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
               if (field.getType() == ArchiveStore.class && Modifier.isStatic(field.getModifiers())) {
                  field.setAccessible(true);
                  saved.putIfAbsent(field, field.get(null));
                  field.set(null, archive);
               }
            }
         }
      }
      Bits.nativeLoader = archive;
      ActionDispatcher.setToolkit(new Toolkit(0));
      Camera.sceneList = new ChatBuffer();
      Renderer.defaultBuffer = new RecordCache(client.activeMode, client.language, true, archive, archive);
      ItemRegistry.loader = new ItemLoader(client.activeMode, client.language, archive);
      DefinitionRegistry.registry = new VarTypeCodec(client.activeMode, ActionOption.ACTION_EXAMINE, client.language, archive);
      PacketType.current = new SlotTable(DefinitionRegistry.registry, null, 0);
      ClientDefaults defaults = (ClientDefaults)unsafe("allocateInstance", ClientDefaults.class);
      defaults.startRegion = -791060835;
      defaults.pendingId = -156746613;
      DefaultsHolder.current = defaults;
      ObjectRegistry.loader = (AssetCache)unsafe("allocateInstance", AssetCache.class);
      client.widgetCache = new NodeTable(8);
      CacheFiles.dataFile = new UpdateClient();

      server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      server.setSoTimeout(10000);
      Console.lobbyServer = Console.gameServer = client.server("localhost", 0);
      Console.gameServer.port = BigInteger.valueOf(1881922987).modInverse(BigInteger.ONE.shiftLeft(32))
            .multiply(BigInteger.valueOf(server.getLocalPort())).intValue();
      client.gameState = 11 * 2088043059;
      Engine.active = false;
      ItemHandler.resetLoginState();
      ClientState.gameState = null;
   }

   static Object unsafe(String method, Class<?> type) throws Exception {
      Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
      field.setAccessible(true);
      Object unsafe = field.get(null);
      return unsafe.getClass().getMethod(method, Class.class).invoke(unsafe, type);
   }

   @AfterEach
   void restore() throws Exception {
      client.bufferA.close(0);
      client.netStream.close(0);
      if (peer != null) {
         peer.close();
      }
      server.close();
      ItemHandler.clearSessionIds();
      for (Map.Entry<Field, Object> entry : saved.entrySet()) {
         entry.getKey().set(null, entry.getValue());
      }
   }

   /** Presses the keys that give these characters (` the console's key, \n Enter) in one tick. */
   static void type(String keys) {
      client.activeList = new SpriteDef[keys.length()];
      for (int i = 0; i < keys.length(); i++) {
         char c = keys.charAt(i);
         client.activeList[i] = new KeyboardInput(c == '`' ? 192 : c == '\n' ? 10 : Character.toUpperCase(c), c, 0);
      }
      client.activeCount = keys.length() * -507132237;
      Engine.processInput();
      client.activeCount = 0;
   }

   /**
    * Takes the client's connection, answers the handshake, reads the login packet of this opcode
    * and returns its name, after checking the password its RSA block seals.
    */
   String readLogin(int opcode, int flagBytes) throws Exception {
      ItemHandler.runLoginStateMachine();
      peer = server.accept();
      in = new DataInputStream(peer.getInputStream());
      out = new DataOutputStream(peer.getOutputStream());
      assertEquals(1, in.read(), "a login opens with 1");
      out.write(0);
      step(94);
      assertEquals(opcode, in.read());
      byte[] packet = new byte[in.readUnsignedShort()];
      in.readFully(packet);
      ByteBuffer2 body = new ByteBuffer2(packet);
      assertEquals(783, body.readIntBE(0));
      assertEquals(1, body.readIntBE(0));
      body.position -= flagBytes * 2044845443;
      byte[] sealed = new byte[body.readUnsignedShort((byte)0)];
      body.readBytesRange(sealed, 0, sealed.length, 0);
      byte[] plain = new BigInteger(sealed).modPow(secret, RsaKeys.modulus).toByteArray();
      ByteBuffer2 block = new ByteBuffer2(new byte[48]);
      System.arraycopy(plain, 0, block.data, 48 - plain.length, plain.length);
      int[] key = new int[4];
      for (int i = 0; i < 4; i++) {
         key[i] = block.readIntBE(0);
      }
      block.readLong(0);
      assertEquals("hunter2", block.readCStringRaw(1703023179));
      body.decipherXteaRange(key, body.position * 126215893, packet.length, 0);
      assertEquals(1, body.readUByte2((byte)0), "no session: the name follows");
      return body.readCStringRaw(1703023179);
   }

   /** Steps the login, a tick each 5 ms, until it reaches this step of ItemHandler's. */
   static void step(int loginState) throws InterruptedException {
      long deadline = System.currentTimeMillis() + 5000;
      while (ItemHandler.loginState * 386746005 != loginState && System.currentTimeMillis() < deadline) {
         ItemHandler.runLoginStateMachine();
         Thread.sleep(5);
      }
      assertEquals(loginState, ItemHandler.loginState * 386746005);
   }

   @Test
   void directloginTypedInTheConsoleReachesTheLobby() throws Exception {
      type("`directlogin player hunter2\n");
      assertEquals("player", readLogin(4, 0));
      out.write(2);
      // The lobby's account block: 43 bytes of flags, times and counts, all 0, the name, then world
      // 0 at host "h".
      out.write(54);
      out.write(new byte[43]);
      out.write(new byte[] {'p', 0, 0, 0, 0, 0, 0, 0, 0, 'h', 0});
      step(1);
      assertEquals(12, client.gameState * 2033567995, "in the lobby");
      assertEquals("p", ViewportState.localPlayer.name);
   }

   /** snlogin starts the game login through the sign-in page: its handshake's RSA block opens with the login's key, then the world. */
   @Test
   void snloginTypedInTheConsoleStartsTheLoginForThatWorld() throws Exception {
      type("`snlogin 1\n");
      ItemHandler.runLoginStateMachine();
      peer = server.accept();
      in = new DataInputStream(peer.getInputStream());
      assertEquals(2, in.read(), "the resumed login's handshake");
      ByteBuffer2 body = new ByteBuffer2(new byte[in.readUnsignedShort()]);
      in.readFully(body.data);
      body.readLong(0);
      body.readUByte2((byte)0);
      byte[] sealed = new byte[body.readUnsignedShort((byte)0)];
      body.readBytesRange(sealed, 0, sealed.length, 0);
      byte[] plain = new BigInteger(sealed).modPow(secret, RsaKeys.modulus).toByteArray();
      ByteBuffer2 block = new ByteBuffer2(new byte[58]);
      System.arraycopy(plain, 0, block.data, 58 - plain.length, plain.length);
      for (int i = 0; i < 4; i++) {
         assertEquals(ItemHandler.loginKey[i], block.readIntBE(0), "the login's key");
      }
      assertEquals(1, block.readUByte2((byte)0), "the world");
   }

   @Test
   void enterInTheLobbyMakesTheGameLoginWithTheSameName() throws Exception {
      ItemHandler.username = "player";
      ItemHandler.password = "hunter2";
      client.gameState = 12 * 2088043059;
      // The settings' var store as the loading stage makes it, over one var type: sent to the server, default 0.
      InGameTest.varTypes(new byte[] {1, 2, 2, 0, 0, 0, 0, 0});
      KvConstants.syncTracker = new SlotSyncTracker(Registry.varCodec = DefinitionRegistry.registry);
      type("\n");
      assertEquals("player", readLogin(3, 1));
      // The settings block: asks for the acknowledgement, and sets var 0 to 9.
      out.write(new byte[] {2, 0, 7, 1, 0, 0, 0, 0, 0, 9});
      out.flush();
      step(138);
      assertEquals(ClientConfig2.settingsAck.opcode * -381598381, in.read(), "the settings block acknowledged");
      assertEquals(9, KvConstants.syncTracker.readIntAt(Registry.varCodec.findEntry(0, 0), 0), "the block's var in the settings' var store");
      out.write(new byte[] {14, 0, 0, 0, 0, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0});
      step(163);
      assertEquals(7, client.localPlayerIndex * 342021711);
      assertEquals(6, client.gameState * 2033567995, "logging in to the game from the lobby");
   }

   /** A game login the server refuses (code 5) takes the client back to the lobby, whose connection stands. */
   @Test
   void aRefusedGameLoginGoesBackToTheLobby() throws Exception {
      try (ServerSocket lobby = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
            Socket lobbyClient = new Socket(InetAddress.getLoopbackAddress(), lobby.getLocalPort())) {
         client.bufferA.connect(InputHandler.openConnection(lobbyClient, 5000, 0), "localhost", (byte)0);
         ItemHandler.username = "player";
         ItemHandler.password = "hunter2";
         client.gameState = 12 * 2088043059;
         type("\n");
         assertEquals(6, client.gameState * 2033567995);
         assertEquals("player", readLogin(3, 1));
         out.write(5);
         out.flush();
         step(1);
         assertEquals(12, client.gameState * 2033567995, "back in the lobby");
      }
   }
}
