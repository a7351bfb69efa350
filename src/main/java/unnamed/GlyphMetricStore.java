package unnamed;

/**
 * Holds the archive of the glyph metrics, opened at load.
 */
public class GlyphMetricStore {
	public static ArchiveStore metricArchive;
}
