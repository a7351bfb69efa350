package unnamed;

/** Whether the machine has what the main sound bank needs; without it the loading stage opens the alternate bank (GameStateManager, LoaderFlags). */
public class SystemCheck {

	static boolean hasFeature(int guard) {
		// Which feature the main sound bank needs is not in this part of the program: the main bank is taken.
		return true;
	}
}
