package unnamed;

/** Script op 101 (IdConditionMatcher.applyViewportPosition) pops x and y and passes them here with 0. */
public class ViewportControl {

	static void setPosition(int x, int y, int z, int guard) {
		// What the op positions is not in this part of the program.
		throw new UnsupportedOperationException("ViewportControl.setPosition not in this part of the program");
	}
}
