package unnamed;

/**
 * A descriptor found by its id among those ItemRenderer.getAll lists
 * (SlotSyncTracker.findDescriptorById). id is kept encoded: read as id * 346253983, stored as
 * value * 1848455519.
 */
public class SelectionHandler {
	int id;
}
