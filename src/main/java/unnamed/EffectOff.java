package unnamed;

/**
 * A camera effect decoded with its toggle switched off (ToggleState2.OFF) (EffectFactory.createForTypeA..D).
 * Nothing in this part of the program creates one; the effect's encoding and its drawing are not
 * in this part of the program, so each of its members throws, naming what is missing.
 */
public class EffectOff extends EffectFactory {

	EffectOff(int priority, ByteBuffer2 buf) {
		super(priority);
		this.decode(buf, 0);
	}

	@Override
	public void decode(ByteBuffer2 buf, int value) {
		this.readHeader(buf);
		this.readBody(buf);
		this.readFooter(buf);
	}

	// The camera effect's encoding is not in this part of the program.
	@Override
	public void readHeader(ByteBuffer2 buf) {
		throw absent("readHeader");
	}

	// The camera effect's encoding is not in this part of the program.
	@Override
	public void readBody(ByteBuffer2 buf) {
		throw absent("readBody");
	}

	// The camera effect's encoding is not in this part of the program.
	@Override
	public void readFooter(ByteBuffer2 buf) {
		throw absent("readFooter");
	}

	// The camera effect's animation is not in this part of the program.
	@Override
	public void applyScale(float scale, int value) {
		throw absent("applyScale");
	}

	// The camera effect's drawing is not in this part of the program.
	@Override
	public void drawScaled(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer, int value) {
		throw absent("drawScaled");
	}

	// The camera effect's drawing is not in this part of the program.
	@Override
	public void draw(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer) {
		throw absent("draw");
	}

	// The camera effect's drawing is not in this part of the program.
	@Override
	public void drawOverlay(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer) {
		throw absent("drawOverlay");
	}

	// The camera effect's drawing is not in this part of the program.
	@Override
	public void drawShadow(ActiveHandlerHolder holder, Matrix matrix, CameraRenderer renderer) {
		throw absent("drawShadow");
	}

	// The camera effect's animation is not in this part of the program.
	@Override
	public void setAlpha(float alpha) {
		throw absent("setAlpha");
	}

	// The camera effect's animation is not in this part of the program.
	@Override
	public void setRotation(float rotation) {
		throw absent("setRotation");
	}

	// Names the class the effect was made as (EffectOff or EffectOn).
	UnsupportedOperationException absent(String member) {
		return new UnsupportedOperationException(getClass().getSimpleName() + "." + member + " not in this part of the program");
	}
}
