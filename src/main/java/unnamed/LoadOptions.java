package unnamed;

/**
 * The sounds an animation or an effect plays, as EffectManager spawns them: for each entry a group
 * of sound ids (entry 0 packed as id << 8 | loops << 5 | radius), the range of the playback rate
 * (scaleX to scaleY), the volume (opacity, 255 when absent) and the spacing of repeats (kept
 * scaled: read as spacing * 640422903, -1 for none).
 */
public class LoadOptions {
	int[][] groups;
	int[] scaleX;
	int[] scaleY;
	int[] opacity;
	int spacing;

	// PropertyDefinition.isSpecialType under the name the sound code (whether the server is to hear
	// of a sound) and the client's frame, input and tick ask it by: whether the client is in game
	// (states 8, 10 and 14).
	static boolean isInGame(int gameState, int guard) {
		return PropertyDefinition.isSpecialType(gameState, guard);
	}
}
