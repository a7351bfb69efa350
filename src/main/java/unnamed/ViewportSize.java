package unnamed;

/**
 * The size of the map area in view, in map units. The width is twice the panel width over the
 * zoom, set each time the map panel is drawn and read when the view box is drawn on the overview;
 * the height is kept in Utf8Codec.counter.
 */
public class ViewportSize {
	/** Stored as value * -537082119. */
	static int width;
}
