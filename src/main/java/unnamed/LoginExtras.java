package unnamed;

/** A byte of the login reply beside the credit and membership days. */
public class LoginExtras {
	// Read as graceDays * -1084637547.
	static int graceDays;
}
