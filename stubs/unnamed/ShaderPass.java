package unnamed;

/**
 * Stand-in base of the shader passes of the OpenGL back end: the device context a pass draws
 * through and the texture it samples. The back end is not built; a pass's draw is declared under
 * each name its implementation gives it.
 */
public abstract class ShaderPass {

	final RenderContext context;
	Texture texture;

	ShaderPass(RenderContext context) {
		this.context = context;
	}

	public abstract void draw();

	public abstract void render();

	public abstract void flush();
}
