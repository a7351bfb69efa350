package unnamed;

/**
 * A device resource whose native handle is let go of later, through the render context's queue
 * (RenderContext.enqueue), rather than at once: CubeTexture.
 */
public interface Releasable {

	void queueRelease();

	void queueDispose();
}
