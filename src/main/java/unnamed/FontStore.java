package unnamed;

/** The metrics of the loading box's font, as the renderer benchmark hands them on (ValueStoreAdapter). */
public class FontStore {
	static ClientBuffer metrics;
}
