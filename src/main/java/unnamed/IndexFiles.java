package unnamed;

/**
 * The disk worker that the archive resolver (LoaderHolder.loader) hands its disk stores' reads and
 * writes to; whatever opens the disk cache starts it before the loading stages begin, and it stays
 * null where there is no disk cache.
 */
public class IndexFiles {

	public static NpcDecoder files;
}
