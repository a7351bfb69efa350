package unnamed;

/**
 * The world the client shows (client.world): the loaded map region, sizeX by sizeY tiles (104
 * square unless a region says otherwise), its scene (the Context the placed things stand in, null
 * while no region is built), the absolute tile of its south-west corner (base), its tile
 * settings by plane, x and y (flags: bit 0x2 on plane 1 a bridge, 0x4 a roof), the per-frame
 * visibility stamps of its tiles (tileFlags, by plane, x and y: the renderers and the flood fill
 * stamp them with the low byte of the animation counter, and none means nothing is hidden),
 * the ground heights of each plane (heightMaps), the world's mode, the server time base of the
 * session, and the requests to build a scene (the region rebuild that comes with the first game
 * packet, the default scene), oldest first, until the region loader takes them.
 *
 * The world is dropped (clear, reset(byte), clearWorld) when the session ends: region, scene,
 * heights, environment and queued requests go. When a setting or debug state that the built
 * scene depends on changes, the scene is rebuilt under it (reset, refresh, clear(short),
 * clearScene, resetScene, update): the request built last is queued again.
 *
 * The callers name its getters variously: the width is getSizeX, getWidth, getWidthTiles,
 * getRowCount and getMaxX; the length (along y, which the movement code calls z) is getSizeY,
 * getSizeZ, getHeight, getHeightTiles, getColumnCount, getMaxY and getPlane (the minimap's flip);
 * the scene is getContext, getScene, getCurrent, create, getRoot, peek, getSelected and
 * getMapData; the base is getBase, getPlayerPosition, getPosition, getOrigin, getRegion,
 * currentTile and getLocalPosition; the tile settings are getFlags, getLightData, getCollisionMap
 * and getFloorMap; the visibility stamps are getTileFlags, getTileGrid and getLightMap; the
 * definitions (objects and items alike) are definitions, getObjectLoader, getItemTable, getItems,
 * getItemLoader and getTileGrid(int). Each hands on to one field.
 */
public class RegionScene {
	int sizeX = 104;
	int sizeY = 104;
	Context scene;
	PlayerPosition base;
	LightData flags;
	byte[][][] tileFlags;
	WorldMode mode = WorldMode.NORMAL;
	/** What the region adds to the brightness option when the scene is lit; 0 unless it says. */
	int brightness;
	/** The server time base, set when the session's clock is synced; encoded: read as timeBase * 6166521742569431477L. */
	long timeBase;
	boolean timeSynced;
	/** The ground height at each tile corner, by plane. */
	HeightMap[] heightMaps;
	/** The debug switch the console's command 20 toggles. */
	FlagHolder flagHolder;
	/** The build requests not yet taken, oldest first. */
	final java.util.LinkedList requests = new java.util.LinkedList();
	/** The request queued last, queued again for a rebuild. */
	ModelDecoder2 lastRequest;
	/**
	 * The lighting, fog and sky of the region's zones (eight tiles square each), which the frame
	 * eases toward the zone the player stands in (getAnimator).
	 */
	Scene environment;

	public int getSizeX(int guard) {
		return this.sizeX;
	}

	public int getSizeY(int guard) {
		return this.sizeY;
	}

	public int getSizeZ(int guard) {
		return this.sizeY;
	}

	public int getWidth(int guard) {
		return this.sizeX;
	}

	public int getHeight(int guard) {
		return this.sizeY;
	}

	public int getWidthTiles(int guard) {
		return this.sizeX;
	}

	public int getHeightTiles(int guard) {
		return this.sizeY;
	}

	public int getRowCount(int guard) {
		return this.sizeX;
	}

	public int getColumnCount(int guard) {
		return this.sizeY;
	}

	public int getMaxX(int guard) {
		return this.sizeX;
	}

	public int getMaxY(int guard) {
		return this.sizeY;
	}

	public int getPlane(int guard) {
		return this.sizeY;
	}

	public Context getContext(int guard) {
		return this.scene;
	}

	public Context getScene(int guard) {
		return this.scene;
	}

	public Context getCurrent(int guard) {
		return this.scene;
	}

	public Context create(int guard) {
		return this.scene;
	}

	public Context getRoot(int guard) {
		return this.scene;
	}

	public Context peek(int guard) {
		return this.scene;
	}

	public Context getSelected(int guard) {
		return this.scene;
	}

	public Context getMapData(int guard) {
		return this.scene;
	}

	public PlayerPosition getBase(int guard) {
		return this.base;
	}

	public PlayerPosition getPlayerPosition(int guard) {
		return this.base;
	}

	public PlayerPosition getPosition(int guard) {
		return this.base;
	}

	public PlayerPosition getOrigin(int guard) {
		return this.base;
	}

	public PlayerPosition getRegion(int guard) {
		return this.base;
	}

	public PlayerPosition currentTile(int guard) {
		return this.base;
	}

	public PlayerPosition getLocalPosition(int guard) {
		return this.base;
	}

	public LightData getFlags(int guard) {
		return this.flags;
	}

	public LightData getLightData(int guard) {
		return this.flags;
	}

	public LightData getCollisionMap(int guard) {
		return this.flags;
	}

	public LightData getFloorMap(int guard) {
		return this.flags;
	}

	public byte[][][] getTileFlags(byte guard) {
		return this.tileFlags;
	}

	public byte[][][] getTileGrid(byte guard) {
		return this.tileFlags;
	}

	public byte[][][] getLightMap(byte guard) {
		return this.tileFlags;
	}

	/**
	 * The object definitions' cache, under the name the login reads it by to hand on the members
	 * flag of the world (as the file chooser's world switch does through setMembers).
	 */
	public AssetCache getOptions(int guard) {
		return ObjectRegistry.loader;
	}

	public void setTerrain(byte[][][] tileFlags, int guard) {
		this.tileFlags = tileFlags;
	}

	public AssetCache definitions(int guard) {
		return ObjectRegistry.loader;
	}

	/** The object definitions, under the name the zone update that sets a value on one reads them by. */
	public AssetCache getEntries(int guard) {
		return ObjectRegistry.loader;
	}

	/** The object definition id (getLayer().getSlot: the script op that reads its params). */
	public Batch getSlot(int id, int guard) {
		return ObjectRegistry.loader.get(id, guard);
	}

	public AssetCache getObjectLoader(int guard) {
		return ObjectRegistry.loader;
	}

	public AssetCache getItemTable(int guard) {
		return ObjectRegistry.loader;
	}

	public AssetCache getItems(int guard) {
		return ObjectRegistry.loader;
	}

	public AssetCache getItemLoader(int guard) {
		return ObjectRegistry.loader;
	}

	public AssetCache getTileGrid(int guard) {
		return ObjectRegistry.loader;
	}

	/** The map's static elements the minimap draws (Camera.staticElements). */
	public TileData getTileData(int guard) {
		return Camera.staticElements;
	}

	public Scene getAnimator(byte guard) {
		return this.environment;
	}

	/** The view's pitch, 0 to 16383, that widgets showing the world turn their models by. */
	public int getYawA(int guard) {
		return RsaKeys.cameraPitch * 654108693;
	}

	/** The view's yaw, 0 to 16383, that widgets showing the world turn their models by. */
	public int getYawB(int guard) {
		return AudioConfig.cameraYaw * 226938369;
	}

	/** The near and far planes the game view camera (CameraManager.camera) projects with. */
	public float getNearPlane(int guard) {
		return CameraManager.camera.minSize;
	}

	public float getFarPlane(int guard) {
		return CameraManager.camera.maxSize;
	}

	public WorldMode getMode(byte guard) {
		return this.mode;
	}

	public int getBrightness(byte guard) {
		return this.brightness;
	}

	/**
	 * The ground heights as one array by plane, x and y, as the camera controllers follow the
	 * ground (getCamera().pose): pose[plane] holds the same arrays as heightMaps[plane], and
	 * whatever sets the one sets the other.
	 */
	int[][][] pose;

	public RegionScene getCamera(int guard) {
		return this;
	}

	/** The world itself is dropped at the session's end (clear(byte)) under these names. */
	public RegionScene getHints(byte guard) {
		return this;
	}

	/** The world itself rebuilds its scene (refresh) when the world view is reset. */
	public RegionScene getSection(byte guard) {
		return this;
	}

	/** The world itself drops its minimap picture (invalidate) when the local player is placed anew. */
	public RegionScene getMinimap(byte guard) {
		return this;
	}

	/**
	 * Drops the minimap's picture of the region and the plane it was built for, so that it is built
	 * again (UpdateDecoder.clearCachedState).
	 */
	public void invalidate(byte guard) {
		UpdateDecoder.clearCachedState((byte) 0);
	}

	/**
	 * The lighting, fog and sky of the region's zones (environment) under the names the interface
	 * model draw (resetState: the plain lighting) and the game tick (apply: eased toward the zone
	 * the player stands in) take them by.
	 */
	public Scene selectPlane(byte guard) {
		return this.environment;
	}

	public Scene getUpdater(byte guard) {
		return this.environment;
	}

	/** The world itself places and removes the things on its tiles (addAction, addActionExtended). */
	public RegionScene getLayer(int guard) {
		return this;
	}

	// Removes the thing of kind on tile (tileX, tileY) of plane from the scene: no file shows how the
	// scene's tiles hold the things placed on them.
	public void addAction(Actor2 toolkit, int plane, int kind, int tileX, int tileY, byte guard) {
		throw new UnsupportedOperationException("removing a placed thing from the scene is not in this part of the program");
	}

	// Places object id (its size, rotation and style) on tile (tileX, tileY) of plane, its floor
	// level: no file shows how the scene's tiles hold the things placed on them.
	public void addActionExtended(Actor2 toolkit, int level, int plane, int tileX, int tileY, int id, int sizeX, int sizeY, int rotation, int style, int guard) {
		throw new UnsupportedOperationException("placing an object in the scene is not in this part of the program");
	}

	/** The world itself holds its level data: the heights by plane and the debug flag holder. */
	public RegionScene getTerrain(int guard) {
		return this;
	}

	public RegionScene getLevelData(int guard) {
		return this;
	}

	/**
	 * The world itself rebuilds its scene when the settings it was built under change (a preset
	 * applied, the settings reloaded): the callers take it by these names and call refresh or update.
	 */
	public RegionScene getSceneAt(byte guard) {
		return this;
	}

	public RegionScene getActive(byte guard) {
		return this;
	}

	public RegionScene getHandler(byte guard) {
		return this;
	}

	/** Queues a request to build a scene: a region's rebuild message, or the default scene. */
	public void enqueue(ModelDecoder2 request, byte guard) {
		synchronized (this.requests) {
			this.requests.addLast(request);
		}
		this.lastRequest = request;
	}

	public void addScene(ModelDecoder2 request, byte guard) {
		this.enqueue(request, guard);
	}

	/** Queues the request built last again, unless it still waits, so the scene is rebuilt. */
	public void reset(short guard) {
		ModelDecoder2 request = this.lastRequest;
		if (request != null) {
			synchronized (this.requests) {
				if (this.requests.contains(request)) {
					return;
				}
			}
			this.enqueue(request, (byte) 0);
		}
	}

	public void refresh(short guard) {
		this.reset(guard);
	}

	public void clear(short guard) {
		this.reset(guard);
	}

	public void clearScene(short guard) {
		this.reset(guard);
	}

	public void resetScene(short guard) {
		this.reset(guard);
	}

	public void update(short guard) {
		this.reset(guard);
	}

	/** Drops the world when the session ends: its region, scene, heights and requests. */
	public void clear(byte guard) {
		synchronized (this.requests) {
			this.requests.clear();
		}
		this.lastRequest = null;
		this.scene = null;
		this.base = null;
		this.flags = null;
		this.heightMaps = null;
		this.pose = null;
		this.environment = null;
		this.mode = WorldMode.NORMAL;
		this.timeSynced = false;
	}

	public void reset(byte guard) {
		this.clear(guard);
	}

	public void clearWorld(short guard) {
		this.clear((byte) 0);
	}

   // Script op 710: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp710(ScriptState state, byte guard) {
      throw new AbsentScriptOp(710);
   }

   // Script op 715: its handler's code is not in this part of the program (AbsentScriptOp).
   static void executeStoreOp(ScriptState state, int guard) {
      throw new AbsentScriptOp(715);
   }

   // Script op 881: its handler's code is not in this part of the program (AbsentScriptOp).
   static void executeTileScript(ScriptState state, int guard) {
      throw new AbsentScriptOp(881);
   }
}
