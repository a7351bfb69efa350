package unnamed;

/** The pitch of a rotation (ModelActor.getPitch), beside VarpResolver.computeElevationAngle. */
public class PitchResolver {

	/**
	 * Turns the forward axis (0, 0, 1) by the rotation and returns its pitch as the camera
	 * controller measures it: atan2(x, length of (y, z)), within -π/2..π/2.
	 */
	public static float computePitch(Matrix3 rotation, byte guard) {
		Point2 direction = Point2.of(0.0F, 0.0F, 1.0F);
		direction.transform(rotation);
		float horizontal = (float) Math.sqrt(direction.z * direction.z + direction.y * direction.y);
		float pitch = (float) Math.atan2(direction.x, horizontal);
		direction.release();
		return pitch;
	}
}
