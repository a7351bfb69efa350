package unnamed;

/** The count of entries removed from the world, set back to 0 when the world is reset. */
public class EntryRemover {
	static int removedCount;
}
