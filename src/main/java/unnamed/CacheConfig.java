/*
 * Loads the client's icon and marker models and three full entries from archive stores, and keeps
 * the group ids they are found by. It also holds a few blending and script-stack helpers. The
 * readMapIds family and OpcodeReader.loadIconIds look each group up by name and store its id in
 * static fields here and in other classes. The loadModels family then reads those same fields, so
 * an id reader must run first. In the same way, readFullIds fills the p11, p12 and b12 ids that
 * loadFullEntries uses. Every loaded array is a static field shared across the client, and
 * clearEntries drops the entries and model arrays again.
 */
package unnamed;

public class CacheConfig {
	
	/**
	 * Built from the mapflag group by the loadModels methods, each model first shifted by a random
	 * offset between -25 and 24 on every axis; clearEntries sets it back to null.
	 */
	static Cell[] scatterModels;

	
	/**
	 * Set together with p11FullId by readFullIds and its two twins, and read by getFullIds and
	 * loadFullEntries.
	 */
	static int p12FullId;

	
	static int p11FullId;

	/**
	 * This and the other group id fields are filled by readMapIds, readMapIdsAlt and
	 * OpcodeReader.loadIconIds, and read back by the loadModels methods to pick which group to
	 * load.
	 */
	static int hintHeadiconsId;

	
	static int headiconsPkId;

	
	static int mapFlagId;

	static int nameIconsId;

	static int compassId;

	
	/**
	 * Filled by loadFullEntries from the p11_full id and nulled by clearEntries; b12Entry follows
	 * the same path with the b12_full id.
	 */
	static public CacheEntry2 p11Entry;

	static int hintMapmarkersId;

	static public CacheEntry2 b12Entry;

	/**
	 * Built from the name_icons group, each model shifted by a random offset between -12 and 11
	 * per axis before it is built.
	 */
	static public Cell[] dotModels;

	protected static CacheSprite cachedSprite;

	public static ArchiveStore configArchive;

	/** The RSA exponent that MapRegionLoader checks the update server's master index with. */
	public static java.math.BigInteger options;

	/** The RSA modulus that goes with options. */
	public static java.math.BigInteger limits;

	/**
	 * Cosine interpolation from a to b: frac 0 gives a, frac equal to scale gives b, and the
	 * weight of b eases in and out between them (16-bit fixed point).
	 */
	static final int interpolate(int a, int b, int frac, int scale, byte guard) {
		// Example: frac 1 of scale 2 gives cos(pi/2) = 0 and weight 32768, so a = 0, b = 100
		// returns 0 + (100 * 32768 >> 16) = 50.
		int weight = (int) ((1.0 - Math.cos(Math.PI * frac / scale)) * 32768.0);
		// Each product is shifted down 16 bits on its own, so halves are truncated separately;
		// keep a and b between -32768 and 32767 so a product with a weight of up to 65536 stays
		// within int range.
		return (a * (65536 - weight) >> 16) + (b * weight >> 16);
	}

	/**
	 * For each group it loads every model with ModelDataLoader.loadAll, sizes the target array to
	 * the count returned and fills slot i with cache.build of model i, so an empty group leaves an
	 * empty array, not null. Targets are replaced one after another in a fixed order, so a failure
	 * partway leaves the earlier arrays new and the later ones as they were.
	 */
	public static void loadModels(final Actor2 cache, final ArchiveStore js5) {
		final ModelData2[] bodyModels = ModelDataLoader.loadAll(js5, CacheConfig.headiconsPkId * 422060887, 0);
		HeadIconModels.pkModels = new Cell[bodyModels.length];
		for (int i = 0; i < bodyModels.length; ++i) {
			HeadIconModels.pkModels[i] = cache.build(bodyModels[i], true);
		}
		final ModelData2[] data = ModelDataLoader.loadAll(js5, ArgChecker.headiconsPrayerId * 1300791513, 0);
		Region.cacheArray = new Cell[data.length];
		for (int i = 0; i < data.length; ++i) {
			Region.cacheArray[i] = cache.build(data[i], true);
		}
		ModelData2[] modelData = ModelDataLoader.loadAll(js5, -1610488977 * CacheConfig.hintHeadiconsId, 0);
		HintIcons.headiconModels = new Cell[modelData.length];
		for (int k = 0; k < modelData.length; ++k) {
			HintIcons.headiconModels[k] = cache.build(modelData[k], true);
		}
		modelData = ModelDataLoader.loadAll(js5, 1279203467 * CacheConfig.hintMapmarkersId, 0);
		FrameSlot.mapMarkerModels = new Cell[modelData.length];
		for (int i2 = 0; i2 < modelData.length; ++i2) {
			FrameSlot.mapMarkerModels[i2] = cache.build(modelData[i2], true);
		}
		modelData = ModelDataLoader.loadAll(js5, CacheConfig.mapFlagId * -1090022361, 0);
		CacheConfig.scatterModels = new Cell[modelData.length];
		final int n = 25;
		// each model is shifted by a random offset in [-n, n)
		for (int i3 = 0; i3 < modelData.length; ++i3) {
			// offset changes the model data in place before build, so the built model carries the
			// shift; every axis of every model draws its own random value, and the arrays differ
			// from one call to the next.
			modelData[i3].offset(-n + (int)(Math.random() * n * 2.0), -n + (int)(Math.random() * n * 2.0), -n + (int)(Math.random() * n * 2.0));
			CacheConfig.scatterModels[i3] = cache.build(modelData[i3], true);
		}
		modelData = ModelDataLoader.loadAll(js5, -1162370953 * SpriteLayer.crossId, 0);
		ProgressBar.crossModels = new Cell[modelData.length];
		for (int i4 = 0; i4 < modelData.length; ++i4) {
			ProgressBar.crossModels[i4] = cache.build(modelData[i4], true);
		}
		modelData = ModelDataLoader.loadAll(js5, -1628479219 * DefinitionStore.mapdotsId, 0);
		Assets.mapdotModels = new Cell[modelData.length];
		// Map dots use the smaller spread of 12, giving offsets from -12 to 11 per axis, the same
		// as name icons below.
		final int n2 = 12;
		for (int i5 = 0; i5 < modelData.length; ++i5) {
			modelData[i5].offset(-n2 + (int)(Math.random() * n2 * 2.0), -n2 + (int)(Math.random() * n2 * 2.0), -n2 + (int)(Math.random() * n2 * 2.0));
			Assets.mapdotModels[i5] = cache.build(modelData[i5], true);
		}
		modelData = ModelDataLoader.loadAll(js5, CacheConfig.nameIconsId * 704444183, 0);
		CacheConfig.dotModels = new Cell[modelData.length];
		final int j = 12;
		for (int k2 = 0; k2 < modelData.length; ++k2) {
			modelData[k2].offset(-j + (int)(Math.random() * j * 2.0), -j + (int)(Math.random() * j * 2.0), -j + (int)(Math.random() * j * 2.0));
			CacheConfig.dotModels[k2] = cache.build(modelData[k2], true);
		}
		// The compass and otherlevel groups are read with load, not loadAll, so each yields one
		// built model rather than an array.
		ProgressBar.compassModel = cache.build(ModelDataLoader.load(js5, CacheConfig.compassId * 1921676107, 0), true);
		Hud.otherLevelModel = cache.build(ModelDataLoader.load(js5, FrameSlotRecord.nextId * -1170062465, 0), true);
		modelData = ModelDataLoader.loadAll(js5, 1986979055 * ResourceKey.hintMapedgeId, 0);
		AssetCache.cachedSprites = new Cell[modelData.length];
		for (int k3 = 0; k3 < modelData.length; ++k3) {
			AssetCache.cachedSprites[k3] = cache.build(modelData[k3], true);
		}
	}

	/**
	 * readFullIds, reloadFullIds and refreshFullIds make the same three lookups; the b12_full id
	 * is kept in FullIds.counter, not in this class, and getFullIds and loadFullEntries read it
	 * back from there.
	 */
	public static void readFullIds(final ArchiveStore js5) {
		CacheConfig.p11FullId = js5.lookupId("p11_full", (byte) 16) * -1080203937;
		CacheConfig.p12FullId = js5.lookupId("p12_full", (byte) 16) * 678110339;
		FullIds.counter = js5.lookupId("b12_full", (byte) 16) * -1316877469;
	}

	public static void reloadFullIds(final ArchiveStore js5) {
		CacheConfig.p11FullId = js5.lookupId("p11_full", (byte) 16) * -1080203937;
		CacheConfig.p12FullId = js5.lookupId("p12_full", (byte) 16) * 678110339;
		FullIds.counter = js5.lookupId("b12_full", (byte) 16) * -1316877469;
	}

	public static void refreshFullIds(final ArchiveStore js5) {
		CacheConfig.p11FullId = js5.lookupId("p11_full", (byte) 16) * -1080203937;
		CacheConfig.p12FullId = js5.lookupId("p12_full", (byte) 16) * 678110339;
		FullIds.counter = js5.lookupId("b12_full", (byte) 16) * -1316877469;
	}

	/**
	 * Each name is looked up in the given store and the result is stored in the field that the
	 * matching loadModels step reads; readMapIdsAlt and OpcodeReader.loadIconIds make exactly the
	 * same lookups.
	 */
	public static void readMapIds(final ArchiveStore js5) {
		CacheConfig.headiconsPkId = js5.lookupId("headicons_pk", (byte) 16) * -983599001;
		ArgChecker.headiconsPrayerId = js5.lookupId("headicons_prayer", (byte) 16) * 1696857961;
		CacheConfig.hintHeadiconsId = js5.lookupId("hint_headicons", (byte) 16) * -1681990769;
		CacheConfig.hintMapmarkersId = js5.lookupId("hint_mapmarkers", (byte) 16) * -1992388829;
		CacheConfig.mapFlagId = js5.lookupId("mapflag", (byte) 16) * 638360471;
		SpriteLayer.crossId = js5.lookupId("cross", (byte) 16) * -60278457;
		DefinitionStore.mapdotsId = js5.lookupId("mapdots", (byte) 16) * 580212165;
		CacheConfig.nameIconsId = js5.lookupId("name_icons", (byte) 16) * -1080184665;
		ShadowConfig.floorShadowsId = js5.lookupId("floorshadows", (byte) 16) * -1273888199;
		CacheConfig.compassId = js5.lookupId("compass", (byte) 16) * 647233123;
		FrameSlotRecord.nextId = js5.lookupId("otherlevel", (byte) 16) * 2064743551;
		ResourceKey.hintMapedgeId = js5.lookupId("hint_mapedge", (byte) 16) * -152778225;
	}

	public static void readMapIdsAlt(final ArchiveStore js5) {
		CacheConfig.headiconsPkId = js5.lookupId("headicons_pk", (byte) 16) * -983599001;
		ArgChecker.headiconsPrayerId = js5.lookupId("headicons_prayer", (byte) 16) * 1696857961;
		CacheConfig.hintHeadiconsId = js5.lookupId("hint_headicons", (byte) 16) * -1681990769;
		CacheConfig.hintMapmarkersId = js5.lookupId("hint_mapmarkers", (byte) 16) * -1992388829;
		CacheConfig.mapFlagId = js5.lookupId("mapflag", (byte) 16) * 638360471;
		SpriteLayer.crossId = js5.lookupId("cross", (byte) 16) * -60278457;
		DefinitionStore.mapdotsId = js5.lookupId("mapdots", (byte) 16) * 580212165;
		CacheConfig.nameIconsId = js5.lookupId("name_icons", (byte) 16) * -1080184665;
		ShadowConfig.floorShadowsId = js5.lookupId("floorshadows", (byte) 16) * -1273888199;
		CacheConfig.compassId = js5.lookupId("compass", (byte) 16) * 647233123;
		FrameSlotRecord.nextId = js5.lookupId("otherlevel", (byte) 16) * 2064743551;
		ResourceKey.hintMapedgeId = js5.lookupId("hint_mapedge", (byte) 16) * -152778225;
	}

	public static int[] getFullIds() {
		// Builds a new array on each call, in the order p11, p12, b12, so a caller may change it
		// without touching the fields; getFullIdsCopy builds the same array.
		return new int[] { -945539425 * CacheConfig.p11FullId, CacheConfig.p12FullId * -1873720789, FullIds.counter * 1616891467 };
	}

	/**
	 * This method, getChunkSize, getGridSize and getBorderSize each return the fixed value 12 and
	 * read no state.
	 */
	public static int getTileSize() {
		return 12;
	}

	public static void loadFullEntries(final Actor2 cache) {
		// Each id is used twice against client.defaultFont: loadEntry gives the entry kept here or
		// in ViewportHelper, and loadInfo gives the matching layout info kept in FontRegistry or
		// ModelLoader. The ids come from readFullIds, which must have run first.
		CacheConfig.p11Entry = (CacheEntry2) Assets.fontLoader.loadEntry(client.defaultFont, CacheConfig.p11FullId * -945539425, true, true, (byte) -103);
		FontRegistry.regularLayout = Assets.fontLoader.loadInfo(client.defaultFont, CacheConfig.p11FullId * -945539425, (byte) 1);
		ViewportHelper.p12Entry = (CacheEntry2) Assets.fontLoader.loadEntry(client.defaultFont, -1873720789 * CacheConfig.p12FullId, true, true, (byte) -105);
		FontRegistry.boldLayout = Assets.fontLoader.loadInfo(client.defaultFont, CacheConfig.p12FullId * -1873720789, (byte) 1);
		CacheConfig.b12Entry = (CacheEntry2) Assets.fontLoader.loadEntry(client.defaultFont, 1616891467 * FullIds.counter, true, true, (byte) -55);
		ModelLoader.b12Info = Assets.fontLoader.loadInfo(client.defaultFont, 1616891467 * FullIds.counter, (byte) 1);
	}

	/**
	 * Repeats loadModels step for step, including the random offsets, and writes the same static
	 * arrays.
	 */
	public static void loadModelsAlt(final Actor2 cache, final ArchiveStore js5) {
		final ModelData2[] bodyModels = ModelDataLoader.loadAll(js5, CacheConfig.headiconsPkId * 422060887, 0);
		HeadIconModels.pkModels = new Cell[bodyModels.length];
		for (int i = 0; i < bodyModels.length; ++i) {
			HeadIconModels.pkModels[i] = cache.build(bodyModels[i], true);
		}
		final ModelData2[] data = ModelDataLoader.loadAll(js5, ArgChecker.headiconsPrayerId * 1300791513, 0);
		Region.cacheArray = new Cell[data.length];
		for (int i = 0; i < data.length; ++i) {
			Region.cacheArray[i] = cache.build(data[i], true);
		}
		ModelData2[] modelData = ModelDataLoader.loadAll(js5, -1610488977 * CacheConfig.hintHeadiconsId, 0);
		HintIcons.headiconModels = new Cell[modelData.length];
		for (int k = 0; k < modelData.length; ++k) {
			HintIcons.headiconModels[k] = cache.build(modelData[k], true);
		}
		modelData = ModelDataLoader.loadAll(js5, 1279203467 * CacheConfig.hintMapmarkersId, 0);
		FrameSlot.mapMarkerModels = new Cell[modelData.length];
		for (int i2 = 0; i2 < modelData.length; ++i2) {
			FrameSlot.mapMarkerModels[i2] = cache.build(modelData[i2], true);
		}
		modelData = ModelDataLoader.loadAll(js5, CacheConfig.mapFlagId * -1090022361, 0);
		CacheConfig.scatterModels = new Cell[modelData.length];
		final int n = 25;
		for (int i3 = 0; i3 < modelData.length; ++i3) {
			modelData[i3].offset(-n + (int)(Math.random() * n * 2.0), -n + (int)(Math.random() * n * 2.0), -n + (int)(Math.random() * n * 2.0));
			CacheConfig.scatterModels[i3] = cache.build(modelData[i3], true);
		}
		modelData = ModelDataLoader.loadAll(js5, -1162370953 * SpriteLayer.crossId, 0);
		ProgressBar.crossModels = new Cell[modelData.length];
		for (int i4 = 0; i4 < modelData.length; ++i4) {
			ProgressBar.crossModels[i4] = cache.build(modelData[i4], true);
		}
		modelData = ModelDataLoader.loadAll(js5, -1628479219 * DefinitionStore.mapdotsId, 0);
		Assets.mapdotModels = new Cell[modelData.length];
		final int n2 = 12;
		for (int i5 = 0; i5 < modelData.length; ++i5) {
			modelData[i5].offset(-n2 + (int)(Math.random() * n2 * 2.0), -n2 + (int)(Math.random() * n2 * 2.0), -n2 + (int)(Math.random() * n2 * 2.0));
			Assets.mapdotModels[i5] = cache.build(modelData[i5], true);
		}
		modelData = ModelDataLoader.loadAll(js5, CacheConfig.nameIconsId * 704444183, 0);
		CacheConfig.dotModels = new Cell[modelData.length];
		final int j = 12;
		for (int k2 = 0; k2 < modelData.length; ++k2) {
			modelData[k2].offset(-j + (int)(Math.random() * j * 2.0), -j + (int)(Math.random() * j * 2.0), -j + (int)(Math.random() * j * 2.0));
			CacheConfig.dotModels[k2] = cache.build(modelData[k2], true);
		}
		ProgressBar.compassModel = cache.build(ModelDataLoader.load(js5, CacheConfig.compassId * 1921676107, 0), true);
		Hud.otherLevelModel = cache.build(ModelDataLoader.load(js5, FrameSlotRecord.nextId * -1170062465, 0), true);
		modelData = ModelDataLoader.loadAll(js5, 1986979055 * ResourceKey.hintMapedgeId, 0);
		AssetCache.cachedSprites = new Cell[modelData.length];
		for (int k3 = 0; k3 < modelData.length; ++k3) {
			AssetCache.cachedSprites[k3] = cache.build(modelData[k3], true);
		}
	}

	public static int getChunkSize() {
		return 12;
	}

	public static int getGridSize() {
		return 12;
	}

	public static int getBorderSize() {
		return 12;
	}

	/**
	 * Error is not a RuntimeException, so the catch never runs and every attempt to construct this
	 * class ends in an Error; every other member is static.
	 */
	CacheConfig() throws Throwable {
		try {
			throw new Error();
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "s.<init>(" + ')');
		}
	}

	public static int[] getFullIdsCopy() {
		return new int[] { -945539425 * CacheConfig.p11FullId, CacheConfig.p12FullId * -1873720789, FullIds.counter * 1616891467 };
	}

	/**
	 * Same steps and same target arrays as loadModels.
	 */
	public static void loadModelsB(final Actor2 cache, final ArchiveStore js5) {
		final ModelData2[] bodyModels = ModelDataLoader.loadAll(js5, CacheConfig.headiconsPkId * 422060887, 0);
		HeadIconModels.pkModels = new Cell[bodyModels.length];
		for (int i = 0; i < bodyModels.length; ++i) {
			HeadIconModels.pkModels[i] = cache.build(bodyModels[i], true);
		}
		final ModelData2[] data = ModelDataLoader.loadAll(js5, ArgChecker.headiconsPrayerId * 1300791513, 0);
		Region.cacheArray = new Cell[data.length];
		for (int i = 0; i < data.length; ++i) {
			Region.cacheArray[i] = cache.build(data[i], true);
		}
		ModelData2[] modelData = ModelDataLoader.loadAll(js5, -1610488977 * CacheConfig.hintHeadiconsId, 0);
		HintIcons.headiconModels = new Cell[modelData.length];
		for (int k = 0; k < modelData.length; ++k) {
			HintIcons.headiconModels[k] = cache.build(modelData[k], true);
		}
		modelData = ModelDataLoader.loadAll(js5, 1279203467 * CacheConfig.hintMapmarkersId, 0);
		FrameSlot.mapMarkerModels = new Cell[modelData.length];
		for (int i2 = 0; i2 < modelData.length; ++i2) {
			FrameSlot.mapMarkerModels[i2] = cache.build(modelData[i2], true);
		}
		modelData = ModelDataLoader.loadAll(js5, CacheConfig.mapFlagId * -1090022361, 0);
		CacheConfig.scatterModels = new Cell[modelData.length];
		final int n = 25;
		for (int i3 = 0; i3 < modelData.length; ++i3) {
			modelData[i3].offset(-n + (int)(Math.random() * n * 2.0), -n + (int)(Math.random() * n * 2.0), -n + (int)(Math.random() * n * 2.0));
			CacheConfig.scatterModels[i3] = cache.build(modelData[i3], true);
		}
		modelData = ModelDataLoader.loadAll(js5, -1162370953 * SpriteLayer.crossId, 0);
		ProgressBar.crossModels = new Cell[modelData.length];
		for (int i4 = 0; i4 < modelData.length; ++i4) {
			ProgressBar.crossModels[i4] = cache.build(modelData[i4], true);
		}
		modelData = ModelDataLoader.loadAll(js5, -1628479219 * DefinitionStore.mapdotsId, 0);
		Assets.mapdotModels = new Cell[modelData.length];
		final int n2 = 12;
		for (int i5 = 0; i5 < modelData.length; ++i5) {
			modelData[i5].offset(-n2 + (int)(Math.random() * n2 * 2.0), -n2 + (int)(Math.random() * n2 * 2.0), -n2 + (int)(Math.random() * n2 * 2.0));
			Assets.mapdotModels[i5] = cache.build(modelData[i5], true);
		}
		modelData = ModelDataLoader.loadAll(js5, CacheConfig.nameIconsId * 704444183, 0);
		CacheConfig.dotModels = new Cell[modelData.length];
		final int j = 12;
		for (int k2 = 0; k2 < modelData.length; ++k2) {
			modelData[k2].offset(-j + (int)(Math.random() * j * 2.0), -j + (int)(Math.random() * j * 2.0), -j + (int)(Math.random() * j * 2.0));
			CacheConfig.dotModels[k2] = cache.build(modelData[k2], true);
		}
		ProgressBar.compassModel = cache.build(ModelDataLoader.load(js5, CacheConfig.compassId * 1921676107, 0), true);
		Hud.otherLevelModel = cache.build(ModelDataLoader.load(js5, FrameSlotRecord.nextId * -1170062465, 0), true);
		modelData = ModelDataLoader.loadAll(js5, 1986979055 * ResourceKey.hintMapedgeId, 0);
		AssetCache.cachedSprites = new Cell[modelData.length];
		for (int k3 = 0; k3 < modelData.length; ++k3) {
			AssetCache.cachedSprites[k3] = cache.build(modelData[k3], true);
		}
	}

	public static void loadFullEntriesAlt(final Actor2 cache) {
		// Delegates to loadFullEntries, so the same full ids must already be read.
		loadFullEntries(cache);
	}

	/**
	 * Sets the three entries and every model array built by the loadModels methods back to null.
	 * The layout infos from loadFullEntries and all id fields keep their values, so loadModels can
	 * run again without a new id lookup.
	 */
	static void clearEntries() {
		CacheConfig.p11Entry = null;
		ViewportHelper.p12Entry = null;
		CacheConfig.b12Entry = null;
		HeadIconModels.pkModels = null;
		Region.cacheArray = null;
		HintIcons.headiconModels = null;
		FrameSlot.mapMarkerModels = null;
		CacheConfig.scatterModels = null;
		ProgressBar.crossModels = null;
		Assets.mapdotModels = null;
		CacheConfig.dotModels = null;
		ProgressBar.compassModel = null;
		Hud.otherLevelModel = null;
		AssetCache.cachedSprites = null;
	}

	/**
	 * Nulls exactly the same fields as clearEntries.
	 */
	static void clearEntriesAlt() {
		CacheConfig.p11Entry = null;
		ViewportHelper.p12Entry = null;
		CacheConfig.b12Entry = null;
		HeadIconModels.pkModels = null;
		Region.cacheArray = null;
		HintIcons.headiconModels = null;
		FrameSlot.mapMarkerModels = null;
		CacheConfig.scatterModels = null;
		ProgressBar.crossModels = null;
		Assets.mapdotModels = null;
		CacheConfig.dotModels = null;
		ProgressBar.compassModel = null;
		Hud.otherLevelModel = null;
		AssetCache.cachedSprites = null;
	}

	/**
	 * Scans CharClassRegistry.getAll in array order and returns the first entry whose value field
	 * reads as type, or null when none does. n has to be 683874741 or an IllegalStateException is
	 * thrown, but that check sits inside the loop, so an empty registry returns null whatever n
	 * is.
	 */
	static CharClass findWidgetInfoById(final int type, final int n) {
		try {
			final CharClass[] widgetInfoArr = CharClassRegistry.getAll(-1587072853);
			for (int i = 0; i < widgetInfoArr.length; ++i) {
				if (n != 683874741) {
					throw new IllegalStateException();
				}
				final CharClass widgetInfo = widgetInfoArr[i];
				if (type == 1023979771 * widgetInfo.value) {
					if (n != 683874741) {
						throw new IllegalStateException();
					}
					return widgetInfo;
				}
			}
			return null;
		} catch (final RuntimeException ex) {
			// Any runtime failure, including the IllegalStateException above, is rethrown as what
			// MapRegionLoader.wrapException builds from it and the method tag, as in the other try
			// blocks of both files.
			throw MapRegionLoader.wrapException(ex, "s.a(" + ')');
		}
	}

	static final void pushGameValue(final ScriptState frame, int dummy) {
		try {
			// The stack size field is updated before the index is worked out, and the value is
			// written one slot below the updated size. popWidgetValue steps the field the other
			// way and reads at the updated size itself, so the two mirror each other.
			frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.secondaryCounter.readValue((byte) -114);
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "s.ano(" + ')');
		}
	}

	static final void popWidgetValue(final Widget wi, final WidgetList wo, final ScriptState frame, final byte dummy) {
		try {
			// The popped int is stored, scaled, in stackValue, and only after that is the widget
			// passed to ArchiveLoader3.markDirty.
			wi.stackValue = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] * 137753177;
			ArchiveLoader3.markDirty(wi, 1481191054);
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "s.fh(" + ')');
		}
	}

	static final void resetWidgetState(final Widget wi, final WidgetList wo, final ScriptState frame, final int dummy) {
		try {
			// Mode, player index and progress are set every time, whatever the child index or list
			// state.
			wi.mode = 1186514087;
			wi.playerIndex = -750035105 * client.localPlayerIndex;
			wi.progress = 0;
			// The player message goes out only when the widget's child index reads as -1 and wo is
			// not enabled.
			if (wi.childIndex * -870117321 == -1 && !wo.enabled) {
				TileUpdateBuilder.sendPlayerMessage(wi.id * -1982078391, (short) 29866);
			}
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "s.gy(" + ')');
		}
	}

	// interpolates between c1 and c2 with a weight taken from the lookup table
	static final int blendColor(final int c1, final int c2, final int step, final int n, final byte dummy) {
		try {
			// The shift binds after the subtraction, so t is half of 65536 minus the table entry;
			// step from 0 to n indexes the table from 0 to 8192. An entry of 65536 gives t = 0 and
			// returns c1, and an entry of -65536 gives t = 65536 and returns c2. An n of 0 raises
			// ArithmeticException, which is wrapped like any other failure.
			final int t = 65536 - Trig.table[8192 * step / n] >> 1;
			return (c1 * (65536 - t) >> 16) + (c2 * t >> 16);
		} catch (final RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "s.f(" + ')');
		}
	}

	/**
	 * What script op 312 (OpcodeTable.dispatchOpcode) does to the component it names; that code is
	 * not in this part of the program, so it throws AbsentScriptOp as the absent handlers do. The
	 * guard is ignored.
	 */
	static void resetFbState(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(312);
	}
}
