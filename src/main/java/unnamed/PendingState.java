package unnamed;

/** The network handler SpriteAnchorB.setPendingState leaves for later; the last one set wins. */
public class PendingState {
	static NetworkHandler handler;
}
