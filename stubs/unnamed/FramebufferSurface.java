package unnamed;

/**
 * Stand-in for a surface the OpenGL back end can attach to a framebuffer (a texture or a render
 * buffer): its size and how to attach it as the colour or depth target. The back end is not
 * built; the size getters each have the several names its implementation gives them.
 */
public interface FramebufferSurface {

	int getWidth();

	int getMaxWidth();

	int getMinWidth();

	int getHeight();

	int getDepth();

	int getSampleCount();

	int getLayers();

	void attachColor(int attachmentPoint);

	void attachDepth(int attachmentPoint);

	void release();

	void detach();
}
