package unnamed;

/** Readies the map icons' archive in the loading stages (GameStateManager). */
public class MapIconSetup {

	static void init(ArchiveStore archive, int guard) {
		// Its work is not in this part of the program.
	}
}
