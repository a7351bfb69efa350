package unnamed;

/**
 * A non-player character: an Entity drawn from its NPC type (definition), kept in
 * client.entityTable under its server index and updated from the NPC update packets. Int fields
 * marked encoded are stored times a fixed constant; every read and write uses the pair noted.
 */
public class Npc2 extends Entity {
	/** Stepped on each model override decoded, so each one gets a fresh cache key. */
	static int hashSalt;
	/** Stepped on each head model override decoded. */
	static int hashKey;
	/** The direction codes of movement updates, 0 to 7, as steps along x and z. */
	static final int[] STEP_X = {-1, 0, 1, -1, 1, -1, 0, 1};
	static final int[] STEP_Z = {-1, -1, -1, 0, 0, 1, 1, 1};

	public ScriptDefinition definition;
	/** The name shown for the NPC: the type's own name unless the server sent another. */
	public String displayName;
	/** The render animation set used. Encoded: read * -1519287403, write * -108810307. */
	public int modelIndex;
	/** The server tick of the NPC's last update. Encoded: written * 1348705043. */
	public int stateTick;
	/** Model ids, scales, translations, rotations, recolours and retextures sent for this NPC. */
	public ScriptBuffer animCache;
	/** Encoded: read * 1170807181, write * -1162817211; 65535 is sent for none, kept as -1. */
	public int sizeOverride = 1162817211;
	/** Stand and walk animations sent by the server. Encoded: written * -1539572321, * 1231098693. */
	public int standAnim;
	public int walkAnim;
	/** The type's scale bits shifted left 3. Encoded: written * 297042755. */
	public int renderFlags;
	/** The facing, 0 to 16383 for a full turn. */
	int orientation;

	public Npc2(Context scene) {
		super(scene, EntityKind.npc);
	}

	public boolean hasDefinition(int guard) {
		return this.definition != null;
	}

	/** Sets the NPC type; the display name follows it. */
	public void setDefinitionSafe(ScriptDefinition definition, int guard) {
		this.definition = definition;
		this.displayName = definition.name;
	}

	/**
	 * Replaces the NPC type. With resetName the name goes back to the type's, with resetAnimations
	 * the render animation set too.
	 */
	public void applyDefinitionChecked(ScriptDefinition definition, boolean resetName, boolean resetAnimations, int guard) {
		this.definition = definition;
		if (resetName) {
			this.displayName = definition.name;
		}
		if (resetAnimations) {
			this.modelIndex = -333751533 * definition.combatLevel;
		}
	}

	/** Sets the footprint size and re-centres the NPC on the head of its path. */
	public void applySize(int size, int guard) {
		this.setSize(size, guard);
		Point2 position = Point2.copyOf(this.getTransform().translation);
		position.x = (this.pathX[0] << 9) + (size << 8);
		position.z = (this.pathZ[0] << 9) + (size << 8);
		this.setPosition(position);
		position.release();
	}

	/** Sets up a new NPC: its facing (0 to 16383), and with resetAnimations its render set. */
	public void initialize(int orientation, boolean resetAnimations, int guard) {
		this.orientation = orientation;
		this.getTransform().rotation.setRotation(orientation * 2.0F * (float) Math.PI / 16384.0F, 0.0F, 0.0F);
		if (resetAnimations && this.definition != null) {
			this.modelIndex = -333751533 * this.definition.combatLevel;
		}
	}

	/** The plane the NPC is placed on: the local player's. */
	public int computeLevel(byte guard) {
		return ViewportState.localPlayer.plane;
	}

	/**
	 * Moves the NPC to tile (x, z) on level: a teleport, or a tile or path head off the map, places
	 * it there; otherwise the tile is added to its path with moveType (the movement tick jumps to a
	 * queued tile more than two tiles away).
	 */
	public void moveToTileChecked(int moveType, int x, int z, boolean teleport, int level, byte guard) {
		this.plane = (byte) level;
		this.height = this.plane;
		int sizeX = client.world.getSizeX(-1920759431);
		int sizeZ = client.world.getSizeZ(-2108346308);
		if (!teleport && x >= 0 && x < sizeX && z >= 0 && z < sizeZ && this.pathX[0] >= 0 && this.pathX[0] < sizeX
				&& this.pathZ[0] >= 0 && this.pathZ[0] < sizeZ) {
			this.addStep(x, z, (byte) moveType);
			return;
		}
		this.pathCount = 0;
		this.stepProgress = 0;
		this.stepTimer = 0;
		this.pathX[0] = x;
		this.pathZ[0] = z;
		int size = this.getSize((byte) 0);
		Point2 position = Point2.copyOf(this.getTransform().translation);
		position.x = (x << 9) + (size << 8);
		position.z = (z << 9) + (size << 8);
		this.setPosition(position);
		position.release();
	}

	/**
	 * One step from the head of the path in direction (one of the eight movement directions, by
	 * its code 0 to 7), with moveType (a ClickType code).
	 */
	public void walkStepChecked(IdProvider direction, int moveType, int guard) {
		int code = direction.getId(0);
		this.addStep(this.pathX[0] + STEP_X[code], this.pathZ[0] + STEP_Z[code], (byte) moveType);
	}

	/** Pushes (x, z) onto the front of the path; the oldest step falls off a full history. */
	void addStep(int x, int z, byte moveType) {
		if (this.pathCount * 1159935983 < this.pathX.length - 1) {
			this.pathCount += 711644943;
		}
		for (int p = this.pathCount * 1159935983; p > 0; p--) {
			this.pathX[p] = this.pathX[p - 1];
			this.pathZ[p] = this.pathZ[p - 1];
			this.pathDirection[p] = this.pathDirection[p - 1];
		}
		this.pathX[0] = x;
		this.pathZ[0] = z;
		this.pathDirection[0] = moveType;
	}

	/** A new NPC starts with no hit marks, health bars or overhead text. */
	public void resetHitStateTimed(int guard) {
		this.hitMarks.clear();
		this.hitBars.clear();
		this.overheadText = null;
	}

	/** Sets extra animation layer index to sequenceId with blend weight blend. */
	public void setSlot(int index, int sequenceId, int blend, int guard) {
		if (this.extraAnimations == null || this.extraAnimations.length <= index) {
			int length = index + 1;
			this.extraAnimations = this.extraAnimations == null ? new SequencePlayer[length]
					: java.util.Arrays.copyOf(this.extraAnimations, length);
			this.animationBlend = this.animationBlend == null ? new int[length]
					: java.util.Arrays.copyOf(this.animationBlend, length);
		}
		if (this.extraAnimations[index] == null) {
			this.extraAnimations[index] = new SequencePlayer(false);
		}
		this.extraAnimations[index].playSequenceNoDelay(sequenceId, 0);
		this.animationBlend[index] = blend;
	}

	/** Shows text over the NPC for the configured overhead time. */
	public void showOverheadText(String text, int offset, int colour, byte guard) {
		this.showOverheadText(text, offset, colour,
				TextTiming.getScale((byte) -32) * (-812658075 * GameConfig.active.overheadDuration), 0);
	}

	@Override
	ModelDefinition2 getDefinition(int guard) {
		return TaskContext.modelRegistry.lookup(this.modelIndex * -1519287403, guard);
	}

	/**
	 * Builds models[0] from the NPC type with the current animations, tinted while a tint is
	 * active. Returns false when no model could be built.
	 */
	boolean prepareModel(Actor2 gameGraphics, int renderFlags) {
		if (this.definition == null) {
			return false;
		}
		SequencePlayer action = this.animation.hasSequence((byte) 0) && !this.animation.isFinished(0) ? this.animation : null;
		MovementAnimationPlayer movement = this.movementAnimation.hasSequence((byte) 0)
				&& (!this.movementAnimation.overridden || action == null) ? this.movementAnimation : null;
		int cycle = client.waveCounter * -1041861617;
		boolean tinted = this.tintAmount != 0 && cycle >= this.tintStartCycle * 1024296409 && cycle < this.tintEndCycle * 1045255117;
		if (tinted) {
			renderFlags |= 0x80000;
		}
		int tilt = Camera.getRotation((byte) 0);
		Model model = this.models[0] = this.definition.getAnimatedModel(gameGraphics, renderFlags,
				TaskContext.modelRegistry, PacketType.current, PacketType.current, action, movement,
				this.extraAnimations, this.animationBlend, tilt, null, this.modelIndex * -1519287403, false, (byte) 0);
		if (model == null) {
			return false;
		}
		this.modelHeight = model.getHeight() * 1474214707;
		this.modelRadius = model.getRadius() * 162110891;
		model.computeBounds();
		if (tinted) {
			model.tint(this.tintHue, this.tintSaturation, this.tintLightness, this.tintAmount & 0xff);
		}
		return true;
	}

	/** Whether the mouse lies over the model built with hit-test flags; the model is then dropped. */
	boolean hitTest(Actor2 gameGraphics, int mouseX, int mouseY) {
		if (!this.prepareModel(gameGraphics, 131072)) {
			return false;
		}
		Matrix matrix = this.getModelMatrix();
		boolean hit = false;
		for (int part = 0; part < this.models.length; part++) {
			if (this.models[part] != null && this.models[part].intersects(mouseX, mouseY, matrix, true, 0)) {
				hit = true;
				break;
			}
		}
		this.clearModels();
		return hit;
	}

	/**
	 * The menu entries of the NPCs in view whose model lies under the point (x, y) of the game view
	 * (checkModelHit, seen by the camera the scene was last drawn with): addMenuEntries for each.
	 */
	static void addMenuEntriesAt(int x, int y) {
		for (int i = 0; i < client.visibleCount * 1233303361; i++) {
			CacheNode2 node = (CacheNode2) client.entityTable.get(client.visibleIds[i]);
			if (node != null && ((Npc2) node.value).isSelectable(0)
					&& ((Npc2) node.value).checkModelHit(ActionDispatcher.toolkit, x, y, 0)) {
				((Npc2) node.value).addMenuEntries();
			}
		}
	}

	/**
	 * An entry for each action of the NPC's type, on the NPC's index: slots 0 to 4 are the menu's
	 * actions 9 to 13 and slot 5 is 1003, which PropertyDefinition.handleClientEvent sends as the
	 * NPC options 1 to 6 (ENTITY_OPTION_1 to 6). They are added from the last slot to the first,
	 * so the first action heads the NPC's entries.
	 */
	void addMenuEntries() {
		int index = this.serverIndex * -1644954021;
		for (int slot = this.definition.actions.length - 1; slot >= 0; slot--) {
			if (this.definition.actions[slot] != null) {
				LruCache.insertMenuEntry(this.definition.actions[slot], ModelDecoder2.colorTag(16777215, (byte) 10) + this.displayName,
						this.definition.getCursor(slot, 0), slot == 5 ? 1003 : 9 + slot, -1, index, 0, 0, true, false, index, false, 0);
			}
		}
	}

	/** Draws the model at the NPC's transform, 5 units up; models are cleared after the draw. */
	void draw(Actor2 gameGraphics) {
		if (!this.forceDraw && !this.prepareModel(gameGraphics, 0)) {
			return;
		}
		Matrix transform = gameGraphics.getMatrix();
		transform.setTransform(this.getTransform());
		transform.translate(0.0F, -5.0F, 0.0F);
		if (this.renderResults == null || this.renderResults.length < this.models.length) {
			this.ensureRenderResults(this.models.length, (short) 0);
		}
		for (int part = 0; part < this.models.length; part++) {
			if (this.models[part] != null) {
				this.models[part].render(transform, this.renderResults[part], 0);
			}
		}
		this.clearModels();
	}

	/** Renders the model parts into renderResults; null when no model could be built. */
	RenderResult render(Actor2 gameGraphics) {
		if (!this.prepareModel(gameGraphics, 2048)) {
			return null;
		}
		Matrix matrix = gameGraphics.getMatrix();
		matrix.copyFrom(this.getModelMatrix());
		matrix.translate(0.0F, -5 - -741276389 * this.verticalOffset, 0.0F);
		if (this.renderResults == null || this.renderResults.length < this.models.length) {
			this.ensureRenderResults(this.models.length, (short) 0);
		}
		this.drawnWithAlpha = false;
		for (int part = 0; part < this.models.length; part++) {
			if (this.models[part] != null) {
				this.models[part].render(matrix, this.renderResults[part], 0);
				this.drawnWithAlpha |= this.models[part].hasAlpha();
			} else {
				this.renderResults[part].visible = false;
			}
		}
		this.clearModels();
		this.lastRenderCycle = -1927282747 * client.renderCycle;
		return RenderResults.obtain(true, (byte) 0);
	}

	void clearModels() {
		for (int part = 0; part < this.models.length; part++) {
			this.models[part] = null;
		}
	}

	WorldPoint worldPosition() {
		PlayerPosition base = client.world.getBase(364368854);
		Point2 position = this.getTransform().translation;
		return WorldPoints.create(this.plane, (int) position.x + base.baseX * -1599180288, -(int) position.y,
				(int) position.z + 971653632 * base.baseY, 0);
	}


	@Override
	public WorldPoint getWorldPosition(int guard) {
		return this.worldPosition();
	}

	@Override
	public WorldPoint getWorldPositionAlt() {
		return this.worldPosition();
	}

	@Override
	public WorldPoint getWorldPositionCopy() {
		return this.worldPosition();
	}

	@Override
	public Rotation getOrientationCopy() {
		return this.getOrientation(0);
	}

	@Override
	public Rotation getOrientationAlt() {
		return this.getOrientation(0);
	}

	/** The NPC's own facing, as a yaw-only rotation. */
	@Override
	public Rotation getOrientation(int guard) {
		Rotation rotation = Rotation.create();
		rotation.setEuler(this.orientation * 2.0F * (float) Math.PI / 16384.0F, 0.0F, 0.0F);
		return rotation;
	}

	/** NPCs are sent no height offset. */
	@Override
	int getCurrentFrame(int guard) {
		return 0;
	}

	@Override
	int getFrameOffset() {
		return this.getCurrentFrame(0);
	}

	@Override
	int getFrameOffsetAlt() {
		return this.getCurrentFrame(0);
	}

	@Override
	void drawModel(Actor2 gameGraphics, int check) {
		this.draw(gameGraphics);
	}

	@Override
	void drawMinimal(Actor2 gameGraphics) {
		this.draw(gameGraphics);
	}

	@Override
	void drawMinimalAlt(Actor2 gameGraphics) {
		this.draw(gameGraphics);
	}

	@Override
	boolean checkModelHit(Actor2 gameGraphics, int mouseX, int mouseY, int check) {
		return this.hitTest(gameGraphics, mouseX, mouseY);
	}

	@Override
	boolean hitTestModel(Actor2 gameGraphics, int mouseX, int mouseY) {
		return this.hitTest(gameGraphics, mouseX, mouseY);
	}

	@Override
	boolean hitTestAt(Actor2 gameGraphics, int mouseX, int mouseY) {
		return this.hitTest(gameGraphics, mouseX, mouseY);
	}

	@Override
	boolean hitTestAlt(Actor2 gameGraphics, int mouseX, int mouseY) {
		return this.hitTest(gameGraphics, mouseX, mouseY);
	}

	@Override
	RenderResult renderWithEffects(Actor2 gameGraphics) {
		return this.render(gameGraphics);
	}

	@Override
	RenderResult renderEntity(Actor2 gameGraphics, int check) {
		return this.render(gameGraphics);
	}

	/** An NPC is selectable when its type is interactable. */
	@Override
	public boolean isSelectable(int guard) {
		return this.definition != null && this.definition.interactable;
	}

	@Override
	public boolean isInteractable() {
		return this.isSelectable(0);
	}

	@Override
	public boolean isInteractableAlt() {
		return this.isSelectable(0);
	}

	@Override
	public int getIndex() {
		return this.serverIndex * -1644954021;
	}

	/** A player's key (-(index) - 1); -1 for an NPC, as Npc gives -1 for the NPC index ones. */
	@Override
	public int getIndexAlt() {
		return -1;
	}

	@Override
	public int getServerIndex(int guard) {
		return this.serverIndex * -1644954021;
	}

	@Override
	public int getServerIndexAlt() {
		return this.serverIndex * -1644954021;
	}

	@Override
	public int getServerIndexCopy() {
		return this.serverIndex * -1644954021;
	}

	/** NPCs have no player key: -1 here, where players give -(index) - 1. */
	@Override
	public int getHeight() {
		return -1;
	}

	@Override
	public int getHeightOffset() {
		return -1;
	}

	/** The NPC index, where players give -1. */
	@Override
	public int getHeightOffsetAlt() {
		return this.serverIndex * -1644954021;
	}

	@Override
	public int getHeightOffsetB(int guard) {
		return -1;
	}

	@Override
	public int getDefinitionId(int guard) {
		return this.definition == null ? -1 : this.definition.typeKey * -944421581;
	}

	@Override
	public int getDepth() {
		return this.getSize((byte) 0);
	}

	@Override
	public int getWidth() {
		return this.getSize((byte) 0);
	}

	@Override
	public Icon getMinimapIcon(int check) {
		return this.overheadIcon;
	}

	@Override
	public Icon getMinimapSprite() {
		return this.overheadIcon;
	}

	@Override
	public EntityCategory getCategory(byte guard) {
		return EntityCategory.defaultCategory;
	}

	@Override
	public EntityCategory getCategoryAlt() {
		return EntityCategory.defaultCategory;
	}
}
