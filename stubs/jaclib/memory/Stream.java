// Stands in for jaclib's native stream helper: the float bit patterns come from Java itself.
package jaclib.memory;

public final class Stream {

	private Stream() {
	}

	/**
	 * The IEEE 754 bit pattern of value, NaN payloads kept as they are.
	 */
	public static int floatToRawIntBits(float value) {
		return Float.floatToRawIntBits(value);
	}
}
