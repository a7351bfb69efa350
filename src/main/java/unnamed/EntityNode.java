/*
 * Wraps a placed map object: nearly every query and layer call goes to the PlacedObjectState built
 * in the constructor, which holds the definition, bounds, counts and any attached object. The
 * movement passes resolve the state's model, draw it through the state on an offset copy of this
 * node's matrix, then refresh the visible flag and create or update the cached sprite that the
 * sprite getters return. The placement checks test a point against the overlay model when the
 * definition has one, else against the resolved model. A static parallel-array quicksort and a
 * packet sender sit alongside.
 */
package unnamed;

/**
 * Placed entity that hands its bounds, counts, binding and drawing to its PlacedObjectState. Render
 * passes update the visibility flag and cached sprite. Wrapped methods rethrow any
 * RuntimeException through wrapException with a method label.
 */
public class EntityNode extends FixedEntity implements AnimatedObject {

	/**
	 * Starts true in the constructor; each movement pass sets it to whether the model is
	 * translucent or the state has an attached object.
	 */
	boolean visible;
	/**
	 * Set once in the constructor and handed to ParamTable.obtainPooled for each RenderHandle the
	 * movement passes return.
	 */
	boolean hasSolidBounds;
	/**
	 * Null until the first movement pass creates it; later passes update that same object with the
	 * new position and model.
	 */
	Renderable cachedSprite;
	/**
	 * Created in the constructor with this node passed in, and read by almost every method here,
	 * so it must be set before they run.
	 */
	public PlacedObjectState state;
	/**
	 * The node's one render result: the draw passes hand defaultTags[0] to the model that carries
	 * the tag (the overlay when the definition has one, else the base model).
	 */
	RenderResult[] defaultTags = {new RenderResult()};

	public void updateLayer(Actor2 actor) {
		state.refresh(actor, -871916134);
	}

	/**
	 * Reads state.originX through a fixed multiplier, as getHeight, getCenterX and getBaseSize do.
	 */
	public int getWidth() {
		return -367920225 * state.originX;
	}

	boolean isVisible(int i) {
		try {
			return visible;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.bk(" + ')');
		}
	}

	public Renderable getCachedSprite(Actor2 actor, int i) {
		try {
			return cachedSprite;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.fz(" + ')');
		}
	}

	public int getOffsetX(byte b) {
		try {
			return state.extent * 2103552059;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.o(" + ')');
		}
	}

	/**
	 * getLayer and getPriority also return state.getExtent, differing only in the int argument.
	 */
	public int getOffsetY(int i) {
		try {
			return state.getExtent(1959428631);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.bs(" + ')');
		}
	}

	/**
	 * Each attach method binds the checker to the state with the same argument, so they differ
	 * only in name and in this one's exception wrapping.
	 */
	public void attachSound(ArgChecker checker, int i) {
		try {
			state.bind(checker, -117934955);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.bi(" + ')');
		}
	}

	public Renderable getSpriteForView(Actor2 actor) {
		return cachedSprite;
	}

	public int getHeight() {
		return -367920225 * state.originX;
	}

	/**
	 * Uses the actor's placement test on the overlay model when the definition has one; otherwise
	 * resolves the model with flag 131072 and asks it whether the point fits under this node's
	 * matrix, answering false when no model resolves.
	 */
	boolean canMoveTo(Actor2 actor, int x, int y, int i) {
		try {
			Batch def = state.getDefinition((byte) -29);
			if (null != def.overlayModel) {
				return actor.canPlace(x, y, this.getMatrix(), def.overlayModel, (byte) -121);
			}

			ModelData3 mdl = state.resolveModel(actor, 131072, false, false, -1782193105);
			if (mdl == null) {
				return false;
			} else {
				return mdl.canFit(x, y, this.getMatrix(), false, 0);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.fh(" + ')');
		}
	}

	/**
	 * The speed, accel and direction getters also return state.getCount, differing only in the
	 * byte argument.
	 */
	public int getFrameIndex(int i) {
		try {
			return state.getCount((byte) -13);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.be(" + ')');
		}
	}

	public int getTileX(int i) {
		try {
			return state.originY * 763395153;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.t(" + ')');
		}
	}

	public int getTileY() {
		return state.originY * 763395153;
	}

	public void resetLayer(int i) {
		try {

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.x(" + ')');
		}
	}

	// AnimatedObject: the placed object's definition id, shape, rotation and owner are its
	// state's, as the bounds are; taking it off its tile is resetLayer.
	public int getId(byte guard) {
		return this.state.getId(guard);
	}

	public int getShape(byte guard) {
		return this.state.getShape(guard);
	}

	public int getRotation(int guard) {
		return this.state.getRotation(guard);
	}

	public boolean checkPlayer(int guard) {
		return this.state.checkPlayer(guard);
	}

	public int getOffsetZ(int guard) {
		return this.state.getOffsetZ(guard);
	}

	public void resetTile(int guard) {
		this.resetLayer(guard);
	}

	/**
	 * Hands position, level, plane and size to FixedEntity, then builds the state from the same
	 * definition, plane, shape, rotation and animation frame.
	 */
	public EntityNode(Context context, Actor2 owner, AssetCache cfg, Batch def,
					  int level, int plane, int x, int y, int z, boolean skipBounds, int sizeX, int sizeZ,
					  int shape, int rotation, int animation, int frame) {
		super(context, x, y, z, level, plane, sizeX, sizeZ);

		try {

			this.visible = true;
			this.state = new PlacedObjectState(owner, cfg, def, shape, rotation, plane, this,
				skipBounds, animation, frame);
			// Solid only when the definition's interact type reads as nonzero and skipBounds is
			// false; the same skipBounds also goes to the state.
			this.hasSolidBounds = 0 != -815249253 * def.interactType && !skipBounds;
			// Called last, once state, visible and hasSolidBounds are all assigned.
			this.initLayer(1, (short) -460);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.<init>(" + ')');
		}
	}

	public boolean hasPendingUpdate(int i) {
		try {
			return state.isReady((byte) 29);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.p(" + ')');
		}
	}

	/**
	 * Clears the state for the actor, as clearLayer, flushLayer and flagLayer do; updateLayer,
	 * refreshLayer, stackLayer, queueLayer and pushLayer instead hand the actor to state.refresh.
	 */
	public void drawLayer(Actor2 actor, byte b) {
		try {
			state.clear(actor, (byte) -30);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.b(" + ')');
		}
	}

	public void refreshLayer(Actor2 actor, byte b) {
		try {
			state.refresh(actor, -918093922);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.w(" + ')');
		}
	}

	/**
	 * Same test as canMoveTo without its exception wrapping, as are canStepTo and canJumpTo.
	 */
	boolean canMoveToBlocked(Actor2 actor, int x, int y) {
		Batch def = state.getDefinition((byte) 18);
		if (null != def.overlayModel) {
			return actor.canPlace(x, y, this.getMatrix(), def.overlayModel, (byte) -92);
		}

		ModelData3 mdl = state.resolveModel(actor, 131072, false, false, -120332879);
		if (mdl == null) {
			return false;
		} else {
			return mdl.canFit(x, y, this.getMatrix(), false, 0);
		}
	}

	boolean canRotate(byte b) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.bg(" + ')');
		}
	}

	public int getLeftBound() {
		return this.state.extent * 2103552059;
	}

	public int getTopBound() {
		return state.originY * 763395153;
	}

	public int getRightBound() {
		return this.state.extent * 2103552059;
	}

	public int getBottomBound() {
		return this.state.extent * 2103552059;
	}

	public int getCenterX() {
		return this.state.originX * -367920225;
	}

	/**
	 * Fixed answers: the is- checks here return true, while canRotate, canScale, canFlip,
	 * canMirror and canAnimate return false.
	 */
	public boolean isTargetable() {
		return true;
	}

	/**
	 * Resolves the model with flag 262144 and draws it through the state on this node's own matrix
	 * rather than a copy; does nothing when no model resolves or when i is not 68386100.
	 */
	void applyTerrainEffect(Actor2 actor, int i) {
		try {
			ModelData3 mdl = state.resolveModel(actor, 262144, false, true, -1917790723);
			if (null != mdl) {
				if (i != 68386100) {
					return;
				}

				Matrix mat = this.getMatrix();
				Transform2 trn = this.getTransform();
				// Tile coordinates are translation values shifted right by 9, e.g. x 1536 gives 3;
				// each is passed twice to drawModel.
				int tileWidth = (int) trn.translation.x >> 9;
				int tileHeight = (int) trn.translation.z >> 9;
				this.state.drawModel(actor, mdl, mat, tileWidth, tileWidth, tileHeight, tileHeight, false, -512775670);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.fa(" + ')');
		}
	}

	public void attachEffect(ArgChecker checker) {
		this.state.bind(checker, -117934955);
	}

	public void stackLayer(Actor2 actor) {
		this.state.refresh(actor, -1119051689);
	}

	public boolean isInteractive() {
		return true;
	}

	public boolean isSelectable() {
		return true;
	}

	public boolean isDraggable() {
		return true;
	}

	public boolean isCollidable() {
		return true;
	}

	/**
	 * Same steps as applyTerrainEffect without the int check; applyFloorEffect matches it too.
	 */
	void applyHazardEffect(Actor2 actor) {
		ModelData3 mdl = state.resolveModel(actor, 262144, false, true, 263376739);
		if (null != mdl) {
			Matrix mat = this.getMatrix();
			Transform2 trn = this.getTransform();
			int tileWidth = (int) trn.translation.x >> 9;
			int tileHeight = (int) trn.translation.z >> 9;
			this.state.drawModel(actor, mdl, mat, tileWidth, tileWidth, tileHeight, tileHeight, false, 315754877);
		}
	}

	public void clearLayer(Actor2 actor) {
		this.state.clear(actor, (byte) -52);
	}

	boolean isVisibleNow() {
		return this.visible;
	}

	public void flushLayer(Actor2 actor) {
		this.state.clear(actor, (byte) -28);
	}

	public void attachOverlay(ArgChecker checker) {
		this.state.bind(checker, -117934955);
	}

	public boolean isStateReady() {
		return this.state.isReady((byte) -5);
	}

	public int getSpeedX() {
		return this.state.getCount((byte) -51);
	}

	public void queueLayer(Actor2 actor) {
		this.state.refresh(actor, -2033098111);
	}

	boolean canScale() {
		return false;
	}

	boolean canFlip() {
		return false;
	}

	public void flagLayer(Actor2 actor) {
		this.state.clear(actor, (byte) -94);
	}

	boolean canMirror() {
		return false;
	}

	boolean isVisibleAlt() {
		return this.visible;
	}

	/**
	 * The int argument only steers fixed checks: with -271895383 each one reached throws
	 * IllegalStateException, with any other value the steps match updateMovementSimple. Returns
	 * null when no model resolves under flag 2048.
	 */
	RenderHandle updateMovement(Actor2 actor, int i) {
		try {
			ModelData3 mdl = state.resolveModel(actor, 2048, false, true, -1837468603);
			if (mdl == null) {
				if (i != -271895383) {
					return null;
				} else {
					throw new IllegalStateException();
				}
			}
			
			// The node's matrix is copied into one from the actor before translating, so the
			// offset by flags on x and maxCount on z applies only to this draw.
			Matrix mat = actor.createMatrix();
			mat.copyFrom(this.getMatrix());
			mat.translate(this.flags, 0.0F, this.maxCount);
			Transform2 trn = this.getTransform();
			// Taken before drawing; it carries hasSolidBounds and is what the method returns.
			RenderHandle res = ParamTable.obtainPooled(this.hasSolidBounds, (byte) -126);
			int tileWidth = (int) trn.translation.x >> 9;
			int tileHeight = (int) trn.translation.z >> 9;
			this.state.drawModel(actor, mdl, mat, tileWidth, tileWidth, tileHeight, tileHeight, true, -76873110);
			Batch def = this.state.getDefinition((byte) 59);
			// With an overlay the base model draws with a null tag and the overlay receives
			// defaultTags[0], so the tag goes to one model only.
			if (def.overlayModel != null) {
				if (i != -271895383) {
					mdl.draw(mat, null, 0);
				} else {
					throw new IllegalStateException();
				}

				actor.applyModel(mat, defaultTags[0], def.overlayModel);
			} else {
				mdl.draw(mat, defaultTags[0], 0);
			}

			// An attached object makes the actor target that object's centre X.
			if (this.state.attached != null) {
				if (i != -271895383) {
					actor.setTarget(this.state.attached.getCenterX());
				} else {
					throw new IllegalStateException();
				}
			}

			boolean nowVisible;
			// Visible when the model is translucent or an object is attached; e.g. an opaque model
			// with no attachment sets visible to false.
			if (!mdl.isTranslucent()) {
				if (i != -271895383) {
					if (null == this.state.attached) {
						nowVisible = false;
					} else {
						if (i != -271895383) {
							nowVisible = true;
						} else {
							throw new IllegalStateException();
						}
					}
				} else {
					throw new IllegalStateException();
				}
			} else {
				nowVisible = true;
			}

			this.visible = nowVisible;
			// Created on the first pass; later passes update the same sprite with the current
			// translation and model.
			if (null == this.cachedSprite) {
				this.cachedSprite = EntryComparator.createRegion((int) trn.translation.x, (int) trn.translation.y, (int) trn.translation.z, mdl, 1402997503);
			} else {
				GroupTable.updateGroup(this.cachedSprite, (int) trn.translation.x, (int) trn.translation.y, (int) trn.translation.z, mdl, (byte) -8);
			}

			return res;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.fk(" + ')');
		}
	}

	boolean isVisibleCheck() {
		return this.visible;
	}

	public int getSpeedY() {
		return this.state.getCount((byte) -69);
	}

	public int getAccelX() {
		return this.state.getCount((byte) -114);
	}

	public int getCenterY() {
		return this.state.extent * 2103552059;
	}

	public int getAccelY() {
		return this.state.getCount((byte) -16);
	}

	public int getDirection() {
		return this.state.getCount((byte) -6);
	}

	public boolean isActive(int i) {
		try {
			return true;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.s(" + ')');
		}
	}

	public Renderable getSpriteForSecondary(Actor2 actor) {
		return this.cachedSprite;
	}

	public Renderable getSpriteForTertiary(Actor2 actor) {
		return this.cachedSprite;
	}

	public int getLayer() {
		return this.state.getExtent(349926715);
	}

	public int getPriority() {
		return this.state.getExtent(1567371495);
	}

	/**
	 * The same pass without the int checks; its visibility rule is the one-line form of
	 * updateMovement's.
	 */
	RenderHandle updateMovementSimple(Actor2 actor) {
		ModelData3 mdl = state.resolveModel(actor, 2048, false, true, -1888416745);
		if (mdl == null) {
			return null;
		}
			
		Matrix mat = actor.createMatrix();
		mat.copyFrom(this.getMatrix());
		mat.translate(this.flags, 0.0F, this.maxCount);
		Transform2 trn = this.getTransform();
		RenderHandle res = ParamTable.obtainPooled(
				this.hasSolidBounds, (byte) -126);
		int tileWidth = (int) trn.translation.x >> 9;
		int tileHeight = (int) trn.translation.z >> 9;
		this.state.drawModel(actor, mdl, mat, tileWidth, tileWidth, tileHeight, tileHeight, true, -39810930);
		Batch def = this.state.getDefinition((byte) -23);
		if (def.overlayModel != null) {
			mdl.draw(mat, null, 0);
			actor.applyModel(mat, defaultTags[0], def.overlayModel);
		} else {
			mdl.draw(mat, defaultTags[0], 0);
		}

		if (this.state.attached != null) {
			actor.setTarget(this.state.attached.getCenterX());
		}

		this.visible = mdl.isTranslucent() || null != this.state.attached;
		if (null == this.cachedSprite) {
			this.cachedSprite = EntryComparator.createRegion((int) trn.translation.x, (int) trn.translation.y, (int) trn.translation.z, mdl, 837886650);
		} else {
			GroupTable.updateGroup(this.cachedSprite,
					(int) trn.translation.x, (int) trn.translation.y,
					(int) trn.translation.z, mdl, (byte) -44);
		}

		return res;
	}

	void applyFloorEffect(Actor2 actor) {
		ModelData3 mdl = state.resolveModel(actor, 262144, false, true, -769520800);
		if (null != mdl) {
			Matrix mat = this.getMatrix();
			Transform2 trn = this.getTransform();
			int tileWidth = (int) trn.translation.x >> 9;
			int tileHeight = (int) trn.translation.z >> 9;
			this.state.drawModel(actor, mdl, mat, tileWidth, tileWidth, tileHeight, tileHeight, false, -685677338);
		}
	}

	public int getDepth() {
		return this.state.extent * 2103552059;
	}

	public void onStart() {

	}

	public void onStop() {

	}

	boolean canStepTo(Actor2 actor, int x, int y) {
		Batch def = this.state.getDefinition((byte) 91);
		if (null != def.overlayModel) {
			return actor.canPlace(x, y, this.getMatrix(), def.overlayModel, (byte) -20);
		}

		ModelData3 mdl = this.state.resolveModel(actor, 131072, false, false, -1077358406);
		if (mdl == null) {
			return false;
		} else {
			return mdl.canFit(x, y, this.getMatrix(), false, 0);
		}
	}

	boolean canJumpTo(Actor2 actor, int x, int y) {
		Batch def = this.state.getDefinition((byte) -26);
		if (null != def.overlayModel) {
			return actor.canPlace(x, y, this.getMatrix(), def.overlayModel, (byte) -47);
		}

		ModelData3 mdl = this.state.resolveModel(actor, 131072, false, false, -1604846911);
		if (mdl == null) {
			return false;
		} else {
			return mdl.canFit(x, y, this.getMatrix(), false, 0);
		}
	}

	public void pushLayer(Actor2 actor) {
		this.state.refresh(actor, -2124474607);
	}

	boolean canAnimate() {
		return false;
	}

	public void attachShadow(ArgChecker checker) {
		this.state.bind(checker, -117934955);
	}

	public void attachLight(ArgChecker checker) {
		this.state.bind(checker, -117934955);
	}

	public int getBaseSize(byte b) {
		try {
			return -367920225 * this.state.originX;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.a(" + ')');
		}
	}

	// Quicksorts keys between low and high, moving each value along with its key.
	static void sortParallel(long[] keys, Object[] values,
							 int low, int high, int i) {
		try {
			if (low < high) {
				// A call with i at or above 1549388657 sorts nothing; the recursive calls pass
				// smaller values, so they always proceed.
				if (i >= 1549388657) {
					return;
				}

				// The middle key is the pivot and is swapped to high so the loop can scan low to
				// high-1; e.g. keys {3,1,2} become {3,2,1} with pivot 1.
				int mid = (low + high) / 2;
				int store = low;
				long pivot = keys[mid];
				keys[mid] = keys[high];
				keys[high] = pivot;
				Object pivotValue = values[mid];
				values[mid] = values[high];
				values[high] = pivotValue;
				boolean notMax;
				// For Long.MAX_VALUE, pivot + 1 would overflow to Long.MIN_VALUE, so the odd-index
				// bump is turned off and keys equal to that pivot stay on the right.
				if (Long.MAX_VALUE == pivot) {
					if (i >= 1549388657) {
						throw new IllegalStateException();
					}

					notMax = false;
				} else {
					notMax = true;
				}

				int mask = notMax ? 1 : 0;

				// Keys equal to the pivot at odd indices go to the left part.
				int j;
				for (j = low; j < high; ++j) {
					// store marks the end of the part below the pivot; in the {3,2,1} example
					// neither 3 nor 2 qualifies, so store stays 0.
					if (keys[j] < pivot + (long) (mask & j)) {
						if (i >= 1549388657) {
							throw new IllegalStateException();
						}

						long tmp = keys[j];
						keys[j] = keys[store];
						keys[store] = tmp;
						Object tmpValue = values[j];
						values[j] = values[store];
						values[store++] = tmpValue;
					}
				}

				// The pivot pair moves into slot store, giving {1,2,3}; that slot is final, and
				// each side is then sorted on its own.
				keys[high] = keys[store];
				keys[store] = pivot;
				values[high] = values[store];
				values[store] = pivotValue;
				sortParallel(keys, values, low, store - 1, -1806810760);
				sortParallel(keys, values, store + 1, high, -61062117);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.r(" + ')');
		}
	}

	/**
	 * Builds a kind 5 packet for id through PacketFactory, sends it, then stores priority through
	 * a fixed multiplier in its value field.
	 */
	static void setPriority(int id, int priority, byte b) {
		try {
			Packet2 pkt = PacketFactory.create(5, id);
			pkt.send((byte) -77);
			pkt.value = -1872934943 * priority;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aet.af(" + ')');
		}
	}
}
