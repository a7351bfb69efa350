package unnamed;

/**
 * The var codecs by var domain, built once the defaults archive is ready (GameStateManager): the
 * loading stage puts each domain's codec in (the player vars under ActionOption.ACTION_EXAMINE),
 * and the varbit loader finds a varbit's var through its domain here.
 */
public class VarDefaults extends java.util.HashMap {
	// The defaults archive it was built from.
	final ArchiveStore archive;

	VarDefaults(ArchiveStore archive) {
		this.archive = archive;
	}
}
