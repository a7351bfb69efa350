package unnamed;

/**
 * One file fetched over HTTP by a ConnectionManager: pending stays true until the reply has been
 * read to its end (or has failed), and readBytes then gives the body, or null when the fetch
 * failed.
 */
public class ResourceKey {

	// The group id of "hint_mapedge" in the sprites archive, set once the archive is there. Kept in
	// encoded form: read as hintMapedgeId * 1986979055, an id i is stored as i * -152778225.
	public static int hintMapedgeId;

	public volatile boolean pending = true;

	byte[] data;

	/**
	 * The body of the reply, or null while pending or after a failure.
	 */
	public byte[] readBytes(int check) {
		return this.pending ? null : this.data;
	}

	void complete(byte[] data) {
		this.data = data;
		this.pending = false;
	}
}
