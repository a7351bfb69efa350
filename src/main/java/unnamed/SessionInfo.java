package unnamed;

/**
 * Holds the time, in milliseconds of the clock, at which the loaders were built.
 */
public class SessionInfo {
	public static long startStamp;
}
