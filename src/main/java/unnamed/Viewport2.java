package unnamed;

/**
 * A 4 x 4 matrix for the renderer's view and projection, stored column by column: data[4 * c + r]
 * is row r of column c, so data[3], data[7], data[11] and data[15] hold the w row. A new one is
 * the identity. translate starts it over from a translation (the game view builds its camera from
 * one each frame, SceneRenderer.drawGameView); rotate appends a step, which applies after the
 * ones already held.
 */
public class Viewport2 {
	public final float[] data = new float[16];

	public Viewport2() {
		this.data[0] = this.data[5] = this.data[10] = this.data[15] = 1.0F;
	}

	/** No rotation, only the translation (x, y, z). */
	public void setTranslation(float x, float y, float z) {
		java.util.Arrays.fill(this.data, 0.0F);
		this.data[0] = this.data[5] = this.data[10] = this.data[15] = 1.0F;
		this.data[12] = x;
		this.data[13] = y;
		this.data[14] = z;
	}

	public void translate(float x, float y, float z) {
		setTranslation(x, y, z);
	}

	/** Appends a rotation of angle radians about the unit axis (ax, ay, az). */
	public void rotate(float ax, float ay, float az, float angle) {
		float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle), k = 1.0F - cos;
		float r00 = cos + ax * ax * k, r01 = ax * ay * k - az * sin, r02 = ax * az * k + ay * sin;
		float r10 = ay * ax * k + az * sin, r11 = cos + ay * ay * k, r12 = ay * az * k - ax * sin;
		float r20 = az * ax * k - ay * sin, r21 = az * ay * k + ax * sin, r22 = cos + az * az * k;
		for (int c = 0; c < 16; c += 4) {
			float x = this.data[c], y = this.data[c + 1], z = this.data[c + 2];
			this.data[c] = r00 * x + r01 * y + r02 * z;
			this.data[c + 1] = r10 * x + r11 * y + r12 * z;
			this.data[c + 2] = r20 * x + r21 * y + r22 * z;
		}
	}
}
