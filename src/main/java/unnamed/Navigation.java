package unnamed;

/** The step resetWorld takes when a start region is pending (WorldEffect.resetWorld). */
public class Navigation {

	static void clearScene(boolean flag, byte guard) {
		// What it clears is not in this part of the program.
		throw new UnsupportedOperationException("Navigation.clearScene not in this part of the program");
	}
}
