package unnamed;

/**
 * Holds the camera controller of the game view that scripts read the camera's state from. It is
 * created with the class, as the scene (client.world) is. Its layout, which ModelActor asks for
 * the model it follows, is still to be supplied (nothing in the tree implements ResourceProvider).
 */
public class CameraManager {
	public static final CameraController2 camera = new EntityUpdater(null);
}
