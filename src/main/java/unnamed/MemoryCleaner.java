package unnamed;

/**
 * Asks the runtime for a garbage collection; the model code does so on small heaps.
 */
public class MemoryCleaner {

	static void collect(int guard) {
		System.gc();
	}
}
