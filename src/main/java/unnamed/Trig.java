package unnamed;

/**
 * Angle tables and conversions. Integer angles run 0..16383 for one full turn; sine and cosine
 * hold their values scaled by 16384 (a product is shifted right by 14), and table holds the
 * cosine scaled by 65536 for colour blending.
 */
public class Trig {

	public static final int[] sine = new int[16384];
	public static final int[] cosine = new int[16384];
	public static final int[] table = new int[16384];

	/** Radians in one step of the integer angle. */
	static final double UNIT = 2.0 * Math.PI / 16384.0;

	static {
		for (int angle = 0; angle < 16384; angle++) {
			sine[angle] = (int) (16384.0 * Math.sin(angle * UNIT));
			cosine[angle] = (int) (16384.0 * Math.cos(angle * UNIT));
			table[angle] = (int) (65536.0 * Math.cos(angle * UNIT));
		}
	}

	/** An integer angle (16384 to the turn) in radians. */
	public static float toRadians(int angle) {
		return (float) (angle * UNIT);
	}

	/** The heading of the offset (dx, dz) in radians, measured from +z toward +x. */
	public static float angle(float dx, float dz, int guard) {
		return (float) Math.atan2(dx, dz);
	}

	/** A float that a script passed in its int form. */
	public static float decodeFloat(int bits) {
		return Float.intBitsToFloat(bits);
	}
}
