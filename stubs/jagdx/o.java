// Stands in for jagdx's result helper: tells a Direct3D result code's success.
package jagdx;

public final class o {

	private o() {
	}

	/**
	 * True for a success code: any result that is not negative.
	 */
	public static boolean a(int result) {
		return result >= 0;
	}
}
