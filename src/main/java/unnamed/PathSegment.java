package unnamed;

/**
 * One segment of a camera path: a cubic Bézier curve in world units from its first control point
 * to its last, with the two between as the handles. It is read as four points of three floats
 * (x, y, z). Positions along it are asked for by distance travelled, 0 to getLength(), which an
 * arc-length table sampled at construction maps to the curve parameter.
 */
public class PathSegment {
	/** Samples of the arc-length table. */
	static final int SAMPLES = 64;

	final double[][] points = new double[4][3];
	/** distances[i] is the length of the curve from t = 0 to t = i / SAMPLES. */
	final float[] distances = new float[SAMPLES + 1];

	PathSegment(ByteBuffer2 buffer) {
		for (int point = 0; point < 4; point++) {
			for (int axis = 0; axis < 3; axis++) {
				this.points[point][axis] = buffer.readFloat(0);
			}
		}
		double[] previous = this.evaluate(0.0);
		for (int i = 1; i <= SAMPLES; i++) {
			double[] next = this.evaluate((double) i / SAMPLES);
			double dx = next[0] - previous[0];
			double dy = next[1] - previous[1];
			double dz = next[2] - previous[2];
			this.distances[i] = this.distances[i - 1] + (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
			previous = next;
		}
	}

	/** The curve's length in world units. */
	public float getLength() {
		return this.distances[SAMPLES];
	}

	/** The point distance along the curve, clamped to its ends, as x, y and z. */
	public double[] getPoint(float distance) {
		if (distance <= 0.0F) {
			return this.evaluate(0.0);
		}
		if (distance >= this.getLength()) {
			return this.evaluate(1.0);
		}
		int i = 1;
		while (this.distances[i] < distance) {
			i++;
		}
		float span = this.distances[i] - this.distances[i - 1];
		double fraction = span > 0.0F ? (distance - this.distances[i - 1]) / span : 0.0;
		return this.evaluate((i - 1 + fraction) / SAMPLES);
	}

	/** The curve at parameter t, 0 to 1. */
	double[] evaluate(double t) {
		double u = 1.0 - t;
		double b0 = u * u * u;
		double b1 = 3.0 * u * u * t;
		double b2 = 3.0 * u * t * t;
		double b3 = t * t * t;
		double[] result = new double[3];
		for (int axis = 0; axis < 3; axis++) {
			result[axis] = b0 * this.points[0][axis] + b1 * this.points[1][axis] + b2 * this.points[2][axis]
					+ b3 * this.points[3][axis];
		}
		return result;
	}
}
