package unnamed;

/** Groups of client states (client.gameState). */
public class GameStates {

	/**
	 * Whether the client is in game (states 8, 10 and 14): PropertyDefinition.isSpecialType, which
	 * LoadOptions.isInGame also hands on to, passed the guard that one expects.
	 */
	static boolean isInGame(int gameState, byte guard) {
		return PropertyDefinition.isSpecialType(gameState, 188169754);
	}
}
