package unnamed;

/**
 * Holds the archive resolver of the update-server client, built once the loading stages begin and
 * dropped when the client resets.
 */
public class LoaderHolder {

	public static MapRegionLoader loader;
}
