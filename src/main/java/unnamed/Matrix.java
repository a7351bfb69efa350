package unnamed;

/**
 * An affine transform of world points: a 3 x 3 part (m00..m22, row by column) and a translation
 * (tx, ty, tz), so a point p maps to M p + t. rotate and translate append a step: the new step
 * applies after the ones already held.
 */
public class Matrix {

	public float m00 = 1.0F, m01, m02;
	public float m10, m11 = 1.0F, m12;
	public float m20, m21, m22 = 1.0F;
	public float tx, ty, tz;

	public Matrix() {
	}

	public void setIdentity() {
		this.m00 = this.m11 = this.m22 = 1.0F;
		this.m01 = this.m02 = this.m10 = this.m12 = this.m20 = this.m21 = 0.0F;
		this.tx = this.ty = this.tz = 0.0F;
	}

	/** No rotation, only the translation (x, y, z). */
	public void setTranslation(float x, float y, float z) {
		this.setIdentity();
		this.tx = x;
		this.ty = y;
		this.tz = z;
	}

	/** copyFrom under the name the camera's transform is set by. */
	public void set(Matrix other) {
		this.copyFrom(other);
	}

	public void copyFrom(Matrix other) {
		this.m00 = other.m00;
		this.m01 = other.m01;
		this.m02 = other.m02;
		this.m10 = other.m10;
		this.m11 = other.m11;
		this.m12 = other.m12;
		this.m20 = other.m20;
		this.m21 = other.m21;
		this.m22 = other.m22;
		this.tx = other.tx;
		this.ty = other.ty;
		this.tz = other.tz;
	}

	/** The rotation and translation that the transform holds. */
	public void setTransform(Transform2 transform) {
		Matrix3 q = transform.rotation;
		float x = q.x, y = q.y, z = q.z, w = q.scale;
		this.m00 = 1.0F - 2.0F * (y * y + z * z);
		this.m01 = 2.0F * (x * y - w * z);
		this.m02 = 2.0F * (x * z + w * y);
		this.m10 = 2.0F * (x * y + w * z);
		this.m11 = 1.0F - 2.0F * (x * x + z * z);
		this.m12 = 2.0F * (y * z - w * x);
		this.m20 = 2.0F * (x * z - w * y);
		this.m21 = 2.0F * (y * z + w * x);
		this.m22 = 1.0F - 2.0F * (x * x + y * y);
		this.tx = transform.translation.x;
		this.ty = transform.translation.y;
		this.tz = transform.translation.z;
	}

	public void translate(float x, float y, float z) {
		this.tx += x;
		this.ty += y;
		this.tz += z;
	}

	/** Appends a rotation of angle radians about the unit axis (ax, ay, az). */
	public void rotate(float ax, float ay, float az, float angle) {
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle), k = 1.0F - c;
		float r00 = c + ax * ax * k, r01 = ax * ay * k - az * s, r02 = ax * az * k + ay * s;
		float r10 = ay * ax * k + az * s, r11 = c + ay * ay * k, r12 = ay * az * k - ax * s;
		float r20 = az * ax * k - ay * s, r21 = az * ay * k + ax * s, r22 = c + az * az * k;
		this.apply(r00, r01, r02, r10, r11, r12, r20, r21, r22);
	}

	/**
	 * Appends a turn: yaw (an integer angle, 16384 to the turn) about the y axis, then pitch about
	 * x and roll about z, both in radians. turn(-yaw, 0, 0) undoes turn(yaw, 0, 0).
	 */
	public void turn(int yaw, float pitch, float roll) {
		if (yaw != 0) {
			this.rotate(0.0F, 1.0F, 0.0F, Trig.toRadians(yaw));
		}
		if (pitch != 0.0F) {
			this.rotate(1.0F, 0.0F, 0.0F, pitch);
		}
		if (roll != 0.0F) {
			this.rotate(0.0F, 0.0F, 1.0F, roll);
		}
	}

	/** Left-multiplies this transform by the 3 x 3 step r. */
	void apply(float r00, float r01, float r02, float r10, float r11, float r12, float r20, float r21, float r22) {
		float n00 = r00 * m00 + r01 * m10 + r02 * m20, n01 = r00 * m01 + r01 * m11 + r02 * m21, n02 = r00 * m02 + r01 * m12 + r02 * m22;
		float n10 = r10 * m00 + r11 * m10 + r12 * m20, n11 = r10 * m01 + r11 * m11 + r12 * m21, n12 = r10 * m02 + r11 * m12 + r12 * m22;
		float n20 = r20 * m00 + r21 * m10 + r22 * m20, n21 = r20 * m01 + r21 * m11 + r22 * m21, n22 = r20 * m02 + r21 * m12 + r22 * m22;
		float ntx = r00 * tx + r01 * ty + r02 * tz, nty = r10 * tx + r11 * ty + r12 * tz, ntz = r20 * tx + r21 * ty + r22 * tz;
		this.m00 = n00; this.m01 = n01; this.m02 = n02;
		this.m10 = n10; this.m11 = n11; this.m12 = n12;
		this.m20 = n20; this.m21 = n21; this.m22 = n22;
		this.tx = ntx; this.ty = nty; this.tz = ntz;
	}

	/**
	 * A view transform for an eye at (ex, ey, ez) looking at (cx, cy, cz) with the given up
	 * direction: world points map to eye space, x right, y up and z toward the target.
	 */
	public void setLookAt(float ex, float ey, float ez, float cx, float cy, float cz, float ux, float uy, float uz) {
		float fx = cx - ex, fy = cy - ey, fz = cz - ez;
		float fl = (float) Math.sqrt(fx * fx + fy * fy + fz * fz);
		fx /= fl; fy /= fl; fz /= fl;
		// right = up x forward, then the true up = forward x right
		float rx = uy * fz - uz * fy, ry = uz * fx - ux * fz, rz = ux * fy - uy * fx;
		float rl = (float) Math.sqrt(rx * rx + ry * ry + rz * rz);
		rx /= rl; ry /= rl; rz /= rl;
		float vx = fy * rz - fz * ry, vy = fz * rx - fx * rz, vz = fx * ry - fy * rx;
		this.m00 = rx; this.m01 = ry; this.m02 = rz;
		this.m10 = vx; this.m11 = vy; this.m12 = vz;
		this.m20 = fx; this.m21 = fy; this.m22 = fz;
		this.tx = -(rx * ex + ry * ey + rz * ez);
		this.ty = -(vx * ex + vy * ey + vz * ez);
		this.tz = -(fx * ex + fy * ey + fz * ez);
	}
}
