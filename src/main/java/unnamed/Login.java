package unnamed;

/** A step of the session's teardown when the toolkit registry closes (MovementController.closeSession). */
public class Login {

	static void setEnabled(boolean enabled, int guard) {
		// What this step of the teardown sets is not in this part of the program.
		throw new UnsupportedOperationException("Login.setEnabled not in this part of the program");
	}
}
