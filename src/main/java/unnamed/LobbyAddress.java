package unnamed;

/** What the login reply tells of the account's last login. */
public class LobbyAddress {
	// The address the last login came from, read as lastAddress * 1814088641; the login reply
	// handler starts a look-up of its host name.
	static int lastAddress;
}
