package unnamed;

/**
 * Reads the Java heap's state for the model code, which sizes its buffer pool by it.
 */
public class MemoryStats {

	/**
	 * The free part of the heap the runtime holds now, in whole megabytes.
	 */
	static int getFreeMegabytes(byte guard) {
		return (int) (Runtime.getRuntime().freeMemory() / 1048576L);
	}
}
