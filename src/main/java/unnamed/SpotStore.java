package unnamed;

/**
 * Holds the spot animation archive, opened at load.
 * systemInfo is the machine's details, read once the archives are open.
 */
public class SpotStore {
	public static ArchiveStore spotArchive;
	public static SystemInfo systemInfo;
}
