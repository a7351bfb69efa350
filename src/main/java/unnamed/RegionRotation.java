package unnamed;

/**
 * Holds the particle systems still running (ActorManager): each tick updates them, and one whose
 * update reports it done moves into the ring of finished ones. The loads and resets replace the
 * list.
 */
public class RegionRotation {
	static java.util.List pending = new java.util.LinkedList();
}
