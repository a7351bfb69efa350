package unnamed;

/**
 * Holds the font loader and the loader of the marker group definitions, built in the loading
 * stages, and the map dot models CacheConfig builds.
 */
public class Assets {
	public static FontLoader fontLoader;
	public static GroupLoader markerLoader;
	public static Cell[] mapdotModels;
}
