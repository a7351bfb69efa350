package unnamed;

/** The default profile's control state under the name the script ops cast it by; see TargetActor. */
public class CameraTarget extends TargetActor {

	CameraTarget(CameraController2 controller) {
		super(controller);
	}
}
