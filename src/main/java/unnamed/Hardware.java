package unnamed;

/**
 * The game view's camera controller under the names the scene, the scripts and the packets read
 * it by: camera (CameraManager's), tracker, current and freeCamera (in free-camera mode, 3, the
 * scene turns and places the view through it) are one controller.
 */
public class Hardware extends CameraManager {
	static CameraController2 tracker = camera;
	static CameraController2 current = camera;
	static CameraController2 freeCamera = camera;
}
