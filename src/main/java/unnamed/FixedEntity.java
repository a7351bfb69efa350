/*
 * Places a fixed, non-movable actor on a tile and answers scene queries about it. Its tile is the
 * translation shifted right by the session's shift. Node queries fill a four-slot cache through
 * gatherNodes only while dirty is set, and serve later calls from that cache. Clip queries index
 * the session's clipFlags grid, and passability queries ask the session's pathing with the
 * object's type, its tile and the value from salt. The movement and event callbacks all throw
 * IllegalStateException, so callers must not route this object through them.
 */
package unnamed;

import java.io.File;

public abstract class FixedEntity extends Actor {

	static File dataDirectory;
	protected short flags;
	/**
	 * Number of valid entries in objects, kept scaled: written as gatherNodes' result times
	 * 448467015 and read back times -1733846665, so the raw field is not the count.
	 */
	int count;
	/**
	 * Node cache of four slots, refilled by gatherNodes only when dirty is set and copied out by
	 * collectAll, collectObjects and collectNearby.
	 */
	PositionedSprite[] objects;
	protected short maxCount;

	@Override
	int collectAll(PositionedSprite[] out) {
		// Refreshes only on a dirty flag and then clears it, so repeated calls reuse the same
		// nodes until something sets dirty again.
		if (this.dirty) {
			Point2 location = this.getTransform().translation;
			this.count = this.gatherNodes((int) location.x >> this.session.shift * 955143583, (int) location.y >> this.session.shift * 955143583, this.objects, 2131962278) * 448467015;
			this.dirty = false;
		}
		// Copies the cached count of entries into out; an out array shorter than that count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < count * -1733846665; ++i)
			out[i] = this.objects[i];
		return count * -1733846665;
	}

	@Override
	int collectObjects(PositionedSprite[] out, int salt) {
		try {
			if (this.dirty) {
				Point2 location = this.getTransform().translation;
				this.count = this.gatherNodes((int) location.x >> this.session.shift * 955143583, (int) location.y >> this.session.shift * 955143583, this.objects, 2129507477) * 448467015;
				this.dirty = false;
			}
			for (int i = 0; i < count * -1733846665; ++i)
				out[i] = this.objects[i];
			return count * -1733846665;
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.gd(" + ')');
		}
	}

	@Override
	boolean isFree() {
		Point2 location = this.getTransform().translation;
		// Turns the position into a tile, subtracts the session origin and adds the session offset
		// to index clipFlags; isBlocked and isBlockedAt do the same lookup, and a tile that falls
		// outside the grid throws ArrayIndexOutOfBoundsException.
		return this.session.clipFlags[((int) location.x >> this.session.shift * 955143583) - this.session.originX * 201389769 + 1749689597 * this.session.offset][((int) location.y >> this.session.shift * 955143583) - this.session.originY * -611963407 + 1749689597 * this.session.offset];
	}

	@Override
	boolean isBlockedAt(int x) {
		try {
			Point2 location = this.getTransform().translation;
			return this.session.clipFlags[((int) location.x >> this.session.shift * 955143583) - this.session.originX * 201389769 + 1749689597 * this.session.offset][((int) location.y >> this.session.shift * 955143583) - this.session.originY * -611963407 + 1749689597 * this.session.offset];
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.gc(" + ')');
		}
	}

	@Override
	final boolean isSolid(byte salt) {
		try {
			// A fixed object never reports itself as solid here.
			return false;
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.fj(" + ')');
		}
	}

	@Override
	final void interact(Actor2 self, Actor other, int x, int y, int type, boolean trimmed, int salt) {
		try {
			// Fixed objects take no interaction; the exception is wrapped with this method's tag
			// before it leaves.
			throw new IllegalStateException();
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.fe(" + ')');
		}
	}

	@Override
	final void onTick(int salt) {
		try {
			throw new IllegalStateException();
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.fb(" + ')');
		}
	}

	@Override
	final boolean isStatic() {
		// Reports false here, as isMovable does.
		return false;
	}

	@Override
	final void onEnter(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	FixedEntity(Context context, int x, int y, int z, int plane, int type, int flags, int maxCount) {
		super(context);
		try {
			// Narrowing casts wrap values outside their range: a type of 300 is stored as the byte
			// 44, and a maxCount of 40000 as the short -25536.
			this.count = 0;
			this.objects = new PositionedSprite[4];
			this.plane = (byte) plane;
			this.type = (byte) type;
			this.flags = (short) flags;
			this.maxCount = (short) maxCount;
			// The position is set through initPosition after the fields, so the translation read
			// by every query comes from these coordinates.
			this.initPosition(new Point2(x, y, z));
			for (int i = 0; i < 4; ++i)
				this.objects[i] = null;
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.<init>(" + ')');
		}
	}

	@Override
	final void onLeave(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	@Override
	final void onStep(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	@Override
	final void onTouch(Actor2 self, Actor other, int x, int y, int type, boolean trimmed) {
		throw new IllegalStateException();
	}

	@Override
	int collectNearby(PositionedSprite[] out) {
		if (this.dirty) {
			Point2 location = this.getTransform().translation;
			this.count = this.gatherNodes((int) location.x >> this.session.shift * 955143583, (int) location.y >> this.session.shift * 955143583, this.objects, 2139581372) * 448467015;
			this.dirty = false;
		}
		for (int i = 0; i < count * -1733846665; ++i)
			out[i] = this.objects[i];
		return count * -1733846665;
	}

	@Override
	boolean canPass(Actor2 target) {
		Point2 location = this.getTransform().translation;
		// Directed passability for this type on the object's tile; canReach, canStep and
		// isReachable make the same call and differ only in the argument passed to salt.
		return this.session.pathing.isPassableDir(this.type, (int) location.x >> this.session.shift * 955143583, (int) location.y >> 955143583 * this.session.shift, this.salt(1913450543));
	}

	@Override
	final void onReset() {
		throw new IllegalStateException();
	}

	@Override
	boolean canReach(Actor2 target) {
		Point2 location = this.getTransform().translation;
		return this.session.pathing.isPassableDir(this.type, (int) location.x >> this.session.shift * 955143583, (int) location.y >> 955143583 * this.session.shift, this.salt(1932724040));
	}

	@Override
	boolean canStep(Actor2 target) {
		Point2 location = this.getTransform().translation;
		return this.session.pathing.isPassableDir(this.type, (int) location.x >> this.session.shift * 955143583, (int) location.y >> 955143583 * this.session.shift, this.salt(2077256978));
	}

	@Override
	final boolean isMovable() {
		// Fixed objects report that they cannot move, unlike the moving entity class, which
		// reports true.
		return false;
	}

	@Override
	boolean isReachable(Actor2 target, byte salt) {
		try {
			Point2 location = this.getTransform().translation;
			return this.session.pathing.isPassableDir(this.type, (int) location.x >> this.session.shift * 955143583, (int) location.y >> 955143583 * this.session.shift, this.salt(1866824071));
		} catch (RuntimeException runtimeException) {
			throw MapRegionLoader.wrapException(runtimeException, "ams.go(" + ')');
		}
	}

	@Override
	boolean isBlocked() {
		Point2 location = this.getTransform().translation;
		return this.session.clipFlags[((int) location.x >> this.session.shift * 955143583) - this.session.originX * 201389769 + 1749689597 * this.session.offset][((int) location.y >> this.session.shift * 955143583) - this.session.originY * -611963407 + 1749689597 * this.session.offset];
	}

	// The value the directed passability test takes with the object's type and tile: no file
	// shows what it is.
	int salt(int guard) {
		throw new UnsupportedOperationException("the fixed object's passability value is not in this part of the program");
	}
}
