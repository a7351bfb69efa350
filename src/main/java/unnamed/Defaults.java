package unnamed;

/**
 * The client's fixed counts.
 */
public class Defaults {

	/**
	 * The number of archive ids, the largest in ArchiveIds (45) plus one: the size of the table of
	 * archive sources.
	 */
	public static int getSize(byte check) {
		return 46;
	}
}
