package unnamed;

/**
 * The control state applyProfile creates for CameraProfile.MODE_A; it is a CameraTarget and a
 * TargetActor, the names its readers cast it by (TargetActor holds it).
 */
public class ModeSwitchA extends CameraTarget {

	ModeSwitchA(CameraController2 controller) {
		super(controller);
	}
}
