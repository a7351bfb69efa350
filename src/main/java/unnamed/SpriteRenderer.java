/*
 * Issues draw calls through the inherited gl context. Each draw method sets texture unit 1 and its
 * sampler to TEXTURED or SOLID, then resetRenderState restores the shared state (unit 0 cleared,
 * vertices bound, blend, shader, default framebuffer) before drawing or finishing. That reset
 * touches only unit 0, so the unit-1 settings made just before it survive. The directional draw
 * methods only bind a CameraRenderer as the viewport at the current view size.
 */
package unnamed;

public final class SpriteRenderer extends RenderBase {

	public SpriteRenderer(RenderContext ctx) {
		super(ctx);
	}

	/**
	 * Runs the same steps as resetRenderState, bindRenderState and initRenderState, so all four
	 * need the same change if one is altered.
	 */
	void applyRenderState() {
		gl.getAlphaMode(0);
		gl.setVertexBuffer(vertices);
		gl.setTextureUnit(0, RenderMode.NONE);
		gl.setSampler(0, RenderMode.NONE);
		gl.setBlend(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
		gl.getProgram().bind(shader);
		gl.setFramebuffer(ClearMode.DEFAULT);
	}

	@Override
	public void drawQuads(int quadCount, boolean b) {
		gl.setTextureUnit(1, RenderMode.TEXTURED);
		gl.setSampler(1, RenderMode.TEXTURED);
		resetRenderState();
		// Passes quadCount*4 and quadCount*2, for example 12 and 6 for 3 quads.
		gl.drawIndexed(Primitive.TRIANGLES, 0, quadCount * 4, 0, quadCount * 2);
	}

	@Override
	public void drawClipped(boolean b) {
		// The scissor is set before the state reset and survives it, since resetRenderState does
		// not touch it; finish then runs in place of an indexed draw.
		gl.setScissor(scissor);
		gl.setTextureUnit(1, RenderMode.SOLID);
		gl.setSampler(1, RenderMode.SOLID);
		resetRenderState();
		gl.finish();
	}

	void resetRenderState() {
		gl.getAlphaMode(0);
		gl.setVertexBuffer(vertices);
		gl.setTextureUnit(0, RenderMode.NONE);
		gl.setSampler(0, RenderMode.NONE);
		gl.setBlend(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
		gl.getProgram().bind(shader);
		gl.setFramebuffer(ClearMode.DEFAULT);
	}

	@Override
	public void drawTop(CameraRenderer tex) {
		gl.bindViewport(tex, gl.viewWidth, gl.viewHeight);
	}

	@Override
	public void drawBottom(CameraRenderer tex) {
		gl.bindViewport(tex, gl.viewWidth, gl.viewHeight);
	}

	@Override
	public void drawStrip(int spriteCount, boolean b) {
		gl.setTextureUnit(1, RenderMode.TEXTURED);
		gl.setSampler(1, RenderMode.TEXTURED);
		resetRenderState();
		gl.drawIndexed(Primitive.TRIANGLES, 0, spriteCount * 4, 0, spriteCount * 2);
		
	}

	@Override
	public void drawLeft(CameraRenderer tex) {
		gl.bindViewport(tex, gl.viewWidth, gl.viewHeight);
	}

	@Override
	public void drawOverlay(boolean b) {
		gl.setScissor(scissor);
		gl.setTextureUnit(1, RenderMode.SOLID);
		gl.setSampler(1, RenderMode.SOLID);
		resetRenderState();
		gl.finish();
	}

	@Override
	public void drawShadow(boolean b) {
		gl.setScissor(scissor);
		gl.setTextureUnit(1, RenderMode.SOLID);
		gl.setSampler(1, RenderMode.SOLID);
		resetRenderState();
		gl.finish();
	}

	void bindRenderState() {
		gl.getAlphaMode(0);
		gl.setVertexBuffer(vertices);
		gl.setTextureUnit(0, RenderMode.NONE);
		gl.setSampler(0, RenderMode.NONE);
		gl.setBlend(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
		gl.getProgram().bind(shader);
		gl.setFramebuffer(ClearMode.DEFAULT);
	}

	@Override
	public void drawLines(int lineCount, boolean b) {
		gl.setTextureUnit(1, RenderMode.TEXTURED);
		gl.setSampler(1, RenderMode.TEXTURED);
		resetRenderState();
		gl.drawIndexed(Primitive.TRIANGLES, 0, lineCount * 4, 0, lineCount * 2);
	}

	void initRenderState() {
		gl.getAlphaMode(0);
		gl.setVertexBuffer(vertices);
		gl.setTextureUnit(0, RenderMode.NONE);
		gl.setSampler(0, RenderMode.NONE);
		gl.setBlend(PriorityLevel.HIGHEST, PriorityLevel.HIGHEST);
		gl.getProgram().bind(shader);
		gl.setFramebuffer(ClearMode.DEFAULT);
	}

	@Override
	public void drawRight(CameraRenderer tex) {
		gl.bindViewport(tex, gl.viewWidth, gl.viewHeight);
	}

	@Override
	public void drawCenter(CameraRenderer tex) {
		gl.bindViewport(tex, gl.viewWidth, gl.viewHeight);
	}
}
