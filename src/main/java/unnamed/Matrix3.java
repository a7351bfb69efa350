package unnamed;

/**
 * A rotation held as a unit quaternion: the axis part x, y, z and the scalar part scale. Rotating
 * a point by it is Point2.transform. Like Point2, short-lived rotations come from a pool: create,
 * identity and copyOf take one, and release hands it back.
 */
public class Matrix3 {

	static final int POOL_SIZE = 64;
	static Matrix3[] pool = new Matrix3[POOL_SIZE];
	static int poolCount;

	public float x;
	public float y;
	public float z;
	public float scale = 1.0F;

	public Matrix3() {
	}

	public static Matrix3 create() {
		synchronized (pool) {
			if (poolCount == 0) {
				return new Matrix3();
			}
			Matrix3 rotation = pool[--poolCount];
			pool[poolCount] = null;
			rotation.setIdentity();
			return rotation;
		}
	}

	public static Matrix3 identity() {
		return create();
	}

	public static Matrix3 copyOf(Matrix3 other) {
		Matrix3 rotation = create();
		rotation.copyFrom(other);
		return rotation;
	}

	public void release() {
		synchronized (pool) {
			if (poolCount < POOL_SIZE) {
				pool[poolCount++] = this;
			}
		}
	}

	public void set(float x, float y, float z, float scale) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.scale = scale;
	}

	public void setIdentity() {
		this.set(0.0F, 0.0F, 0.0F, 1.0F);
	}

	public void copyFrom(Matrix3 other) {
		this.set(other.x, other.y, other.z, other.scale);
	}

	public void readFrom(ByteBuffer2 buffer) {
		this.x = buffer.readFloat(-1872473235);
		this.y = buffer.readFloat(-1872473235);
		this.z = buffer.readFloat(-1872473235);
		this.scale = buffer.readFloat(-1872473235);
	}

	/** A rotation of angle radians about the axis (ax, ay, az), which should be of length 1. */
	public void setAxisAngle(float ax, float ay, float az, float angle) {
		float sin = (float) Math.sin(angle * 0.5F);
		this.set(ax * sin, ay * sin, az * sin, (float) Math.cos(angle * 0.5F));
	}

	public void setAxisAngle(Point2 axis, float angle) {
		this.setAxisAngle(axis.x, axis.y, axis.z, angle);
	}

	/**
	 * A rotation from heading (about y), pitch (about x) and roll (about z), in radians: roll is
	 * applied first, then pitch, then heading.
	 */
	public void setRotation(float heading, float pitch, float roll) {
		this.setAxisAngle(0.0F, 0.0F, 1.0F, roll);
		Matrix3 step = new Matrix3();
		step.setAxisAngle(1.0F, 0.0F, 0.0F, pitch);
		this.multiply(step);
		step.setAxisAngle(0.0F, 1.0F, 0.0F, heading);
		this.multiply(step);
	}

	/** Follows this rotation with other: rotating by the result rotates by this, then by other. */
	public void multiply(Matrix3 other) {
		float nx = other.scale * this.x + other.x * this.scale + other.y * this.z - other.z * this.y;
		float ny = other.scale * this.y - other.x * this.z + other.y * this.scale + other.z * this.x;
		float nz = other.scale * this.z + other.x * this.y - other.y * this.x + other.z * this.scale;
		float nw = other.scale * this.scale - other.x * this.x - other.y * this.y - other.z * this.z;
		this.set(nx, ny, nz, nw);
	}

	/** Scales the quaternion back to length 1, so rounding cannot make it scale as it rotates. */
	public void orthonormalize() {
		float length = (float) Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z + this.scale * this.scale);
		if (length != 0.0F) {
			this.set(this.x / length, this.y / length, this.z / length, this.scale / length);
		}
	}

	/** The reverse rotation (the conjugate, for a unit quaternion). */
	public void invert() {
		this.x = -this.x;
		this.y = -this.y;
		this.z = -this.z;
	}

	/**
	 * Moves this rotation the given fraction of the way toward target along the shortest arc. Two
	 * rotations too close for the arc give NaN parts, which callers test for.
	 */
	public void setBlended(Matrix3 target, float fraction) {
		float cos = this.x * target.x + this.y * target.y + this.z * target.z + this.scale * target.scale;
		float sign = 1.0F;
		if (cos < 0.0F) {
			cos = -cos;
			sign = -1.0F;
		}
		float angle = (float) Math.acos(cos);
		float sin = (float) Math.sin(angle);
		float from = (float) Math.sin((1.0F - fraction) * angle) / sin;
		float to = sign * (float) Math.sin(fraction * angle) / sin;
		this.set(from * this.x + to * target.x, from * this.y + to * target.y, from * this.z + to * target.z,
				from * this.scale + to * target.scale);
	}

	@Override
	public String toString() {
		return this.x + "," + this.y + "," + this.z + "," + this.scale;
	}
}
