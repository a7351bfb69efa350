package unnamed;

/**
 * Holds the loader of the map's static elements that Scene builds its cached elements through
 * (cameraState.create is RegionLoader.buildLocation: the same four parts, source and check).
 */
public class SceneGlobals {
	public static RegionLoader cameraState;
}
