package unnamed;

/** The account's membership, as the login reply gives it. */
public class MembershipInfo {
	// The days of membership left, read as days * -57353553 (a short in the reply).
	static int days;
}
