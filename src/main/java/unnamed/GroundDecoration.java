package unnamed;

/**
 * A ground decoration: the object placed flat on a tile's ground, which raises what stands on the
 * tile by its height.
 */
public abstract class GroundDecoration implements AnimatedObject {
	int height;
}
