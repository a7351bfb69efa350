package unnamed;

/**
 * The glyph metrics RandomFile loads from the metric archive with the loading assets, under the
 * group id whose sprites it loads beside them (ModelCache.models).
 */
public class LayoutAssets {
	static ClientBuffer decoded;
}
