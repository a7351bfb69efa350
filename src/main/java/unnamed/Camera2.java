package unnamed;

/**
 * The game view's camera controller (CameraManager.camera) under the name the scene's zoom reads
 * it by, and the login script op.
 */
public class Camera2 extends CameraManager {
	static final CameraController2 activeCamera = camera;

	/** Asks for a login with the two strings the script gave, as MusicPlayer2.playTrack does. */
	static void apply(String user, String pass, int guard) {
		ItemHandler.requestLogin(user, pass);
	}
}
