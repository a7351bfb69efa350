/*
 * Creates a Direct3D cube texture with size×size faces and fills all six faces, one per loop pass,
 * from packed int arrays staged in the shared RenderContext byte buffer. Release and dispose
 * requests pass the object to RenderContext.enqueue, and the event hooks forward to TextureBase.
 */
package unnamed;

import jagdx.IDirect3DCubeTexture;
import jagdx.IDirect3DDevice;

import java.nio.ByteBuffer;

public class CubeTexture extends TextureBase implements Releasable
{
	final int size;

	CubeTexture(Device buffer, int size, boolean mipmaps, int[][] faces)
	{
		super(buffer, Palette.DEFAULT_PALETTE, MusicPlayer2.dataType, mipmaps && buffer.supportsMipmaps, size * size * 6);
		this.size = size;
		if (mipmapped)
		{
			handle = IDirect3DDevice.CreateCubeTexture(RenderContext.device, size, 0, 1024, 21, 1);
		}
		else
		{
			handle = IDirect3DDevice.CreateCubeTexture(RenderContext.device, size, 1, 0, 21, 1);
		}
		ByteBuffer buf = RenderContext.buffer;
		for (int i = 0; i < 6; i++)
		{
			// Clearing resets the position so each face is written from offset 0. The row pitch
			// size*4 counts four bytes per packed int texel, so size 64 gives 256 bytes per row.
			buf.clear();
			buf.asIntBuffer().put(faces[i]);
			IDirect3DCubeTexture.Upload(handle, i, 0, 0, 0, size, size, size * 4, 0, RenderContext.uploadFlags);
		}
	}

	@Override
	public void handleEvent(TextureCallback callback)
	{
		super.handleEvent(callback);
	}

	@Override
	public void queueRelease()
	{
		RenderContext.enqueue(this);
	}

	@Override
	public void process()
	{
		super.process();
	}

	@Override
	public void handleDeferred(TextureCallback variablesCallback)
	{
		super.handleEvent(variablesCallback);
	}

	@Override
	public void refresh()
	{
		super.process();
	}

	@Override
	public void queueDispose()
	{
		RenderContext.enqueue(this);
	}

	@Override
	public void handleBuffered(TextureCallback variablesCallback)
	{
		super.handleEvent(variablesCallback);
	}
}
