package unnamed;

/**
 * Stand-in for the part of the OpenGL back end's scene state that ViewportController builds with
 * its context and itself. The back end is not built; it keeps the two and draws nothing.
 */
public class MusicPlayer {

	final RenderContext context;
	final ViewportController owner;

	MusicPlayer(RenderContext context, ViewportController owner) {
		this.context = context;
		this.owner = owner;
	}
}
