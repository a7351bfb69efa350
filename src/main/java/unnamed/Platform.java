package unnamed;

/**
 * The machine the client runs on (its static members are Base's, found through this name), and
 * the platform's tick count, set back to 0 when the world is reset.
 */
public class Platform extends Base {
	static int tickCount;
}
