package unnamed;

/**
 * How a sound is placed in the scene, which decides the panner EffectManager gives it: NONE for
 * a sound that is not positional; ANCHORED, FIXED, ACTOR and AREA for the positional kinds.
 */
public class SpriteLayer {

	public static final SpriteLayer NONE = new SpriteLayer();
	public static final SpriteLayer ANCHORED = new SpriteLayer();
	public static final SpriteLayer FIXED = new SpriteLayer();
	public static final SpriteLayer ACTOR = new SpriteLayer();
	public static final SpriteLayer AREA = new SpriteLayer();

	/** The group of the cross sprites (drawn where the mouse clicks), held encoded. */
	static int crossId;

	SpriteLayer() {
	}
}
