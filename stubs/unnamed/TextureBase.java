package unnamed;

/**
 * Stand-in base of the Direct3D textures: the device context they belong to, their texel data
 * type, whether they have mipmaps, their size in texels and the native handle the subclass
 * creates. The back end is not built; the operations are declared under each name the texture
 * classes give them, and releasing lets go of the handle.
 */
public abstract class TextureBase {

	final Device context;
	final Palette palette;
	final MusicPlayer2 format;
	final boolean mipmapped;
	final int size;
	long handle;
	TextureCallback callback;

	TextureBase(Device context, Palette palette, MusicPlayer2 format, boolean mipmapped, int size) {
		this.context = context;
		this.palette = palette;
		this.format = format;
		this.mipmapped = mipmapped;
		this.size = size;
	}

	/** Lets go of the native texture. */
	public void release() {
		if (this.handle != 0L) {
			jagdx.IUnknown.Release(this.handle);
			this.handle = 0L;
		}
	}

	public void dispose() {
		this.release();
	}

	public void process() {
		this.release();
	}

	public void refresh() {
		this.release();
	}

	/** Remembers who is told about the texture's events. */
	public void bindTo(TextureCallback callback) {
		this.callback = callback;
	}

	public void attachTo(TextureCallback callback) {
		this.bindTo(callback);
	}

	public void applyTo(TextureCallback callback) {
		this.bindTo(callback);
	}

	public void handleEvent(TextureCallback callback) {
		this.bindTo(callback);
	}

	public void handleDeferred(TextureCallback callback) {
		this.bindTo(callback);
	}

	public void handleBuffered(TextureCallback callback) {
		this.bindTo(callback);
	}

	long getNativeHandle() {
		return this.handle;
	}

	long getHandle() {
		return this.handle;
	}

	long getTextureHandle() {
		return this.handle;
	}
}
