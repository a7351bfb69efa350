package unnamed;

/**
 * An on/off option kept in ClientConfig (its tenth saved field), off by default; a script turns it
 * on with any nonzero value and off with 0, then the settings are refreshed. Saved as one byte
 * through getIndex; refresh puts a value outside 0..1 back to the default.
 */
public class SlotRegistry extends AbstractSetting {

	SlotRegistry(int value, ClientConfig config) {
		super(value, config);
	}

	SlotRegistry(ClientConfig config) {
		super(config);
	}

	/** The vertical alignments an ItemRecord's byte indexes. */
	static Alignment[] findGroupByCode(int guard) {
		return Alignment.values();
	}

	static Alignment[] buildTypes(int guard) {
		return Alignment.values();
	}

	static Alignment[] alignmentValues(int guard) {
		return Alignment.values();
	}
}
