package unnamed;

/**
 * Stand-in base of the OpenGL sprite passes: the device context (gl) they draw through, their
 * vertices, shader and scissor rectangle, and the draws a pass offers. The back end is not built;
 * a pass's draws are declared under each name its implementation gives them.
 */
public abstract class RenderBase {

	final RenderContext gl;
	Object vertices;
	Shader shader;
	final int[] scissor = new int[4];

	RenderBase(RenderContext gl) {
		this.gl = gl;
	}

	public abstract void drawQuads(int quadCount, boolean flag);

	public abstract void drawStrip(int spriteCount, boolean flag);

	public abstract void drawLines(int lineCount, boolean flag);

	public abstract void drawClipped(boolean flag);

	public abstract void drawOverlay(boolean flag);

	public abstract void drawShadow(boolean flag);

	public abstract void drawTop(CameraRenderer camera);

	public abstract void drawBottom(CameraRenderer camera);

	public abstract void drawLeft(CameraRenderer camera);

	public abstract void drawRight(CameraRenderer camera);

	public abstract void drawCenter(CameraRenderer camera);
}
