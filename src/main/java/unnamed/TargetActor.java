package unnamed;

/**
 * The default profile's control state (CameraProfile.MODE_A, created as ModeSwitchA): the camera
 * stands at one point, read from the update packet as x, y and z, until the next packet moves it.
 * Scripts read the camera's angle and distance to the player from it.
 */
public class TargetActor extends ModeSwitch {

	/** Where the camera stands; NaN until the first packet. */
	final Point2 position = new Point2(Float.NaN, Float.NaN, Float.NaN);

	TargetActor(CameraController2 controller) {
		super(controller);
	}

	@Override
	public void readFrom(ByteBuffer2 buf, int guard) {
		this.position.readFrom(buf);
	}

	/** The point stays where the last packet put it. */
	@Override
	public void advance(float dt, byte guard) {
	}

	@Override
	public Point2 getPointAt(int guard) {
		return Point2.copyOf(this.position);
	}

	@Override
	public boolean hasSegments(int guard) {
		return !Float.isNaN(this.position.x);
	}
}
