package unnamed;

/**
 * The client variant the world map compares client.activeMode with: while the two are the same,
 * Camera draws the map's view box in its other colour. Nothing in the tree sets it, so it stays
 * null and the box keeps its usual colour.
 */
public class ClientContext {

	static ClientConfig3 mode;
	// The client variant the one-bit setting (ScriptOperations) is offered on: its values are
	// available only while ArchiveDecoder.getState gives this variant. Unset, like mode.
	static ClientConfig3 state;
}
