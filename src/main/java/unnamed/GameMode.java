package unnamed;

/**
 * The game mode value the scripts read from the primary counter (read as mode * 1801827595,
 * written with 1801827595's inverse), and the platform variant the script loader compares with.
 * NpcSync.checkModeFlags acts on modes 1 and 3.
 */
public class GameMode {

	// ClientConfig3.primaryMode under the name ScriptDefinition compares with.
	static final ClientConfig3 PRIMARY = ClientConfig3.primaryMode;

	static int mode;
}
