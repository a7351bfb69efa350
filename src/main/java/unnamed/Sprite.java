package unnamed;

/**
 * A running particle system (RegionRotation.pending). ActorManager updates each one every tick
 * and moves it into the ring TextRecord.sharedSprites once update reports it finished, resets
 * them when the node table is replaced, and renders the visible ones; LruCache2 applies a map
 * record to the active ones. Nothing in the tree starts one yet, so the kinds of system are left
 * to the subclasses that will.
 */
public abstract class Sprite {

	/** Run with a layer value before the scene's layer is set (PackedPoint). */
	static void reset(byte value, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("Sprite.reset not in this part of the program");
	}

	/** Only active systems take map records (LruCache2.notifyListeners). */
	boolean active;
	/** Invisible systems are still updated but not rendered. */
	boolean visible;

	/** Advances the system to the given time; true while it is still running. */
	abstract boolean update(Actor2 toolkit, long time);

	/** Drops what the system built on the old node table; it stays queued. */
	abstract void reset();

	abstract void render(Context context, Actor2 toolkit);

	abstract void apply(Context record, Actor2 graphics);

	/** The system's emitters, which an NPC hands the toolkit to draw (Actor2.submitParticles). */
	abstract java.util.List getEmitters();
}
