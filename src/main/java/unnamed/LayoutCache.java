package unnamed;

/** The metrics of the p12 font (the bold one), loaded with its glyphs (CacheConfig). */
public class LayoutCache {
	static TextLayout boldLayout;
}
