package unnamed;

/**
 * The step the game login's reconnect takes before the first game packet is decoded: the lobby
 * login's reply takes DualCache.reload at the same place (ItemHandler), so this hands on to it.
 */
public class GameInitializer {

	static void start(boolean reconnect, int guard) {
		DualCache.reload(reconnect, guard);
	}
}
