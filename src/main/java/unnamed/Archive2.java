package unnamed;

/**
 * The ArchiveStore as Mode.loadEntity builds it.
 */
public class Archive2 extends ArchiveStore {

	public Archive2(ArchiveSource source, boolean discardPacked, int discardUnpacked) {
		super(source, discardPacked, discardUnpacked);
	}
}
