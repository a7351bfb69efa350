package unnamed;

/**
 * The kind of the scene request the main loop queues when the game is entered with no region of
 * its own (the default scene), beside the two kinds the login queues (MessageKind).
 */
public class SceneTypes {
	static final MessageKind DEFAULT_SCENE = new MessageKind();
}
