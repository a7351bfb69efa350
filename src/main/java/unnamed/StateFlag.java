package unnamed;

/**
 * The camera's lock state: PRIMARY holds the camera, so a profile change without override throws;
 * SECONDARY leaves it free. Compared by identity.
 */
public class StateFlag {
	static final StateFlag PRIMARY = new StateFlag();
	static final StateFlag SECONDARY = new StateFlag();
}
