/*
 * Holds one technique's device, owning program and name, the name copied from the description into
 * the inherited label field; the state queries isActive, isEnabled, isHovered, isSelectable,
 * isDirty and isReady each return isValid.
 */
package unnamed;

/**
 * Stand-in for a technique of a Direct3D shader program (a SelectionTracker): its name, the ids of
 * its vertex and pixel shaders, which the program sets on the device when the technique is
 * current, and whether the device can run it. The Direct3D back end is not built: the shaders are
 * never created, so both ids stay 0, every technique is valid, and setting a parameter or drawing
 * does nothing.
 */
public class SelectableItem extends AbstractRenderer {

	final Device device;
	final SelectionTracker program;
	/** The vertex shader. */
	long primaryId;
	/** The pixel shader. */
	long secondaryId;

	SelectableItem(Device device, SelectionTracker program, ClientUtil description) {
		this.device = device;
		this.program = program;
		this.label = description.name;
	}

	@Override
	public boolean isValid() {
		// Because those six queries route through here, changing this value changes what all of
		// them report together.
		return true;
	}

	@Override
	void drawBackground(int index, CameraRenderer renderer) {
	}

	@Override
	void bindChannel(int first, int second, ChannelListener listener) {
	}

	@Override
	void drawOverlay(int index, CameraRenderer renderer) {
	}

	@Override
	void moveTo(RenderNode node, float x, float y) {
	}

	@Override
	void scaleBy(RenderNode node, float x, float y, float z) {
	}

	@Override
	void setRect(RenderNode node, float x, float y, float z, float w) {
	}

	@Override
	void fillArray(RenderNode node, float[] values, int count) {
	}

	@Override
	void drawNode(RenderNode node, CameraRenderer renderer) {
	}

	@Override
	void drawNodeAlt(RenderNode node, CameraRenderer renderer) {
	}

	@Override
	void attachNode(RenderNode node, int index, ChannelListener listener) {
	}

	@Override
	void setColor(int index, float red, float green, float blue) {
	}

	@Override
	void setColorRgba(int index, float red, float green, float blue, float alpha) {
	}

	@Override
	void setColorArray(int index, float[] values, int count) {
	}

	@Override
	void renderAt(int index, CameraRenderer renderer) {
	}

	@Override
	void translate(RenderNode node, float x, float y, float z) {
	}

	@Override
	void renderBack(int index, CameraRenderer renderer) {
	}

	@Override
	void renderFront(int index, CameraRenderer renderer) {
	}

	@Override
	public boolean isActive() { return this.isValid(); }

	@Override
	void setBounds(int index, float x, float y, float z, float w) {
	}

	@Override
	public boolean isEnabled() { return this.isValid(); }

	@Override
	public boolean isHovered() { return this.isValid(); }

	@Override
	void bindPair(int first, int second, ChannelListener listener) {
	}

	@Override
	void scaleUniform(RenderNode node, float scale) {
	}

	@Override
	void setPosition2(RenderNode node, float x, float y) {
	}

	@Override
	void rotate(RenderNode node, float x, float y, float z) {
	}

	@Override
	void drawCustom(RenderNode node, CameraRenderer renderer) {
	}

	@Override
	void fillNormals(RenderNode node, float[] values, int count) {
	}

	@Override
	public boolean isSelectable() { return this.isValid(); }

	@Override
	public boolean isDirty() { return this.isValid(); }

	@Override
	void setQuad(int index, float x, float y, float z, float w) {
	}

	@Override
	void fillUvs(RenderNode node, float[] values, int count) {
	}

	@Override
	void drawHighlight(int index, CameraRenderer renderer) {
	}

	@Override
	void drawShadow(int index, CameraRenderer renderer) {
	}

	@Override
	void drawFrame(RenderNode node, CameraRenderer renderer) {
	}

	@Override
	void attachLayer(RenderNode node, int index, ChannelListener listener) {
	}

	@Override
	void attachLayerAlt(RenderNode node, int index, ChannelListener listener) {
	}

	@Override
	void attachLayerB(RenderNode node, int index, ChannelListener listener) {
	}

	@Override
	void attachLayerC(RenderNode node, int index, ChannelListener listener) {
	}

	@Override
	void attachLayerD(RenderNode node, int index, ChannelListener listener) {
	}

	@Override
	void setVertex(int index, float x, float y, float z) {
	}

	@Override
	void drawOutline(int index, CameraRenderer renderer) {
	}

	@Override
	void setQuadAlt(int index, float x, float y, float z, float w) {
	}

	@Override
	void drawGlow(RenderNode node, CameraRenderer renderer) {
	}

	@Override
	void fillIndices(RenderNode node, float[] values, int count) {
	}

	@Override
	void setQuadB(int index, float x, float y, float z, float w) {
	}

	@Override
	void setQuadC(int index, float x, float y, float z, float w) {
	}

	@Override
	void fillColors(RenderNode node, float[] values, int count) {
	}

	@Override
	void setAlpha(RenderNode node, float alpha) {
	}

	@Override
	void drawIcon(int index, CameraRenderer renderer) {
	}

	@Override
	void bindPairAlt(int first, int second, ChannelListener listener) {
	}

	@Override
	void bindPairB(int first, int second, ChannelListener listener) {
	}

	@Override
	void bindPairC(int first, int second, ChannelListener listener) {
	}

	@Override
	void setOffset(int index, float x, float y, float z) {
	}

	@Override
	void setRectAlt(RenderNode node, float x, float y, float z, float w) {
	}

	@Override
	void drawLabel(int index, CameraRenderer renderer) {
	}

	@Override
	public boolean isReady() { return this.isValid(); }

	@Override
	void fillTangents(RenderNode node, float[] values, int count) {
	}

	@Override
	void drawBorder(int index, CameraRenderer renderer) {
	}

	@Override
	void fillBuffer(int index, float[] values, int count) {
	}

	@Override
	void fillBufferAlt(int index, float[] values, int count) {
	}
}
