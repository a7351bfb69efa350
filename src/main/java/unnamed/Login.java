package unnamed;

/** A step of the session's teardown (MovementController.closeSession). */
public class Login {

	// Not in this part of the program.
	static void setEnabled(boolean enabled, int guard) {
		throw new UnsupportedOperationException("the session teardown's login step is not in this part of the program");
	}
}
