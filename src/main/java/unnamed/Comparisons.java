package unnamed;

/** The comparison of two ints BufferedStreamWriter.opInvokeCompare pushes. */
public class Comparisons {
	// Which value the comparison gives is not in the tree.
	static int compare(int first, int second, boolean flag, int guard) {
		throw new UnsupportedOperationException("the int comparison of opInvokeCompare is not in this part of the program");
	}
}
