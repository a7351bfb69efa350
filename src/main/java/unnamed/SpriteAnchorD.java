package unnamed;

/**
 * Holds the time the current loading stage started, for the bar's interpolation: written as
 * Clock.now() * 6056979202824936745L and read back through -6082504806996193511L.
 */
public class SpriteAnchorD {
	static long startTime;
}
