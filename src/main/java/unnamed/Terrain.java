package unnamed;

/**
 * The index files of the disk cache, one for each archive, by archive id (the master index's at
 * 255), under the name Mode.loadEntity reads them by; null where no disk cache is open.
 */
public class Terrain {

	public static CacheBuffer[] tiles;
}
