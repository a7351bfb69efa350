package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Direct3D device context of the drawing back end, which is not built: the
 * device handle the buffers are created on, whether it makes mipmaps, the vertex buffers
 * registered with it and the buffer handles queued for release, the vertex and pixel shader ids
 * and the technique a SelectionTracker makes current, the texture stages, and the texel format a
 * texture is created in. It keeps the state it is given and draws nothing.
 */
public class Device extends RenderContext {

	/** The native device the buffers are created on; the stand-in has none. */
	long nativeHandle;
	boolean supportsMipmaps = true;
	/** The shared staging buffer, under the name the texture classes give it. */
	static final ByteBuffer uploadBuffer = RenderContext.buffer;
	/** The technique whose shader ids are set on the device, or null. */
	AbstractRenderer activeSelection;
	long primaryId;
	long secondaryId;
	int slot;
	final TextureBase[] slotValues = new TextureBase[8];
	final List<VertexBuffer> buffers = new ArrayList<VertexBuffer>();
	/** Buffer handles waiting to be released at the end of the frame. */
	final List<Long> releaseHandles = new ArrayList<Long>();

	/** Sets the vertex shader. */
	void setPrimaryId(long id) {
		this.primaryId = id;
	}

	/** Sets the pixel shader. */
	void setSecondaryId(long id) {
		this.secondaryId = id;
	}

	/** Chooses the texture stage the next setSlotValue sets. */
	void selectSlot(int slot) {
		this.slot = slot;
	}

	/** Sets the texture of the chosen stage; null clears it. */
	void setSlotValue(TextureBase texture) {
		this.slotValues[this.slot] = texture;
	}

	void register(VertexBuffer buffer) {
		this.buffers.add(buffer);
	}

	void unregister(VertexBuffer buffer) {
		this.buffers.remove(buffer);
	}

	void queueRelease(long handle) {
		synchronized (this.releaseHandles) {
			this.releaseHandles.add(handle);
		}
	}

	/**
	 * The Direct3D format of a texel layout: luminance for one byte a texel, luminance and alpha
	 * for two, RGB for three and ARGB for four (the channel type is always 8-bit unsigned).
	 */
	static int toNativeFormat(Palette palette, MusicPlayer2 format) {
		switch (palette.bytesPerPixel * 1741343981) {
		case 1:
			return 50;
		case 2:
			return 51;
		case 3:
			return 20;
		default:
			return 21;
		}
	}
}
