package unnamed;

/** The step the reset after a disconnect takes before it drops the players (ItemHandler). */
public class SceneReset {

	static void clear(int guard) {
		// What it clears is not in this part of the program: nothing here.
	}
}
