package unnamed;

/**
 * One sky-box definition as RegionLoader caches it by id and turns it into a SceneTile: the ids of
 * its parts (resolved through a definition source), the loc it stands for, the part selected at
 * first, how it is drawn and its model. A definition the archive does not hold keeps these
 * defaults: no parts, no loc, none selected and no model. Encoded fields keep the multipliers of
 * RegionLoader's reads.
 */
public class SkyBoxDefinition {

	/** The ids of the parts, or null. */
	int[] ids;

	/** The loc id, -1 for none: locId * 1224362805. */
	int locId = -1620307741;

	/** The index of the part selected at first, -1 for none: flags * 357994331. */
	int flags = 1139341101;

	/** How the tile is drawn. */
	RenderMode kind;

	/** The model id, -1 for none: rotation * 1975699843. */
	int rotation = 2137420501;

	// The sky-box record format is not in this part of the program.
	void read(ByteBuffer2 buffer, int guard) {
		throw new UnsupportedOperationException("SkyBoxDefinition decoding is not in this part of the program");
	}
}
