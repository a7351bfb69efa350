package unnamed;

/**
 * Holds the variable codec of the settings that the server sends in its login and lobby replies
 * and that the client syncs back.
 */
public class Registry {
	/** Reads, writes and types the settings variables; set up with the other definition loaders. */
	public static ScriptVarCodec varCodec;
}
