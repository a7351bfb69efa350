package unnamed;

/**
 * A camera that travels a chain of path segments (CameraProfile.MODE_B): after each segment's
 * delay it moves along the segment at that segment's speed, in world units a second, read after
 * the segments as one float each. The tree shows the path and its delays (PathCameraMode) but not
 * how a mode eases its speed; this one keeps it constant.
 */
public class ModeSwitchB extends PathCameraMode {

	/** Speed on each segment, world units a second. */
	float[] speeds;

	ModeSwitchB(CameraController2 controller) {
		super(controller);
	}

	@Override
	void readSegments(ByteBuffer2 buf, int count, byte mode) {
		this.speeds = new float[count];
		for (int idx = 0; idx < count; idx++) {
			this.readSegment(buf, idx);
		}
	}

	@Override
	void readSegment(ByteBuffer2 buf, int index) {
		this.speeds[index] = buf.readFloat(0);
	}

	/** The distance covered in delta seconds on the current segment. */
	@Override
	float computeStep(float length, float speed, float delta, byte mode) {
		return this.speeds[this.segmentIndex * 1213174209] * delta;
	}

	@Override
	float interpolate(float start, float end, float fraction) {
		return start + (end - start) * fraction;
	}

	@Override
	void onSegmentChanged(byte mode) {
	}

	@Override
	void onEnd() {
	}

	@Override
	void onPause() {
	}

	@Override
	void onResume() {
	}
}
