package unnamed;

/**
 * Holds the variable codecs that the player's variables and the update parameters are typed by.
 */
public class DefinitionRegistry {
	/** The types of the player variables that VarpStore holds, one slot an id. */
	public static ScriptVarCodec registry;

	/** Reads the typed parameter values of entity updates. */
	public static ScriptVarCodec paramCodec;
}
