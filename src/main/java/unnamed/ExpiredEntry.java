package unnamed;

import java.lang.ref.SoftReference;

/**
 * A cache entry that has outlived the cache's age limit: it keeps its value only softly, so the
 * garbage collector may take it, and the cache then drops the entry and gets its size back. A
 * value still there on a hit is put back into a fresh entry that holds it strongly. The boolean
 * getters all answer whether the entry is such a soft one, as the callers ask under several names.
 */
public class ExpiredEntry extends ValueSource {

	SoftReference value;

	public ExpiredEntry(ValueHost owner, Object value, int size) {
		super(owner, size);
		this.value = new SoftReference(value);
	}

	@Override
	boolean isReady() {
		return true;
	}

	@Override
	Object getValue() {
		return this.value.get();
	}
}
