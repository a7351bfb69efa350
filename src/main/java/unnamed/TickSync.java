package unnamed;

/**
 * The step each game tick runs after the drag is settled (GameLoop.update). Its code is not in
 * this part of the program.
 */
public class TickSync {

	// Not in this part of the program.
	static void sync(int guard) {
		throw new UnsupportedOperationException("the game tick's sync step is not in this part of the program");
	}
}
