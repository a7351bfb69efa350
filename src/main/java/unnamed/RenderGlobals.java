package unnamed;

/**
 * The source of the sky box's texture pixels (SceneTile): set when a sky box is built with one,
 * and read again when its texture is (re)made.
 */
public class RenderGlobals {
	static PixelRenderer pixelRenderer;
}
