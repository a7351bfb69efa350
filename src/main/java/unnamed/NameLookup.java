package unnamed;

/**
 * The sources of the archives opened so far, indexed by archive id; Mode.loadEntity fills it.
 */
public class NameLookup {

	public static MapObject[] entities;
}
