package unnamed;

/**
 * The HTTP side of the update server that the archive resolver (LoaderHolder.loader) fetches the
 * patch index and the archives' groups from; null where the client fetches over the update-server
 * connection alone.
 */
public class CacheIndex {

	public static ConnectionManager masterIndex;
}
