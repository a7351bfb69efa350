package unnamed;

/**
 * Stand-in for how a texture unit of the OpenGL back end combines its texture: not at all (NONE),
 * as a plain colour (SOLID) or textured (TEXTURED).
 */
public class RenderMode {

	public static final RenderMode NONE = new RenderMode();
	public static final RenderMode SOLID = new RenderMode();
	public static final RenderMode TEXTURED = new RenderMode();

	RenderMode() {
	}
}
