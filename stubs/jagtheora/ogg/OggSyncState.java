// Stands in for jagtheora's Ogg sync layer: hands on to com.jcraft.jogg.SyncState (org.jcraft:jorbis).
package jagtheora.ogg;

import com.jcraft.jogg.SyncState;

/**
 * Gathers raw stream bytes and cuts whole pages out of them.
 */
public class OggSyncState extends SyncState {

	/**
	 * Appends the first length bytes of data; false when the sync state refuses them.
	 */
	public boolean write(byte[] data, int length) {
		int index = buffer(length);
		System.arraycopy(data, 0, this.data, index, length);
		return wrote(length) == 0;
	}

	/**
	 * 1 when a whole page was taken into page, 0 when more bytes are needed, negative when bytes
	 * were skipped to find the next page.
	 */
	public int pageOut(OggPage page) {
		return pageout(page);
	}

	/**
	 * Releases the gathered bytes.
	 */
	public void a() {
		clear();
	}
}
