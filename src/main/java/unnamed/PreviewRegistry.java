package unnamed;

/**
 * The record caches the previews draw with, kept apart from client.cacheRegistry; the loading
 * stages add a RecordCache of their own to it.
 */
public class PreviewRegistry {
	static final PreviewRegistry registry = new PreviewRegistry();

	final java.util.ArrayList<RecordCache> caches = new java.util.ArrayList<RecordCache>();

	void add(RecordCache cache, byte guard) {
		this.caches.add(cache);
	}
}
