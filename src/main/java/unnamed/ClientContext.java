package unnamed;

/**
 * The client variant the world map compares client.activeMode with: while the two are the same,
 * Camera draws the map's view box in its other colour. Nothing in the tree sets it, so it stays
 * null and the box keeps its usual colour.
 */
public class ClientContext {

	static ClientConfig3 mode;
}
