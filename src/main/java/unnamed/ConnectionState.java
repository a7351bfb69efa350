package unnamed;

/**
 * The environment the client runs against, compared by identity with current. In the live
 * environment (also called stable, the default state and the default port mode) the worlds keep
 * the ports the server lists and the news comes from port 80; elsewhere the ports are derived from
 * the world id, web hosts take the environment's suffix, and the console's debug commands are open.
 */
public class ConnectionState {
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

	ConnectionState() {
	}
}
