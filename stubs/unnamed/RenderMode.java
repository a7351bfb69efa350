package unnamed;

/**
 * Stand-in for how a texture unit of the OpenGL back end combines its texture: not at all (NONE),
 * as a plain colour (SOLID) or textured (TEXTURED).
 */
public class RenderMode {

	public static final RenderMode NONE = new RenderMode();
	public static final RenderMode SOLID = new RenderMode();
	public static final RenderMode TEXTURED = new RenderMode();
	/**
	 * A sky box's texture repeated across only, in one row, with its top and bottom colours
	 * above and below (SceneTile); a sky box without a mode tiles both ways.
	 */
	public static final RenderMode HORIZONTAL = new RenderMode();

	RenderMode() {
	}
}
