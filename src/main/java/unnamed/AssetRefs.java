package unnamed;

/**
 * The layout of the p12 font (its glyph metrics), loaded with its font by CacheConfig beside the
 * p11 and b12 ones; the world map draws bold labels with it.
 */
public class AssetRefs {
	static TextLayout p12Info;
}
