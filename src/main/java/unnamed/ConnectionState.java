package unnamed;

/**
 * The environment the client runs against, compared by identity with current. In the live
 * environment (also called stable, the default state and the default port mode) the worlds keep
 * the ports the server lists and the news comes from port 80; elsewhere the ports are derived from
 * the world id, web hosts take the environment's suffix, and the console's debug commands are open.
 *
 * The camera's look-at handle of render type CONNECTION is one too (a SceneHandle): a fixed point,
 * read from the update packet as x, y and z or set by the scripts from a Position.
 */
public class ConnectionState extends SceneHandle {
	public static final ConnectionState live = new ConnectionState();
	public static final ConnectionState beta = new ConnectionState();
	public static final ConnectionState preview = new ConnectionState();
	/** The release candidate environment. */
	public static final ConnectionState production = new ConnectionState();
	public static final ConnectionState qa = new ConnectionState();
	public static final ConnectionState wip = new ConnectionState();
	public static final ConnectionState internal = new ConnectionState();
	public static final ConnectionState demo = new ConnectionState();
	/** A server on this machine: web hosts become "local". */
	public static final ConnectionState local = new ConnectionState();
	public static final ConnectionState stable = live;
	public static final ConnectionState DEFAULT_STATE = live;
	public static final ConnectionState defaultPortMode = live;

	/** The environment in force. */
	public static ConnectionState current = live;

	/** The point looked at; NaN until one is read or set. */
	final Point2 position = new Point2(Float.NaN, Float.NaN, Float.NaN);
	/** The level of the point looked at. */
	int plane;

	ConnectionState() {
		super(null);
	}

	ConnectionState(CameraController2 controller) {
		super(controller);
	}

	/** Looks at the point of a Position from now on. */
	public void setPosition(Position target, byte guard) {
		Point2 point = target.getPosition(0);
		this.position.set(point);
		this.plane = target.level * -580014051;
	}

	@Override
	public void read(ByteBuffer2 buf, int guard) {
		this.position.readFrom(buf);
	}

	/** The point stays where it was put. */
	@Override
	public void render(float dt, int[][][] heights, LightData lightData, int baseX, int baseZ, byte guard) {
	}

	@Override
	public Point2 getPosition(int guard) {
		return Point2.copyOf(this.position);
	}

	@Override
	public double[] toDoubleArray(int guard) {
		return new double[] { this.position.x, this.position.y, this.position.z };
	}

	@Override
	public void writeScreenCoordsOffset(ActiveHandlerHolder holder, int baseX, int baseZ, int guard) {
		holder.screenX = 389401035 * ((int) this.position.x - baseX);
		holder.screenY = (int) (-this.position.y) * 1683131563;
		holder.screenZ = ((int) this.position.z - baseZ) * -52719003;
	}

	@Override
	public Position getTileRegion(byte guard) {
		return new Position(this.plane, (int) this.position.x, (int) this.position.y, (int) this.position.z);
	}

	@Override
	public boolean hasTarget(int guard) {
		return !Float.isNaN(this.position.x);
	}

	@Override
	public float getMinHeight(int guard) {
		return 0.0F;
	}

	/**
	 * The handler that a change of game state closes and drops, unless the new state is 3
	 * (ModelLocation.updateClientState). Nothing in this part of the program opens one.
	 */
	static AbstractInputHandler handler;

	// Opens an interface for an actor under a parent (ParamProvider.openWidget): not in this part of
	// the program.
	static void showWidget(Actor actor, int parentId, boolean open, boolean flag, short guard) {
		throw new UnsupportedOperationException("ConnectionState.showWidget is not in this part of the program");
	}
}
