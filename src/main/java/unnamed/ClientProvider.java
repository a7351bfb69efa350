package unnamed;

/**
 * Where the client is served from. There is one place only in this tree, the default one
 * (ClientBootstrap.defaultInstance, this machine), in which no browser page holds the applet,
 * so ClientEvents.setDobCookie leaves the page's cookies alone.
 */
public class ClientProvider {

	static ClientBootstrap currentInstance(int guard) {
		return ClientBootstrap.defaultInstance;
	}
}
