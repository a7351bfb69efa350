package unnamed;

/**
 * The instruments archive (the synthesizer's instruments and the loading music's sound bank),
 * opened by the loading stages; the login block sends its checksum. Also the busy flag the
 * loading stages clear when they start again from the first stage.
 */
public class ClientActions {
	static ArchiveStore instrumentArchive;
	static boolean busy;

	static void setBusy(boolean busy, int guard) {
		ClientActions.busy = busy;
	}
}
