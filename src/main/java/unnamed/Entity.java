package unnamed;

/**
 * A moving character in the scene, a MovingEntity of the level's Context: a player (Npc) or an NPC
 * (Npc2). It keeps the tile path it walks
 * (newest step first), its action and movement animations, spot animations, the model parts of
 * the last build, its tint and forced movement from the update packets, and its footprint size.
 * Int fields marked encoded are stored times a fixed constant; every read and write uses the
 * pair noted at the field.
 */
public abstract class Entity extends MovingEntity {
	/** Steps of path history kept, the newest at index 0. */
	static final int PATH_LENGTH = 10;
	/**
	 * What the selected spell or item may target, as bits (8, 16 and 32 are tested). Encoded:
	 * read targetFlags * 1415632063.
	 */
	static int targetFlags;

	EntityKind kind;
	/** Footprint in tiles along each axis. */
	int size = 1;
	/** Encoded: read * -1644954021, write * 644153811. */
	public int serverIndex;
	public final int[] pathX = new int[PATH_LENGTH];
	public final int[] pathZ = new int[PATH_LENGTH];
	public final byte[] pathDirection = new byte[PATH_LENGTH];
	/** Encoded: read * 1159935983, each added step + 711644943. */
	public int pathCount;
	public int stepProgress;
	public int stepTimer;
	public final SequencePlayer animation = new SequencePlayer(false);
	public final MovementAnimationPlayer movementAnimation = new MovementAnimationPlayer(false);
	/** The action animation under the name the movement step reads it by. */
	public final SequencePlayer route = this.animation;
	/** Extra animation layers and their blend values, passed to the model build. */
	public SequencePlayer[] extraAnimations;
	public int[] animationBlend;
	/** The four spot animation slots the update packets fill. */
	public final SpotAnimSlot[] spotAnims = {new SpotAnimSlot(), new SpotAnimSlot(), new SpotAnimSlot(), new SpotAnimSlot()};
	/** The spot animation slots under the name the movement step reads them by. */
	public final SpotAnimSlot[] npcs = this.spotAnims;
	/**
	 * Index of the entity this one faces, -1 for none. Encoded: read * 1136527459, write *
	 * 149731659.
	 */
	public int spotAnimId = -149731659;
	public Model[] models = new Model[1];
	RenderResult[] renderResults;
	boolean drawnWithAlpha;
	boolean forceDraw;
	Icon overheadIcon;
	/** Encoded: written * -1927282747. */
	int lastRenderCycle;
	/** Encoded: written * 1474214707. */
	int modelHeight;
	/** Encoded: written * 162110891. */
	int modelRadius;
	/** Encoded: read * -741276389, write * -946680557. */
	int verticalOffset;
	/** Encoded: read * -2074643705. */
	int pitch;
	/** Encoded: read * -1114509051. */
	int roll;
	/** Encoded: read * -426076555. */
	int heightShift;
	/** Tint, applied from tintStartCycle up to tintEndCycle; tintAmount 0 means none. */
	public byte tintHue;
	public byte tintSaturation;
	public byte tintLightness;
	public byte tintAmount;
	/** Encoded: read * 1024296409, write * -1176327575. */
	public int tintStartCycle;
	/** Encoded: read * 1045255117, write * -966799099. */
	public int tintEndCycle;
	/**
	 * Forced movement from the update packets. Encoded, written with: startX 1518672889, startY
	 * 1268198917, startZ 1537008027, endX 2013575177, moveStartCycle -1307776953, moveEndCycle
	 * -1530170341, speed 833530137.
	 */
	public int startX;
	public int startY;
	public int startZ;
	public int endX;
	public int moveStartCycle;
	public int moveEndCycle;
	public int speed;

	/**
	 * The path as the movement step reads it, oldest pending step at pathCount - 1: the same arrays
	 * as pathX, pathZ and pathDirection (the move mode of each step).
	 */
	public final int[] targetX = this.pathX;
	public final int[] targetY = this.pathZ;
	public final byte[] moveModes = this.pathDirection;
	/** Ticks the movement step waited. Encoded: read * 1718449439, step 1456457439. */
	public int idleTicks;
	/**
	 * Counted down by the movement step at each step it reaches; while above 0, animations whose
	 * start mode waits for movement hold. Encoded: read * 323284727, step 296891079.
	 */
	public int blockedTicks;
	/** Encoded: read * -251616917, write * 297042755. */
	public int targetFlag;
	/** The facing the entity turns to, 0 to 16383. Encoded: read * -73095049, write * 733851975. */
	public int lastX;
	/**
	 * The length of the path the entity walks, as input reads it: a pending animation target is
	 * kept while the entity faces it and this is at most 25. Encoded: read * -163641549.
	 * (Npc's own pathLength is another field, its render animation set id.)
	 */
	public int pathLength;
	/** The render states last set and the tick saved with them. */
	public int[] slotIds;
	public int savedTick;
	/** Encoded: read * 1652238537, write * 2114023801. */
	public int tickCounter;

	/**
	 * The plane, under the name the cutscene projectiles read it by when they start or end at the
	 * entity; kept equal to plane.
	 */
	public byte height;
	/** The movement animation under the name the animation step and the idle choice read it by. */
	public final MovementAnimationPlayer controls = this.movementAnimation;
	/**
	 * Extra animations played on the entity, each waiting out its delay before its frames
	 * advance; the animation step drops each when it finishes.
	 */
	public Hint[] hints = new Hint[0];
	/** The frame the action animation waits to show; dropped when the action animation stops. */
	public AnimationFrame pendingAnimationFrame;
	/**
	 * The facing the entity has turned to so far (position, 0 to 16383), which eases toward the
	 * facing it turns to (lastX) as a ScrollState2 does.
	 */
	public final ScrollState2 positionData = new ScrollState2();
	/** The turning state under the name the movement step reads it by. */
	public final ScrollState2 movement = this.positionData;

	/** The vars the update packets set on the entity (param id to value). */
	public GroupTable paramStore = new GroupTable(DefinitionRegistry.paramCodec);
	/** Overlay ids and their values from the last overlay block. */
	public int[] overlayIds;
	public int[] overlayValues;
	/** Hit marks, newest last, each: type, amount, second type, second amount, shown from cycle, delay. */
	public final java.util.List<int[]> hitMarks = new java.util.ArrayList<>();
	/** Health bars by bar id, each: start cycle, duration, delay, start value, end value. */
	public final java.util.Map<Integer, int[]> hitBars = new java.util.LinkedHashMap<>();
	/** Text shown over the entity, its offset and colour, and the cycle it is shown until. */
	public String overheadText;
	public int overheadOffset;
	public int overheadColour;
	public int overheadEndCycle;

	Entity(Context context, int serverIndex, EntityKind kind) {
		this(context, kind);
		this.serverIndex = serverIndex * 644153811;
	}

	/** A character starts at the origin of plane 0 with collision type 0; updates place it. */
	Entity(Context context, EntityKind kind) {
		super(context, 0, 0, 0, 0, 0, 0);
		this.kind = kind;
	}

	/** The transform as a matrix (Actor.getMatrix). */
	Matrix getModelMatrix() {
		return this.getMatrix();
	}

	/** The index sounds and effects are owned by: the server index. */
	public int getIndex(int guard) {
		return this.serverIndex * -1644954021;
	}

	/** Drawn in the current render cycle. */
	@Override
	boolean isVisible(int guard) {
		return this.lastRenderCycle == -1927282747 * client.renderCycle;
	}

	@Override
	boolean isSolid(byte guard) {
		return this.isBelowSurface(guard);
	}

	@Override
	void onTick(int guard) {
		this.throwUnsupportedB(guard);
	}

	@Override
	void onReset() {
		this.throwUnsupportedC();
	}

	// Actor.initPosition under the name the entity's callers give it.
	public void setPosition(Point2 position) {
		this.initPosition(position);
	}

	public void setPosition(float x, float y, float z) {
		Point2 position = this.transform.translation;
		position.x = x;
		position.y = y;
		position.z = z;
		this.dirty = true;
	}

	/**
	 * The tile at the head of the path as an absolute position: the map base plus pathX[0] and
	 * pathZ[0], on the entity's plane.
	 */
	public PlayerPosition getDefaultPosition(int guard) {
		PlayerPosition base = client.world.getBase(364368854);
		return new PlayerPosition(this.plane, base.baseX * -1311746247 + this.pathX[0], base.baseY * -1935870687 + this.pathZ[0]);
	}

	public int getSize(byte guard) {
		return this.size;
	}

	public void setSize(int size, int guard) {
		this.size = size;
	}

	/**
	 * Makes renderResults hold at least count entries, keeping those already there.
	 */
	void ensureRenderResults(int count, short guard) {
		RenderResult[] results = new RenderResult[count];
		int kept = 0;
		if (this.renderResults != null) {
			kept = Math.min(count, this.renderResults.length);
			System.arraycopy(this.renderResults, 0, results, 0, kept);
		}
		for (int i = kept; i < count; i++) {
			results[i] = new RenderResult();
		}
		this.renderResults = results;
	}

	/**
	 * Starts spot animation id in slot queueIndex (0 to 3), after the delay in
	 * the low 16 bits of data; id -1 stops the slot. slot and rotation are the settings byte's
	 * low 3 bits and its next 4 (-1 for none), alternate its top bit; they are not kept.
	 */
	public void applyAnim(int id, int data, int slot, int rotation, boolean alternate, int queueIndex, int guard) {
		SpotAnimSlot target = this.spotAnims[queueIndex];
		if (id == -1) {
			target.player.playSequenceNoDelay(-1, 0);
			target.id = -600326903;
			return;
		}
		target.id = id * 600326903;
		int sequenceId = CameraController2.sharedBuffers.get(id, (byte) 0).sequenceId * -368127935;
		target.player.playSequenceDelayed(sequenceId, data & 0xffff);
	}

	/** Adds a hit mark shown from cycle + delay. */
	public void addHit(int type, int amount, int secondaryType, int secondaryAmount, int cycle, int delay, int guard) {
		this.hitMarks.add(new int[] {type, amount, secondaryType, secondaryAmount, cycle + delay, delay});
	}

	/** addHit under the name the cutscene's hit step (BaseEffectAnimation) calls it by. */
	public void applyUpdate(int type, int amount, int secondaryType, int secondaryAmount, int cycle, int delay, int guard) {
		this.addHit(type, amount, secondaryType, secondaryAmount, cycle, delay, guard);
	}

	/** applyAnim under the name the cutscene's spot animation step (NetworkTask) calls it by. */
	public void update(int id, int data, int slot, int rotation, boolean alternate, int queueIndex, int guard) {
		this.applyAnim(id, data, slot, rotation, alternate, queueIndex, guard);
	}

	/** Sets health bar id to move from start to end over duration cycles, from cycle + delay. */
	public void addHitSplat(int id, int cycle, int duration, int delay, int start, int end, int guard) {
		this.hitBars.put(id, new int[] {cycle + delay, duration, delay, start, end});
	}

	/** Removes health bar id. */
	public void clearHit(int id, int guard) {
		this.hitBars.remove(id);
	}

	public void setOverlayArrays(int[] ids, int[] values, int guard) {
		this.overlayIds = ids;
		this.overlayValues = values;
	}

	/** Shows text over the entity for duration cycles from now. */
	public void showOverheadText(String text, int offset, int colour, int duration, int guard) {
		this.overheadText = text;
		this.overheadOffset = offset;
		this.overheadColour = colour;
		this.overheadEndCycle = client.waveCounter * -1041861617 + duration;
	}

	/** Sets the facing to turn to, 0 to 16383 (2048 an eighth of a turn). */
	public void applyFacing(int angle, int guard) {
		this.lastX = angle * 733851975;
	}

	/** Turns to the facing the update packets send (pathState), as applyFacing. */
	public void findActiveTarget(int angle, int guard) {
		this.applyFacing(angle, guard);
	}

	/**
	 * Sets the facing to angle (0 to 16383); unless turn, the entity faces it at once instead of
	 * turning to it.
	 */
	public void applyMove(int angle, boolean turn, int guard) {
		this.applyFacing(angle, guard);
		if (!turn) {
			this.positionData.setPosition(angle);
		}
	}

	/**
	 * Tilts the model to the ground under its footprint, sizeX by sizeZ world units about its
	 * position and turned by yaw (16384 to the turn): the ground heights (Mode.sampleCollision) at
	 * the middle of its front and back edges give pitch, those at its right and left edges roll,
	 * each kept within maxPitch and maxRoll where those are not 0; heightShift is how far the mean
	 * of the four lies from the ground height at the position itself.
	 */
	void alignToGround(int yaw, int sizeX, int sizeZ, int maxPitch, int maxRoll, int guard) {
		Point2 position = this.getTransform().translation;
		int x = (int) position.x;
		int z = (int) position.z;
		int sin = Trig.sine[yaw & 0x3fff];
		int cos = Trig.cosine[yaw & 0x3fff];
		int frontX = (sizeZ / 2) * sin >> 14;
		int frontZ = (sizeZ / 2) * cos >> 14;
		int rightX = (sizeX / 2) * cos >> 14;
		int rightZ = -((sizeX / 2) * sin >> 14);
		int front = Mode.sampleCollision(x + frontX, z + frontZ, this.plane, 337951590);
		int back = Mode.sampleCollision(x - frontX, z - frontZ, this.plane, 337951590);
		int right = Mode.sampleCollision(x + rightX, z + rightZ, this.plane, 337951590);
		int left = Mode.sampleCollision(x - rightX, z - rightZ, this.plane, 337951590);
		int centre = Mode.sampleCollision(x, z, this.plane, 337951590);
		int pitch = sizeZ == 0 ? 0 : (int) (Math.atan2(front - back, sizeZ) * 8192.0 / Math.PI);
		int roll = sizeX == 0 ? 0 : (int) (Math.atan2(right - left, sizeX) * 8192.0 / Math.PI);
		if (maxPitch != 0) {
			pitch = Math.max(-maxPitch, Math.min(maxPitch, pitch));
		}
		if (maxRoll != 0) {
			roll = Math.max(-maxRoll, Math.min(maxRoll, roll));
		}
		this.pitch = (pitch & 0x3fff) * 485329591;
		this.roll = (roll & 0x3fff) * -452578355;
		this.heightShift = ((front + back + right + left) / 4 - centre) * 1945766365;
	}

	/** The footprint size, which the movement step offsets tile centres by. */
	public int getOffsetX(byte guard) {
		return this.getSize(guard);
	}

	public void moveTo(Point2 position) {
		this.setPosition(position);
	}

	/** The entity's render animation set (stand, walk, run and turn animations). */
	abstract ModelDefinition2 getDefinition(int guard);

	/** The render animation set under the name the movement-animation choice reads it by. */
	ModelDefinition2 getModelDef(int guard) {
		return this.getDefinition(guard);
	}

	abstract WorldPoint getWorldPosition(int guard);

	abstract Rotation getOrientationCopy();

	abstract int getCurrentFrame(int guard);

	abstract void drawModel(Actor2 gameGraphics, int check);

	abstract boolean checkModelHit(Actor2 gameGraphics, int mouseX, int mouseY, int check);

	abstract boolean hitTestModel(Actor2 gameGraphics, int mouseX, int mouseY);

	abstract boolean hitTestAt(Actor2 gameGraphics, int mouseX, int mouseY);

	abstract boolean hitTestAlt(Actor2 gameGraphics, int mouseX, int mouseY);

	abstract RenderResult renderWithEffects(Actor2 gameGraphics);

	abstract RenderResult renderEntity(Actor2 gameGraphics, int check);

	public abstract boolean isSelectable(int guard);

	public abstract int getIndex();

	public abstract int getHeightOffsetAlt();

	public abstract int getDefinitionId(int guard);

	public abstract Icon getMinimapIcon(int check);

	public abstract int getServerIndexAlt();

	boolean isSubmerged() {
		return false;
	}

	public abstract EntityCategory getCategoryAlt();

	abstract int getFrameOffset();

	abstract int getFrameOffsetAlt();

	// An entity that draws no overlay and is never placed as a static scene object (Npc2)
	// keeps these: no overlay, and placing throws.
	void throwUnsupportedA(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip,
			int guard) {
		throw new IllegalStateException();
	}

	void throwUnsupportedB(int guard) {
		throw new IllegalStateException();
	}

	void throwUnsupportedC() {
		throw new IllegalStateException();
	}

	// The getOffset*, isSubmerged, isBelowSurface and isUnderwater defaults (here and below): no
	// offset from the position, never below the surface, as Npc2 has them.
	public Point2 getOffsetMirror() {
		return Point2.create();
	}

	public Point2 getOffset(int guard) {
		return Point2.create();
	}

	public Renderable createOverlay(Actor2 gameGraphics, int guard) {
		return null;
	}

	public Renderable createOverlayCopy(Actor2 gameGraphics) {
		return null;
	}

	public Renderable createOverlayAlt(Actor2 gameGraphics) {
		return null;
	}

	public Renderable createOverlayMirror(Actor2 gameGraphics) {
		return null;
	}

	void placeInScene(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	void placeInSceneAlt(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	void placeInSceneCopy(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	void placeInSceneMirror(Actor2 gameGraphics, SceneBuffer buffers, int depth, int a, int b, boolean flip) {
		throw new IllegalStateException();
	}

	public Point2 getOffsetCopy() {
		return Point2.create();
	}

	public Point2 getOffsetAlt() {
		return Point2.create();
	}

	public abstract Rotation getOrientationAlt();

	public abstract WorldPoint getWorldPositionAlt();

	public abstract WorldPoint getWorldPositionCopy();

	public abstract Rotation getOrientation(int guard);

	public abstract int getServerIndex(int guard);

	public abstract EntityCategory getCategory(byte guard);

	boolean isBelowSurface(byte guard) {
		return false;
	}

	public abstract int getHeight();

	public abstract Icon getMinimapSprite();

	public abstract int getServerIndexCopy();

	public abstract boolean isInteractable();

	public abstract int getHeightOffsetB(int guard);

	public abstract int getHeightOffset();

	public abstract int getDepth();

	public abstract int getIndexAlt();

	public abstract boolean isInteractableAlt();

	public abstract int getWidth();

	abstract void drawMinimal(Actor2 gameGraphics);

	abstract void drawMinimalAlt(Actor2 gameGraphics);

	boolean isUnderwater() {
		return false;
	}

	// The step after a tile's object is replaced on plane (ScriptOps.processTileAction): no file
	// shows its work.
	static void refresh(byte plane, byte guard) {
		throw new UnsupportedOperationException("the refresh after a tile object change is not in this part of the program");
	}
}
