package unnamed;

/** The test script op 118 pushes the result of on two ints (ArchiveLoader2.pushCompareResult). */
public class Predicates {

	// Which test of the two ints the op makes: no file shows it.
	static boolean test(int first, int second, byte guard) {
		throw new UnsupportedOperationException("Predicates.test is not in this part of the program");
	}
}
