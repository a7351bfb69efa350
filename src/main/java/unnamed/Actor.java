package unnamed;

/**
 * A thing placed in the scene: it belongs to one scene level (session), stands on a plane, has a
 * collision type and a transform whose translation is its position. Subclasses answer the
 * collision and placement questions for the tile they stand on; dirty is set when the position
 * changes, so cached answers are rebuilt.
 */
public abstract class Actor extends SceneObject {
	/** An archive whose checksum and load progress are reported under this name. */
	public static ArchiveStore fileJ;
	Context session;
	public byte plane;
	public byte type;
	boolean dirty;
	final Transform2 transform = new Transform2();
	final Matrix matrix = new Matrix();

	Actor(Context context) {
		this.session = context;
	}

	public Transform2 getTransform() {
		return this.transform;
	}

	/**
	 * The transform as a matrix, rebuilt on each call; the same Matrix object is returned each
	 * time.
	 */
	Matrix getMatrix() {
		this.matrix.setTransform(this.transform);
		return this.matrix;
	}

	/**
	 * Moves the actor to position and marks it dirty.
	 */
	void initPosition(Point2 position) {
		Point2 translation = this.transform.translation;
		translation.x = position.x;
		translation.y = position.y;
		translation.z = position.z;
		this.dirty = true;
	}

	/** Whether the actor was drawn in the last frame. */
	abstract boolean isVisible(int guard);

	abstract int collectAll(PositionedSprite[] out);

	abstract int collectObjects(PositionedSprite[] out, int guard);

	abstract int collectNearby(PositionedSprite[] out);

	abstract boolean isFree();

	abstract boolean isBlocked();

	abstract boolean isBlockedAt(int guard);

	abstract boolean isSolid(byte guard);

	abstract boolean isStatic();

	abstract boolean isMovable();

	abstract boolean canPass(Actor2 target);

	abstract boolean canReach(Actor2 target);

	abstract boolean canStep(Actor2 target);

	abstract boolean isReachable(Actor2 target, byte guard);

	abstract void interact(Actor2 self, Actor other, int x, int y, int type, boolean trimmed, int guard);

	abstract void onEnter(Actor2 self, Actor other, int x, int y, int type, boolean trimmed);

	abstract void onLeave(Actor2 self, Actor other, int x, int y, int type, boolean trimmed);

	abstract void onStep(Actor2 self, Actor other, int x, int y, int type, boolean trimmed);

	abstract void onTouch(Actor2 self, Actor other, int x, int y, int type, boolean trimmed);

	abstract void onTick(int guard);

	abstract void onReset();

	// The scene nodes standing on tile (tileX, tileY), at most out.length of them, and their count:
	// the scene level (Context) keeps no nodes by tile in this part of the program.
	int gatherNodes(int tileX, int tileY, PositionedSprite[] out, int guard) {
		throw new UnsupportedOperationException("the scene's nodes by tile are not in this part of the program");
	}

	// Sets the actor up in its scene level's layer (a placed object takes layer 1): no file shows
	// how the level keeps its layers.
	void initLayer(int layer, short guard) {
		throw new UnsupportedOperationException("the scene level's layers are not in this part of the program");
	}
}
