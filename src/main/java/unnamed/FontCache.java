package unnamed;

/** The metrics of the default font, as the scene's "please wait" box is handed them (TextRenderer). */
public class FontCache {
	static ClientBuffer defaultMetrics;
}
