package unnamed;

/**
 * The byte the login reply gives after the player's name (FileChooser and ItemHandler read it),
 * which the scripts read back. Encoded: read as globalValue * 1444928401, written as value *
 * 883049841.
 */
public class GlobalState {
	static int globalValue;
}
