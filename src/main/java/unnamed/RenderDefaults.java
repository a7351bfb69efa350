package unnamed;

/**
 * The render defaults, loaded from the defaults archive in the loading stages (RenderSettings).
 * Nothing in this part of the program reads them, so only the archive is kept.
 */
public class RenderDefaults {

	final ArchiveStore archive;

	RenderDefaults(ArchiveStore archive) {
		this.archive = archive;
	}
}
