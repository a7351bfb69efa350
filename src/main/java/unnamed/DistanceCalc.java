package unnamed;

/** The count kept with the world's distance checks, set back to 0 when the world is reset. */
public class DistanceCalc {
	static int count;
}
