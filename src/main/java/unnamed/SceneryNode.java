package unnamed;

/**
 * A scenery object placed in the scene (one of the kinds of thing getObjectAt finds on a tile):
 * a location object whose model comes from its PlacedObjectState, as a DecorationNode's does. The
 * customisation the server sends for it (a location-customise update) goes to that state, which
 * rebuilds the model.
 */
public abstract class SceneryNode implements AnimatedObject {
	public PlacedObjectState state;

	/** Takes the server's customisation (null restores the definition's). The guard is ignored. */
	public void attachScenerySound(ArgChecker customisation, int guard) {
		this.state.bind(customisation, -117934955);
	}
}
