package unnamed;

/**
 * The step each game tick runs before the interfaces are processed (GameLoop.update). Its
 * code is not in this part of the program.
 */
public class Scheduler {

	// Not in this part of the program.
	static void runTasks(int guard) {
		throw new UnsupportedOperationException("the game tick's task step is not in this part of the program");
	}
}
