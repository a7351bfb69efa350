package unnamed;

/** The metrics of the p11 font (the regular one), loaded with its glyphs (CacheConfig). */
public class AssetSlots {
	static TextLayout p11Info;
}
