package unnamed;

/**
 * One request of the update-server client: the group it asks for (its second key holds the
 * archive in the upper 32 bits and the group in the lower), the kind of request, whether it is
 * urgent, and, once the reply has arrived, the group's stored bytes. unavailable stays true until
 * then, and readers poll it.
 */
public class IndexFile extends AbstractResource {

	public byte kind;

	// An urgent request, sent ahead of the prefetches.
	public boolean flagged;

	public volatile boolean unavailable = true;

	byte[] data;

	/**
	 * The reply's bytes, or null while the request is unavailable.
	 */
	public byte[] readBytes(int check) {
		return this.unavailable ? null : this.data;
	}

	/**
	 * Files the reply's bytes and marks the request done.
	 */
	void complete(byte[] data) {
		this.data = data;
		this.unavailable = false;
	}
}
