package unnamed;

/** Holds the camera controller of the game view that scripts read the camera's state from. */
public class CameraManager {
	public static CameraController2 camera;
}
