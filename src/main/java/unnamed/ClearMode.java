package unnamed;

/**
 * The framebuffer a RenderContext draws into; DEFAULT is the window's own, the only one the
 * sprite renderer binds.
 */
public class ClearMode {
	static final ClearMode DEFAULT = new ClearMode();
}
