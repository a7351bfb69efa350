package unnamed;

/**
 * The name some callers give TrackedPlayers when they reach its static members.
 */
public class TrackedPlayerCleanup extends TrackedPlayers {
}
