package unnamed;

/**
 * GameConfig2 under the name GameBootstrap reads the default draw-distance level by.
 */
public class OptionDefault extends GameConfig2 {
	OptionDefault(int level) {
		super(level);
	}
}
