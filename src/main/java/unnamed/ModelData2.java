package unnamed;

/**
 * A paletted sprite image as it comes from a sprite archive (ModelDataLoader): a frame of width by
 * height pixels, of which the area innerWidth by innerHeight at offsetX, offsetY holds the
 * picture. pixels holds one palette index per inner pixel, row by row; index 0 is transparent.
 * alpha, where the sprite has one, holds each inner pixel's opacity. A Toolkit builds the sprite
 * it draws from this (Actor2.build).
 */
public class ModelData2 {
	int width;
	int height;
	int offsetX;
	int offsetY;
	int innerWidth;
	int innerHeight;
	int[] palette;
	byte[] pixels;
	byte[] alpha;

	public int getWidth() {
		return this.width;
	}

	public int getHeight() {
		return this.height;
	}

	/**
	 * The whole frame as ARGB pixels, transparent where no picture is. With useAlpha and an alpha
	 * plane, each pixel takes its own opacity; else every picture pixel is opaque.
	 */
	public int[] getPixels(boolean useAlpha) {
		int[] out = new int[this.width * this.height];
		for (int y = 0; y < this.innerHeight; y++) {
			for (int x = 0; x < this.innerWidth; x++) {
				int source = x + y * this.innerWidth;
				int index = this.pixels[source] & 0xff;
				if (index == 0) {
					continue;
				}
				int opacity = useAlpha && this.alpha != null ? this.alpha[source] & 0xff : 0xff;
				out[x + this.offsetX + (y + this.offsetY) * this.width] = opacity << 24 | this.palette[index] & 0xffffff;
			}
		}
		return out;
	}

	/**
	 * Shifts every palette colour by the given amount on each channel, each kept within 0..255.
	 */
	public void offset(int red, int green, int blue) {
		for (int i = 0; i < this.palette.length; i++) {
			int r = clamp((this.palette[i] >> 16 & 0xff) + red);
			int g = clamp((this.palette[i] >> 8 & 0xff) + green);
			int b = clamp((this.palette[i] & 0xff) + blue);
			this.palette[i] = r << 16 | g << 8 | b;
		}
	}

	static int clamp(int value) {
		return value < 0 ? 0 : value > 255 ? 255 : value;
	}

	/**
	 * Widens the picture to the whole frame, so that the turns below need no offsets.
	 */
	public void prepare() {
		if (this.innerWidth == this.width && this.innerHeight == this.height) {
			return;
		}
		byte[] newPixels = new byte[this.width * this.height];
		byte[] newAlpha = this.alpha == null ? null : new byte[this.width * this.height];
		for (int y = 0; y < this.innerHeight; y++) {
			for (int x = 0; x < this.innerWidth; x++) {
				int target = x + this.offsetX + (y + this.offsetY) * this.width;
				newPixels[target] = this.pixels[x + y * this.innerWidth];
				if (newAlpha != null) {
					newAlpha[target] = this.alpha[x + y * this.innerWidth];
				}
			}
		}
		this.pixels = newPixels;
		this.alpha = newAlpha;
		this.innerWidth = this.width;
		this.innerHeight = this.height;
		this.offsetX = 0;
		this.offsetY = 0;
	}

	/**
	 * Mirrors the picture left to right.
	 */
	public void rotateY() {
		for (int y = 0; y < this.innerHeight; y++) {
			for (int left = y * this.innerWidth, right = left + this.innerWidth - 1; left < right; left++, right--) {
				byte pixel = this.pixels[left];
				this.pixels[left] = this.pixels[right];
				this.pixels[right] = pixel;
				if (this.alpha != null) {
					byte opacity = this.alpha[left];
					this.alpha[left] = this.alpha[right];
					this.alpha[right] = opacity;
				}
			}
		}
		this.offsetX = this.width - this.innerWidth - this.offsetX;
	}

	/**
	 * Turns the picture a quarter turn clockwise: the frame's width and height trade places.
	 */
	public void rotateX() {
		byte[] newPixels = new byte[this.pixels.length];
		byte[] newAlpha = this.alpha == null ? null : new byte[this.alpha.length];
		int newWidth = this.innerHeight;
		for (int y = 0; y < this.innerHeight; y++) {
			for (int x = 0; x < this.innerWidth; x++) {
				int target = newWidth - 1 - y + x * newWidth;
				newPixels[target] = this.pixels[x + y * this.innerWidth];
				if (newAlpha != null) {
					newAlpha[target] = this.alpha[x + y * this.innerWidth];
				}
			}
		}
		int newOffsetX = this.height - this.innerHeight - this.offsetY;
		this.offsetY = this.offsetX;
		this.offsetX = newOffsetX;
		this.innerHeight = this.innerWidth;
		this.innerWidth = newWidth;
		int frameWidth = this.width;
		this.width = this.height;
		this.height = frameWidth;
		this.pixels = newPixels;
		this.alpha = newAlpha;
	}
}
