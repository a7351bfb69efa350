package unnamed;

/**
 * The input defaults, built in the loading stages over the defaults archive beside the render and
 * var defaults. Which file of the archive they come from and what they hold is not in this part
 * of the program, so it only keeps the archive.
 */
public class InputDefaults {
	final ArchiveStore archive;

	InputDefaults(ArchiveStore archive) {
		this.archive = archive;
	}
}
