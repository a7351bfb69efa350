package unnamed;

/**
 * A point or direction in world space (x, y up, z). Short-lived points come from a small pool:
 * create, of, copyOf and the static arithmetic take one, and release hands it back. The static
 * arithmetic leaves its arguments unchanged; the instance methods change this point.
 */
public class Point2 {

	static final int POOL_SIZE = 128;
	static Point2[] pool = new Point2[POOL_SIZE];
	static int poolCount;

	public float x;
	public float y;
	public float z;

	public Point2() {
	}

	public Point2(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** A zero point from the pool. */
	public static Point2 create() {
		synchronized (pool) {
			if (poolCount == 0) {
				return new Point2();
			}
			Point2 point = pool[--poolCount];
			pool[poolCount] = null;
			point.setZero();
			return point;
		}
	}

	public static Point2 of(float x, float y, float z) {
		Point2 point = create();
		point.set(x, y, z);
		return point;
	}

	public static Point2 copyOf(Point2 other) {
		Point2 point = create();
		point.set(other);
		return point;
	}

	public static Point2 read(ByteBuffer2 buffer) {
		Point2 point = create();
		point.readFrom(buffer);
		return point;
	}

	public static Point2 add(Point2 a, Point2 b) {
		Point2 point = copyOf(a);
		point.add(b);
		return point;
	}

	public static Point2 subtract(Point2 a, Point2 b) {
		Point2 point = copyOf(a);
		point.subtract(b);
		return point;
	}

	public static Point2 scaled(Point2 v, float factor) {
		Point2 point = copyOf(v);
		point.scale(factor);
		return point;
	}

	public static Point2 componentMul(Point2 a, Point2 b) {
		return of(a.x * b.x, a.y * b.y, a.z * b.z);
	}

	public static float dot(Point2 a, Point2 b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	public static Point2 cross(Point2 a, Point2 b) {
		return of(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}

	/** Hands this point back to the pool; the caller must not use it afterwards. */
	public void release() {
		synchronized (pool) {
			if (poolCount < POOL_SIZE) {
				pool[poolCount++] = this;
			}
		}
	}

	public void set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(Point2 other) {
		this.set(other.x, other.y, other.z);
	}

	public void setZero() {
		this.x = this.y = this.z = 0.0F;
	}

	public void readFrom(ByteBuffer2 buffer) {
		this.x = buffer.readFloat(-1872473235);
		this.y = buffer.readFloat(-1872473235);
		this.z = buffer.readFloat(-1872473235);
	}

	public void add(Point2 other) {
		this.x += other.x;
		this.y += other.y;
		this.z += other.z;
	}

	public void addScaled(Point2 other, float factor) {
		this.x += other.x * factor;
		this.y += other.y * factor;
		this.z += other.z * factor;
	}

	public void subtract(Point2 other) {
		this.x -= other.x;
		this.y -= other.y;
		this.z -= other.z;
	}

	public void scale(float factor) {
		this.x *= factor;
		this.y *= factor;
		this.z *= factor;
	}

	/** Moves this point the given fraction of the way toward target. */
	public void lerp(Point2 target, float fraction) {
		this.x += (target.x - this.x) * fraction;
		this.y += (target.y - this.y) * fraction;
		this.z += (target.z - this.z) * fraction;
	}

	public float length() {
		return (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}

	/** Scales this point to length 1; a zero point stays zero. */
	public void normalize() {
		float length = this.length();
		if (length != 0.0F) {
			this.scale(1.0F / length);
		}
	}

	public boolean sameAs(Point2 other) {
		return this.x == other.x && this.y == other.y && this.z == other.z;
	}

	/** Rotates this point by the rotation q (q v q^-1). */
	public void transform(Matrix3 q) {
		// t = 2 (q.xyz x v); v' = v + w t + q.xyz x t
		float tx = 2.0F * (q.y * this.z - q.z * this.y);
		float ty = 2.0F * (q.z * this.x - q.x * this.z);
		float tz = 2.0F * (q.x * this.y - q.y * this.x);
		float nx = this.x + q.scale * tx + (q.y * tz - q.z * ty);
		float ny = this.y + q.scale * ty + (q.z * tx - q.x * tz);
		float nz = this.z + q.scale * tz + (q.x * ty - q.y * tx);
		this.set(nx, ny, nz);
	}

	/** transform under the name the contact solver calls it by. */
	public void rotate(Matrix3 q) {
		this.transform(q);
	}

	/**
	 * This direction's angles in radians, with the camera's conventions (CameraController2): x the
	 * pitch, atan2(x, length of (y, z)), y the heading, atan2(y, z), and z 0.
	 */
	public Point2 toPoint() {
		return new Point2((float) Math.atan2(this.x, Math.sqrt(this.y * this.y + this.z * this.z)), (float) Math.atan2(this.y, this.z), 0.0F);
	}

	@Override
	public String toString() {
		return this.x + "," + this.y + "," + this.z;
	}
}
