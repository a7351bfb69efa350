package unnamed;

/**
 * The Model a toolkit builds, under the name the scene and widget model code gives it; its
 * operations there go by their own names and hand on to Model's.
 */
public class ModelData3 extends Model {

	ModelData3(Toolkit toolkit, ModelData data, int flags, int ambient, int contrast) {
		super(toolkit, data, flags, ambient, contrast);
	}

	ModelData3(Model other, int flags) {
		super(other, flags);
	}

	public ModelData3 copyWithFlags(byte guard, int flags, boolean ownColours) {
		return (ModelData3) this.copy(guard, flags, ownColours);
	}

	public void draw(Matrix transform, RenderResult result, int mode) {
		this.render(transform, result, mode);
	}

	public boolean canFit(int x, int y, Matrix transform, boolean exact, int mode) {
		return this.intersects(x, y, transform, exact, mode);
	}

	public void rotateYaw(int angle) {
		this.rotateY(angle);
	}

	public void rotatePitch(int angle) {
		this.rotateX(angle);
	}

	/** Scales all three axes by scale / 128. */
	public void applyScale(int scale) {
		this.scale(scale, scale, scale);
	}

	/** applyBlended under the name the linked pair's drawing calls it by; alwaysOn is not read. */
	public void drawPair(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration,
			CacheBackedLoader frames2, int index2, CacheBackedLoader next2, int nextIndex2, int time2, int duration2, boolean[] groups, boolean alwaysOn) {
		this.applyBlended(frames, index, next, nextIndex, time, duration, frames2, index2, next2, nextIndex2, time2, duration2, groups, 0);
	}

	/** getHeight under the name the widget model code calls it by. */
	public int getHeightValue() {
		return this.getHeight();
	}

	/** The spin a widget gives its model after it is built (SceneBase), by the widget's spin values. */
	public void applyOffset(int x, int y, int z, int amount) {
		// How a widget's spin moves its model is not in this part of the program.
		throw new UnsupportedOperationException("ModelData3.applyOffset not in this part of the program");
	}

	public boolean isTranslucent() {
		return this.hasAlpha();
	}

	/** Each face's transparency (0 opaque, 255 clear), or null when every face is opaque. */
	public byte[] getBytes() {
		return this.faceAlpha;
	}

	/**
	 * Fades the whole model by fade (0 as built, 255 gone) over the faces' own transparency
	 * given in base (null for all opaque): what stays visible of a face is its own opacity times
	 * 255 - fade.
	 */
	public void applyFrame(byte fade, byte[] base) {
		int amount = fade & 0xff;
		if (this.faceAlpha == null) {
			this.faceAlpha = new byte[this.faceCount];
		}
		for (int face = 0; face < this.faceCount; face++) {
			int own = base == null ? 0 : base[face] & 0xff;
			this.faceAlpha[face] = (byte) (255 - (255 - own) * (255 - amount) / 255);
		}
	}
}
