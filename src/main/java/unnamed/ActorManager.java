/*
 * Keeps a process-wide pool of sprites: a pending list in RegionRotation that is updated and drawn
 * each frame, and a fixed-size ring array in TextRecord that receives each sprite once its update
 * reports it is finished. The five stream methods reset the counters and create a new empty list,
 * a 1024-slot entry array and a ring sized for the current mode, then hand the stream to
 * EffectDefinition and MiscUtil. The update, advance and tick methods share one loop, the mode
 * methods resize the ring, and the reset methods replace the node table. One of the stream methods
 * must run before the loops, since it creates the list they walk.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActorManager {
	static int entityCounter = 0;
	/**
	 * Picks the SMALL_MASKS entry that sizes the ring; it is kept scaled and read back through a
	 * multiplier at every use.
	 */
	static int modeIndex;
	static ActorEntry[] entries;
	static int prevCount;
	/**
	 * Next ring slot to fill, kept scaled like modeIndex.
	 */
	static int writeIndex;
	static int count;
	static int readOffset;
	static NodeTable buffer;
	static int bufferPos;
	static int frameCounter = 0;

	static {
		readOffset = 0;
		writeIndex = 0;
		count = 0;
		prevCount = 0;
		buffer = new NodeTable(8);
		bufferPos = 0;
		modeIndex = -297028026;
	}

	public static void initFromStream(ArchiveStore stream) {
		entityCounter = 0;
		frameCounter = 0;
		RegionRotation.pending = new LinkedList<>();
		// Replacing the list drops every sprite queued before the load without calling reset on
		// it.
		entries = new ActorEntry[1024];
		// The ring is one longer than the mask, so every slot the mask can produce, 0 through
		// mask, is a valid index.
		TextRecord.sharedSprites = new Sprite[1 + ClientHelper.SMALL_MASKS[-1869075317 * modeIndex]];
		readOffset = 0;
		writeIndex = 0;
		EffectDefinition.setSharedSource(stream, -1526158627);
		MiscUtil.setCurrentConnection(stream, (byte) 91);
	}

	public static void reloadFromStream(ArchiveStore stream) {
		entityCounter = 0;
		frameCounter = 0;
		RegionRotation.pending = new LinkedList<>();
		entries = new ActorEntry[1024];
		TextRecord.sharedSprites = new Sprite[1 + ClientHelper.SMALL_MASKS[-1869075317 * modeIndex]];
		readOffset = 0;
		writeIndex = 0;
		EffectDefinition.setSharedSource(stream, 1262668731);
		MiscUtil.setCurrentConnection(stream, (byte) 38);
	}

	/**
	 * Runs one frame for every pending sprite: sprites whose update returns true stay queued, and
	 * the rest are taken out and stored in the ring.
	 */
	public static void updateEntities(Actor2 actor, long delta) {
		// The scaled count is kept in prevCount before count is zeroed for the new frame.
		prevCount = count * -1880940499;
		count = 0;
		Clock.tick(-1178751450);
		Iterator iterator = RegionRotation.pending.iterator();
		while (iterator.hasNext()) {
			Sprite sprite = (Sprite) iterator.next();
			if (sprite.update(actor, delta)) {
				continue;
			}
			// Removing through the iterator lets the list shrink during the walk without a
			// ConcurrentModificationException.
			iterator.remove();
			TextRecord.sharedSprites[writeIndex * 289929229] = sprite;
			// ANDing with the same mask that sized the ring wraps the slot, so the oldest entry is
			// overwritten; with a mask of 7, slot 7 is followed by slot 0.
			writeIndex = 1832982213 * (289929229 * writeIndex + 1 & ClientHelper.SMALL_MASKS[modeIndex * -1869075317]);
		}
	}

	/**
	 * Starts a new empty eight-entry NodeTable at position 0, then calls reset on each pending
	 * sprite while leaving it queued.
	 */
	public static void resetAll() {
		buffer = new NodeTable(8);
		bufferPos = 0;
		for (Sprite sprite : (List<Sprite>) RegionRotation.pending) {
			sprite.reset();
		}
	}

	public static void restoreFromStream(ArchiveStore stream) {
		entityCounter = 0;
		frameCounter = 0;
		RegionRotation.pending = new LinkedList<>();
		entries = new ActorEntry[1024];
		TextRecord.sharedSprites = new Sprite[1 + ClientHelper.SMALL_MASKS[-1869075317 * modeIndex]];
		readOffset = 0;
		writeIndex = 0;
		EffectDefinition.setSharedSource(stream, -855009415);
		MiscUtil.setCurrentConnection(stream, (byte) 13);
	}

	public static void loadFromStream(ArchiveStore stream) {
		entityCounter = 0;
		frameCounter = 0;
		RegionRotation.pending = new LinkedList<>();
		entries = new ActorEntry[1024];
		TextRecord.sharedSprites = new Sprite[1 + ClientHelper.SMALL_MASKS[-1869075317 * modeIndex]];
		readOffset = 0;
		writeIndex = 0;
		EffectDefinition.setSharedSource(stream, 227791723);
		MiscUtil.setCurrentConnection(stream, (byte) -29);
	}

	public static void prepareFromStream(ArchiveStore stream) {
		entityCounter = 0;
		frameCounter = 0;
		RegionRotation.pending = new LinkedList<>();
		entries = new ActorEntry[1024];
		TextRecord.sharedSprites = new Sprite[1 + ClientHelper.SMALL_MASKS[-1869075317 * modeIndex]];
		readOffset = 0;
		writeIndex = 0;
		EffectDefinition.setSharedSource(stream, -1773449244);
		MiscUtil.setCurrentConnection(stream, (byte) -59);
	}

	public static void advanceEntities(Actor2 actor, long delta) {
		prevCount = count * -1880940499;
		count = 0;
		Clock.tick(-489184539);
		Iterator iterator = RegionRotation.pending.iterator();
		while (iterator.hasNext()) {
			Sprite sprite = (Sprite) iterator.next();
			if (sprite.update(actor, delta)) {
				continue;
			}
			iterator.remove();
			TextRecord.sharedSprites[writeIndex * 289929229] = sprite;
			writeIndex = 1832982213 * (289929229 * writeIndex + 1 & ClientHelper.SMALL_MASKS[modeIndex * -1869075317]);
		}
	}

	public static void tickEntities(Actor2 actor, long delta) {
		prevCount = count * -1880940499;
		count = 0;
		Clock.tick(1071688920);
		Iterator iterator = RegionRotation.pending.iterator();
		while (iterator.hasNext()) {
			Sprite sprite = (Sprite) iterator.next();
			if (sprite.update(actor, delta)) {
				continue;
			}
			iterator.remove();
			TextRecord.sharedSprites[writeIndex * 289929229] = sprite;
			writeIndex = 1832982213 * (289929229 * writeIndex + 1 & ClientHelper.SMALL_MASKS[modeIndex * -1869075317]);
		}
	}

	/**
	 * Draws only sprites still in the pending list whose visible flag is set; sprites already
	 * moved to the ring are not drawn.
	 */
	public static void renderEntities(Context ctx, Actor2 actor) {
		for (Sprite sprite : (List<Sprite>) RegionRotation.pending) {
			if (sprite.visible) {
				sprite.render(ctx, actor);
			}
		}
	}

	public static void rebuildAll() {
		buffer = new NodeTable(8);
		bufferPos = 0;
		for (Sprite sprite : (List<Sprite>) RegionRotation.pending) {
			sprite.reset();
		}
	}
	/**
	 * Always throws: an Error is not a RuntimeException, so the catch does not handle it and it
	 * reaches the caller, and no instance can be made.
	 */
	ActorManager() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException exception) {
			throw MapRegionLoader.wrapException(exception, "te.<init>(" + ')');
		}
	}

	/**
	 * Indices outside 0..2 fall back to 0. A fresh empty ring sized for that mode then replaces
	 * the old one and drops its sprites, and both cursors restart at 0.
	 */
	public static void selectMode(int index) {
		if (index < 0 || index > 2) {
			index = 0;
		}
		modeIndex = 1998969635 * index;
		TextRecord.sharedSprites = new Sprite[ClientHelper.SMALL_MASKS[modeIndex * -1869075317] + 1];
		readOffset = 0;
		writeIndex = 0;
	}

	public static void chooseMode(int index) {
		if (index < 0 || index > 2) {
			index = 0;
		}
		modeIndex = 1998969635 * index;
		TextRecord.sharedSprites = new Sprite[ClientHelper.SMALL_MASKS[modeIndex * -1869075317] + 1];
		readOffset = 0;
		writeIndex = 0;
	}

	public static void switchMode(int index) {
		if (index < 0 || index > 2) {
			index = 0;
		}
		modeIndex = 1998969635 * index;
		TextRecord.sharedSprites = new Sprite[ClientHelper.SMALL_MASKS[modeIndex * -1869075317] + 1];
		readOffset = 0;
		writeIndex = 0;
	}
}
