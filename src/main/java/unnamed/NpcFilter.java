package unnamed;

/**
 * The test a map marker's definition passes before the marker is drawn or highlighted.
 */
public class NpcFilter {
	/** Whether def is shown now: Camera.isTargetVisible, with the guard ignored. */
	static boolean accepts(ObjectDefinition2 def, short guard) {
		return Camera.isTargetVisible(def);
	}
}
