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

	public boolean isTranslucent() {
		return this.hasAlpha();
	}
}
