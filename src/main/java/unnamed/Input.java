package unnamed;

/**
 * The trigger PlayerSync's check requests wait on (checkLoginRequest and its variants, which
 * nothing in this part of the program calls). What sets it is not in this part of the program.
 */
public class Input {

	// Whether the check is to be submitted: not in this part of the program.
	static boolean isTriggered(int guard) {
		throw new UnsupportedOperationException("the check request's trigger is not in this part of the program");
	}
}
