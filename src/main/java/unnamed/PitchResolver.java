package unnamed;

/**
 * The pitch of a rotation (ModelActor.getPitch), beside its elevation (VarpResolver
 * .computeElevationAngle): the forward axis (0, 0, 1) turned by the rotation, and its angle as the
 * camera reads a pitch from a direction (CameraController2.computePitchA), atan2(-x, length of
 * (y, z)), within -pi/2..pi/2.
 */
public class PitchResolver {

	static float computePitch(Matrix3 rotation, byte guard) {
		Point2 direction = Point2.of(0.0F, 0.0F, 1.0F);
		direction.transform(rotation);
		float horizontal = (float) Math.sqrt(direction.z * direction.z + direction.y * direction.y);
		float pitch = (float) Math.atan2(-direction.x, horizontal);
		direction.release();
		return pitch;
	}
}
