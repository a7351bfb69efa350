package unnamed;

/**
 * How the scene takes the zone updates the server sends: NORMAL drops those outside the scene,
 * UNBOUNDED keeps them wherever they fall, and SUSPENDED (no scene being shown) drops the updates
 * that place or show things.
 */
public final class WorldMode {

	public static final WorldMode NORMAL = new WorldMode(false);
	public static final WorldMode UNBOUNDED = new WorldMode(true);
	public static final WorldMode SUSPENDED = new WorldMode(false);

	private final boolean unbounded;

	private WorldMode(boolean unbounded) {
		this.unbounded = unbounded;
	}

	/** Whether updates outside the scene's bounds are still applied. */
	public boolean ignoresBounds(int guard) {
		return this.unbounded;
	}
}
