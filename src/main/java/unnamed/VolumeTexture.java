/*
 * Creates a single-level volume texture on the device and uploads its texels at construction
 * through the context's shared upload buffer. The interface methods delegate to the base class,
 * and the three handle getters return the same native handle.
 */
package unnamed;

import jagdx.IDirect3DDevice;
import jagdx.IDirect3DVolumeTexture;

import java.nio.ByteBuffer;

public class VolumeTexture extends TextureBase implements ManagedTexture {
	final int width;
	final int height;
	final int depth;

	@Override
	public void release() {
		super.release();
	}

	@Override
	long getNativeHandle() {
		return super.handle;
	}

	@Override
	public void enqueue() {
		this.context.enqueue(this);
	}

	@Override
	public void bindTo(TextureCallback callback) {
		super.bindTo(callback);
	}

	@Override
	public void requeue() {
		this.context.enqueue(this);
	}

	@Override
	public void dispose() {
		super.release();
	}

	@Override
	public void attachTo(TextureCallback callback) {
		super.bindTo(callback);
	}

	@Override
	public void applyTo(TextureCallback callback) {
		super.bindTo(callback);
	}

	VolumeTexture(Device device, Palette palette, int width, int height, int depth, boolean unused, byte[] data) {
		super(device, palette, MusicPlayer2.x, false, width * height * depth);
		this.width = width;
		this.height = height;
		this.depth = depth;
		// Created with one mip level, in the native format mapped from the palette and the base
		// class format.
		super.handle = IDirect3DDevice.CreateVolumeTexture(this.context.device, width, height, depth, 1, 0, Device.toNativeFormat(palette, super.format), 1);
		// The context buffer is shared, so it is cleared first; data must fit in its capacity, or
		// put throws BufferOverflowException.
		ByteBuffer buffer = this.context.uploadBuffer;
		buffer.clear();
		buffer.put(data);
		// The row pitch passed is width times the palette's bytes per pixel, read through its
		// scaling factor.
		IDirect3DVolumeTexture.Upload(super.handle, 0, 0, 0, 0, this.width, this.height, this.depth, this.width * (palette.bytesPerPixel * 1741343981), 0, this.context.uploadFlags);
	}

	@Override
	long getHandle() {
		return super.handle;
	}

	@Override
	long getTextureHandle() {
		return super.handle;
	}
}
