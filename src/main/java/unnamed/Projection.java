package unnamed;

/**
 * Sets the scene's projection (SceneRenderer): a point (x, y, z) of camera space lands on the
 * screen at centreX + scaleX * x / z, centreY + scaleY * y / z, within a viewport of width by
 * height, as the software projection does. The matrix is written into the renderer's projection
 * (client.viewport), column by column, mapping to the renderer's -1..1 square with w = z and a
 * depth of 1 - 1 / z (0 at z = 1, nearing 1 far away).
 */
public class Projection {

	/** relative tells whether the centre is given within the viewport; either way it is used as given. */
	static void configure(Viewport2 projection, boolean relative, int centreX, int centreY, int scaleX, int scaleY, int width, int height, int guard) {
		float[] m = projection.data;
		java.util.Arrays.fill(m, 0.0F);
		m[0] = 2.0F * scaleX / width;
		m[8] = 2.0F * centreX / width - 1.0F;
		// Screen y grows downward, the renderer's upward.
		m[5] = -2.0F * scaleY / height;
		m[9] = 1.0F - 2.0F * centreY / height;
		m[10] = 1.0F;
		m[14] = -1.0F;
		m[11] = 1.0F;
	}
}
