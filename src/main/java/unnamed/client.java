package unnamed;

import java.util.Properties;

/**
 * The program's shared state, and the applet the program runs as. Encoded int fields are read as
 * field * K, with the K seen at their readers.
 */
public class client extends ClientApplet {

	/**
	 * Starts the program in a window of its own. Each argument name=value is an applet parameter
	 * (getParameter(name) gives value); host=NAME names the server machine, this one if not given,
	 * world=N the world, 0 if not given, and settings=TEXT the settings string the login sends.
	 */
	public static void main(String[] args) throws Exception {
		Properties params = new Properties();
		for (String arg : args) {
			int split = arg.indexOf('=');
			if (split > 0) {
				params.setProperty(arg.substring(0, split), arg.substring(split + 1));
			}
		}
		new client().startApplet(params, 1024, 768);
	}

	/**
	 * Sets the language and the game variant, loads the saved settings, opens the disk cache and the update-server client,
	 * and points every server (home, game, lobby, update, media and news) at
	 * the machine the parameter "host" names, this one if not given, as the world the parameter
	 * "world" numbers, 0 if not given; that world is the one selected (ServerList.selected), and the
	 * news starts loading from there. The login server's public key is the parameters
	 * "rsamodulus" and "rsaexponent", in hexadecimal.
	 */
	void startUp() {
		language = ConfigSource.primary;
		activeMode = ClientConfig3.standardMode;
		ClientSettingsPresets.useSettings(ClientSettingsPresets.loadArchive());
		String host = getParameter("host");
		if (host == null) {
			host = "localhost";
		}
		String world = getParameter("world");
		int id = world == null ? 0 : Integer.parseInt(world);
		Console.homeServer = server(host, id);
		Console.gameServer = server(host, id);
		Console.lobbyServer = server(host, id);
		Console.DEFAULT = server(host, id);
		Console.current = server(host, id);
		Console.serverInfo = server(host, id);
		UpdateClient.open(activeMode.basePath);
		String settings = getParameter("settings");
		if (settings != null) {
			Constants.settings = Constants.clientToken = Constants.clientRevision = settings;
		}
		// The servers are the stand-ins at host, on the ports the world id gives: the local
		// environment. No page loaded the client, so the page's address and token are empty.
		ConnectionState.current = ConnectionState.local;
		loadedUrl = pageToken = "";
		String modulus = getParameter("rsamodulus");
		String exponent = getParameter("rsaexponent");
		if (modulus != null && exponent != null) {
			RsaKeys.modulus = new java.math.BigInteger(modulus, 16);
			RsaKeys.exponent = new java.math.BigInteger(exponent, 16);
		}
		// The world the world list is asked about and the world picked, in this environment.
		ObjectTable.worldId = id * -891497967;
		// What an error report names (UpdateDecoder.reportError, c and cs): the client, by the
		// version its logins send (783), and the world.
		WrappedException.clientId = 783 * 1707839409;
		WrappedException.worldId = id * 514093699;
		ModeFlag.selectSetting(id, host, (short) 0);
		news = new NewsLoader();
		news.ensureLoaded(0);
		activeList = new SpriteDef[128];
		keyEvents = new KeyboardInput[128];
		modalQueue = new NodeList();
	}

	/**
	 * The input of this tick: the key presses since the last tick in activeList, those that gave a
	 * character also in keyEvents; in game the mouse's button and wheel events go on modalQueue,
	 * which the game loop takes from one a tick, and out of game back to their pool.
	 */
	static void pollInput() {
		KeyBinding.keyMap.poll(0);
		int count = 0;
		int typed = 0;
		for (KeyboardInput key; count < activeList.length && (key = KeyBinding.keyMap.nextEvent(0)) != null;) {
			activeList[count++] = key;
			if (key.getKeyChar(0) != java.awt.event.KeyEvent.CHAR_UNDEFINED) {
				keyEvents[typed++] = key;
			}
		}
		activeCount = count * -507132237;
		keyEventCount = typed * -1877891687;
		ScriptOps8.defaultRegistry.poll(0);
		for (JagColor event; (event = ScriptOps8.defaultRegistry.nextEvent(0)) != null;) {
			if (LoadOptions.isInGame(gameState * 2033567995, 188169754)) {
				modalQueue.addLast((Node) event, 0);
			} else {
				event.consume(0);
			}
		}
	}

	/** A server on host for world id, its ports taken from the id as outside the live environment. */
	static SettingValue server(String host, int id) {
		SettingValue server = new SettingValue();
		server.id = id * 1879485487;
		server.host = host;
		server.port = -267703443 * server.id - 228911936;
		server.securePort = 82058704 + -1379586745 * server.id;
		return server;
	}

	/**
	 * The update server's step; loading stages run until the last one is done; then the console
	 * takes the tick's keys, a login under way goes one step on (the state machine does nothing
	 * while no login runs), in game the game ticks, and in the lobby its connection is read and
	 * written; then the sound manager's pass.
	 */
	void doLogic() {
		pollInput();
		UpdateClient.process();
		if (ArchiveStore.currentState != DisplayMode.MODE_17 || DefinitionCache.sharedRef != null) {
			GameStateManager.updateFrame();
		} else {
			// The window's new size, in the window mode in use (WindowManager.layoutWindow measures it).
			if (resized) {
				resized = false;
				WindowManager.layoutWindow(0, WindowMode.getMode(0), -1, -1, false, 834307306);
			}
			Engine.processInput();
			ItemHandler.runLoginStateMachine();
			if (LoadOptions.isInGame(gameState * 2033567995, 188169754)) {
				GameLoop.update(1);
			} else if (MouseRecorder.isEnabled(gameState * 2033567995, 0)) {
				updateLobby();
			}
		}
		// The sound manager's pass, once the loading stages have made it (MODE_7): its sounds load
		// and play on, the sound driver's voices are updated (FrameTick), and the delays its
		// sounds are started with count these ticks.
		if (PlayerMode.sceneRenderer != null) {
			PlayerMode.sceneRenderer.updateAll((byte) 0);
		}
	}

	/**
	 * The frame: in game the root interface (pendingSceneId) is drawn over the canvas
	 * (SceneBase.drawWidgets, its game view by SceneRenderer.drawGameView), then the frame's end
	 * step (DefinitionDecoder.redrawGameFrame: the camera's step, the open interface's update).
	 */
	void doDraw(long elapsed) {
		if (LoadOptions.isInGame(gameState * 2033567995, 188169754)) {
			int root = pendingSceneId * -1035837083;
			if (root != -1 && LruCache2.renderTables[root] != null) {
				SceneBase.drawWidgets(LruCache2.renderTables[root].getChildren(), -1, 0, 0, GameBootstrap.viewportWidth * -1641316675, UpdateDecoder.viewportHeight * -837921869, 0, 0, -1, false, 1565279891);
			}
			// The videos' frame step, after the draw that asked their frames (Stage.update).
			Stage.update();
			DefinitionDecoder.redrawGameFrame(elapsed);
		}
	}

	/**
	 * The program's end, once the game thread has stopped: the loading worker's thread while the
	 * loading stages run (Mode.shutdownThreads) and the sound system's two threads
	 * (SoundSystem.terminate) end, the update, lobby and game connections close, and the disk worker
	 * writes what it was given and ends before the disk cache's files close (CacheBuffer.flushAndClose).
	 */
	void shutDown() {
		Mode.shutdownThreads((byte) 4);
		if (audioMixer != null) {
			audioMixer.terminate(0);
		}
		CacheFiles.dataFile.releaseResources();
		bufferA.close(0);
		netStream.close(0);
		IndexFiles.files.thread.interrupt();
		try {
			IndexFiles.files.thread.join();
			if (activeWorld != null) {
				activeWorld.flushAndClose(0);
				for (CacheBuffer file : Terrain.tiles) {
					if (file != null) {
						file.flushAndClose(0);
					}
				}
			}
		} catch (InterruptedException | java.io.IOException e) {
		}
	}

	/**
	 * The lobby's tick: its interface opened once loaded (LobbyLoader.open), then on its connection
	 * (client.bufferA) the packets the lobby server sent, as the game loop reads the game's, then
	 * what the client queued for it (the world list request).
	 */
	static void updateLobby() {
		LobbyLoader.open();
		for (int i = 0; i < 100 && ClientUtil2.handleReadException(bufferA, 0); i++) {
		}
		try {
			bufferA.flush(0);
		} catch (java.io.IOException e) {
			InputState.connectionLost((byte) 0);
		}
	}

	/**
	 * Whether a widget is left out of drawing and of its tree's updates: true when it is hidden.
	 */
	static boolean isHidden(Widget widget) {
		return widget.hidden;
	}

	/**
	 * The attributes (options, targets, flags) the server set for this widget's slot, else those
	 * the widget was built with.
	 */
	static WidgetAttributes getModel(Widget widget) {
		long key = (long) (widget.childIndex * -870117321) << 32 | (long) (widget.id * -1982078391) & 0xffffffffL;
		WidgetAttributes attributes = (WidgetAttributes) widgetAttributes.get(key);
		return attributes != null ? attributes : widget.attributes;
	}

	// The entry of type OPEN that DefinitionLoader2 decodes: its layout is not in this part of the
	// program.
	static Definition decode(ByteBuffer2 buffer, int guard) {
		throw new UnsupportedOperationException("the OPEN definition entry is not in this part of the program");
	}

	// The steps the scene's frame takes over the planes' tiles and the entities before it is drawn
	// (MiscUtil.resetSyncState): their code is not in this part of the program, so they do nothing.
	static void pruneTileEntries(int plane) {
	}

	static void updateEntities() {
	}

	static void refreshEntityFlags() {
	}

	static void clearTileGrid() {
	}

	static void rebuildTileCosts(int plane) {
	}

	static void sortRenderables() {
	}

	/** Clip slots for a frame's top-level widgets, each with its bounds and dirty flag. */
	static final int CLIP_SLOTS = 111;

	/** The attributes the server set for widgets' slots, keyed by slot << 32 | widget id. */
	static NodeTable widgetAttributes = new NodeTable(512);

	static int accumulator;
	/**
	 * The pointer session the mouse sync task reports (SessionSyncTask.getSession); nothing in this
	 * part of the program puts one in, so it stays empty and the task sends nothing.
	 */
	static NodeTable actionQueue = new NodeTable(8);
	static int activeCount;
	static int activeCount2;
	static SpriteDef[] activeList;
	static ClientConfig3 activeMode;
	static CacheBuffer activeWorld;
	static Npc2[] actors;
	static boolean adsEnabled;
	static int affiliateId;
	static boolean allowRestricted;
	static boolean alternateMode;
	static int anchorX;
	static int anchorY;
	static int[] angleTable;
	static int animCounter;
	static boolean appletMode;
	static int appletX;
	static int appletY;
	static SoundSystem audioMixer;
	static boolean autoLogin;
	static boolean autoStart;
	static int baseTick;
	static boolean blockAds;
	static int bobTimer;
	static int bobXStep;
	static int boundsBottom;
	static int[] boundsMaxX;
	static int[] boundsMaxY;
	static int[] boundsMaxZ;
	static int[] boundsMinX;
	static int[] boundsMinY;
	// The NPC update's lists, indexed by count; an NPC index has 15 bits, so none holds more than
	// 32768 (ScriptValue.processSceneObjects, ClientSettingsPresets).
	static int[] buffer = new int[32768];
	static Connection bufferA = new Connection();
	static int bufferCount;
	static CacheRegistry cacheRegistry = new CacheRegistry();
	// The console log's clock (GameBootstrap.appendTimestampedLog), in local time.
	static java.util.Calendar calendar = java.util.Calendar.getInstance();
	static int cameraAltitude;
	static boolean cameraAtEnd;
	static boolean cameraChanged;
	static int cameraDamping;
	static float cameraHeight;
	static Viewport2 cameraMatrix = new Viewport2();
	static int cameraMoveTick;
	static int cameraPathEnd;
	static int cameraPathStart;
	static int cameraPathStep;
	static int cameraProgress;
	static float cameraSpeedX;
	static int cameraStartX;
	static Matrix cameraTarget;
	static int cameraTargetPlane;
	static int cameraTargetX;
	static int cameraVelocity;
	static boolean cameraWrapped;
	static int cameraX;
	static int cameraYaw;
	static float cameraYaw2;
	static int cameraYawBase;
	static int cameraYawOffset;
	// The camera's pitch in camera modes 2 and 4 (a 14-bit angle, sent with the yaw in
	// CAMERA_UPDATE): nothing in the tree sets it, so it starts at the lowest pitch the game view
	// keeps the camera at (SceneRenderer.drawGameView's shake bounds, 1024 to 3072).
	static float cameraZoom = 1024;
	static int cameraZoom2;
	static boolean canCast;
	static int canvasOffsetX;
	static int canvasOffsetY;
	static int chatFilter;
	static int chatFilterMode;
	static String chatInput;
	static boolean chatMuted;
	static String[] chatNames = new String[8];
	static boolean[] chatSlotHidden = new boolean[8];
	static int chatState;
	static int clickCount;
	static int clickY;
	static int clientBuild;
	static boolean clientFlag;
	static short clientHeight;
	static String clientName;
	static short clientWidth;
	static int clipLeft;
	static java.awt.Rectangle[] clipRects = new java.awt.Rectangle[CLIP_SLOTS];
	static int clipTop;
	static int closeTimer;
	static int[] colorTable = new int[4];
	static int configRevision;
	static int connectStep;
	static boolean connectionError;
	static String cookieName;
	/** The spot effects still winding down (EffectEntry), which the game loop steps. */
	static NodeTable cornerCache = new NodeTable(16);
	static int cubicOffset;
	static int currentPlane;
	static String currentWorldHost;
	static int cursorX;
	static int cursorY;
	static boolean debugMode;
	static boolean debugOutline;
	static int debugState;
	static Actor2 defaultFont;
	static int defaultTabIcon;
	static int deleteCounter;
	static int dialogMode;
	static int dirtyCount;
	static boolean[] dirtyFlags = new boolean[CLIP_SLOTS];
	static boolean dragActive;
	static int dragAnchorX;
	static int dragState;
	static Widget draggedWidget;
	static boolean dragging;
	static int dropCooldown;
	static DropType dropTarget;
	static boolean edgeMode;
	static NodeTable effectList;
	static int effectVolume;
	static int endTick;
	static int[] entityIds;
	static CacheNode2[] entityNodes = new CacheNode2[32768];
	static NodeTable entityTable = new NodeTable(64);
	static NodeList entryCache;
	static Equipment equipmentLayout;
	static EventQueue3 eventQueue;
	static EventQueue2 eventQueue2;
	static String examineSuffix;
	static int fireDelay;
	static int[] floodXQueue = new int[4096];
	static int[] floodYQueue = new int[4096];
	static boolean focusChanged;
	static boolean focusPending;
	static int focusX;
	static int focusY;
	static Widget focusedWidget;
	static boolean forceHttps;
	static int friendCount;
	static GameBootstrap[] friendList = new GameBootstrap[400];
	static boolean friendsChatOpen;
	static int friendListState;
	static boolean friendsListEnabled;
	static boolean fullRedraw;
	static boolean fullscreen;
	/**
	 * The scripted scene's phase, read as gamePhase * 990760269: 0 one to load, 1 and 2 loading
	 * and playing it, 3 none and the world shown (a region built, Region2.tickRegion: the game
	 * view draws it and the game tick walks the local players), 4 none and no world yet
	 * (ArchiveLoader2.leaveState, until the server's rebuild), which is where the game starts.
	 */
	static int gamePhase = -359084524;
	static int gameState;
	static long gcLastCollect;
	static long gcLastTime;
	static NodeTable groundStacks;
	static boolean hasFocus;
	static boolean hasTarget;
	static int heightOffset;
	static boolean[] hiddenFlags = new boolean[CLIP_SLOTS];
	static HintArrow[] hintArrows;
	static String hostName;
	static boolean hoverLocked;
	static int hoverOption;
	static Widget hoveredSprite;
	static Widget hoveredWidget;
	static int idCount;
	static int[] idList = new int[32768];
	static int idleTick;
	static int idleTicks;
	static int[] idleTimers = new int[5];
	static int friendListSize;
	static int introTimer;
	static boolean isMember;
	static boolean jsEnabled;
	static int[] keyBufferB = new int[32];
	static int[] keyBufferM = new int[32];
	static byte[] keyBytes;
	static int keyEventCount;
	static KeyboardInput[] keyEvents;
	static ConfigSource language;
	static boolean largeChatMode;
	static boolean largeLayout;
	static int lastCycle;
	static int lastLobbyId;
	static int lastNetCount;
	static int lastSceneSeed;
	static boolean lastSearchEligibleOnly;
	static int lastSearchRevision;
	static int lastTick;
	static int lerpTarget;
	static String loadedUrl;
	static boolean loadersReady;
	static boolean loadingMap;
	static int localPlayerIndex;
	static String loginName;
	static String loginToken;
	static boolean lowDetail;
	static boolean lowDetail2;
	static int mapOffsetX;
	static int mapOffsetY;
	static int mapTimer;
	static short maxViewWidth;
	static short maxZoomHeight;
	static short maxZoomWidth;
	static boolean memberAccount;
	static boolean memberOnly;
	static boolean membersWorld;
	static int menuCount;
	static boolean menuOpen;
	static short minViewHeight;
	static short minZoomHeight;
	static short minZoomWidth;
	static NodeList modalQueue;
	static Matrix modelOffset;
	static int[] modelOffsets;
	static VersionedName mouseHandler;
	static int mouseWheelDelta;
	static Connection netStream = new Connection();
	/** The news the web server gave, loaded on a thread of its own from the start. */
	static NewsLoader news;
	static int otherPlayerCount;
	static Npc[] npcList2 = new Npc[2048];
	static NpcFilter objectFilter;
	static CircularList objectList = new CircularList();
	static ScriptOps8[] otherPlayers;
	static boolean overlayVisible;
	static Overlay[] overlays = new Overlay[6];
	static int[] packedTileIndices = new int[8];
	static String pageToken;
	static java.awt.Color[] palette;
	static java.awt.Color[] paletteBase;
	static java.awt.Color[] paletteHighlight;
	static int pendingActions;
	static int pendingCountC;
	static int pendingCountV;
	static boolean pendingRedraw;
	static int pendingSceneId = 393877395;
	static Widget pendingSprite;
	static int phaseIndex;
	static int phaseStartTick;
	static boolean pitchAdjusted;
	static int playerIndex;
	static int playerMod;
	static int pooledBufferCount;
	static int portNumber;
	static boolean preferencesSent;
	static boolean[] priorityOptions = new boolean[8];
	static NodeList projectiles;
	static boolean quickChatOnly;
	static boolean recoveryPending;
	static boolean redrawNeeded;
	static String referrer;
	static boolean reloadPending;
	static SceneBuffer renderBuffer;
	static int renderCycle;
	static boolean resetPending;
	static boolean restartRequired;
	static boolean restrictedMode;
	static int retryCount;
	static java.util.Random rng;
	static boolean safeModeActive;
	static boolean safeModeByKey;
	static int savedPlane;
	static int sceneCycle;
	static boolean sceneLoaded;
	/** The component events the game loop dispatches each tick, high priority first. */
	static NodeList sceneQueueHigh = new NodeList();
	static NodeList sceneQueueLow = new NodeList();
	static NodeList sceneQueueMid = new NodeList();
	static float[] screenPos = new float[3];
	static boolean scriptFlag;
	static float scrollVelocityX;
	static float scrollVelocityY;
	static int selectedPage;
	static int selectedTab;
	static boolean sendPositionFlag;
	static byte[] sessionKey;
	static boolean settingsDirty;
	static String settingsString;
	static boolean[] shakeActive = new boolean[5];
	static int[] shakeAmplitude = new int[5];
	static int[] shakeFrequencies = new int[5];
	static int[] shakeJitter = new int[5];
	static int[] shakePhase = new int[5];
	static int shakeTimer;
	static int shakeXStep;
	static int shakeYStep;
	static boolean skipFade;
	static boolean skipScrollFade;
	static int slotIndex;
	static int[] slotWidths = new int[32];
	static int sourcePlane = 802740285;
	static int startTick;
	static long startTime;
	static int startX;
	static int startY;
	static Actor2 staticArchive;
	static String statusText;
	static boolean subscriptionActive;
	static int swayX;
	static int swayXStep;
	static int swayY;
	static int swayYStep;
	static int[] tabIcons = new int[8];
	static int targetIndex;
	static int targetPlane = -1900814587;
	/** The camera path curves (0 the source, 1 the target): control points x, height, z. */
	static int[][][] terrainHeights = new int[2][][];
	static int tickCounter;
	static NodeList timedEffects = new NodeList();
	static int tintAlpha;
	static int tintBlue;
	static int tintGreen;
	static int tintRed;
	static Matrix transform;
	static boolean useSecure;
	static VarDefaults varDefaults;
	static int viewHeight;
	static int viewOffsetX;
	static int viewOffsetY;
	static int viewRadius;
	static int viewWidth;
	static int viewY;
	static Viewport2 viewport = new Viewport2();
	static int viewportX;
	static int visibleCount;
	static int[] visibleIds = new int[32768];
	static int waveCounter;
	static NodeTable widgetCache = new NodeTable(8);
	static int widgetCount;
	static Widget[] widgetSlots;
	static RegionScene world = new RegionScene();
	static int worldIndex;

	/** The camera path curves, under the name the curve scripts use. */
	static int[][][] curveControl = terrainHeights;
	/** The clip slots' dirty flags of the last frame, under the name the widget drawing uses. */
	static boolean[] visibleSlots = hiddenFlags;
	/** The client's connections, the game's and the lobby's (AnimationFrame.pickFallbackClient), which the console's breakcon breaks. */
	static Connection[] localPlayers = {netStream, bufferA};

	static {
		for (int i = 0; i < CLIP_SLOTS; i++) {
			clipRects[i] = new java.awt.Rectangle();
		}
	}
}
