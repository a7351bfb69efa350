package unnamed;

/**
 * The layouts (glyph metrics) of the two small fonts, loaded beside their fonts (CacheConfig:
 * the regular one with p11Entry, the bold one with ViewportHelper.p12Entry); the large one's is
 * ModelLoader.b12Info. Map labels measure their text with them (ScriptOperations).
 */
public class FontRegistry {
	static TextLayout regularLayout;
	static TextLayout boldLayout;
}
