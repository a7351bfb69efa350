package unnamed;

/**
 * The zone that zone updates address: its tile x in the scene (its tile y is SceneTile.loadCount),
 * as the ZONE_ORIGIN packet sets it (NodeList.processPacket).
 */
public class ZoneOrigin {
	/** Encoded: read * 1398552217, written * -1309033047. */
	public static int baseX;
}
