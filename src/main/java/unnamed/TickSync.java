package unnamed;

/** The game loop's step after the scene's callback queues are drained (GameLoop). */
public class TickSync {

	static void sync(int guard) {
		// The game loop's tick step is not in this part of the program: nothing here.
	}
}
