package unnamed;

/**
 * A wall decoration placed in the scene: a location object whose model comes from its
 * PlacedObjectState, as an EntityNode's does. The customisation the server sends for it (a
 * location-customise update) goes to that state, which rebuilds the model.
 */
public abstract class DecorationNode implements AnimatedObject {
	public PlacedObjectState state;

	/** Takes the server's customisation (null restores the definition's). The guard is ignored. */
	public void attachDecorationSound(ArgChecker customisation, byte guard) {
		this.state.bind(customisation, -117934955);
	}
}
