package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the device context of the OpenGL and Direct3D back ends: the state a draw runs
 * with (vertex buffer, texture units, blending, program, framebuffer, scissor, viewport) and the
 * indexed draw itself. It keeps the state it is given and draws nothing. The Direct3D texture
 * back end also reads the device handle, the shared upload buffer and the upload flags here, and
 * queues textures to be released.
 */
public class RenderContext {

	/** The Direct3D device; the stand-in has none. */
	static long device;
	/** The buffer texels are staged in before an upload. */
	static ByteBuffer buffer = ByteBuffer.allocateDirect(4 * 1024 * 1024);
	static int uploadFlags;
	/** Textures waiting to be released at the end of the frame. */
	static final java.util.List<Object> releaseQueue = new java.util.ArrayList<Object>();

	/** Transform.applyMode under the name the login reset calls it by. */
	static void apply(int mode, int guard) {
		Transform.applyMode(mode, guard);
	}

	/** Transform.applyMode under the name the script op calls it by. */
	static void applyMode(int mode, int guard) {
		Transform.applyMode(mode, guard);
	}

	int viewWidth;
	int viewHeight;
	int alphaMode;
	Object vertexBuffer;
	final RenderMode[] unitModes = new RenderMode[4];
	final RenderMode[] samplerModes = new RenderMode[4];
	PriorityLevel sourceBlend;
	PriorityLevel destinationBlend;
	Shader shader;
	ClearMode framebuffer;
	final int[] scissor = new int[4];
	CameraRenderer viewport;

	static void enqueue(Object texture) {
		synchronized (releaseQueue) {
			releaseQueue.add(texture);
		}
	}

	int getAlphaMode(int unit) {
		return this.alphaMode;
	}

	void setVertexBuffer(Object vertices) {
		this.vertexBuffer = vertices;
	}

	void setTextureUnit(int unit, RenderMode mode) {
		this.unitModes[unit] = mode;
	}

	void setSampler(int unit, RenderMode mode) {
		this.samplerModes[unit] = mode;
	}

	void setBlend(PriorityLevel source, PriorityLevel destination) {
		this.sourceBlend = source;
		this.destinationBlend = destination;
	}

	/** The program the next draw runs; the stand-in is its own program. */
	RenderContext getProgram() {
		return this;
	}

	void bind(Shader shader) {
		this.shader = shader;
	}

	void setFramebuffer(ClearMode framebuffer) {
		this.framebuffer = framebuffer;
	}

	void setScissor(int[] rectangle) {
		System.arraycopy(rectangle, 0, this.scissor, 0, 4);
	}

	void bindViewport(CameraRenderer camera, int width, int height) {
		this.viewport = camera;
		this.viewWidth = width;
		this.viewHeight = height;
	}

	/** Would draw indexCount / 3 triangles from the bound vertices; draws nothing. */
	void drawIndexed(Primitive primitive, int firstVertex, int vertexCount, int firstIndex, int primitiveCount) {
	}

	/** Would wait for the queued draws to finish. */
	void finish() {
	}

	/**
	 * The shader program of that name. The back end compiles no programs, so every load fails
	 * as a program that could not be loaded.
	 */
	CameraShift loadProgram(String name) throws ShaderException {
		throw new ShaderException();
	}

   // Script op 6: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp6(ScriptState state, byte guard) {
      throw new AbsentScriptOp(6);
   }

   // Script op 1002: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runFlagOp(boolean flag, ScriptState state, int guard) {
      throw new AbsentScriptOp(1002);
   }
}
