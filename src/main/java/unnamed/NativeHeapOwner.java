/*
 * Owns one jaclib NativeHeap of the given size; release, close and dispose each make the same call
 * to the heap's t method.
 */
package unnamed;

import jaclib.memory.heap.NativeHeap;

public class NativeHeapOwner extends NativeHolder {
	NativeHeap heap;

	NativeHeapOwner(int size) {
		heap = new NativeHeap(size);
	}

	void release() {
		heap.t();
	}

	void close() {
		heap.t();
	}

	void dispose() {
		heap.t();
	}
}
