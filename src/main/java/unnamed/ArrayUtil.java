package unnamed;

/** Array copying as the script ops and the component tree use it. */
public class ArrayUtil {
	/** Copies length elements of src from srcPos into dst at dstPos (System.arraycopy). */
	static void copy(Object src, int srcPos, Object dst, int dstPos, int length) {
		System.arraycopy(src, srcPos, dst, dstPos, length);
	}
}
