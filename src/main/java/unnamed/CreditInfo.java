package unnamed;

/** The account's credit, as the login reply gives it. */
public class CreditInfo {
	// A short in the reply, read as credits * 1275138261.
	static int credits;
}
