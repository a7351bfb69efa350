package unnamed;

/**
 * The zone that zone updates address: its tile x in the scene (its tile y is SceneTile.loadCount).
 */
public class ZoneOrigin {
	/** Encoded: read * 1398552217. */
	public static int baseX;
}
