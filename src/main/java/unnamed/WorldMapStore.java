package unnamed;

/**
 * Holds the world map data archive, opened at load.
 */
public class WorldMapStore {
	public static ArchiveStore worldMapDataArchive;
}
