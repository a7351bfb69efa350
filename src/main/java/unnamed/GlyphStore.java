package unnamed;

/**
 * Holds the glyph archive the fonts are drawn from, opened at load.
 */
public class GlyphStore {
	public static ArchiveStore glyphArchive;
}
