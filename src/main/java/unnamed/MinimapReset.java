package unnamed;

/**
 * What the session's reset clears of the minimap (ItemHandler's world resets): the destination
 * flag goes, as when the player reaches it (-1 for both tile coordinates, in InputState's
 * encoding).
 */
public class MinimapReset {

	static void reset(int guard) {
		InputState.lastTileX = 1030790659;
		InputState.lastTileY = -1684789985;
	}
}
