package unnamed;

/**
 * The view effect a redraw effect starts after it has moved the camera (RedrawEffect): its two
 * values and a third, always 0 there.
 */
public class ViewRegistry {

	// What the view effect does with its values is not in this part of the program.
	static void applyEffect(int level, int duration, int extra, int guard) {
		throw new UnsupportedOperationException("ViewRegistry.applyEffect is not in this part of the program");
	}
}
