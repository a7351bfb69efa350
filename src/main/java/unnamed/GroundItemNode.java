package unnamed;

/**
 * A ground decoration standing in the scene. Like EntityNode it keeps its definition, shape,
 * rotation and place in a PlacedObjectState and answers from it; CacheBuffer.dispatchAt hands it
 * a customisation to bind.
 */
public class GroundItemNode extends GroundDecoration {
	public PlacedObjectState state;

	void attachGroundItemSound(ArgChecker customisation, byte guard) {
		this.state.bind(customisation, -117934955);
	}

	public int getId(byte guard) {
		return this.state.getId(guard);
	}

	public int getShape(byte guard) {
		return this.state.getShape(guard);
	}

	public int getRotation(int guard) {
		return this.state.getRotation(guard);
	}

	public boolean checkPlayer(int guard) {
		return this.state.checkPlayer(guard);
	}

	public int getOffsetX(byte guard) {
		return this.state.extent * 2103552059;
	}

	public int getOffsetY(int guard) {
		return this.state.getExtent(1959428631);
	}

	public int getOffsetZ(int guard) {
		return this.state.getOffsetZ(guard);
	}

	/** Leaves nothing on its tile to clear, as EntityNode. */
	public void resetTile(int guard) {
	}
}
