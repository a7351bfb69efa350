package unnamed;

/** The game loop's step before the open interfaces are processed (GameLoop). */
public class Scheduler {

	static void runTasks(int guard) {
		// The game loop's task step is not in this part of the program: nothing here.
	}
}
