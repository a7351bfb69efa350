package unnamed;

/**
 * Stand-in for what the renderer records when it draws a model part (where it landed on screen,
 * for picking). The drawing stand-in keeps only whether the part is to be drawn.
 */
public class RenderResult {

	public boolean visible;
}
