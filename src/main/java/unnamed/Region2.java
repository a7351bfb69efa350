package unnamed;

/**
 * Loads the world map's element definitions (ObjectDefinition2: the markers' names, labels,
 * category and models) from their group of the config archive and keeps them in definitionCache;
 * the models they name are kept in modelCache. The map view reaches it as Camera.frameBuffer.
 */
public class Region2 {
    /**
     * The scene camera's x, in the units of which 512 make a tile, beside Page.cameraZ and
     * Chunk.cameraY. Read as cameraX * -1967300505, written as x * -1839219881.
     */
    static int cameraX;

    final ArchiveStore configArchive;
    final ArchiveConfig kind;
    final ArchiveStore modelArchive;
    LruCache definitionCache = new LruCache(128);
    LruCache modelCache = new LruCache(64);

    public Region2(ArchiveStore configArchive, ArchiveConfig kind, ArchiveStore modelArchive) {
        this.configArchive = configArchive;
        this.kind = kind;
        this.modelArchive = modelArchive;
    }

    /**
     * The definition for id, decoded from the archive on a miss. A missing file still gives a
     * definition with its defaults, and that is cached too.
     */
    public ObjectDefinition2 get(int id, int guard) {
        ObjectDefinition2 cached;
        synchronized (this.definitionCache) {
            cached = (ObjectDefinition2) this.definitionCache.get(id);
        }

        if (cached != null) {
            return cached;
        }

        byte[] data;
        synchronized (this.configArchive) {
            data = this.configArchive.getFile(this.kind.id * 646641047, id, guard);
        }

        ObjectDefinition2 definition = new ObjectDefinition2();
        definition.world = this;
        if (data != null) {
            definition.readRecords(new ByteBuffer2(data));
        }

        definition.recomputeBounds();
        synchronized (this.definitionCache) {
            this.definitionCache.put(definition, id);
        }

        return definition;
    }

    /** get under the name the map's search (ConfigLoader) calls. */
    public ObjectDefinition2 getDefinition(int id, int guard) {
        return this.get(id, guard);
    }

    /** Empties both caches. */
    public void reset(byte guard) {
        synchronized (this.definitionCache) {
            this.definitionCache.clear(1537249763);
        }

        synchronized (this.modelCache) {
            this.modelCache.clear(1537249763);
        }
    }

    /** Swaps in new empty caches of the given sizes, as the map view does on load and reset. */
    public void resize(int definitions, int models, int guard) {
        this.definitionCache = new LruCache(definitions);
        this.modelCache = new LruCache(models);
    }

   // Script op 269: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp269(ScriptState state, int guard) {
      throw new AbsentScriptOp(269);
   }

   // Script op 363: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp363(ScriptState state, byte guard) {
      throw new AbsentScriptOp(363);
   }

   // Script op 978: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp978(ScriptState state, int guard) {
      throw new AbsentScriptOp(978);
   }

    // Closes the interface an entry of client.widgetCache opened (Item.index): the entry leaves the
    // table when unlink is set (the loops over the table run until it is empty), and the interface
    // is unloaded as InterfaceCloser.close unloads the root one.
    static void closeInterface(Item item, boolean unlink, boolean fromScript, int guard) {
        if (unlink) {
            item.unlink(0);
        }
        InterfaceCloser.close(item.index * -19836455, (byte) 0);
    }

    /** closeInterface under the name the world reset calls it by. */
    static void removeItem(Item item, boolean unlink, boolean fromScript, int guard) {
        closeInterface(item, unlink, fromScript, guard);
    }

    /** closeInterface under the name the script op that closes an entry of type 3 calls it by. */
    static void refreshItem(Item item, boolean unlink, boolean fromScript, int guard) {
        closeInterface(item, unlink, fromScript, guard);
    }

    /**
     * The region loader's step, once a tick before the queued callbacks run: it takes the oldest
     * build request queued to the world (RegionScene.requests) and builds it. A region rebuild (the
     * first packet's rest, MessageKind.worldSync) gives the region's south-west tile as two shorts,
     * x then y (the layout is chosen here: no file shows it). The region is sizeX by sizeY tiles of
     * flat ground with nothing placed on it, as the decoding of the map files is not in this part of
     * the program, and the local player is placed on its tile in it. Other requests build nothing.
     */
    static void tickRegion(int guard) {
        RegionScene world = client.world;
        ModelDecoder2 request;
        synchronized (world.requests) {
            request = (ModelDecoder2) world.requests.pollFirst();
        }
        if (request == null || request.kind != MessageKind.worldSync) {
            return;
        }
        request.data.position = 0;
        int baseX = request.data.readUnsignedShort((byte) 0);
        int baseY = request.data.readUnsignedShort((byte) 0);
        world.base = new PlayerPosition(0, baseX, baseY);
        world.scene = new Context();
        world.heightMaps = new HeightMap[4];
        world.pose = new int[4][][];
        for (int plane = 0; plane < 4; plane++) {
            world.pose[plane] = new int[world.sizeX + 1][world.sizeY + 1];
            world.heightMaps[plane] = new HeightMap(world.pose[plane]);
        }
        world.flags = new LightData();
        world.flags.flags = new byte[4][world.sizeX][world.sizeY];
        world.tileFlags = new byte[4][world.sizeX][world.sizeY];
        world.environment = new Scene(ActionDispatcher.toolkit, CacheConfig.configArchive, world.sizeX >> 3, world.sizeY >> 3);
        PlayerPosition tile = PacketDecoder.playerTile;
        ViewportState.localPlayer.teleportTo(tile.baseX * -1311746247 - baseX, tile.baseY * -1935870687 - baseY, 0);
        // The scene is built: the game view draws it (phase 3, SceneRenderer.drawGameView).
        client.gamePhase = -1343055217;
    }
}
