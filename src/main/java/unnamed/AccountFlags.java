package unnamed;

/** The account's flags, as the login reply gives them. */
public class AccountFlags {
	// Bit 2 of the reply's flags byte: the account has recovery set.
	static boolean recoveryFlag;
}
