package unnamed;

/** The step resetWorld takes when a start region is pending (WorldEffect.resetWorld). */
public class Navigation {

	// Camera.resetWorld, the world map's teardown, which has no other caller: the map loads again
	// from its first stage.
	static void clearScene(boolean flag, byte guard) {
		Camera.resetWorld(flag);
	}
}
