package unnamed;

/** The platform's tick count, set back to 0 when the world is reset. */
public class Platform {
	static int tickCount;
}
