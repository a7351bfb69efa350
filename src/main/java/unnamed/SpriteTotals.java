package unnamed;

/**
 * How many named sprite groups the loading stages wait for (SpriteCounter.countLoaded).
 */
public class SpriteTotals {

	static int count(int guard) {
		return 12;
	}
}
