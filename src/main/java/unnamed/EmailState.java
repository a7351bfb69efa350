package unnamed;

/** The account's email, as the login reply gives it. */
public class EmailState {
	// The byte the reply gives for the email's state, read as status * 1444928401.
	static int status;
}
