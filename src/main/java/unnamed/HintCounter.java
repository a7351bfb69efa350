package unnamed;

/** The count of hints shown in the world, set back to 0 when the world is reset. */
public class HintCounter {
	static int count;
}
