package unnamed;

/**
 * The disk store of one archive under the name Mode.loadEntity builds it by.
 */
public class Location extends Dispatcher {

	public Location(int archiveId, CacheBuffer dataFile, CacheBuffer indexFile, int maxSize) {
		super(archiveId, dataFile, indexFile, maxSize);
	}
}
