package unnamed;

/** State the login response leaves for the client. */
public class SceneUtil {
	/** Whether the login response asked for the player's date of birth. */
	static boolean dobRequested;
}
