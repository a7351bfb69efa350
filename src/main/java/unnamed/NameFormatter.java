package unnamed;

/**
 * Holds the font metrics that split a map label's name into lines at its br tags, each line but
 * the last keeping its tag; Camera draws the lines it writes.
 */
public class NameFormatter {

	static ClientBuffer instance;
}
