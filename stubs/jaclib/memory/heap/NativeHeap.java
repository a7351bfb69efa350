// Stands in for jaclib's native heap: a block of Java memory of the size asked for.
package jaclib.memory.heap;

public class NativeHeap {

	private byte[] memory;

	public NativeHeap(int size) {
		memory = new byte[size];
	}

	/**
	 * Releases the heap's memory; a second call does nothing more.
	 */
	public void t() {
		memory = null;
	}
}
