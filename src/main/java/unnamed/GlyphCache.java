package unnamed;

/** The glyph sprites a TextRenderer has built, kept by font id. */
public class GlyphCache {
	final LruCache built = new LruCache(8);
}
