package unnamed;

/**
 * The render defaults, loaded from the defaults archive in the loading stages (RenderSettings).
 * Their file's format is not in this part of the program, so only the archive is kept.
 */
public class RenderDefaults {

	final ArchiveStore archive;

	RenderDefaults(ArchiveStore archive) {
		this.archive = archive;
	}

	/** The mode the component manager is built with (GameStateManager). */
	int getMode(int guard) {
		// The render defaults' file is not in this part of the program: mode 0.
		return 0;
	}
}
