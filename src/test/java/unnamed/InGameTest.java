package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The game as the server's packets and the user's actions run it: the first packet after the game
 * login, the player update, a walk and a chat line going back.
 */
class InGameTest {

   static final int[] KEY = {1, 2, 3, 4};

   final IntBuffer serverOut = new IntBuffer(new int[] {51, 52, 53, 54});
   IntBuffer serverIn = new IntBuffer(KEY.clone());
   ServerSocket listener;
   Socket server;
   Connection connection;

   @BeforeEach
   void connect() throws Exception {
      CacheFiles.dataFile = new UpdateClient();
      ActionDispatcher.setToolkit(new Toolkit(0));
      client.world = new RegionScene();
      client.npcList2 = new Npc[2048];
      client.localPlayerIndex = 5 * -63405905;
      listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
      Socket socket = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
      server = listener.accept();
      server.setSoTimeout(5000);
      connection = new Connection();
      connection.connect(InputHandler.openConnection(socket, 5000, 0), "localhost", (byte)0);
      connection.cipher = new IntBuffer(KEY.clone());
      connection.inBuffer.setCipher(new IntBuffer(new int[] {51, 52, 53, 54}), 0);
      client.netStream = InputState2.connection = connection;
   }

   @AfterEach
   void close() throws Exception {
      connection.close(0);
      server.close();
      listener.close();
   }

   static Buffer bytes(int... values) {
      Buffer buffer = new Buffer(values.length);
      for (int i = 0; i < values.length; i++) {
         buffer.data[i] = (byte)values[i];
      }
      return buffer;
   }

   /** The local player on tile (x, y) of plane 0 of a region whose south-west corner is (3100, 3200). */
   static Npc enterAt(int x, int y) {
      int tile = 3100 + x << 14 | 3200 + y;
      PacketDecoder.decode(bytes(tile >>> 24, tile >> 16, tile >> 8, tile), 0);
      client.world.enqueue(new ModelDecoder2(MessageKind.worldSync, bytes(3100 >> 8, 3100 & 255, 3200 >> 8, 3200 & 255)), (byte)0);
      Region2.tickRegion(0);
      return ViewportState.localPlayer;
   }

   @Test
   void theFirstPacketMakesThePlayerAndTheRegionItStandsIn() throws Exception {
      // The lobby's interface (1) is the root; the start interface (0) becomes the game's.
      CacheFiles.mainDefaults = new byte[] {1, 0, 0, 0, 0, 0};
      DefaultsHolder.current = new ClientDefaults(null);
      DefinitionsTest.Config interfaces = new DefinitionsTest.Config();
      interfaces.groups.put(0, new byte[][] {new byte[0]});
      interfaces.groups.put(1, new byte[][] {new byte[0]});
      XpTable.archive = new ArchiveStore(interfaces, false, 0);
      SceneObjectDraw.initArrays(0);
      client.widgetCache = new NodeTable(8);
      client.pendingSceneId = 1 * -393877395;
      ItemHandler.loginStage = -742286822;
      ItemHandler.loginState = -342100905;
      DataOutputStream out = new DataOutputStream(server.getOutputStream());
      out.write(PacketTypes.rebuildRegion.opcode * 636343391 + serverOut.nextInt());
      out.writeShort(8);
      out.writeInt(1 << 28 | 3210 << 14 | 3220);
      out.writeShort(3200);
      out.writeShort(3180);
      out.flush();
      long deadline = System.currentTimeMillis() + 5000;
      while (ItemHandler.loginState * 386746005 != 1) {
         assertTrue(System.currentTimeMillis() < deadline, "the packet never arrived");
         ItemHandler.runLoginStateMachine();
         Thread.sleep(5);
      }
      assertEquals(8, client.gameState * 2033567995, "in game");
      assertEquals(0, client.pendingSceneId * -1035837083, "the game's root interface");
      assertNotNull(LruCache2.renderTables[0], "opened");
      Npc player = client.npcList2[5];
      assertSame(player, ViewportState.localPlayer);
      assertEquals(1, player.plane);
      assertEquals(1, BitmapHelper.localCount * -1498237017, "the one local player");

      Region2.tickRegion(0);
      assertEquals(3200, client.world.getBase(0).baseX * -1311746247);
      assertEquals(3180, client.world.getBase(0).baseY * -1935870687);
      assertArrayEquals(new int[] {10, 40}, new int[] {player.pathX[0], player.pathZ[0]}, "placed on its tile in the region");
      assertTrue(client.world.requests.isEmpty());
   }

   /** The client's next packet as the server reads it: its opcode, then its payload. */
   int[] sent(int size) throws Exception {
      connection.flush(0);
      DataInputStream in = new DataInputStream(server.getInputStream());
      int opcode = in.readUnsignedByte() - serverIn.nextInt() & 0xff;
      byte[] payload = new byte[size < 0 ? in.readUnsignedByte() : size];
      in.readFully(payload);
      int[] packet = new int[payload.length + 1];
      packet[0] = opcode;
      for (int i = 0; i < payload.length; i++) {
         packet[i + 1] = payload[i] & 255;
      }
      return packet;
   }

   @Test
   void thePlayerUpdateWalksTheLocalPlayer() throws Exception {
      Npc player = enterAt(10, 20);
      // The local player's bit, a walk (mode 1) north-east and no block; then the 2046 external
      // slots skipped in one run (an 11-bit count of those after the first).
      NpcUpdateTest.Payload payload = new NpcUpdateTest.Payload().bits(1, 1).bits(2, 1).bits(3, 7).bits(1, 0).bytes()
            .bits(1, 0).bits(2, 3).bits(11, 2045).bytes();
      byte[] body = payload.bytes.toByteArray();
      DataOutputStream out = new DataOutputStream(server.getOutputStream());
      out.write(PacketTypes.PLAYER_INFO.opcode * 636343391 + serverOut.nextInt());
      out.writeShort(body.length);
      out.write(body);
      out.flush();
      long deadline = System.currentTimeMillis() + 5000;
      while (!NodeList.processPacket(connection, 0)) {
         assertTrue(System.currentTimeMillis() < deadline, "the packet never arrived");
         Thread.sleep(5);
      }
      assertArrayEquals(new int[] {11, 21, 1}, new int[] {player.pathX[0], player.pathZ[0], player.pathCount * 1159935983});
      assertArrayEquals(new int[] {10, 20}, new int[] {player.pathX[1], player.pathZ[1]});
   }

   /** Drops what the client has sent so far and starts both ends' ciphers again. */
   void dropSent() throws Exception {
      connection.flush(0);
      Thread.sleep(50);
      server.getInputStream().skip(server.getInputStream().available());
      connection.cipher = new IntBuffer(KEY.clone());
      serverIn = new IntBuffer(KEY.clone());
   }

   /**
    * The root interface 0 of the given components (the decoder's layout, a game view first) in a
    * window whose canvas has become 1000x700: the window's layout (WindowManager.layoutWindow, as
    * a change of the window's size runs it) lays the root out to it; then the frame draws it in
    * game, the player on tile (x, y), the camera looking at him.
    */
   java.awt.Canvas rootInAWindow(int x, int y, Object... components) throws Exception {
      java.awt.Canvas canvas = inGame();
      DefinitionsTest.Config interfaces = new DefinitionsTest.Config();
      interfaces.groups.put(0, new byte[][] {DefinitionsTest.stream(components)});
      XpTable.archive = new ArchiveStore(interfaces, false, 0);
      SceneObjectDraw.initArrays(0);
      InterfaceLoader.load(0, null, (short)0);
      client.pendingSceneId = 0;
      client.redrawNeeded = true;
      ModelCache2.canvas = canvas;
      ClientState.container = new java.awt.Container();
      ClientState.container.setSize(1000, 700);
      try {
         WindowManager.layoutWindow(0, 2, -1, -1, false, 834307306);
      } finally {
         ClientState.container = null;
      }
      Transform.mode = 4 * 192772991;
      client.cameraYaw2 = client.cameraYawOffset = 0;
      enterAt(x, y);
      // The first ticks send the display flag, the settings and the session's figures.
      GameLoop.update(1);
      GameLoop.update(1);
      DefinitionDecoder.redrawGameFrame(1000);
      ItemRenderer.drawItemIcon(0, 0, 0, 1000, 700, 0, 0, -1, 0);
      // No report of the session's figures (every 30 seconds) comes in between.
      ArchiveCache.sharedContext = null;
      ScriptOps.lastTimeMillis = (Clock.now(1031471325) + 30000L) * 2951088051003068083L;
      dropSent();
      return canvas;
   }

   /** The mouse moved to x, y for a tick, then a left press there in the next. */
   static void press(java.awt.Canvas canvas, int x, int y) {
      ComponentMouseInput mouse = (ComponentMouseInput)ScriptOps8.defaultRegistry;
      mouse.mouseMoved(new java.awt.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_MOVED, 0L, 0, x, y, 0, false));
      client.pollInput();
      GameLoop.update(1);
      mouse.mousePressed(new java.awt.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, 0L, 0, x, y, 1, false, java.awt.event.MouseEvent.BUTTON1));
      client.pollInput();
      GameLoop.update(1);
   }

   /**
    * A left press on the game view walks to the tile of the ground under the mouse: the root
    * interface holds the game view, 800x600 as given, in its size modes the window's whole size;
    * laid out to the window's 1000x700 it fills it, the frame draws it (the camera looks at the
    * player), the tick's pass at the mouse makes the walk the entry under it, and the next tick's
    * press runs it. The view's centre is the point the camera looks at, the player's tile.
    */
   @Test
   void aLeftPressOnTheGameViewLaidOutToTheWindowWalksToTheTileUnderTheMouse() throws Exception {
      java.awt.Canvas canvas = rootInAWindow(10, 20, (short)1, 0, 4, (short)-1, (short)0, (short)0, (short)800, (short)600, 14, 0, 0, 1, 1, 0);
      Widget view = DefinitionLookup.lookup(0, (byte)0);
      assertArrayEquals(new int[] {1000, 700}, new int[] {view.width * -719017229, view.height * 908189925});
      press(canvas, 500, 350);
      assertArrayEquals(new int[] {PacketType.WALK.opcode * -906624971, 3110 >> 8, 3110 & 255, 3220 >> 8, 3220 & 255, 0}, sent(5));
   }

   /**
    * A left press on an NPC runs its type's first action: the NPC's model (its type's model, the
    * starter cache's NPC type 0 and model 1) lies under the mouse as the drawn scene's camera sees
    * it, so its entries come before the walk, and the press sends the NPC option with its index.
    */
   @Test
   void aLeftPressOnAnNpcSendsItsTypesFirstAction() throws Exception {
      java.awt.Canvas canvas = rootInAWindow(52, 52, (short)1, 0, 4, (short)-1, (short)0, (short)0, (short)800, (short)600, 0);
      DefinitionsTest.Config types = new DefinitionsTest.Config();
      types.groups.put(0, new byte[][] {java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs/cache/13/0/0"))});
      DefinitionsTest.Config models = new DefinitionsTest.Config();
      models.groups.put(1, new byte[][] {java.nio.file.Files.readAllBytes(java.nio.file.Path.of("stubs/cache/7/1"))});
      Renderer.defaultBuffer = new RecordCache(ClientConfig3.alternateMode, null, true, new ArchiveStore(types, false, 0), new ArchiveStore(models, false, 0));
      receive(PacketTypes.NPC_INFO, NpcUpdateTest.add(new NpcUpdateTest.Payload().bits(8, 0), 7, 0, 3, false, 0)
            .bits(15, 32767).bytes().bytes.toByteArray());
      for (int tick = 0; tick < 50 && client.visibleCount == 0; tick++) {
         GameLoop.update(1);
         Thread.sleep(5);
      }
      Point2 npc = NpcUpdateTest.npc(7).getTransform().translation;
      float[] point = ActionOption.viewportPointOf(npc.x, npc.y - 300, npc.z);
      dropSent();
      press(canvas, (int)point[0], (int)point[1]);
      assertArrayEquals(new int[] {PacketType.ENTITY_OPTION_1.opcode * -906624971, 0, 7 + 128, 0}, sent(3));
   }

   /**
    * A component's option, one its attributes allow, is the entry under the mouse over it, above
    * the game view under it: a press sends it (option 1: the first widget option packet) with the
    * component's id, its slot (-1, not one a script made) and its item (-1). The component is
    * placed 8 from the window's right and bottom edges.
    */
   @Test
   void aLeftPressOnAComponentWithAnOptionSendsTheOption() throws Exception {
      java.awt.Canvas canvas = rootInAWindow(10, 20, (short)2, 0, 4, (short)-1, (short)0, (short)0, (short)1000, (short)700, 0,
            0, 0, (short)-1, (short)8, (short)8, (short)96, (short)32, 2, 1, "Wave", 14, 2, 2, 0, 0, 15, DefinitionsTest.INT, 2, 0);
      press(canvas, 1000 - 8 - 48, 700 - 8 - 16);
      assertArrayEquals(new int[] {PacketType.widgetOption1.opcode * -906624971, 0, 0, 0, 1, 255, 255, 255, 255, 255, 255, 255, 255}, sent(12));
   }

   @Test
   void eachFrameTheCameraLooksNearerThePlayer() {
      enterAt(10, 20);
      Transform.mode = 4 * 192772991;
      client.pendingSceneId = 393877395;
      EntityPlacement.lastTick = ToggleState2.lastPing = 0;
      // A 160 ms frame takes the point looked at half way (320 ms the whole way) from 0,0 to the
      // player's tile centre 10 * 512 + 256, 20 * 512 + 256.
      DefinitionDecoder.redrawGameFrame(160);
      assertArrayEquals(new int[] {2688, 5248}, new int[] {EntityPlacement.lastTick * -2104878183, ToggleState2.lastPing * 760583013});
      DefinitionDecoder.redrawGameFrame(1000);
      assertArrayEquals(new int[] {5376, 10496}, new int[] {EntityPlacement.lastTick * -2104878183, ToggleState2.lastPing * 760583013});
   }

   /**
    * The game view, as its component draws it each frame, places the camera at its pitch's
    * distance (1024: ((1024 >> 3) * 3 + 600) * 4 = 3936, 3636 of it level) south of the point it
    * looks at, with yaw 0.
    */
   @Test
   void theGameViewPlacesTheCameraBehindThePointItLooksAt() {
      inGame();
      enterAt(10, 20);
      Transform.mode = 4 * 192772991;
      client.pendingSceneId = 393877395;
      client.cameraYaw2 = client.cameraYawOffset = 0;
      DefinitionDecoder.redrawGameFrame(1000);
      SceneRenderer.drawGameView(0, 0, 765, 503, true, -1470434492);
      assertArrayEquals(new int[] {5376, 10496 - 3636}, new int[] {Region2.cameraX * -1967300505, Page.cameraZ * 1847140309});
   }

   @Test
   void aChatLineGoesOutWithItsStyleAndEffect() throws Exception {
      new ChatTextTest().installTheCode();
      ScriptState state = new ScriptState();
      state.objectStack[0] = "eat a tea";
      state.objectStackSize = -1049632545;
      PacketDispatcher.dispatch(ScriptOpcode.values()[969], state, (byte)0);
      int[] packet = sent(-1);
      assertEquals(PacketType.CHAT.opcode * -906624971, packet[0]);
      assertArrayEquals(new int[] {0, 1}, new int[] {packet[1], packet[2]}, "the empty texts match as the first style and effect");
      byte[] text = new byte[packet.length - 3];
      for (int i = 0; i < text.length; i++) {
         text[i] = (byte)packet[i + 3];
      }
      assertEquals("eat a tea", ClientHelper.readString(new ByteBuffer2(text), 0));
   }

   /**
    * A sound effect as the server plays one: the zone holding the player's tile, then an area
    * sound there; the sound manager, set up as the loading stage sets it up, loads the sound from
    * its archive in its passes (the logic tick's) and plays it in a voice, which reaches the line.
    */
   @Test
   void anAreaSoundInThePlayersZoneLoadsFromTheSoundArchiveAndReachesTheLine() throws Exception {
      DefinitionsTest.Config sounds = new DefinitionsTest.Config();
      sounds.groups.put(1, new byte[][] {SoundPlaybackTest.soundFile(SoundPlaybackTest.packets(SoundPlaybackTest.resource("tone.ogg")), 44100, 1)});
      MapRegionLoader.sharedInstance = new ArchiveStore(sounds, false, 0);
      SoundSystem system = SoundPlaybackTest.soundManager();
      try {
         java.io.ByteArrayOutputStream played = SoundPlaybackTest.recordLine(system);
         enterAt(52, 52);
         PlayerMode.sceneRenderer.updateAll((byte)0);
         receive(PacketTypes.ZONE_ORIGIN, new byte[] {48, 48});
         // Tile (4, 4) of the zone, sound 1, range 5 played once, no delay, full volume and rate.
         receive(PacketTypes.KINDS[5 + java.util.Arrays.asList(PacketTypes.ZONE_KINDS).indexOf(ZoneUpdate.AREA_SOUND)], new byte[] {0x44, 0, 1, 0x51, 0, (byte)255, 0, (byte)255});
         long deadline = System.currentTimeMillis() + 5000;
         for (int read = 0; read < 2;) {
            assertTrue(System.currentTimeMillis() < deadline, "the packets never arrived");
            read += NodeList.processPacket(connection, 0) ? 1 : 0;
         }
         while (System.currentTimeMillis() < deadline && SoundPlaybackTest.loudest(played) < 100) {
            PlayerMode.sceneRenderer.updateAll((byte)0);
            Thread.sleep(10);
         }
         assertTrue(SoundPlaybackTest.loudest(played) >= 100, "the sound reaches the line");
      } finally {
         system.stopRequested = true;
      }
   }

   /** Sends a packet of the server's: the opcode through its cipher, the two-byte length, the payload. */
   void receive(PacketTypes kind, byte[] body) throws Exception {
      DataOutputStream out = new DataOutputStream(server.getOutputStream());
      out.write(kind.opcode * 636343391 + serverOut.nextInt());
      if (kind.size == -2) {
         out.writeShort(body.length);
      } else if (kind.size == -1) {
         out.write(body.length);
      }
      out.write(body);
      out.flush();
   }

   /** The var types of the player's domain: count of them, none with a layout of its own. */
   static void varTypes(int count) {
      byte[][] types = new byte[count][];
      java.util.Arrays.fill(types, new byte[1]);
      varTypes(types);
   }

   /** The player's var types, one file each (VarTypeCodec), and its var store. */
   static void varTypes(byte[]... types) {
      DefinitionsTest.Config config = new DefinitionsTest.Config();
      config.groups.put(ActionOption.ACTION_EXAMINE.getCategory(0).id * 646641047, types);
      DefinitionRegistry.registry = new VarTypeCodec(null, ActionOption.ACTION_EXAMINE, null, new ArchiveStore(config, false, 0));
      PacketType.current = new SlotTable(DefinitionRegistry.registry, null, 0);
   }

   @Test
   void aVarTheServerSetsIsTheClientsByTheNextDrain() throws Exception {
      varTypes(4);
      receive(PacketTypes.VARP_SMALL, new byte[] {0, 2, 7});
      long deadline = System.currentTimeMillis() + 5000;
      while (!NodeList.processPacket(connection, 0)) {
         assertTrue(System.currentTimeMillis() < deadline, "the packet never arrived");
         Thread.sleep(5);
      }
      ConstraintSolver.processRecordStream((byte)-1);
      assertEquals(7, PacketType.current.buffer.readInt(DefinitionRegistry.registry.findEntry(2, 0)));
   }

   /** In game (state 8) with what the game tick reads beside the packets: NPC type 0, input on a canvas, one var. */
   static java.awt.Canvas inGame() {
      DefinitionsTest.Config types = new DefinitionsTest.Config();
      types.groups.put(0, new byte[][] {DefinitionsTest.stream(2, "Guard", 0)});
      ArchiveStore archive = new ArchiveStore(types, false, 0);
      Renderer.defaultBuffer = new RecordCache(ClientConfig3.alternateMode, null, true, archive, archive);
      TaskContext.modelRegistry = new ResourceCache(null, null, archive, null);
      client.entityTable = new NodeTable(64);
      client.entityNodes = new CacheNode2[100];
      client.widgetCount = client.visibleCount = 0;
      ServerList.selected = client.server("localhost", 0);
      RecordReader.sharedReader = new ClientConfig(ClientConfig3.standardMode, 0);
      client.modalQueue = new NodeList();
      client.activeList = new SpriteDef[128];
      java.awt.Canvas canvas = new java.awt.Canvas();
      KeyBinding.keyMap = DisplayMode.createView(canvas, 0);
      ScriptOps8.defaultRegistry = new ComponentMouseInput(canvas, false);
      varTypes(1);
      KvConstants.syncTracker = new SlotSyncTracker(DefinitionRegistry.registry);
      client.gameState = 8 * 2088043059;
      client.keyEvents = new KeyboardInput[128];
      return canvas;
   }

   @Test
   void theGameTickReadsTheNpcUpdateAndWalksTheNpcItAdds() throws Exception {
      inGame();
      Npc player = enterAt(52, 52);

      receive(PacketTypes.NPC_INFO, NpcUpdateTest.add(new NpcUpdateTest.Payload().bits(8, 0), 7, 3, -2, false, 0)
            .bits(15, 32767).bytes().bytes.toByteArray());
      for (int tick = 0; tick < 50 && client.visibleCount == 0; tick++) {
         GameLoop.update(1);
         Thread.sleep(5);
      }
      Npc2 guard = NpcUpdateTest.npc(7);
      assertEquals(55 * 512 + 256, (int)guard.getTransform().translation.x, "added beside the player");
      // It walks east; 32 movement ticks take it a tile.
      receive(PacketTypes.NPC_INFO, new NpcUpdateTest.Payload().bits(8, 1).bits(1, 1).bits(2, 1).bits(3, 4).bits(1, 0)
            .bits(15, 32767).bytes().bytes.toByteArray());
      for (int tick = 0; tick < 50 && guard.pathX[0] != 56; tick++) {
         GameLoop.update(1);
         Thread.sleep(5);
      }
      for (int tick = 1; tick < 32; tick++) {
         GameLoop.update(1);
      }
      assertEquals(56 * 512 + 256, (int)guard.getTransform().translation.x, "walked a tile in 32 ticks");
      assertSame(player, ViewportState.focus, "the view follows the player");
   }
}
