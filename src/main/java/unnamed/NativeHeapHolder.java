/*
 * Owns one jaclib NativeHeap of the given size; release calls the heap's t method.
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeHeapHolder extends NativeHolder {
	NativeHeap heap;

	void release() {
		heap.t();
	}

	NativeHeapHolder(int size) {
		heap = new NativeHeap(size);
	}
}
