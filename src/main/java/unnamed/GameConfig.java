package unnamed;

/**
 * The settings of the game the client runs, which the entities and the login read: active is
 * this client's.
 */
public class GameConfig {
	static final GameConfig active = new GameConfig((short) -1, (byte) 0, true, 150);

	/**
	 * When set, the login's archive checksum list leaves out the jingle and cutscene archives;
	 * this client loads them, so it is off.
	 */
	static boolean reducedArchives = false;
	// Cleared with the other per-world counters when the world is left or rebuilt.
	static int counter = 0;

	// The shadow of an entity with no NPC type of its own: a tint of -1 draws the plain shadow.
	final short defaultShadowTint;
	final byte defaultShadowIntensity;
	// Whether other players take clicks and menu options.
	final boolean playersInteractable;
	// How many cycles an entity's overhead text stays, read as overheadDuration * -812658075.
	final int overheadDuration;

	GameConfig(short shadowTint, byte shadowIntensity, boolean playersInteractable, int overheadCycles) {
		defaultShadowTint = shadowTint;
		defaultShadowIntensity = shadowIntensity;
		this.playersInteractable = playersInteractable;
		overheadDuration = overheadCycles * 1106874221;
	}
}
