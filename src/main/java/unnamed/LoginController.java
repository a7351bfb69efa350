package unnamed;

/** The entry the session had picked, which a logout clears (ItemHandler). */
public class LoginController {
	static PendingEntry pendingEntry;
}
