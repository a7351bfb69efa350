/*
 * Runs the world map view: beginLoad picks an area, loadMap builds it over repeated calls, one
 * stage per call, and the draw methods show a loading bar while stage reads below 100, then the
 * map, its markers and an overview box. State is static and shared: the shown area (connection),
 * its tile origin and extent, the view position in ViewOrigin.posX and PollState.pollCount, the
 * eased zoom and the marker list sceneList. smoothZoomAndMoveCamera eases zoom and view and turns
 * the hit boxes drawNameLabel left in RsaKeys.layers into menu entries. resetWorld undoes a load;
 * init must run before any load.
 */
package unnamed;

public class Camera extends ActiveContext {

	/**
	 * Progress of loadMap. Every read multiplies it by 2017498827. Reads below 10 mean the area's
	 * group is still arriving. Reads below 100 make the draw methods show the loading bar and make
	 * findNearestTileIndex return -2.
	 */
	public static int stage;

	/**
	 * keyA, keyB and keyC2 are the keys setFlag and getFlag compare against, each read through its
	 * own multiplier; they pick flagAlpha, sceneMode and flagC in that order.
	 */
	static int keyA = 0;

	static int keyB;

	/**
	 * A window mode that startLoad saved before switching. finishPendingAction writes it back and
	 * then resets it to the static block's value.
	 */
	static int pendingAction;

	/**
	 * Smooth-move target for the view, relative to baseX and baseY (setCameraTarget subtracts
	 * them). smoothZoomAndMoveCamera moves toward it only while neither reads as -1, and direct
	 * view changes write back the static block's values.
	 */
	static int targetX;

	static int targetY;

	/**
	 * iconsA and iconsB hide marker definitions: isTargetVisible fails a definition whose
	 * reservedA has an entry in iconsA, or whose spacing has one in iconsB. The resetIconCaches
	 * methods empty both.
	 */
	public static NodeTable iconsA;

	/**
	 * When set, smoothZoomAndMoveCamera tests each hit box in RsaKeys.layers against the mouse
	 * position it is given.
	 */
	static boolean resetFlag;

	/**
	 * clickX and clickY hold the tile startLoad was asked to open on. Stage 10 of loadMap centres
	 * there if both are set, then writes back the static block's values.
	 */
	static int clickX;

	static int clickY;

	/**
	 * Set from startLoad's forceTile. It makes stage 10 prefer the requested tile over the
	 * player's own position, even when the player stands inside the area.
	 */
	static boolean clickPending;

	/**
	 * Scratch lines for NameFormatter.split, shared by the drawNameLabel methods, so one label's
	 * lines must be used before the next name is split.
	 */
	static String[] labels;

	/**
	 * hoverId (an element id) and hoverSlot (a definition's spacing) pick which markers
	 * drawMinimapFrame flashes. The setSelectedId methods set one and reset the other, and the
	 * flash running out resets both.
	 */
	static int hoverId;

	static int hoverSlot;

	public static NodeTable iconsB;

	public static boolean pinned;

	/**
	 * One of the sources loadMap builds, in the stage read as 79; resetWorld clears it.
	 */
	static AudioSource audioSource;

	/**
	 * Walker over a marker list; the getNextTarget methods attach it to sceneList and take markers
	 * from it in order.
	 */
	static WindowUpdater updater;

	static int keyC2;

	/**
	 * hideA, hideB and hideC hide named definitions whose mode reads 0, 1 and 2 respectively (see
	 * isTargetVisible).
	 */
	public static boolean hideA;

	public static boolean hideB;

	public static boolean hideC;

	/**
	 * The panel draw passes sceneMode and flagC inverted to drawBorder as its withUnderlays and
	 * withOverlays arguments; setFlag and getFlag reach them by key.
	 */
	static boolean sceneMode;

	static boolean flagC;

	static boolean flagAlpha;

	/** Current map zoom, eased towards zoomTarget; zoomInt is half of it, truncated. */
	static float zoom;

	static float zoomTarget;

	static int zoomInt;

	/** The page of map tiles for zoomInt, rebuilt whenever zoomInt changes. */
	static Page zoomPage;

	/** Tile at the map's top-left corner, rounded down to a multiple of 64. */
	static int baseX;

	static int baseY;

	/** Extent of the loaded map in tiles, whole 64-tile blocks. */
	static int viewWidth;

	static int viewHeight;

	/** Drift of the map colours, stepped by -2..2 on each load: shakeX within ±8, shakeY ±16. */
	static int shakeX;

	static int shakeY;

	/** Screen rectangle that marker icons and names are kept inside. */
	static int boundMinX;

	static int boundMaxX;

	static int boundMinY;

	static int boundMaxY;

	/** The markers of the loaded map. */
	static ChatBuffer sceneList;

	/**
	 * Packed positions and element ids of the area's static elements, read in loadMap's stage 60;
	 * null from resetWorld until then.
	 */
	static TileData staticElements;

	/** Var state that marker definitions test to decide whether they show. */
	static FrameSource archive;

	/**
	 * Passed together with archive to each definition's isInside check.
	 */
	static IntAccessor archiveKey;

	/** Archive holding the map areas and their static elements. */
	static ArchiveStore worldArchive;

	/** The map area being shown; null when no map is loaded. */
	static HitMap connection;

	/** The map element definitions that markers name by elementId. */
	public static Region2 frameBuffer;

	/** Caches that resetWorld shrinks and a map load grows (see loadMap). */
	public static DualCache secondaryBuffer;

	public static AssetCache bufferPool;

	/** The map areas by id; beginLoad picks one from here. */
	public static NodeTable activeNodes;

	/**
	 * The map rectangle being drawn (left, top, right, bottom in map units; top is the larger y)
	 * and the screen rectangle it is drawn into, as setClipRect last set them.
	 */
	static int mapLeft;

	static int mapTop;

	static int mapRight;

	static int mapBottom;

	static int screenLeft;

	static int screenTop;

	static int screenRight;

	static int screenBottom;

	/** The area shown when no other is asked for. */
	public static HitMap defaultHitMap;

	/** Whether the map view is on; scripts read it and setActive changes it. */
	public static boolean enabled;

	static {
		// These starting values double as reset values: other methods write the same constants
		// back into targetX, targetY, clickX, clickY, hoverId, hoverSlot and pendingAction, so
		// changing one here means changing it at every write-back.
		keyB = 1467050041;
		keyC2 = -485647938;
		pendingAction = -1158163977;
		stage = 0;
		targetX = -1162104649;
		targetY = -572839065;
		resetFlag = false;
		clickX = 545719705;
		clickY = -198194621;
		clickPending = false;
		labels = new String[5];
		hoverId = 168565079;
		hoverSlot = 1072990337;
		pinned = false;
		iconsA = new NodeTable(8);
		iconsB = new NodeTable(8);
		// The updater starts on an empty list; getNextTarget attaches it to sceneList before
		// taking markers.
		updater = new WindowUpdater(new ChatBuffer());
		hideA = false;
		hideB = false;
		hideC = false;
		sceneMode = false;
		flagC = false;
		flagAlpha = false;
	}

	public static void resetWorld(boolean keepConnection) {
		// With keepConnection and an area shown, the area's id goes into VarpStore.sharedCounter
		// for flushPendingSound to pass to ScriptOp.play. Otherwise the counter gets the same
		// value flushPendingSound writes after playing.
		if (keepConnection && Camera.connection != null) {
			VarpStore.sharedCounter = Camera.connection.id * 370149673;
		} else {
			VarpStore.sharedCounter = 1742834851;
		}

		// With connection null, loadMap returns at once until beginLoad picks an area, and stage 0
		// makes that load start again from waiting on the archive.
		Camera.connection = null;
		// Dropping the hit-box list makes the hover pass skip; loadMap makes a fresh list in stage
		// 10.
		RsaKeys.layers = null;
		Camera.stage = 0;
		TargetHolder.target = null;
		// Markers belong to the area, so sceneList is emptied along with the static elements.
		Camera.clearScene();
		Camera.sceneList.clear(1709321281);
		Camera.staticElements = null;
		// Clearing ToggleState2.cache makes drawMinimapFrame render the whole-area image again for
		// the next area.
		ToggleState2.cache = null;
		// Cancels any smooth move, so the easing methods do not pull the next area's view toward a
		// stale target.
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		// These are the sources loadMap builds in its stages from 70 on; each is rebuilt on the
		// next load.
		SceneObjectDraw.sceneCacheSet = null;
		OpcodeConstants.dispatcher = null;
		ModelLoader.defaultAd = null;
		Camera.audioSource = null;
		ClientConfig3.buffer = null;
		Utf8Encoder.encoder = null;
		StreamSink.instance = null;
		ScriptOp.dispatcher = null;

		// init creates these three, so they are null before it runs. The sizes set here are the
		// small ones kept while no map is shown. loadMap raises them at stage 10 to 1024 and 256,
		// 256 and 256, and 4096, and sets Renderer.defaultBuffer to 256.
		if (Camera.frameBuffer != null) {
			Camera.frameBuffer.reset((byte) 0);
			Camera.frameBuffer.resize(128, 64, 1630105784);
		}

		if (Camera.secondaryBuffer != null) {
			Camera.secondaryBuffer.resize(64, 64, (byte) 2);
		}

		if (Camera.bufferPool != null) {
			Camera.bufferPool.trim(256, (byte) 73);
		}

		Renderer.defaultBuffer.setCapacity(64, -1053394761);
	}

	// Advances the map loading by one stage per call.
	static final void loadMap(Actor2 surface, ConfigLoader config) {
		// Nothing to build until beginLoad has chosen an area, so calling this with no area does
		// nothing.
		if (Camera.connection == null) {
			return;
		}

		Clock.tick(1852470335);
		Clock.tick(1814139739);

		// Stages are compared on stage * 2017498827. This first block is a separate if, so once
		// the group has arrived the same call goes on into the chain below, of which only one
		// branch runs.
		if (2017498827 * Camera.stage < 10) {
			// Until the area's group, named by connection.name, is in worldArchive, stage is set
			// from a tenth of what worldArchive.lookup returns for it and the call ends;
			// drawMinimapPanel draws stage as the bar's fill width.
			if (!Camera.worldArchive.isLoaded(Camera.connection.name, -1988881335)) {
				Camera.stage = Camera.worldArchive.lookup(Camera.connection.name, -613755713) / 10 * 1188798179;
				return;
			}

			// The group is present, so ConfigRecord is reset before the layout is computed.
			ConfigRecord.reset(730910341);
			Camera.stage = -996920098;
		}

		if (Camera.stage * 2017498827 == 10) {
			// Origin and extent are rounded to whole 64-tile blocks. A minX of 3150 gives baseX
			// 3136 (3150 >> 6 << 6). With maxX 3300, which rounds to 3264, viewWidth is 3264 -
			// 3136 + 64 = 192; the extra 64 covers the last block itself.
			Camera.baseX = Camera.connection.minX * 1259821459 >> 6 << 6;
			Camera.baseY = Camera.connection.minY * 299976339 >> 6 << 6;
			Camera.viewWidth = 64 + ((Camera.connection.maxX * 356762921 >> 6 << 6) - Camera.baseX);
			Camera.viewHeight = ((Camera.connection.maxY * 1662882085 >> 6 << 6) - Camera.baseY) + 64;
			int[] hit = new int[3];
			int x = -1;
			int y = -1;
			// The player's world tile is the focus entity's position shifted right by 9 (512 units
			// per tile), plus the region's base.
			Point2 focusPos = ViewportState.focus.getTransform().translation;
			PlayerPosition region = client.world.getRegion(1604353067);

			// dispatchDrag writes the tile the area maps that world tile to into hit[1] and
			// hit[2]. When it returns false, x and y stay -1, which the bounds test below treats
			// as outside.
			if (Camera.connection.dispatchDrag(ViewportState.focus.plane, ((int) focusPos.x >> 9) + -1311746247 * region.baseX, ((int) focusPos.z >> 9) + -1935870687 * region.baseY, hit, (short) 8934)) {
				x = hit[1] - Camera.baseX;
				y = hit[2] - Camera.baseY;
			}

			// The view starts on the player unless forceTile was given or the player is off the
			// map. In those cases a requested tile wins, and without one the area's own default
			// position is used.
			if (Camera.clickPending || x < 0 || x >= Camera.viewWidth || y < 0 || y >= Camera.viewHeight) {
				// A requested tile needs both halves set. dispatchTouchChecked maps it, and
				// clickX, clickY and clickPending are then written back to their starting values,
				// so the tile is used only once.
				if (-1 != Camera.clickX * 1132691799 && Camera.clickY * 293645717 != -1) {
					Camera.connection.dispatchTouchChecked(Camera.clickX * 1132691799, Camera.clickY * 293645717, hit, -1426646668);

					if (null != hit) {
						ViewOrigin.posX = (hit[1] - Camera.baseX) * 899244503;
						PollState.pollCount = (hit[2] - Camera.baseY) * 345140581;
					}

					Camera.clickY = -198194621;
					Camera.clickX = 545719705;
					Camera.clickPending = false;
				} else {
					// The default position is packed in connection.width's read as x << 14 | y, 14
					// bits each. For example, (3200 << 14) | 3136 gives x 3200 and y 3136.
					Camera.connection.dispatchTouchChecked(565941829 * Camera.connection.width >> 14 & 0x3fff, 565941829 * Camera.connection.width & 0x3fff, hit, -1466729347);
					ViewOrigin.posX = (hit[1] - Camera.baseX) * 899244503;
					PollState.pollCount = (hit[2] - Camera.baseY) * 345140581;
				}
			} else {
				// A view opened on the player is offset by a random -5..4 tiles on each axis
				// ((int)(random * 10) - 5).
				x += (int) (Math.random() * 10.0) - 5;
				y += (int) (Math.random() * 10.0) - 5;
				ViewOrigin.posX = x * 899244503;
				PollState.pollCount = y * 345140581;
			}

			// The area's group read picks the starting zoom: 37 → 3, 50 → 4, 75 → 6, 100 → 8, 200
			// → 16, and anything else 8. zoom and zoomTarget are set equal, so no easing runs
			// right after a load; getZoomLevel maps back to these numbers.
			if (Camera.connection.group * 1606584479 == 37) {
				Camera.zoom = 3.0F;
				Camera.zoomTarget = 3.0F;
			} else if (50 == Camera.connection.group * 1606584479) {
				Camera.zoom = 4.0F;
				Camera.zoomTarget = 4.0F;
			} else if (Camera.connection.group * 1606584479 == 75) {
				Camera.zoom = 6.0F;
				Camera.zoomTarget = 6.0F;
			} else if (Camera.connection.group * 1606584479 == 100) {
				Camera.zoom = 8.0F;
				Camera.zoomTarget = 8.0F;
			} else if (200 == 1606584479 * Camera.connection.group) {
				Camera.zoom = 16.0F;
				Camera.zoomTarget = 16.0F;
			} else {
				Camera.zoom = 8.0F;
				Camera.zoomTarget = 8.0F;
			}

			// Examples of the halving: 3 gives 1, 6 gives 3, 16 gives 8.
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
			ScriptOps3.clampCounters((byte) -7);
			Camera.rebuildIndex();
			// A fresh list for the hit boxes drawNameLabel adds. drawNameLabel adds to it without
			// a null check, so it must exist before the first map draw.
			RsaKeys.layers = new ChatBuffer();

			Camera.shakeX += (int) (Math.random() * 5.0) - 2;

			if (Camera.shakeX < -8) {
				Camera.shakeX = -8;
			}

			if (Camera.shakeX > 8) {
				Camera.shakeX = 8;
			}

			Camera.shakeY += (int) (Math.random() * 5.0) - 2;

			if (Camera.shakeY < -16) {
				Camera.shakeY = -16;
			}

			if (Camera.shakeY > 16) {
				Camera.shakeY = 16;
			}

			// applyScroll gets shakeX >> 2 << 10 and shakeY >> 1. shakeX 8 gives 2048, and -3
			// gives -1024 because the shift rounds toward negative; shakeY 16 gives 8.
			Camera.applyScroll(config, Camera.shakeX >> 2 << 10, Camera.shakeY >> 1);
			// With the area's layout known, the caches are raised to their working sizes;
			// resetWorld takes them back to the small ones.
			Camera.frameBuffer.resize(1024, 256, 1630105784);
			Camera.secondaryBuffer.resize(256, 256, (byte) 2);
			Camera.bufferPool.trim(4096, (byte) 94);
			Renderer.defaultBuffer.setCapacity(256, -1053394761);
			Camera.stage = -1993840196;
		} else if (20 == 2017498827 * Camera.stage) {
			// Draws the area's overlay with the same drift values that applyScroll got.
			TexturePool.setLoading(true, -277774213);
			Camera.drawOverlay(surface, Camera.shakeX, Camera.shakeY);
			Camera.stage = -1686553292;
			TexturePool.setLoading(true, 1195540828);
			SpriteCache.resetStatics(1270884821);
		} else if (2017498827 * Camera.stage == 60) {
			// Static elements live in a file named after the area plus "_staticelements". If it
			// exists, the stage returns on each call until the file has arrived. If not, an empty
			// TileData makes buildStaticElements add no markers.
			if (Camera.worldArchive.exists(Camera.connection.name + "_staticelements", 315982801)) {
				if (!Camera.worldArchive.isLoaded(Camera.connection.name + "_staticelements", -2118832842)) {
					return;
				}

				Camera.staticElements = StaticElementLoader.load(Camera.worldArchive, Camera.connection.name + "_staticelements", client.alternateMode, -2106741607);
			} else {
				Camera.staticElements = new TileData(0);
			}

			// Needs connection, baseX, baseY and staticElements, all set by this point.
			Camera.buildStaticElements();
			Camera.stage = 1611493906;
			TexturePool.setLoading(true, -2128236077);
			SpriteCache.resetStatics(-1644761728);
		} else if (70 == Camera.stage * 2017498827) {
			// The stages read as 70 to 88 each build one AudioSource for the surface, with size
			// arguments 11, 12, 14, 17, 19, 22 and 26; the final branch uses 30. Each goes into a
			// field that resetWorld clears.
			SceneObjectDraw.sceneCacheSet = new AudioSource(surface, 11, true, ModelCache2.canvas);
			Camera.stage = 882921147;
			TexturePool.setLoading(true, 439662242);
			SpriteCache.resetStatics(-1515767787);
		} else if (2017498827 * Camera.stage == 73) {
			OpcodeConstants.dispatcher = new AudioSource(surface, 12, true, ModelCache2.canvas);
			Camera.stage = 154348388;
			TexturePool.setLoading(true, 1540652862);
			SpriteCache.resetStatics(98148320);
		} else if (Camera.stage * 2017498827 == 76) {
			// ModelLoader.defaultAd is what drawNameLabel measures and draws marker names with, so
			// names can only be drawn after this stage.
			ModelLoader.defaultAd = new AudioSource(surface, 14, true, ModelCache2.canvas);
			Camera.stage = -574224371;
			TexturePool.setLoading(true, 142908054);
			SpriteCache.resetStatics(432043212);
		} else if (2017498827 * Camera.stage == 79) {
			Camera.audioSource = new AudioSource(surface, 17, true, ModelCache2.canvas);
			Camera.stage = -1302797130;
			TexturePool.setLoading(true, 1239984292);
			SpriteCache.resetStatics(872506580);
		} else if (2017498827 * Camera.stage == 82) {
			ClientConfig3.buffer = new AudioSource(surface, 19, true, ModelCache2.canvas);
			Camera.stage = -2031369889;
			TexturePool.setLoading(true, -2075662587);
			SpriteCache.resetStatics(-1589221379);
		} else if (85 == 2017498827 * Camera.stage) {
			Utf8Encoder.encoder = new AudioSource(surface, 22, true, ModelCache2.canvas);
			Camera.stage = 1535024648;
			TexturePool.setLoading(true, -1878305910);
			SpriteCache.resetStatics(760621425);
		} else if (Camera.stage * 2017498827 == 88) {
			StreamSink.instance = new AudioSource(surface, 26, true, ModelCache2.canvas);
			Camera.stage = 806451889;
			TexturePool.setLoading(true, 302261533);
			SpriteCache.resetStatics(-1172165545);
		} else {
			// This branch takes any stage value not matched above.
			ScriptOp.dispatcher = new AudioSource(surface, 30, true, ModelCache2.canvas);
			Camera.stage = -1379266388;
			TexturePool.setLoading(true, 716941280);
			SpriteCache.resetStatics(125082653);
			// Asks the JVM for a garbage collection after the load's allocations.
			System.gc();
		}
	}

	static void clampCameraA() {
		// Keeps the view inside 0..viewWidth and 0..viewHeight. Any clamp also cancels the
		// smooth-move target, so a target beyond the edge does not keep pulling the view outward.
		if (-479976985 * ViewOrigin.posX < 0) {
			ViewOrigin.posX = 0;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}

		if (-479976985 * ViewOrigin.posX > Camera.viewWidth) {
			ViewOrigin.posX = Camera.viewWidth * 899244503;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}

		if (781778029 * PollState.pollCount < 0) {
			PollState.pollCount = 0;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}

		if (PollState.pollCount * 781778029 > Camera.viewHeight) {
			PollState.pollCount = 345140581 * Camera.viewHeight;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}
	}

	static void clampCameraB() {
		// Same clamps as clampCameraA.
		if (-479976985 * ViewOrigin.posX < 0) {
			ViewOrigin.posX = 0;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}

		if (-479976985 * ViewOrigin.posX > Camera.viewWidth) {
			ViewOrigin.posX = Camera.viewWidth * 899244503;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}

		if (781778029 * PollState.pollCount < 0) {
			PollState.pollCount = 0;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}

		if (PollState.pollCount * 781778029 > Camera.viewHeight) {
			PollState.pollCount = 345140581 * Camera.viewHeight;
			Camera.targetX = -1162104649;
			Camera.targetY = -572839065;
		}
	}

	static final void smoothZoomAndMoveCamera(int mouseX, int mouseY) {
		int deltaX;
		MarkerBox box;

		// Zoom grows by a thirtieth of its current value per call and is clamped so it never
		// overshoots. From 4 toward 8 it goes 4, 4.13, 4.27 and so on, and arrives in 22 calls,
		// the last one clamped to 8.
		if (Camera.zoom < Camera.zoomTarget) {
			Camera.zoom = (float) ((double) Camera.zoom + (double) Camera.zoom / 30.0D);

			if (Camera.zoom > Camera.zoomTarget) {
				Camera.zoom = Camera.zoomTarget;
			}

			ScriptOps3.clampCounters((byte) -100);
			// zoomPage is recreated on every easing step, even when zoomInt is unchanged.
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
		} else if (Camera.zoom > Camera.zoomTarget) {
			// Zooming out mirrors this: each step takes off a thirtieth and stops at zoomTarget.
			Camera.zoom = (float) ((double) Camera.zoom - (double) Camera.zoom / 30.0D);

			if (Camera.zoom < Camera.zoomTarget) {
				Camera.zoom = Camera.zoomTarget;
			}

			ScriptOps3.clampCounters((byte) -108);
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
		}

		// The move runs only while both targets are set. It works in tiles relative to baseX and
		// baseY, the frame setCameraTarget stores them in.
		if (Camera.targetX * 2052969209 != -1 && 219037609 * Camera.targetY != -1) {
			deltaX = Camera.targetX * 2052969209 - ViewOrigin.posX * -479976985;

			// Any delta other than exactly 2 is cut to an eighth, rounding toward zero. A delta of
			// 80 moves 10, then 70 moves 8, and so on; once the remainder is below 8 on both axes
			// (and not 2), both steps are 0.
			if (deltaX < 2 || deltaX > 2) {
				deltaX /= 8;
			}

			int deltaY = 219037609 * Camera.targetY - PollState.pollCount * 781778029;

			if (deltaY < 2 || deltaY > 2) {
				deltaY /= 8;
			}

			ViewOrigin.posX = (deltaX + ViewOrigin.posX * -479976985) * 899244503;
			PollState.pollCount = 345140581 * (deltaY + 781778029 * PollState.pollCount);

			// Zero steps on both axes end the move by resetting both targets.
			if (0 == deltaX && deltaY == 0) {
				Camera.targetX = -1162104649;
				Camera.targetY = -572839065;
			}

			ScriptOps3.clampCounters((byte) -51);
		}


		// While flashTimer is positive, pulseCounter counts down by a fixed step per call. Each
		// time it reads 0, flashTimer is stepped down and pulseCounter reloaded, so the flash
		// lasts the number of pulses the setSelectedId methods start it with.
		if (-337755699 * SettingsHolder.flashTimer > 0) {
			RuntimeSettings.pulseCounter -= -682817925;

			if (0 == 2101340339 * RuntimeSettings.pulseCounter) {
				SettingsHolder.flashTimer -= 2019595013;
				RuntimeSettings.pulseCounter = 437684236;
			}
		} else {
			// With no flash running, hoverId and hoverSlot go back to their starting values, so
			// drawMinimapFrame highlights nothing.
			Camera.hoverId = 168565079;
			Camera.hoverSlot = 1072990337;
		}

		// The hover pass needs resetFlag and the hit-box list built in loadMap's stage 10.
		if (Camera.resetFlag && RsaKeys.layers != null) {
			for (box = (MarkerBox) RsaKeys.layers.head(-328498727); null != box; box = (MarkerBox) RsaKeys.layers.next(-278653701)) {
				ObjectDefinition2 objDef = Camera.frameBuffer.get(-77741815 * box.marker.elementId, -372766714);

				// For a box under the mouse, each non-null entry of the definition's labels
				// becomes a menu entry, from index 4 down to 0 with opcodes 1012 down to 1008.
				// Each entry carries the element id and the definition's spacing.
				if (box.contains(mouseX, mouseY, -1383619698)) {
					if (objDef.labels != null) {
						if (objDef.labels[4] != null) {
							LruCache.addMenuEntry(objDef.labels[4], objDef.title, -1, 1012, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -550608331);
						}
	
						if (objDef.labels[3] != null) {
							LruCache.addMenuEntry(objDef.labels[3], objDef.title, -1, 1011, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, 200886698);
						}
	
						if (null != objDef.labels[2]) {
							LruCache.addMenuEntry(objDef.labels[2], objDef.title, -1, 1010, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1269824866);
						}
	
						if (objDef.labels[1] != null) {
							LruCache.addMenuEntry(objDef.labels[1], objDef.title, -1, 1009, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1944706892);
						}
	
						if (objDef.labels[0] != null) {
							LruCache.addMenuEntry(objDef.labels[0], objDef.title, -1, 1008, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1143905772);
						}
					}

					// box.marker.hidden tracks whether the mouse is over the marker. Entering sets
					// it and sends MODE_15. Every call while it stays over sends MODE_17,
					// including the entering call, since that check follows. Leaving clears it and
					// sends MODE_16.
					if (!box.marker.hidden) {
						box.marker.hidden = true;
						IdEnum.drawWithParams(ClientMode.MODE_15, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 796789168);
					}

					if (box.marker.hidden) {
						IdEnum.drawWithParams(ClientMode.MODE_17, -77741815 * box.marker.elementId, objDef.spacing * 333063249, 1004761882);
					}
				} else if (box.marker.hidden) {
					box.marker.hidden = false;
					IdEnum.drawWithParams(ClientMode.MODE_16, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 636343428);
				}
			}
		}
	}

	public static void resetWorldA(boolean keepConnection) {
		// Same teardown as resetWorld.
		if (keepConnection && Camera.connection != null) {
			VarpStore.sharedCounter = Camera.connection.id * 370149673;
		} else {
			VarpStore.sharedCounter = 1742834851;
		}

		Camera.connection = null;
		RsaKeys.layers = null;
		Camera.stage = 0;
		TargetHolder.target = null;
		Camera.clearScene();
		Camera.sceneList.clear(2018903138);
		Camera.staticElements = null;
		ToggleState2.cache = null;
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		SceneObjectDraw.sceneCacheSet = null;
		OpcodeConstants.dispatcher = null;
		ModelLoader.defaultAd = null;
		Camera.audioSource = null;
		ClientConfig3.buffer = null;
		Utf8Encoder.encoder = null;
		StreamSink.instance = null;
		ScriptOp.dispatcher = null;

		if (Camera.frameBuffer != null) {
			Camera.frameBuffer.reset((byte) 0);
			Camera.frameBuffer.resize(128, 64, 1630105784);
		}

		if (Camera.secondaryBuffer != null) {
			Camera.secondaryBuffer.resize(64, 64, (byte) 2);
		}

		if (Camera.bufferPool != null) {
			Camera.bufferPool.trim(256, (byte) 117);
		}

		Renderer.defaultBuffer.setCapacity(64, -1053394761);
	}

	public static void resetWorldD(boolean keepConnection) {
		// Same teardown as resetWorld.
		if (keepConnection && Camera.connection != null) {
			VarpStore.sharedCounter = Camera.connection.id * 370149673;
		} else {
			VarpStore.sharedCounter = 1742834851;
		}

		Camera.connection = null;
		RsaKeys.layers = null;
		Camera.stage = 0;
		TargetHolder.target = null;
		Camera.clearScene();
		Camera.sceneList.clear(895978379);
		Camera.staticElements = null;
		ToggleState2.cache = null;
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		SceneObjectDraw.sceneCacheSet = null;
		OpcodeConstants.dispatcher = null;
		ModelLoader.defaultAd = null;
		Camera.audioSource = null;
		ClientConfig3.buffer = null;
		Utf8Encoder.encoder = null;
		StreamSink.instance = null;
		ScriptOp.dispatcher = null;

		if (Camera.frameBuffer != null) {
			Camera.frameBuffer.reset((byte) 0);
			Camera.frameBuffer.resize(128, 64, 1630105784);
		}

		if (Camera.secondaryBuffer != null) {
			Camera.secondaryBuffer.resize(64, 64, (byte) 2);
		}

		if (Camera.bufferPool != null) {
			Camera.bufferPool.trim(256, (byte) 56);
		}

		Renderer.defaultBuffer.setCapacity(64, -1053394761);
	}

	static void centerViewOnPoint(int startX, int startY, int width, int height) {
		// The map is fitted into width by height keeping its aspect, as drawMinimapFrame draws it.
		// A map wider than tall uses the full width and a shorter height; otherwise it uses the
		// full height.
		float ratio = (float) Camera.viewHeight / (float) Camera.viewWidth;
		int w = width;
		int h = height;

		if (ratio < 1.0F) {
			h = (int) ((float) width * ratio);
		} else {
			w = (int) ((float) height / ratio);
		}

		// startX and startY are relative to the panel's corner. They are moved into the fitted
		// image, then scaled to tiles with y flipped. A 1280 by 640 map in a 200 by 200 panel fits
		// as 200 by 100, so the point (100, 100) becomes (100, 50), and the view is set to 640 and
		// 640 - 320 = 320.
		int left = startX - (width - w) / 2;
		int top = startY - (height - h) / 2;

		ViewOrigin.posX = (left * Camera.viewWidth / w) * 899244503;
		PollState.pollCount = (Camera.viewHeight - (top * Camera.viewHeight) / h) * 345140581;
		// A direct jump cancels any smooth-move target.
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		ScriptOps3.clampCounters((byte) -70);
	}

	Camera() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, new StringBuilder().append("aga.<init>(").append(')').toString());
		}
	}
	
	static void resetIconCaches() {
		// Emptying both tables lets isTargetVisible pass definitions that an entry had hidden.
		iconsA.clear((byte) 10);
		iconsB.clear((byte) 22);
	}

	public static int findNearestTileIndex(int id, int worldX, int worldY) {
		// -2 is returned while the map is still loading, and also when no marker has the element
		// id.
		if (2017498827 * Camera.stage < 100) {
			return -2;
		}

		int bestIndex = -2;
		int bestDist = Integer.MAX_VALUE;
		// dx and dy put the query point in the same base-relative frame as the markers' tileX and
		// tileY.
		int dx = worldX - Camera.baseX;
		int dy = worldY - Camera.baseY;

		for (MapMarker marker = (MapMarker) Camera.sceneList.head(-120118152); null != marker; marker = (MapMarker) Camera.sceneList.next(-1085310121)) {
			if (-77741815 * marker.elementId == id) {
				int mx = 1140961777 * marker.tileX;
				int my = -1525216117 * marker.tileY;
				// The world tile is packed as x << 14 | y, the form loadMap unpacks for an area's
				// default position. Tile (10, 20) with base 3200, 3136 gives (3210 << 14) | 3156 =
				// 52595796. y must stay below 16384 for the halves not to overlap.
				int packed = (mx + Camera.baseX << 14) | (my + Camera.baseY);
				int dist = (dy - my) * (dy - my) + (dx - mx) * (dx - mx);

				// Distances are squared, so no root is taken. The first match is always taken and
				// later ones only when strictly closer, so on a tie the marker earlier in
				// sceneList wins. A query at (3215, 3150) against the marker above gives 5² + 6² =
				// 61.
				if (bestIndex < 0 || dist < bestDist) {
					bestIndex = packed;
					bestDist = dist;
				}
			}
		}

		return bestIndex;
	}

	static void resetIconCachesB() {
		// Same as resetIconCaches.
		iconsA.clear((byte) 17);
		iconsB.clear((byte) 37);
	}

	static void drawMinimapPanel(Actor2 surface, ConfigLoader config, int x, int y, int width, int height) {
		// While loading, ItemRecord.updateMinimap is called first, and the panel then shows the
		// bar instead of the map.
		if (Camera.stage * 2017498827 < 100) {
			ItemRecord.updateMinimap(surface, config, 1168434235);
		}

		// All drawing below is clipped to the panel.
		surface.setClip(x, y, x + width, height + y);

		if (2017498827 * Camera.stage < 100) {
			// The bar is centred on the panel, 304 by 34, with its top 38 above the middle. For a
			// 765 by 503 panel at 0, 0 it spans x 230..534 from y 213; its fill starts 2 pixels
			// inside.
			int offset = 20;
			int centerX = width / 2 + x;
			int barY = height / 2 + y - 18 - offset;

			surface.fillRect(x, y, width, height, -16777216, 0);
			surface.drawRect(centerX - 152, barY, 304, 34, client.paletteBase[client.slotIndex * -355280451].getRGB(), 0);
			surface.fillRect(centerX - 150, barY + 2, 1757529185 * Camera.stage, 30, client.palette[client.slotIndex * -355280451].getRGB(), 0);
			// The loading text comes from ChatPrefixes.prefixes for the client's language and is
			// drawn 20 below the bar's top.
			ScriptRunner.loadingFont.drawText(ChatPrefixes.prefixes.get(client.language, (byte) 9), centerX, barY + offset, client.paletteHighlight[client.slotIndex * -355280451].getRGB(), -1, -1119556291);
		} else {
			// The visible map rectangle is the view position plus or minus width / zoom and height
			// / zoom, with y growing upward, so one tile covers zoom / 2 pixels. A 512 by 334
			// panel at zoom 4 around (96, 80) gives left -32, right 224, top 163, bottom -3.
			int left = ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom);
			int top = PollState.pollCount * 781778029 + (int) (height / Camera.zoom);
			int right = ViewOrigin.posX * -479976985 + (int) (width / Camera.zoom);
			int bottom = PollState.pollCount * 781778029 - (int) (height / Camera.zoom);
			// The rectangle's bottom-left corner and its size (2 * width / zoom by 2 * height /
			// zoom), relative to baseX and baseY, are kept in these four fields; drawMinimapFrame
			// reads them to place the view box.
			PoolEntry.minX = 117506339 * (ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom));
			SpriteAnchorD.minY = -421361071 * (PollState.pollCount * 781778029 - (int) (height / Camera.zoom));
			ViewportSize.width = -537082119 * ((int) (width * 2 / Camera.zoom));
			Utf8Codec.counter = -583824333 * ((int) (height * 2 / Camera.zoom));
			// The map rectangle is made absolute by adding baseX and baseY; the screen bottom
			// passed is one pixel past the panel.
			setClipRect(left + Camera.baseX, top + Camera.baseY, right + Camera.baseX, bottom + Camera.baseY, x, y, x + width, 1 + (height + y));
			// Setting sceneMode or flagC switches off drawBorder's underlays or overlays
			// respectively.
			drawBorder(surface, !sceneMode, !flagC);
			// computeLayout places the markers for this rectangle before Phase.render draws them.
			Phase.render(surface, computeLayout(surface), 0, 0, (byte) -81);

			// Steps the flash as smoothZoomAndMoveCamera does; the reload value written here
			// differs from the one written there.
			if (-337755699 * SettingsHolder.flashTimer > 0) {
				RuntimeSettings.pulseCounter -= -682817925;

				if (0 == RuntimeSettings.pulseCounter * 2101340339) {
					SettingsHolder.flashTimer -= 2019595013;
					RuntimeSettings.pulseCounter = -771456612;
				}
			}

			// When client.connectionError is set, frame count, frame time and used heap are
			// printed upward from the panel's lower right corner, 15 pixels per line.
			if (client.connectionError) {
				int offsetX = x + width - 5;
				int offsetY = y + height - 8;
				OverlayFonts.overlay.drawString("Fps: " + ClientApplet.frameCount * -2111501311 + " (" + -1731973691 * ClientApplet.frameTime + " ms)", offsetX, offsetY, 16776960, -1, (byte) -22);
				offsetY -= 15;
				Runtime runtime = Runtime.getRuntime();
				// Used heap is total minus free memory, in KB; above 65536 KB (64 MB) the line
				// takes the second colour.
				int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int memColour = 16776960;

				if (mem > 65536) {
					memColour = 16711680;
				}

				OverlayFonts.overlay.drawString("Mem:" + mem + "k", offsetX, offsetY, memColour, -1, (byte) -115);
				offsetY -= 15;
			}
		}
	}

	static boolean isTargetVisible(ObjectDefinition2 def) {
		// Any failed check hides the definition: a null definition, a false clip flag, a failed
		// isInside against archive and archiveKey, or an entry in iconsA or iconsB.
		if (def == null) {
			return false;
		}

		if (!def.clip) {
			return false;
		}

		if (!def.isInside(archive, archiveKey, 1437784179)) {
			return false;
		}

		if (Camera.iconsA.get(84934495 * def.reservedA) != null) {
			return false;
		}

		if (Camera.iconsB.get(def.spacing * 333063249) != null) {
			return false;
		}

		// The mode switches apply only to definitions with a name; a nameless one passes whatever
		// hideA, hideB and hideC are.
		if (def.name != null) {
			if (-1310565587 * def.mode == 0 && Camera.hideA) {
				return false;
			}

			if (def.mode * -1310565587 == 1 && Camera.hideB) {
				return false;
			}

			if (def.mode * -1310565587 == 2 && Camera.hideC) {
				return false;
			}
		}

		return true;
	}

	static void drawMinimapPanelB(Actor2 surface, ConfigLoader config, int x, int y, int width, int height) {
		// Same steps as drawMinimapPanel.
		if (Camera.stage * 2017498827 < 100) {
			ItemRecord.updateMinimap(surface, config, 116251186);
		}

		surface.setClip(x, y, x + width, height + y);

		if (2017498827 * Camera.stage < 100) {
			int offset = 20;
			int centerX = width / 2 + x;
			int barY = height / 2 + y - 18 - offset;

			surface.fillRect(x, y, width, height, -16777216, 0);
			surface.drawRect(centerX - 152, barY, 304, 34, client.paletteBase[client.slotIndex * -355280451].getRGB(), 0);
			surface.fillRect(centerX - 150, barY + 2, 1757529185 * Camera.stage, 30, client.palette[client.slotIndex * -355280451].getRGB(), 0);
			ScriptRunner.loadingFont.drawText(ChatPrefixes.prefixes.get(client.language, (byte) 9), centerX, barY + offset, client.paletteHighlight[client.slotIndex * -355280451].getRGB(), -1, 1559415085);
		} else {
			int left = ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom);
			int top = PollState.pollCount * 781778029 + (int) (height / Camera.zoom);
			int right = ViewOrigin.posX * -479976985 + (int) (width / Camera.zoom);
			int bottom = PollState.pollCount * 781778029 - (int) (height / Camera.zoom);
			PoolEntry.minX = 117506339 * (ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom));
			SpriteAnchorD.minY = -421361071 * (PollState.pollCount * 781778029 - (int) (height / Camera.zoom));
			ViewportSize.width = -537082119 * ((int) (width * 2 / Camera.zoom));
			Utf8Codec.counter = -583824333 * ((int) (height * 2 / Camera.zoom));
			setClipRect(left + Camera.baseX, top + Camera.baseY, right + Camera.baseX, bottom + Camera.baseY, x, y, x + width, 1 + (height + y));
			drawBorder(surface, !sceneMode, !flagC);
			Phase.render(surface, computeLayout(surface), 0, 0, (byte) -121);

			if (-337755699 * SettingsHolder.flashTimer > 0) {
				RuntimeSettings.pulseCounter -= -682817925;

				if (0 == RuntimeSettings.pulseCounter * 2101340339) {
					SettingsHolder.flashTimer -= 2019595013;
					RuntimeSettings.pulseCounter = -771456612;
				}
			}

			if (client.connectionError) {
				int offsetX = x + width - 5;
				int offsetY = y + height - 8;
				OverlayFonts.overlay.drawString("Fps: " + ClientApplet.frameCount * -2111501311 + " (" + -1731973691 * ClientApplet.frameTime + " ms)", offsetX, offsetY, 16776960, -1, (byte) -44);
				offsetY -= 15;
				Runtime runtime = Runtime.getRuntime();
				int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int memColour = 16776960;

				if (mem > 65536) {
					memColour = 16711680;
				}

				OverlayFonts.overlay.drawString("Mem:" + mem + "k", offsetX, offsetY, memColour, -1, (byte) -96);
				offsetY -= 15;
			}
		}
	}

	static void drawMinimapPanelC(Actor2 surface, ConfigLoader config, int x, int y, int width, int height) {
		// Same steps as drawMinimapPanel.
		if (Camera.stage * 2017498827 < 100) {
			ItemRecord.updateMinimap(surface, config, 1865453699);
		}

		surface.setClip(x, y, x + width, height + y);

		if (2017498827 * Camera.stage < 100) {
			int offset = 20;
			int centerX = width / 2 + x;
			int barY = height / 2 + y - 18 - offset;

			surface.fillRect(x, y, width, height, -16777216, 0);
			surface.drawRect(centerX - 152, barY, 304, 34, client.paletteBase[client.slotIndex * -355280451].getRGB(), 0);
			surface.fillRect(centerX - 150, barY + 2, 1757529185 * Camera.stage, 30, client.palette[client.slotIndex * -355280451].getRGB(), 0);
			ScriptRunner.loadingFont.drawText(ChatPrefixes.prefixes.get(client.language, (byte) 9), centerX, barY + offset, client.paletteHighlight[client.slotIndex * -355280451].getRGB(), -1, -1676512125);
		} else {
			int left = ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom);
			int top = PollState.pollCount * 781778029 + (int) (height / Camera.zoom);
			int right = ViewOrigin.posX * -479976985 + (int) (width / Camera.zoom);
			int bottom = PollState.pollCount * 781778029 - (int) (height / Camera.zoom);
			PoolEntry.minX = 117506339 * (ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom));
			SpriteAnchorD.minY = -421361071 * (PollState.pollCount * 781778029 - (int) (height / Camera.zoom));
			ViewportSize.width = -537082119 * ((int) (width * 2 / Camera.zoom));
			Utf8Codec.counter = -583824333 * ((int) (height * 2 / Camera.zoom));
			setClipRect(left + Camera.baseX, top + Camera.baseY, right + Camera.baseX, bottom + Camera.baseY, x, y, x + width, 1 + (height + y));
			drawBorder(surface, !sceneMode, !flagC);
			Phase.render(surface, computeLayout(surface), 0, 0, (byte) -68);

			if (-337755699 * SettingsHolder.flashTimer > 0) {
				RuntimeSettings.pulseCounter -= -682817925;

				if (0 == RuntimeSettings.pulseCounter * 2101340339) {
					SettingsHolder.flashTimer -= 2019595013;
					RuntimeSettings.pulseCounter = -771456612;
				}
			}

			if (client.connectionError) {
				int offsetX = x + width - 5;
				int offsetY = y + height - 8;
				OverlayFonts.overlay.drawString("Fps: " + ClientApplet.frameCount * -2111501311 + " (" + -1731973691 * ClientApplet.frameTime + " ms)", offsetX, offsetY, 16776960, -1, (byte) -17);
				offsetY -= 15;
				Runtime runtime = Runtime.getRuntime();
				int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int memColour = 16776960;

				if (mem > 65536) {
					memColour = 16711680;
				}

				OverlayFonts.overlay.drawString("Mem:" + mem + "k", offsetX, offsetY, memColour, -1, (byte) -42);
				offsetY -= 15;
			}
		}
	}

	static void drawMinimapPanelD(Actor2 surface, ConfigLoader config, int x, int y, int width, int height) {
		// Same steps as drawMinimapPanel.
		if (Camera.stage * 2017498827 < 100) {
			ItemRecord.updateMinimap(surface, config, 171204764);
		}

		surface.setClip(x, y, x + width, height + y);

		if (2017498827 * Camera.stage < 100) {
			int offset = 20;
			int centerX = width / 2 + x;
			int barY = height / 2 + y - 18 - offset;

			surface.fillRect(x, y, width, height, -16777216, 0);
			surface.drawRect(centerX - 152, barY, 304, 34, client.paletteBase[client.slotIndex * -355280451].getRGB(), 0);
			surface.fillRect(centerX - 150, barY + 2, 1757529185 * Camera.stage, 30, client.palette[client.slotIndex * -355280451].getRGB(), 0);
			ScriptRunner.loadingFont.drawText(ChatPrefixes.prefixes.get(client.language, (byte) 9), centerX, barY + offset, client.paletteHighlight[client.slotIndex * -355280451].getRGB(), -1, 674919598);
		} else {
			int left = ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom);
			int top = PollState.pollCount * 781778029 + (int) (height / Camera.zoom);
			int right = ViewOrigin.posX * -479976985 + (int) (width / Camera.zoom);
			int bottom = PollState.pollCount * 781778029 - (int) (height / Camera.zoom);
			PoolEntry.minX = 117506339 * (ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom));
			SpriteAnchorD.minY = -421361071 * (PollState.pollCount * 781778029 - (int) (height / Camera.zoom));
			ViewportSize.width = -537082119 * ((int) (width * 2 / Camera.zoom));
			Utf8Codec.counter = -583824333 * ((int) (height * 2 / Camera.zoom));
			setClipRect(left + Camera.baseX, top + Camera.baseY, right + Camera.baseX, bottom + Camera.baseY, x, y, x + width, 1 + (height + y));
			drawBorder(surface, !sceneMode, !flagC);
			Phase.render(surface, computeLayout(surface), 0, 0, (byte) -57);

			if (-337755699 * SettingsHolder.flashTimer > 0) {
				RuntimeSettings.pulseCounter -= -682817925;

				if (0 == RuntimeSettings.pulseCounter * 2101340339) {
					SettingsHolder.flashTimer -= 2019595013;
					RuntimeSettings.pulseCounter = -771456612;
				}
			}

			if (client.connectionError) {
				int offsetX = x + width - 5;
				int offsetY = y + height - 8;
				OverlayFonts.overlay.drawString("Fps: " + ClientApplet.frameCount * -2111501311 + " (" + -1731973691 * ClientApplet.frameTime + " ms)", offsetX, offsetY, 16776960, -1, (byte) -99);
				offsetY -= 15;
				Runtime runtime = Runtime.getRuntime();
				int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int memColour = 16776960;

				if (mem > 65536) {
					memColour = 16711680;
				}

				OverlayFonts.overlay.drawString("Mem:" + mem + "k", offsetX, offsetY, memColour, -1, (byte) -124);
				offsetY -= 15;
			}
		}
	}

	static void drawMinimapPanelE(Actor2 surface, ConfigLoader config, int x, int y, int width, int height) {
		// Same steps as drawMinimapPanel.
		if (Camera.stage * 2017498827 < 100) {
			ItemRecord.updateMinimap(surface, config, -82377517);
		}

		surface.setClip(x, y, x + width, height + y);

		if (2017498827 * Camera.stage < 100) {
			int offset = 20;
			int centerX = width / 2 + x;
			int barY = height / 2 + y - 18 - offset;

			surface.fillRect(x, y, width, height, -16777216, 0);
			surface.drawRect(centerX - 152, barY, 304, 34, client.paletteBase[client.slotIndex * -355280451].getRGB(), 0);
			surface.fillRect(centerX - 150, barY + 2, 1757529185 * Camera.stage, 30, client.palette[client.slotIndex * -355280451].getRGB(), 0);
			ScriptRunner.loadingFont.drawText(ChatPrefixes.prefixes.get(client.language, (byte) 9), centerX, barY + offset, client.paletteHighlight[client.slotIndex * -355280451].getRGB(), -1, -2101537779);
		} else {
			int left = ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom);
			int top = PollState.pollCount * 781778029 + (int) (height / Camera.zoom);
			int right = ViewOrigin.posX * -479976985 + (int) (width / Camera.zoom);
			int bottom = PollState.pollCount * 781778029 - (int) (height / Camera.zoom);
			PoolEntry.minX = 117506339 * (ViewOrigin.posX * -479976985 - (int) (width / Camera.zoom));
			SpriteAnchorD.minY = -421361071 * (PollState.pollCount * 781778029 - (int) (height / Camera.zoom));
			ViewportSize.width = -537082119 * ((int) (width * 2 / Camera.zoom));
			Utf8Codec.counter = -583824333 * ((int) (height * 2 / Camera.zoom));
			setClipRect(left + Camera.baseX, top + Camera.baseY, right + Camera.baseX, bottom + Camera.baseY, x, y, x + width, 1 + (height + y));
			drawBorder(surface, !sceneMode, !flagC);
			Phase.render(surface, computeLayout(surface), 0, 0, (byte) -113);

			if (-337755699 * SettingsHolder.flashTimer > 0) {
				RuntimeSettings.pulseCounter -= -682817925;

				if (0 == RuntimeSettings.pulseCounter * 2101340339) {
					SettingsHolder.flashTimer -= 2019595013;
					RuntimeSettings.pulseCounter = -771456612;
				}
			}

			if (client.connectionError) {
				int offsetX = x + width - 5;
				int offsetY = y + height - 8;
				OverlayFonts.overlay.drawString("Fps: " + ClientApplet.frameCount * -2111501311 + " (" + -1731973691 * ClientApplet.frameTime + " ms)", offsetX, offsetY, 16776960, -1, (byte) -70);
				offsetY -= 15;
				Runtime runtime = Runtime.getRuntime();
				int mem = (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024L);
				int memColour = 16776960;

				if (mem > 65536) {
					memColour = 16711680;
				}

				OverlayFonts.overlay.drawString("Mem:" + mem + "k", offsetX, offsetY, memColour, -1, (byte) -3);
				offsetY -= 15;
			}
		}
	}

	static boolean isTargetVisibleB(ObjectDefinition2 def) {
		// Same checks as isTargetVisible.
		if (def == null) {
			return false;
		}

		if (!def.clip) {
			return false;
		}

		if (!def.isInside(archive, archiveKey, 725067252)) {
			return false;
		}

		if (Camera.iconsA.get(84934495 * def.reservedA) != null) {
			return false;
		}

		if (Camera.iconsB.get(def.spacing * 333063249) != null) {
			return false;
		}

		if (def.name != null) {
			if (-1310565587 * def.mode == 0 && Camera.hideA) {
				return false;
			}

			if (def.mode * -1310565587 == 1 && Camera.hideB) {
				return false;
			}

			if (def.mode * -1310565587 == 2 && Camera.hideC) {
				return false;
			}
		}

		return true;
	}

	static void drawNameLabel(Actor2 surface, MapMarker marker, ObjectDefinition2 def) {
		// The definition's icon; without one, nothing is drawn and no hit box is added.
		Cell cell = def.resolveModelWithHint(surface, -103455116);

		if (null == cell) {
			return;
		}

		// textH is the icon's larger side; it serves as the icon's square size for pinning and for
		// the hit box.
		int textH = cell.getWidth();

		if (cell.getHeight() > textH) {
			textH = cell.getHeight();
		}

		int padding = 10;
		int mx = marker.screenX * 1435538805;
		int my = 2103350755 * marker.screenY;
		int nameCount = 0;
		int nameWidth = 0;
		int nameHeight = 0;

		if (null != def.name) {
			// The name is split into Camera.labels. Every line but the last loses its final four
			// characters before it is measured or drawn, and nameWidth ends as the widest line.
			nameCount = NameFormatter.instance.split(def.name, null, Camera.labels, null, (byte) 104);

			for (int i = 0; i < nameCount; i++) {
				String label = Camera.labels[i];

				if (i < nameCount - 1) {
					label = label.substring(0, label.length() - 4);
				}

				int wd = ModelLoader.defaultAd.stringWidth(label);

				if (wd > nameWidth) {
					nameWidth = wd;
				}
			}

			// nameHeight is the lines' total height plus half the font's descent; it is used only
			// when the label is pinned to the bottom bound.
			nameHeight = ModelLoader.defaultAd.getLineHeight() * nameCount + ModelLoader.defaultAd.getDescent() / 2;
		}

		// Unpinned, the name is centred half an icon to the right of the marker's screen x, with
		// its top at the marker's screen y.
		int nameX = marker.screenX * 1435538805 + textH / 2;
		int nameY = marker.screenY * 2103350755;

		// Near the left or right bound (within textH), the icon is pinned to that edge, and the
		// name's near edge is put textH / 2 + 15 pixels in from it. Near the top or bottom, the
		// name's top goes textH / 2 + 10 below the top bound, or its bottom textH / 2 + 10 above
		// the bottom bound.
		if (mx < textH + Camera.boundMinX) {
			mx = Camera.boundMinX;
			nameX = nameWidth / 2 + (textH / 2 + Camera.boundMinX + padding) + 5;
		} else if (mx > Camera.boundMaxX - textH) {
			mx = Camera.boundMaxX - textH;
			nameX = Camera.boundMaxX - textH / 2 - padding - nameWidth / 2 - 5;
		}

		if (my < Camera.boundMinY + textH) {
			my = Camera.boundMinY;
			nameY = textH / 2 + (Camera.boundMinY + padding);
		} else if (my > Camera.boundMaxY - textH) {
			my = Camera.boundMaxY - textH;
			nameY = Camera.boundMaxY - textH / 2 - padding - nameHeight;
		}

		// The icon is placed at its centre and turned by atan2 of the pin offset, scaled to 16-bit
		// angle units. Unpinned, the offset is (0, 0), giving 0. Pinned 20 pixels right of its
		// marker, it gives atan2(20, 0) = π/2, so 16383.
		cell.setPosition((float) mx + (float) textH / 2.0F, (float) my + (float) textH / 2.0F, 4096, (int) (Math.atan2((double) (mx - marker.screenX * 1435538805), (double) (my - marker.screenY * 2103350755)) / 3.141592653589793 * 32767.0) & 65535);

		int backX = -2;
		int backY = -2;
		int backW = -2;
		int backH = -2;

		// The name's backing box runs from backX to backW and from backY to backH; these are right
		// and bottom edges, not sizes. It is 5 pixels wider on each side than the widest line and
		// 3 taller than the lines.
		if (null != def.name) {
			backX = nameX - nameWidth / 2 - 5;
			backY = nameY;
			backW = nameWidth + backX + 10;
			backH = backY + ModelLoader.defaultAd.getLineHeight() * nameCount + 3;

			// A non-zero def.scale is the fill colour and a non-zero def.scaleFactor the frame
			// colour; a zero skips that part.
			if (1311457987 * def.scale != 0) {
				surface.fillRectAlt(backX, backY, backW - backX, backH - backY, def.scale * 1311457987, -700235339);
			}

			if (-1978865225 * def.scaleFactor != 0) {
				surface.drawFrame(backX, backY, backW - backX, backH - backY, def.scaleFactor * -1978865225, -1473810605);
			}

			for (int i = 0; i < nameCount; i++) {
				String label = Camera.labels[i];

				if (i < nameCount - 1) {
					label = label.substring(0, label.length() - 4);
				}

				// Each line is drawn with def.weight as its colour argument, one line height below
				// the last.
				ModelLoader.defaultAd.draw(surface, label, nameX, nameY, -1152321615 * def.weight, true);
				nameY += ModelLoader.defaultAd.getLineHeight();
			}
		}

		// A hit box is kept only for markers with a name or a baseIndex other than -1. left..right
		// and top..bottom cover the icon square around (mx, my); centerX, centerY, cellX and cellY
		// hold backX, backW, backY and backH, all -2 when there is no name. RsaKeys.layers must
		// exist, which loadMap's stage 10 ensures.
		if (-1 != def.baseIndex * -199547011 || null != def.name) {
			MarkerBox box = new MarkerBox(marker);
			int halfHeight = textH >> 1;
			box.left = (mx - halfHeight) * -949134853;
			box.right = (halfHeight + mx) * -838825523;
			box.top = (my - halfHeight) * 250903753;
			box.bottom = (halfHeight + my) * -217151725;
			box.centerX = backX * -940552781;
			box.centerY = 774440657 * backW;
			box.cellX = 1205283745 * backY;
			box.cellY = -874935239 * backH;
			RsaKeys.layers.add(box, 264241202);
		}
	}

	static void setCameraY(int coordinate) {
		// Moves the view's y straight to coordinate and drops targetY, then
		// ScriptOps3.clampCounters runs as after every direct change.
		PollState.pollCount = coordinate * 345140581;
		Camera.targetY = -572839065;
		Camera.targetY = -572839065;
		ScriptOps3.clampCounters((byte) -60);
	}

	static final void drawMinimapFrame(Actor2 surface, int x, int y, int width, int height) {
		// The frame is cleared first, so a map still loading shows only the cleared panel.
		surface.setClip(x, y, width + x, y + height);
		surface.fillRectAlt(x, y, width, height, -16777216, -1635312272);

		if (Camera.stage * 2017498827 < 100) {
			return;
		}

		// The whole area is fitted into the panel keeping its aspect, and centred. A 1280 by 640
		// map in a 200 by 200 panel becomes 200 by 100, placed 50 pixels down.
		float ratio = (float) Camera.viewHeight / (float) Camera.viewWidth;
		int w = width;
		int h = height;

		if (ratio < 1.0F) {
			h = (int) (ratio * (float) width);
		} else {
			w = (int) ((float) height / ratio);
		}

		int ox = x + (width - w) / 2;
		int oy = y + (height - h) / 2;

		// The area's full image is rendered once, with both layers, through setClipRect and
		// drawBorder, and kept as a sprite in ToggleState2.cache. It is redone when the cache is
		// missing or its size differs from width by height; resetWorld clears it when the area
		// changes.
		if (null == ToggleState2.cache || ToggleState2.cache.getWidth() != width || ToggleState2.cache.getHeight() != height) {
			setClipRect(Camera.baseX, Camera.viewHeight + Camera.baseY, Camera.baseX + Camera.viewWidth, Camera.baseY, ox, oy, ox + w, h + oy);
			drawBorder(surface, true, true);
			ToggleState2.cache = surface.createSprite(ox, oy, w, h, false);
		}

		ToggleState2.cache.draw(ox, oy);
		// The view box is the visible rectangle the panel draw stored, scaled from tiles to the
		// fitted image, with y flipped because map y grows upward. With h 100, viewHeight 640, a
		// bottom of 320 and a height of 128, sy is 20 and py is oy + 100 - 50 - 20 = oy + 30.
		int sx = w * (1747393353 * ViewportSize.width) / Camera.viewWidth;
		int sy = h * (-1857401093 * Utf8Codec.counter) / Camera.viewHeight;
		int px = ox + w * (-1948436853 * PoolEntry.minX) / Camera.viewWidth;
		int py = oy + h - (h * (-343736655 * SpriteAnchorD.minY)) / Camera.viewHeight - sy;
		int colour = -1996554240;

		// The box is filled and outlined in one of two colours, picked by whether
		// ClientContext.mode equals client.activeMode.
		if (ClientContext.mode == client.activeMode) {
			colour = -1996488705;
		}

		surface.fillRect(px, py, sx, sy, colour, 1);
		surface.drawRect(px, py, sx, sy, colour, 0);

		// While a flash runs, each matching marker gets a 4 by 4 square centred on its tile in the
		// fitted image. The alpha comes from pulseCounter, folded once it reads above 50, and is
		// shifted into the colour's top byte.
		if (-337755699 * SettingsHolder.flashTimer > 0) {
			int alpha;

			if (RuntimeSettings.pulseCounter * 2101340339 > 50) {
				alpha = 500 - 1916767103 * RuntimeSettings.pulseCounter;
			} else {
				alpha = 1916767103 * RuntimeSettings.pulseCounter;
			}

			for (MapMarker marker = (MapMarker) Camera.sceneList.head(-1913446076); marker != null; marker = (MapMarker) Camera.sceneList.next(-190455376)) {
				ObjectDefinition2 objDef = Camera.frameBuffer.get(marker.elementId * -77741815, 453606069);

				if (NpcFilter.accepts(objDef, (short) 25046)) {
					// A marker matches when its element id equals hoverId, or, failing that, when
					// hoverSlot is set and equals its definition's spacing. Only definitions that
					// NpcFilter.accepts are considered.
					if (marker.elementId * -77741815 == 1636441497 * Camera.hoverId) {
						surface.fillRectAlt(ox + marker.tileX * 1140961777 * w / Camera.viewWidth - 2, oy + (Camera.viewHeight - marker.tileY * -1525216117) * h / Camera.viewHeight - 2, 4, 4, 16776960 | alpha << 24, -722435295);
					} else if (Camera.hoverSlot * 2035042431 != -1 && 2035042431 * Camera.hoverSlot == 333063249 * objDef.spacing) {
						surface.fillRectAlt(ox + marker.tileX * 1140961777 * w / Camera.viewWidth - 2, oy + h * (Camera.viewHeight - marker.tileY * -1525216117) / Camera.viewHeight - 2, 4, 4, 16776960 | alpha << 24, -1211028908);
					}
				}
			}
		}
	}

	public static boolean setFlag(int key, boolean flag) {
		// Each key, read through its multiplier, selects one flag. An unknown key changes nothing
		// and returns false; a known one returns true.
		if (-1675015413 * Camera.keyA == key) {
			Camera.flagAlpha = flag;
		} else if (Camera.keyB * -719190519 == key) {
			Camera.sceneMode = flag;
		} else {
			if (Camera.keyC2 * 213380895 != key) {
				return false;
			}

			Camera.flagC = flag;
		}

		return true;
	}

	static final void drawMinimapFrameB(Actor2 surface, int x, int y, int width, int height) {
		// Same steps as drawMinimapFrame.
		surface.setClip(x, y, width + x, y + height);
		surface.fillRectAlt(x, y, width, height, -16777216, -1049894331);

		if (Camera.stage * 2017498827 < 100) {
			return;
		}

		float ratio = (float) Camera.viewHeight / (float) Camera.viewWidth;
		int w = width;
		int h = height;

		if (ratio < 1.0F) {
			h = (int) (ratio * (float) width);
		} else {
			w = (int) ((float) height / ratio);
		}

		int ox = x + (width - w) / 2;
		int oy = y + (height - h) / 2;

		if (null == ToggleState2.cache || ToggleState2.cache.getWidth() != width || ToggleState2.cache.getHeight() != height) {
			setClipRect(Camera.baseX, Camera.viewHeight + Camera.baseY, Camera.baseX + Camera.viewWidth, Camera.baseY, ox, oy, ox + w, h + oy);
			drawBorder(surface, true, true);
			ToggleState2.cache = surface.createSprite(ox, oy, w, h, false);
		}

		ToggleState2.cache.draw(ox, oy);
		int sx = w * (1747393353 * ViewportSize.width) / Camera.viewWidth;
		int sy = h * (-1857401093 * Utf8Codec.counter) / Camera.viewHeight;
		int px = ox + w * (-1948436853 * PoolEntry.minX) / Camera.viewWidth;
		int py = oy + h - (h * (-343736655 * SpriteAnchorD.minY)) / Camera.viewHeight - sy;
		int colour = -1996554240;

		if (ClientContext.mode == client.activeMode) {
			colour = -1996488705;
		}

		surface.fillRect(px, py, sx, sy, colour, 1);
		surface.drawRect(px, py, sx, sy, colour, 0);

		if (-337755699 * SettingsHolder.flashTimer > 0) {
			int alpha;

			if (RuntimeSettings.pulseCounter * 2101340339 > 50) {
				alpha = 500 - 1916767103 * RuntimeSettings.pulseCounter;
			} else {
				alpha = 1916767103 * RuntimeSettings.pulseCounter;
			}

			for (MapMarker marker = (MapMarker) Camera.sceneList.head(-2086610569); marker != null; marker = (MapMarker) Camera.sceneList.next(663629103)) {
				ObjectDefinition2 objDef = Camera.frameBuffer.get(marker.elementId * -77741815, -2033234423);

				if (NpcFilter.accepts(objDef, (short) 17354)) {
					if (marker.elementId * -77741815 == 1636441497 * Camera.hoverId) {
						surface.fillRectAlt(ox + marker.tileX * 1140961777 * w / Camera.viewWidth - 2, oy + (Camera.viewHeight - marker.tileY * -1525216117) * h / Camera.viewHeight - 2, 4, 4, 16776960 | alpha << 24, -1297700185);
					} else if (Camera.hoverSlot * 2035042431 != -1 && 2035042431 * Camera.hoverSlot == 333063249 * objDef.spacing) {
						surface.fillRectAlt(ox + marker.tileX * 1140961777 * w / Camera.viewWidth - 2, oy + h * (Camera.viewHeight - marker.tileY * -1525216117) / Camera.viewHeight - 2, 4, 4, 16776960 | alpha << 24, -878865581);
					}
				}
			}
		}
	}

	static final void resetScrollB(int mouseX, int mouseY) {
		// Same steps as smoothZoomAndMoveCamera.
		int deltaX;
		MarkerBox box;

		if (Camera.zoom < Camera.zoomTarget) {
			Camera.zoom = (float) ((double) Camera.zoom + (double) Camera.zoom / 30.0D);

			if (Camera.zoom > Camera.zoomTarget) {
				Camera.zoom = Camera.zoomTarget;
			}

			ScriptOps3.clampCounters((byte) -96);
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
		} else if (Camera.zoom > Camera.zoomTarget) {
			Camera.zoom = (float) ((double) Camera.zoom - (double) Camera.zoom / 30.0D);

			if (Camera.zoom < Camera.zoomTarget) {
				Camera.zoom = Camera.zoomTarget;
			}

			ScriptOps3.clampCounters((byte) -90);
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
		}

		if (Camera.targetX * 2052969209 != -1 && 219037609 * Camera.targetY != -1) {
			deltaX = Camera.targetX * 2052969209 - ViewOrigin.posX * -479976985;

			if (deltaX < 2 || deltaX > 2) {
				deltaX /= 8;
			}

			int deltaY = 219037609 * Camera.targetY - PollState.pollCount * 781778029;

			if (deltaY < 2 || deltaY > 2) {
				deltaY /= 8;
			}

			ViewOrigin.posX = (deltaX + ViewOrigin.posX * -479976985) * 899244503;
			PollState.pollCount = 345140581 * (deltaY + 781778029 * PollState.pollCount);

			if (0 == deltaX && deltaY == 0) {
				Camera.targetX = -1162104649;
				Camera.targetY = -572839065;
			}

			ScriptOps3.clampCounters((byte) -95);
		}


		if (-337755699 * SettingsHolder.flashTimer > 0) {
			RuntimeSettings.pulseCounter -= -682817925;

			if (0 == 2101340339 * RuntimeSettings.pulseCounter) {
				SettingsHolder.flashTimer -= 2019595013;
				RuntimeSettings.pulseCounter = 437684236;
			}
		} else {
			Camera.hoverId = 168565079;
			Camera.hoverSlot = 1072990337;
		}

		if (Camera.resetFlag && RsaKeys.layers != null) {
			for (box = (MarkerBox) RsaKeys.layers.head(-2032471415); null != box; box = (MarkerBox) RsaKeys.layers.next(-1957870372)) {
				ObjectDefinition2 objDef = Camera.frameBuffer.get(-77741815 * box.marker.elementId, 256452308);

				if (box.contains(mouseX, mouseY, 722196666)) {
					if (objDef.labels != null) {
						if (objDef.labels[4] != null) {
							LruCache.addMenuEntry(objDef.labels[4], objDef.title, -1, 1012, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1797457582);
						}
	
						if (objDef.labels[3] != null) {
							LruCache.addMenuEntry(objDef.labels[3], objDef.title, -1, 1011, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1662887481);
						}
	
						if (null != objDef.labels[2]) {
							LruCache.addMenuEntry(objDef.labels[2], objDef.title, -1, 1010, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -968457850);
						}
	
						if (objDef.labels[1] != null) {
							LruCache.addMenuEntry(objDef.labels[1], objDef.title, -1, 1009, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1208452783);
						}
	
						if (objDef.labels[0] != null) {
							LruCache.addMenuEntry(objDef.labels[0], objDef.title, -1, 1008, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1554695249);
						}
					}

					if (!box.marker.hidden) {
						box.marker.hidden = true;
						IdEnum.drawWithParams(ClientMode.MODE_15, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 1908621478);
					}

					if (box.marker.hidden) {
						IdEnum.drawWithParams(ClientMode.MODE_17, -77741815 * box.marker.elementId, objDef.spacing * 333063249, 697045575);
					}
				} else if (box.marker.hidden) {
					box.marker.hidden = false;
					IdEnum.drawWithParams(ClientMode.MODE_16, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 1092981340);
				}
			}
		}
	}

	static final void resetScrollC(int mouseX, int mouseY) {
		// Same steps as smoothZoomAndMoveCamera.
		int deltaX;
		MarkerBox box;

		if (Camera.zoom < Camera.zoomTarget) {
			Camera.zoom = (float) ((double) Camera.zoom + (double) Camera.zoom / 30.0D);

			if (Camera.zoom > Camera.zoomTarget) {
				Camera.zoom = Camera.zoomTarget;
			}

			ScriptOps3.clampCounters((byte) -42);
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
		} else if (Camera.zoom > Camera.zoomTarget) {
			Camera.zoom = (float) ((double) Camera.zoom - (double) Camera.zoom / 30.0D);

			if (Camera.zoom < Camera.zoomTarget) {
				Camera.zoom = Camera.zoomTarget;
			}

			ScriptOps3.clampCounters((byte) -91);
			Camera.zoomInt = (int) Camera.zoom >> 1;
			Camera.zoomPage = Page.create(Camera.zoomInt, (byte) 0);
		}

		if (Camera.targetX * 2052969209 != -1 && 219037609 * Camera.targetY != -1) {
			deltaX = Camera.targetX * 2052969209 - ViewOrigin.posX * -479976985;

			if (deltaX < 2 || deltaX > 2) {
				deltaX /= 8;
			}

			int deltaY = 219037609 * Camera.targetY - PollState.pollCount * 781778029;

			if (deltaY < 2 || deltaY > 2) {
				deltaY /= 8;
			}

			ViewOrigin.posX = (deltaX + ViewOrigin.posX * -479976985) * 899244503;
			PollState.pollCount = 345140581 * (deltaY + 781778029 * PollState.pollCount);

			if (0 == deltaX && deltaY == 0) {
				Camera.targetX = -1162104649;
				Camera.targetY = -572839065;
			}

			ScriptOps3.clampCounters((byte) -66);
		}


		if (-337755699 * SettingsHolder.flashTimer > 0) {
			RuntimeSettings.pulseCounter -= -682817925;

			if (0 == 2101340339 * RuntimeSettings.pulseCounter) {
				SettingsHolder.flashTimer -= 2019595013;
				RuntimeSettings.pulseCounter = 437684236;
			}
		} else {
			Camera.hoverId = 168565079;
			Camera.hoverSlot = 1072990337;
		}

		if (Camera.resetFlag && RsaKeys.layers != null) {
			for (box = (MarkerBox) RsaKeys.layers.head(-423384738); null != box; box = (MarkerBox) RsaKeys.layers.next(-1889556596)) {
				ObjectDefinition2 objDef = Camera.frameBuffer.get(-77741815 * box.marker.elementId, 205825573);

				if (box.contains(mouseX, mouseY, -514386937)) {
					if (objDef.labels != null) {
						if (objDef.labels[4] != null) {
							LruCache.addMenuEntry(objDef.labels[4], objDef.title, -1, 1012, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1443764434);
						}
	
						if (objDef.labels[3] != null) {
							LruCache.addMenuEntry(objDef.labels[3], objDef.title, -1, 1011, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1947553038);
						}
	
						if (null != objDef.labels[2]) {
							LruCache.addMenuEntry(objDef.labels[2], objDef.title, -1, 1010, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1840390272);
						}
	
						if (objDef.labels[1] != null) {
							LruCache.addMenuEntry(objDef.labels[1], objDef.title, -1, 1009, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, 3234190);
						}
	
						if (objDef.labels[0] != null) {
							LruCache.addMenuEntry(objDef.labels[0], objDef.title, -1, 1008, -1, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 0, true, false, -77741815 * box.marker.elementId, false, -1683279275);
						}
					}

					if (!box.marker.hidden) {
						box.marker.hidden = true;
						IdEnum.drawWithParams(ClientMode.MODE_15, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, 277359079);
					}

					if (box.marker.hidden) {
						IdEnum.drawWithParams(ClientMode.MODE_17, -77741815 * box.marker.elementId, objDef.spacing * 333063249, -216865734);
					}
				} else if (box.marker.hidden) {
					box.marker.hidden = false;
					IdEnum.drawWithParams(ClientMode.MODE_16, -77741815 * box.marker.elementId, 333063249 * objDef.spacing, -188070182);
				}
			}
		}
	}
	
	public static void startLoad(int mapId, int tileX, int tileY, boolean forceTile) {
		// With a non-zero window mode setting, the mode is saved in pendingAction and
		// ConfigWriter.write is given 0, for finishPendingAction to write the saved mode back
		// later. With a zero setting, SceneEffect.resetGameState runs instead.
		if (GameOptions.current.windowMode.getValue(767282975) != 0) {
			Camera.pendingAction = GameOptions.current.windowMode.getValue(455418053) * 1158163977;
			ConfigWriter.write(0, true, 1997871070);
		} else {
			SceneEffect.resetGameState(false, 714344123);
		}

		// The tile is stored for loadMap's stage 10, which centres on it when both halves are set;
		// forceTile makes it win even when the player is on the map.
		Camera.clickX = tileX * -545719705;
		Camera.clickY = tileY * 198194621;
		Camera.clickPending = forceTile;
		// If mapId resolves to the area already shown, beginLoad changes nothing, and the stored
		// tile waits for the next load.
		beginLoad(mapId);
	}

	public static void startLoadB(int mapId, int tileX, int tileY, boolean forceTile) {
		// Same steps as startLoad.
		if (GameOptions.current.windowMode.getValue(-1947504886) != 0) {
			Camera.pendingAction = GameOptions.current.windowMode.getValue(451813111) * 1158163977;
			ConfigWriter.write(0, true, 1872410613);
		} else {
			SceneEffect.resetGameState(false, -1739711456);
		}

		Camera.clickX = tileX * -545719705;
		Camera.clickY = tileY * 198194621;
		Camera.clickPending = forceTile;
		beginLoad(mapId);
	}

	static void resetIconCachesD() {
		// Same as resetIconCaches.
		iconsA.clear((byte) 17);
		iconsB.clear((byte) 43);
	}

	public static void setSelectedIdB(int id) {
		// Selects by element id and clears any spacing selection, then starts the flash that
		// drawMinimapFrame draws and the easing methods count down.
		Camera.hoverId = -168565079 * id;
		Camera.hoverSlot = 1072990337;
		SettingsHolder.flashTimer = 1763817743;
		RuntimeSettings.pulseCounter = 437684236;
	}

	static final void drawMinimapFrameC(Actor2 surface, int x, int y, int width, int height) {
		surface.setClip(x, y, width + x, y + height);
		surface.fillRectAlt(x, y, width, height, -16777216, -858857956);

		if (Camera.stage * 2017498827 < 100) {
			return;
		}

		float ratio = (float) Camera.viewHeight / (float) Camera.viewWidth;
		int w = width;
		int h = height;

		if (ratio < 1.0F) {
			h = (int) (ratio * (float) width);
		} else {
			w = (int) ((float) height / ratio);
		}

		int ox = x + (width - w) / 2;
		int oy = y + (height - h) / 2;

		if (null == ToggleState2.cache || ToggleState2.cache.getWidth() != width || ToggleState2.cache.getHeight() != height) {
			setClipRect(Camera.baseX, Camera.viewHeight + Camera.baseY, Camera.baseX + Camera.viewWidth, Camera.baseY, ox, oy, ox + w, h + oy);
			drawBorder(surface, true, true);
			ToggleState2.cache = surface.createSprite(ox, oy, w, h, false);
		}

		ToggleState2.cache.draw(ox, oy);
		int sx = w * (1747393353 * ViewportSize.width) / Camera.viewWidth;
		int sy = h * (-1857401093 * Utf8Codec.counter) / Camera.viewHeight;
		int px = ox + w * (-1948436853 * PoolEntry.minX) / Camera.viewWidth;
		int py = oy + h - (h * (-343736655 * SpriteAnchorD.minY)) / Camera.viewHeight - sy;
		int colour = -1996554240;

		if (ClientContext.mode == client.activeMode) {
			colour = -1996488705;
		}

		surface.fillRect(px, py, sx, sy, colour, 1);
		surface.drawRect(px, py, sx, sy, colour, 0);

		if (-337755699 * SettingsHolder.flashTimer > 0) {
			int alpha;

			if (RuntimeSettings.pulseCounter * 2101340339 > 50) {
				alpha = 500 - 1916767103 * RuntimeSettings.pulseCounter;
			} else {
				alpha = 1916767103 * RuntimeSettings.pulseCounter;
			}

			for (MapMarker marker = (MapMarker) Camera.sceneList.head(253779671); marker != null; marker = (MapMarker) Camera.sceneList.next(2110995777)) {
				ObjectDefinition2 objDef = Camera.frameBuffer.get(marker.elementId * -77741815, -1520383680);

				if (NpcFilter.accepts(objDef, (short) 4984)) {
					if (marker.elementId * -77741815 == 1636441497 * Camera.hoverId) {
						surface.fillRectAlt(ox + marker.tileX * 1140961777 * w / Camera.viewWidth - 2, oy + (Camera.viewHeight - marker.tileY * -1525216117) * h / Camera.viewHeight - 2, 4, 4, 16776960 | alpha << 24, -1446653993);
					} else if (Camera.hoverSlot * 2035042431 != -1 && 2035042431 * Camera.hoverSlot == 333063249 * objDef.spacing) {
						surface.fillRectAlt(ox + marker.tileX * 1140961777 * w / Camera.viewWidth - 2, oy + h * (Camera.viewHeight - marker.tileY * -1525216117) / Camera.viewHeight - 2, 4, 4, 16776960 | alpha << 24, -1784584524);
					}
				}
			}
		}
	}

	static void finishPendingAction() {
		// Game state is reset first, whether or not a mode was saved.
		SceneEffect.resetGameState(false, -1222348038);

		// Acts only on a positive pendingAction. Only modes 1 and 3 send the new mode, and only
		// when the current mode differs. pendingAction is then reset to its "none" value.
		if (1932509241 * Camera.pendingAction >= 0 && 0 != 1932509241 * Camera.pendingAction) {
			ConfigWriter.write(Camera.pendingAction * 1932509241, false, 1842197590);

			if (GameOptions.current.windowMode.getValue(-603817050) != Camera.pendingAction * 1932509241) {
				switch (1932509241 * Camera.pendingAction) {
				case 1:
					PacketQueue.sendRequest(ModeEnum.SIX);
					break;
				case 3:
					PacketQueue.sendRequest(ModeEnum.SEVEN);
				}
			}

			Camera.pendingAction = -1158163977;
		}
	}
	
	public static void flushPendingSound() {
		// Acts only when sharedCounter holds a value other than -1, which resetWorld leaves when
		// keeping an area. After passing it to ScriptOp.play, it sets the counter back, so a
		// second call does nothing.
		if (-211257099 * VarpStore.sharedCounter != -1) {
			ScriptOp.play(-211257099 * VarpStore.sharedCounter, -1, -1, false, (short) -13502);
			VarpStore.sharedCounter = 1742834851;
		}
	}

	static void resetIconCachesE() {
		iconsA.clear((byte) 59);
		iconsB.clear((byte) 78);
	}

	public static HitMap getCurrentPlayer() {
		// The area being shown, or null between resetWorld and the next beginLoad.
		return Camera.connection;
	}

	public static HitMap getCurrentPlayerB() {
		// Same as getCurrentPlayer.
		return Camera.connection;
	}

	static void setCameraX(int coordinate) {
		// Sets the view's x directly and cancels the smooth move, then lets
		// ScriptOps3.clampCounters run as after every direct change.
		ViewOrigin.posX = coordinate * 899244503;
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		ScriptOps3.clampCounters((byte) -128);
	}

	public static HitMap getCurrentPlayerC() {
		// Same as getCurrentPlayer.
		return Camera.connection;
	}
	
	static void finishPendingActionB() {
		// Same steps as finishPendingAction.
		SceneEffect.resetGameState(false, 465236592);

		if (1932509241 * Camera.pendingAction >= 0 && 0 != 1932509241 * Camera.pendingAction) {
			ConfigWriter.write(Camera.pendingAction * 1932509241, false, 2025743977);

			if (GameOptions.current.windowMode.getValue(283319259) != Camera.pendingAction * 1932509241) {
				switch (1932509241 * Camera.pendingAction) {
				case 1:
					PacketQueue.sendRequest(ModeEnum.SIX);
					break;
				case 3:
					PacketQueue.sendRequest(ModeEnum.SEVEN);
				}
			}

			Camera.pendingAction = -1158163977;
		}
	}
	
	static void drawNameLabelB(Actor2 surface, MapMarker marker, ObjectDefinition2 def) {
		// Same steps as drawNameLabel.
		Cell cell = def.resolveModelWithHint(surface, -15732415);

		if (null == cell) {
			return;
		}

		int textH = cell.getWidth();

		if (cell.getHeight() > textH) {
			textH = cell.getHeight();
		}

		int padding = 10;
		int mx = marker.screenX * 1435538805;
		int my = 2103350755 * marker.screenY;
		int nameCount = 0;
		int nameWidth = 0;
		int nameHeight = 0;

		if (null != def.name) {
			nameCount = NameFormatter.instance.split(def.name, null, Camera.labels, null, (byte) 10);

			for (int i = 0; i < nameCount; i++) {
				String label = Camera.labels[i];

				if (i < nameCount - 1) {
					label = label.substring(0, label.length() - 4);
				}

				int wd = ModelLoader.defaultAd.stringWidth(label);

				if (wd > nameWidth) {
					nameWidth = wd;
				}
			}

			nameHeight = ModelLoader.defaultAd.getLineHeight() * nameCount + ModelLoader.defaultAd.getDescent() / 2;
		}

		int nameX = marker.screenX * 1435538805 + textH / 2;
		int nameY = marker.screenY * 2103350755;

		if (mx < textH + Camera.boundMinX) {
			mx = Camera.boundMinX;
			nameX = nameWidth / 2 + (textH / 2 + Camera.boundMinX + padding) + 5;
		} else if (mx > Camera.boundMaxX - textH) {
			mx = Camera.boundMaxX - textH;
			nameX = Camera.boundMaxX - textH / 2 - padding - nameWidth / 2 - 5;
		}

		if (my < Camera.boundMinY + textH) {
			my = Camera.boundMinY;
			nameY = textH / 2 + (Camera.boundMinY + padding);
		} else if (my > Camera.boundMaxY - textH) {
			my = Camera.boundMaxY - textH;
			nameY = Camera.boundMaxY - textH / 2 - padding - nameHeight;
		}

		cell.setPosition((float) mx + (float) textH / 2.0F, (float) my + (float) textH / 2.0F, 4096, (int) (Math.atan2((double) (mx - marker.screenX * 1435538805), (double) (my - marker.screenY * 2103350755)) / 3.141592653589793 * 32767.0) & 65535);

		int backX = -2;
		int backY = -2;
		int backW = -2;
		int backH = -2;

		if (null != def.name) {
			backX = nameX - nameWidth / 2 - 5;
			backY = nameY;
			backW = nameWidth + backX + 10;
			backH = backY + ModelLoader.defaultAd.getLineHeight() * nameCount + 3;

			if (1311457987 * def.scale != 0) {
				surface.fillRectAlt(backX, backY, backW - backX, backH - backY, def.scale * 1311457987, -1196861306);
			}

			if (-1978865225 * def.scaleFactor != 0) {
				surface.drawFrame(backX, backY, backW - backX, backH - backY, def.scaleFactor * -1978865225, -1473810605);
			}

			for (int i = 0; i < nameCount; i++) {
				String label = Camera.labels[i];

				if (i < nameCount - 1) {
					label = label.substring(0, label.length() - 4);
				}

				ModelLoader.defaultAd.draw(surface, label, nameX, nameY, -1152321615 * def.weight, true);
				nameY += ModelLoader.defaultAd.getLineHeight();
			}
		}

		if (-1 != def.baseIndex * -199547011 || null != def.name) {
			MarkerBox box = new MarkerBox(marker);
			int halfHeight = textH >> 1;
			box.left = (mx - halfHeight) * -949134853;
			box.right = (halfHeight + mx) * -838825523;
			box.top = (my - halfHeight) * 250903753;
			box.bottom = (halfHeight + my) * -217151725;
			box.centerX = backX * -940552781;
			box.centerY = 774440657 * backW;
			box.cellX = 1205283745 * backY;
			box.cellY = -874935239 * backH;
			RsaKeys.layers.add(box, 215126478);
		}
	}

	public static void setCameraTarget(int x, int y) {
		// The target is stored relative to the area's origin, the frame the easing move uses.
		// World (3264, 3200) with base 3136, 3136 becomes (128, 64); nothing is clamped here.
		Camera.targetX = 1162104649 * (x - Camera.baseX);
		Camera.targetY = (y - Camera.baseY) * 572839065;
	}

	public static int getZoomLevel() {
		// Reverses loadMap's table; a zoomTarget of 16, or any value not listed, reports 200.
		if (3.0D == Camera.zoomTarget) {
			return 37;
		} else if (4.0D == Camera.zoomTarget) {
			return 50;
		} else if (6.0D == Camera.zoomTarget) {
			return 75;
		} else if (8.0D == Camera.zoomTarget) {
			return 100;
		} else {
			return 200;
		}
	}

	public static void setSelectedIdC(int id) {
		// Same as setSelectedIdB.
		Camera.hoverId = -168565079 * id;
		Camera.hoverSlot = 1072990337;
		SettingsHolder.flashTimer = 1763817743;
		RuntimeSettings.pulseCounter = 437684236;
	}

	public static void resetWorldB(boolean keepConnection) {
		// Same teardown as resetWorld.
		if (keepConnection && Camera.connection != null) {
			VarpStore.sharedCounter = Camera.connection.id * 370149673;
		} else {
			VarpStore.sharedCounter = 1742834851;
		}

		Camera.connection = null;
		RsaKeys.layers = null;
		Camera.stage = 0;
		TargetHolder.target = null;
		Camera.clearScene();
		Camera.sceneList.clear(1651960787);
		Camera.staticElements = null;
		ToggleState2.cache = null;
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		SceneObjectDraw.sceneCacheSet = null;
		OpcodeConstants.dispatcher = null;
		ModelLoader.defaultAd = null;
		Camera.audioSource = null;
		ClientConfig3.buffer = null;
		Utf8Encoder.encoder = null;
		StreamSink.instance = null;
		ScriptOp.dispatcher = null;

		if (Camera.frameBuffer != null) {
			Camera.frameBuffer.reset((byte) 0);
			Camera.frameBuffer.resize(128, 64, 1630105784);
		}

		if (Camera.secondaryBuffer != null) {
			Camera.secondaryBuffer.resize(64, 64, (byte) 2);
		}

		if (Camera.bufferPool != null) {
			Camera.bufferPool.trim(256, (byte) 68);
		}

		Renderer.defaultBuffer.setCapacity(64, -1053394761);
	}

	public static void setSelectedIdD(int id) {
		// Selects by definition spacing instead, clearing hoverId, so drawMinimapFrame flashes
		// every marker whose definition has that spacing.
		Camera.hoverId = 168565079;
		Camera.hoverSlot = -1072990337 * id;
		SettingsHolder.flashTimer = 1763817743;
		RuntimeSettings.pulseCounter = 437684236;
	}

	public static int findNearestTileA(int id, int worldX, int worldY) {
		// Same search as findNearestTileIndex.
		if (2017498827 * Camera.stage < 100) {
			return -2;
		}

		int bestIndex = -2;
		int bestDist = Integer.MAX_VALUE;
		int dx = worldX - Camera.baseX;
		int dy = worldY - Camera.baseY;

		for (MapMarker marker = (MapMarker) Camera.sceneList.head(-421235023); null != marker; marker = (MapMarker) Camera.sceneList.next(1909152823)) {
			if (-77741815 * marker.elementId == id) {
				int mx = 1140961777 * marker.tileX;
				int my = -1525216117 * marker.tileY;
				int packed = (mx + Camera.baseX << 14) | (my + Camera.baseY);
				int dist = (dy - my) * (dy - my) + (dx - mx) * (dx - mx);

				if (bestIndex < 0 || dist < bestDist) {
					bestIndex = packed;
					bestDist = dist;
				}
			}
		}

		return bestIndex;
	}

	public static int findNearestTileB(int id, int worldX, int worldY) {
		// Same search as findNearestTileIndex.
		if (2017498827 * Camera.stage < 100) {
			return -2;
		}

		int bestIndex = -2;
		int bestDist = Integer.MAX_VALUE;
		int dx = worldX - Camera.baseX;
		int dy = worldY - Camera.baseY;

		for (MapMarker marker = (MapMarker) Camera.sceneList.head(-507801876); null != marker; marker = (MapMarker) Camera.sceneList.next(1820705228)) {
			if (-77741815 * marker.elementId == id) {
				int mx = 1140961777 * marker.tileX;
				int my = -1525216117 * marker.tileY;
				int packed = (mx + Camera.baseX << 14) | (my + Camera.baseY);
				int dist = (dy - my) * (dy - my) + (dx - mx) * (dx - mx);

				if (bestIndex < 0 || dist < bestDist) {
					bestIndex = packed;
					bestDist = dist;
				}
			}
		}

		return bestIndex;
	}
	
	static void setCameraYB(int coordinate) {
		// Same as setCameraY.
		PollState.pollCount = coordinate * 345140581;
		Camera.targetY = -572839065;
		Camera.targetY = -572839065;
		ScriptOps3.clampCounters((byte) -77);
	}
	
	/**
	 * Re-attaches the updater to sceneList and takes one marker. If that marker fails the checks,
	 * Npc.findActiveTarget decides the result.
	 */
	public static MapMarker getNextTarget() {
		if (Camera.sceneList == null || Camera.updater == null) {
			return null;
		}

		Camera.updater.attach(Camera.sceneList, 1104433707);

		MapMarker marker = (MapMarker) Camera.updater.take((byte) -95);

		if (marker == null) {
			return null;
		}

		// A marker passes when its definition exists, is enabled and passes isInside against
		// archive and archiveKey.
		ObjectDefinition2 objDef = Camera.frameBuffer.get(marker.elementId * -77741815, -986166598);

		if (objDef != null && objDef.enabled && objDef.isInside(archive, archiveKey, 1186590605)) {
			return marker;
		}

		return Npc.findActiveTarget(-627668594);
	}
	

	static void centerViewOnPointB(int startX, int startY, int width, int height) {
		// Same steps as centerViewOnPoint.
		float ratio = (float) Camera.viewHeight / (float) Camera.viewWidth;
		int w = width;
		int h = height;

		if (ratio < 1.0F) {
			h = (int) ((float) width * ratio);
		} else {
			w = (int) ((float) height / ratio);
		}

		int left = startX - (width - w) / 2;
		int top = startY - (height - h) / 2;

		ViewOrigin.posX = (left * Camera.viewWidth / w) * 899244503;
		PollState.pollCount = (Camera.viewHeight - (top * Camera.viewHeight) / h) * 345140581;
		Camera.targetX = -1162104649;
		Camera.targetY = -572839065;
		ScriptOps3.clampCounters((byte) -38);
	}
	
	public static MapMarker getNextTargetB() {
		// Same steps as getNextTarget.
		if (Camera.sceneList == null || Camera.updater == null) {
			return null;
		}

		Camera.updater.attach(Camera.sceneList, 560557075);

		MapMarker marker = (MapMarker) Camera.updater.take((byte) -122);

		if (marker == null) {
			return null;
		}

		ObjectDefinition2 objDef = Camera.frameBuffer.get(marker.elementId * -77741815, 472027561);

		if (objDef != null && objDef.enabled && objDef.isInside(archive, archiveKey, 1589937470)) {
			return marker;
		}

		return Npc.findActiveTarget(-627668594);
	}
	
	public static MapMarker getNextTargetC() {
		if (Camera.sceneList == null || Camera.updater == null) {
			return null;
		}

		// Continues the walk from where the updater stands, without re-attaching, and returns the
		// next passing marker, or null when the list runs out. Call it after getNextTarget has
		// attached the walk to sceneList.
		for (MapMarker marker = (MapMarker) Camera.updater.next(); null != marker; marker = (MapMarker) Camera.updater.next()) {
			ObjectDefinition2 objDef = Camera.frameBuffer.get(-77741815 * marker.elementId, -1245330556);

			if (objDef != null && objDef.enabled && objDef.isInside(archive, archiveKey, 1120969420)) {
				return marker;
			}
		}

		return null;
	}
	
	public static MapMarker getNextTargetD() {
		// Same steps as getNextTarget.
		if (Camera.sceneList == null || Camera.updater == null) {
			return null;
		}

		Camera.updater.attach(Camera.sceneList, -778608786);

		MapMarker marker = (MapMarker) Camera.updater.take((byte) -26);

		if (marker == null) {
			return null;
		}

		ObjectDefinition2 objDef = Camera.frameBuffer.get(marker.elementId * -77741815, -98626882);

		if (objDef != null && objDef.enabled && objDef.isInside(archive, archiveKey, 1914773240)) {
			return marker;
		}

		return Npc.findActiveTarget(-627668594);
	}
	
	public static MapMarker getNextTargetE() {
		// Same steps as getNextTargetC.
		if (Camera.sceneList == null || Camera.updater == null) {
			return null;
		}

		for (MapMarker marker = (MapMarker) Camera.updater.next(); null != marker; marker = (MapMarker) Camera.updater.next()) {
			ObjectDefinition2 objDef = Camera.frameBuffer.get(-77741815 * marker.elementId, -1453510557);

			if (objDef != null && objDef.enabled && objDef.isInside(archive, archiveKey, 1782291243)) {
				return marker;
			}
		}

		return null;
	}
	
	public static void setCameraTargetB(int coordinate, int height) {
		// Same as setCameraTarget.
		Camera.targetX = 1162104649 * (coordinate - Camera.baseX);
		Camera.targetY = (height - Camera.baseY) * 572839065;
	}
	
	public static void setCameraTargetC(int coordinate, int height) {
		// Same as setCameraTarget.
		Camera.targetX = 1162104649 * (coordinate - Camera.baseX);
		Camera.targetY = (height - Camera.baseY) * 572839065;
	}
	
	static void finishPendingActionC() {
		// Same steps as finishPendingAction.
		SceneEffect.resetGameState(false, 1248455583);

		if (1932509241 * Camera.pendingAction >= 0 && 0 != 1932509241 * Camera.pendingAction) {
			ConfigWriter.write(Camera.pendingAction * 1932509241, false, 2123961522);

			if (GameOptions.current.windowMode.getValue(-263424099) != Camera.pendingAction * 1932509241) {
				switch (1932509241 * Camera.pendingAction) {
				case 1:
					PacketQueue.sendRequest(ModeEnum.SIX);
					break;
				case 3:
					PacketQueue.sendRequest(ModeEnum.SEVEN);
				}
			}

			Camera.pendingAction = -1158163977;
		}
	}
	
	public static int getFlag(int key) {
		// Returns 1 or 0 for the flag the key selects, or -1 for an unknown key.
		if (-1675015413 * Camera.keyA == key) {
			return Camera.flagAlpha ? 1 : 0;
		} else if (key == -719190519 * Camera.keyB) {
			return Camera.sceneMode ? 1 : 0;
		} else if (213380895 * Camera.keyC2 == key) {
			return Camera.flagC ? 1 : 0;
		} else {
			return -1;
		}
	}
	
	public static int getFlagB(int key) {
		// Same as getFlag.
		if (-1675015413 * Camera.keyA == key) {
			return Camera.flagAlpha ? 1 : 0;
		} else if (key == -719190519 * Camera.keyB) {
			return Camera.sceneMode ? 1 : 0;
		} else if (213380895 * Camera.keyC2 == key) {
			return Camera.flagC ? 1 : 0;
		} else {
			return -1;
		}
	}
	
	public static int getFlagC(int key) {
		// Same as getFlag.
		if (-1675015413 * Camera.keyA == key) {
			return Camera.flagAlpha ? 1 : 0;
		} else if (key == -719190519 * Camera.keyB) {
			return Camera.sceneMode ? 1 : 0;
		} else if (213380895 * Camera.keyC2 == key) {
			return Camera.flagC ? 1 : 0;
		} else {
			return -1;
		}
	}
	
	static final void runSafely(ScriptState frame, int state) {
		try {
			// The secondary frame's widget is run when frame.secondary is set, the primary one's
			// otherwise. A RuntimeException is rethrown wrapped with this method's label.
			SlotType.runIndexedCommand((frame.secondary ? frame.secondaryFrame : frame.primaryFrame).widget, frame, -1495599399);
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrapException(e, new StringBuilder().append("aga.ks(").append(')').toString());
		}
	}

	/**
	 * The yaw the scene is viewed with, in 14-bit angle units: the free camera's in mode 3, the
	 * game camera's otherwise, as the scene renderer draws its effects with.
	 */
	static int getRotation(byte guard) {
		if (3 == Transform.mode * 1225671807) {
			// The free camera's yaw is scaled and masked with 16383, so any value, negative or
			// past a full turn, wraps into 0..16383.
			return (int) (2607.5945876176133 * (double) Hardware.freeCamera.getYaw((byte) 26)) & 16383;
		}
		return AudioConfig.cameraYaw * 226938369;
	}

	/**
	 * Shows the area mapId, or the default area when mapId names none; loadMap then builds it
	 * stage by stage. An area already shown is kept as it is, another one is torn down first.
	 */
	static void beginLoad(int mapId) {
		HitMap area = null;
		// Areas are read here on demand, so a call once the "details" group has arrived fills
		// activeNodes. With no area read yet, area stays null, matches a null connection, and
		// nothing changes.
		loadAreas();

		if (Camera.activeNodes != null) {
			area = (HitMap) Camera.activeNodes.get(mapId);
		}

		if (area == null) {
			area = Camera.defaultHitMap;
		}

		// The teardown uses resetWorld(false), so the old area's id is not handed on to
		// flushPendingSound; stage 0 restarts loadMap for the new area.
		if (area != Camera.connection) {
			if (Camera.connection != null) {
				resetWorld(false);
			}

			Camera.connection = area;
			Camera.stage = 0;
		}
	}

	/**
	 * Readies the map once the loading stages have opened its archives: the element definitions
	 * (their config group, with their models), the archive of the areas, their images and static
	 * elements, and the marker list. The areas themselves are read when the map first opens.
	 */
	static void init(ArchiveStore configArchive, ArchiveStore mapArchive, ArchiveStore modelArchive) {
		Camera.frameBuffer = new Region2(configArchive, ArchiveConfig.mapElements, modelArchive);
		Camera.secondaryBuffer = new DualCache(client.activeMode, client.language, configArchive, modelArchive);
		// bufferPool is the same object as ObjectRegistry.loader, so the trims in resetWorld and
		// loadMap apply to that loader too.
		Camera.bufferPool = ObjectRegistry.loader;
		Camera.worldArchive = mapArchive;
		Camera.sceneList = new ChatBuffer();
	}

	/**
	 * Reads the areas, one file each of the map archive's "details" group, into activeNodes by
	 * id; the first is the default. Nothing is read while the group is still coming.
	 */
	static void loadAreas() {
		// Once activeNodes is set, later calls return at once, so areas are read a single time;
		// without worldArchive (before init) this also returns.
		if (Camera.activeNodes != null || Camera.worldArchive == null || !Camera.worldArchive.isLoaded("details", 0)) {
			return;
		}

		int group = Camera.worldArchive.lookupId("details", (byte) 0);
		int[] files = Camera.worldArchive.getChildIds(group, 0);
		NodeTable areas = new NodeTable(16);

		for (int i = 0; i < files.length; i++) {
			HitMap area = HitMap.load(Camera.worldArchive, group, files[i]);
			areas.put(area, files[i]);

			// Only the first area read becomes the default, and a default set earlier is kept.
			if (Camera.defaultHitMap == null) {
				Camera.defaultHitMap = area;
			}
		}

		Camera.activeNodes = areas;
	}

	/** Turns the map view on or off (see enabled). */
	static void setActive(boolean active, int guard) {
		Camera.enabled = active;
	}

	/**
	 * Puts a marker on sceneList for each static element that stands inside the shown area. An
	 * element's world tile is packed as plane << 28 | x << 14 | y; the marker keeps the tile the
	 * area maps it to, relative to baseX and baseY. Elements outside every zone are left out.
	 */
	static void buildStaticElements() {
		int[] hit = new int[3];

		for (int i = 0; i < Camera.staticElements.packedPos.length; i++) {
			int packed = Camera.staticElements.packedPos[i];
			// Unpacking example: (1 << 28) | (3200 << 14) | 3136 gives plane 1, x 3200, y 3136;
			// only two plane bits are read.
			int plane = packed >> 28 & 3;

			if (Camera.connection.dispatchDrag(plane, packed >> 14 & 0x3fff, packed & 0x3fff, hit, (short) 8934)) {
				MapMarker marker = new MapMarker();
				// The element id comes from staticElements.rotations at the same index, and kind
				// keeps the plane.
				marker.elementId = Camera.staticElements.rotations[i] * -374203079;
				marker.kind = plane * -394876517;
				marker.tileX = (hit[1] - Camera.baseX) * 1170677521;
				marker.tileY = (hit[2] - Camera.baseY) * 1313340195;
				Camera.sceneList.add(marker, -1690006131);
			}
		}
	}

	/**
	 * Sets the map rectangle (left, top, right, bottom; map y grows upward, so top is the larger)
	 * that is drawn into the screen rectangle (left, top, right, bottom). Marker icons and names
	 * are kept inside that screen rectangle (boundMinX .. boundMaxY).
	 */
	static void setClipRect(int mapLeft, int mapTop, int mapRight, int mapBottom, int left, int top, int right, int bottom) {
		Camera.mapLeft = mapLeft;
		Camera.mapTop = mapTop;
		Camera.mapRight = mapRight;
		Camera.mapBottom = mapBottom;
		Camera.screenLeft = left;
		Camera.screenTop = top;
		Camera.screenRight = right;
		Camera.screenBottom = bottom;
		Camera.boundMinX = left;
		Camera.boundMinY = top;
		Camera.boundMaxX = right;
		Camera.boundMaxY = bottom;
	}

	/**
	 * Places every marker of sceneList on the screen by the rectangles setClipRect set (its
	 * screenX and screenY), and returns the list for drawing.
	 */
	static ChatBuffer computeLayout(Actor2 surface) {
		int mapWidth = Camera.mapRight - Camera.mapLeft;
		int mapHeight = Camera.mapTop - Camera.mapBottom;

		for (MapMarker marker = (MapMarker) Camera.sceneList.head(-1913446076); marker != null; marker = (MapMarker) Camera.sceneList.next(-190455376)) {
			int x = marker.tileX * 1140961777 + Camera.baseX;
			int y = marker.tileY * -1525216117 + Camera.baseY;
			// These are linear maps from map to screen, with y flipped because map y grows upward.
			// Map x 3000..3256 on screen 0..512 puts x 3064 at 64 * 512 / 256 = 128. Map y 3200
			// down to 3000 on screen 0..400 puts y 3150 at (3200 - 3150) * 400 / 200 = 100.
			marker.screenX = (Camera.screenLeft + (x - Camera.mapLeft) * (Camera.screenRight - Camera.screenLeft) / mapWidth) * 1168233181;
			marker.screenY = (Camera.screenTop + (Camera.mapTop - y) * (Camera.screenBottom - Camera.screenTop) / mapHeight) * -1075488821;
		}

		return Camera.sceneList;
	}

	// Building the shown area's tiles from its map file is not in this part of the program: no
	// file shows that format. Stage 10 calls it with the loaded textures and the colour drift.
	static void applyScroll(ConfigLoader textures, int hueShift, int lightnessShift) {
		throw new UnsupportedOperationException("the world map's area tiles are not in this part of the program");
	}

	// Indexing the built tiles for the new zoom is not in this part of the program (see applyScroll).
	static void rebuildIndex() {
		throw new UnsupportedOperationException("the world map's area tiles are not in this part of the program");
	}

	// Rendering the built tiles into the map's images is not in this part of the program (see applyScroll).
	static void drawOverlay(Actor2 surface, int hueShift, int lightnessShift) {
		throw new UnsupportedOperationException("the world map's area tiles are not in this part of the program");
	}

	// Drawing the tiles of the rectangle setClipRect set is not in this part of the program (see applyScroll).
	static void drawBorder(Actor2 surface, boolean withUnderlays, boolean withOverlays) {
		throw new UnsupportedOperationException("the world map's area tiles are not in this part of the program");
	}

	/**
	 * Drops the built tiles of the area being torn down. Their building (applyScroll) is not in
	 * this part of the program, so no tiles are held here and there is nothing to drop.
	 */
	static void clearScene() {
	}
}
