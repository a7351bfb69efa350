package unnamed;

/**
 * The world whose world-list entry MapRegionLoader.getDefinition returns: a server setting, its id
 * read as id * -146662705 like Console's. Nothing in this part of the program sets it.
 */
public class SelectionState {
	static SettingValue primary;
}
