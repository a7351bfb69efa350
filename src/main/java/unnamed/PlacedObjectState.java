package unnamed;

/**
 * The state of an object placed on the scene's tiles, which its EntityNode hands its questions to:
 * the definition it shows (by id, through the object definitions' loader), its shape, rotation
 * and plane, its footprint in tiles (the definition's sizeX by sizeY, swapped on an odd rotation),
 * the animation it plays and the model last built for it.
 * originX and originY are the footprint's sides and extent the plane; each is kept scaled, read as
 * originX * -367920225, originY * 763395153 and extent * 2103552059.
 */
public class PlacedObjectState {

	final AssetCache loader;
	final int id;
	final int shape;
	final int rotation;
	final int plane;
	/**
	 * The models, recolours and retextures the server sent for this object (a zone update hands
	 * them to the node at the tile), or null for the definition's own.
	 */
	ArgChecker customisation;
	/** The animation the object plays, or null when it was placed without one. */
	SequencePlayer animation;
	public int originX;
	public int originY;
	public int extent;
	/** Another placed object that goes with this one; the node aims its draw at it. */
	public EntityNode attached;
	/** The model last resolved, the toolkit and flags it was built for, and the frame it shows. */
	ModelData3 model;
	Actor2 modelToolkit;
	int modelFlags;
	int modelFrame = -1;

	public PlacedObjectState(Actor2 owner, AssetCache loader, Batch def, int shape, int rotation, int plane,
							 EntityNode node, boolean skipBounds, int animation, int frame) {
		this.loader = loader;
		this.id = def.id * -694892475;
		this.shape = shape;
		this.rotation = rotation;
		this.plane = plane;
		int sizeX = def.sizeX * -842586607;
		int sizeY = -1417908763 * def.sizeY;
		if ((rotation & 1) != 0) {
			int swap = sizeX;
			sizeX = sizeY;
			sizeY = swap;
		}

		this.originX = sizeX * 2013814879;
		this.originY = sizeY * -1700639567;
		this.extent = plane * -1738346253;
		if (animation != -1) {
			this.animation = new SequencePlayer(false);
			this.animation.playSequenceAt(animation, frame);
		}
	}

	public Batch getDefinition(byte guard) {
		return this.loader.loadDefinition(this.id, -1069770506);
	}

	public int getId(byte guard) {
		return this.id;
	}

	public int getShape(byte guard) {
		return this.shape;
	}

	public int getRotation(int guard) {
		return this.rotation;
	}

	/** Whether the server customised the object for this player. */
	public boolean checkPlayer(int guard) {
		return this.customisation != null;
	}

	public int getOffsetZ(int guard) {
		return this.plane;
	}

	/** The longer side of the footprint, in tiles. */
	public int getExtent(int guard) {
		return Math.max(this.originX * -367920225, this.originY * 763395153);
	}

	/** The animation's current frame, 0 for an object without one. */
	public int getCount(byte guard) {
		return this.animation == null ? 0 : this.animation.frameIndex * -1494393001;
	}

	/** Whether the frames of the animation are loaded (an object without one is always ready). */
	public boolean isReady(byte guard) {
		return this.animation == null || !this.animation.hasSequence((byte) 0) || this.animation.checkFramesLoaded();
	}

	/** Steps the animation one tick; a new frame drops the model built for the old one. */
	public void refresh(Actor2 actor, int guard) {
		if (this.animation != null && this.animation.advanceTime(1)) {
			this.model = null;
		}
	}

	/** Drops the model built for the toolkit, so the next resolve builds it again. */
	public void clear(Actor2 actor, byte guard) {
		if (actor == this.modelToolkit) {
			this.model = null;
			this.modelToolkit = null;
		}
	}

	/** Takes the server's customisation (null restores the definition's); the model is rebuilt. */
	public void bind(ArgChecker customisation, int guard) {
		this.customisation = customisation;
		this.model = null;
	}

	/**
	 * The definition's model for this shape and rotation, with the server's customisation if any,
	 * built with flags by the toolkit and kept until the toolkit, the flags or the frame change;
	 * animated asks the definition for the animation's current frame, copy hands back a copy the
	 * caller may change. Null while the model is not loaded.
	 */
	public ModelData3 resolveModel(Actor2 actor, int flags, boolean copy, boolean animated, int guard) {
		int frame = animated ? this.getCount((byte) 0) : -1;
		if (this.model == null || this.modelToolkit != actor || (this.modelFlags & flags) != flags || this.modelFrame != frame) {
			Batch def = this.getDefinition((byte) 0);
			ModelData3 built = def.getModel(actor, flags | this.modelFlags, this.shape, this.rotation,
					animated ? this.animation : null, this.customisation);
			if (built == null) {
				return null;
			}

			this.model = built;
			this.modelToolkit = actor;
			this.modelFlags |= flags;
			this.modelFrame = frame;
		}

		return copy ? this.model.copyWithFlags((byte) 0, flags, true) : this.model;
	}

	/**
	 * Readies the model for the tiles from minTileX to maxTileX and minTileZ to maxTileZ; a scene
	 * draw (inScene) takes the model's bounds, which the node's sprite is made from.
	 */
	public void drawModel(Actor2 actor, ModelData3 model, Matrix transform, int minTileX, int maxTileX, int minTileZ,
						  int maxTileZ, boolean inScene, int guard) {
		if (inScene) {
			model.computeBounds();
		}
	}
}
