/*
 * Places a movable actor on a tile and answers scene queries about it. Its tile is the translation
 * shifted right by the session's shift. Node queries refill a four-slot cache through gatherNodes
 * only while dirty is set, and copy from that cache otherwise. Clip queries index the session's
 * clipFlags grid, and passability asks pathing.isPassable with the type and tile only. The
 * scene-object callbacks all throw, and writeTerminator separately pushes a terminator value onto
 * a script's int stack.
 */
package unnamed;

public abstract class MovingEntity extends Actor {
	/**
	 * Four node slots, created by the field initializer before the constructor body runs.
	 */
	PositionedSprite[] cachedNodes = new PositionedSprite[4];
	/**
	 * Cached node count kept scaled: written as gatherNodes' result times 99028995 and read back
	 * times -1302848853.
	 */
	int nodeCount = 0;
	/**
	 * Narrowed to a short in the constructor, so a variant of 70000 is stored as 4464.
	 */
	public short variant;

	@Override
	boolean isReachable(Actor2 target, byte salt) {
		try {
			Point2 location = this.getTransform().translation;
			return this.session.pathing.isPassable(this.type, (int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583);
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "amp.go(" + ')');
		}
	}

	@Override
	int collectObjects(PositionedSprite[] out, int salt) {
		try {
			if (this.dirty) {
				// The salt is checked only on a refresh: with dirty set and salt 0 this throws
				// before touching the cache, while a clean cache returns the stored nodes whatever
				// the salt.
				if (salt <= 2001244861)
					throw new IllegalStateException();
				Point2 location = this.getTransform().translation;
				this.nodeCount = this.gatherNodes((int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583, this.cachedNodes, 2134968433) * 99028995;
				this.dirty = false;
			}
			// out must hold at least the cached count, or the copy throws
			// ArrayIndexOutOfBoundsException.
			for (int i = 0; i < -1302848853 * this.nodeCount; ++i)
				out[i] = this.cachedNodes[i];
			return -1302848853 * this.nodeCount;
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "amp.gd(" + ')');
		}
	}

	@Override
	boolean isBlocked() {
		Point2 location = this.getTransform().translation;
		// Shifts the position to a tile, subtracts the session origin and adds the offset to index
		// clipFlags; isBlockedAt and isFree do the same lookup.
		return this.session.clipFlags[1749689597 * this.session.offset + (((int) location.x >> 955143583 * this.session.shift) - 201389769 * this.session.originX)][1749689597 * this.session.offset + (((int) location.y >> this.session.shift * 955143583) - -611963407 * this.session.originY)];
	}

	@Override
	boolean isBlockedAt(int x) {
		try {
			Point2 location = this.getTransform().translation;
			return this.session.clipFlags[1749689597 * this.session.offset + (((int) location.x >> 955143583 * this.session.shift) - 201389769 * this.session.originX)][1749689597 * this.session.offset + (((int) location.y >> this.session.shift * 955143583) - -611963407 * this.session.originY)];
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "amp.gc(" + ')');
		}
	}

	@Override
	boolean canReach(Actor2 target) {
		Point2 location = this.getTransform().translation;
		// Plain passability for this type on the current tile, with no directional value; canStep,
		// canPass and isReachable make the identical call.
		return this.session.pathing.isPassable(this.type, (int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583);
	}

	@Override
	int collectAll(PositionedSprite[] out) {
		if (this.dirty) {
			Point2 location = this.getTransform().translation;
			this.nodeCount = this.gatherNodes((int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583, this.cachedNodes, 2132679762) * 99028995;
			this.dirty = false;
		}
		for (int i = 0; i < -1302848853 * this.nodeCount; ++i)
			out[i] = this.cachedNodes[i];
		return -1302848853 * this.nodeCount;
	}

	MovingEntity(Context context, int x, int y, int z, int plane, int type, int variant) {
		super(context);
		try {
			// Fields are set before initPosition, so the position is the last thing fixed during
			// construction.
			this.plane = (byte) plane;
			this.type = (byte) type;
			this.variant = (short) variant;
			this.initPosition(new Point2(x, y, z));
			for (int i = 0; i < 4; ++i)
				this.cachedNodes[i] = null;
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "amp.<init>(" + ')');
		}
	}

	@Override
	boolean canStep(Actor2 target) {
		Point2 location = this.getTransform().translation;
		return this.session.pathing.isPassable(this.type, (int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583);
	}

	@Override
	boolean canPass(Actor2 target) {
		Point2 location = this.getTransform().translation;
		return this.session.pathing.isPassable(this.type, (int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583);
	}

	@Override
	boolean isFree() {
		Point2 location = this.getTransform().translation;
		return this.session.clipFlags[1749689597 * this.session.offset + (((int) location.x >> 955143583 * this.session.shift) - 201389769 * this.session.originX)][1749689597 * this.session.offset + (((int) location.y >> this.session.shift * 955143583) - -611963407 * this.session.originY)];
	}

	@Override
	int collectNearby(PositionedSprite[] out) {
		if (this.dirty) {
			Point2 location = this.getTransform().translation;
			this.nodeCount = this.gatherNodes((int) location.x >> 955143583 * this.session.shift, (int) location.y >> this.session.shift * 955143583, this.cachedNodes, 2144171029) * 99028995;
			this.dirty = false;
		}
		for (int i = 0; i < -1302848853 * this.nodeCount; ++i)
			out[i] = this.cachedNodes[i];
		return -1302848853 * this.nodeCount;
	}

	static final void writeTerminator(ScriptState state, int salt) {
		try {
			// Updates intStackSize first, then stores Codec.terminator's result at intStackSize
			// times -117934955 minus one, computed from the updated value; any runtime failure is
			// wrapped with this method's tag.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Codec.terminator((byte) 3);
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "amp.aok(" + ')');
		}
	}

	@Override
	boolean isStatic() {
		return false;
	}

	@Override
	boolean isMovable() {
		// This class reports that it can move, the opposite of the fixed entity class.
		return true;
	}

	/** Moving entities are never placed through the scene-object paths below; each throws. */
	@Override
	void interact(Actor2 self, Actor other, int x, int y, int type, boolean trimmed, int guard) {
		throw new IllegalStateException();
	}

	@Override
	void onEnter(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	@Override
	void onLeave(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	@Override
	void onStep(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	@Override
	void onTouch(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}
}
