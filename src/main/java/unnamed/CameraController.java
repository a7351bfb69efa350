package unnamed;

/** The step that sets the game camera after its focus, yaw and zoom have eased (ViewportController). */
public class CameraController {
	// No file shows how the camera is placed from the eased focus, yaw and zoom.
	static void updateCamera(byte guard) {
		throw new UnsupportedOperationException("placing the game camera is not in this part of the program");
	}
}
