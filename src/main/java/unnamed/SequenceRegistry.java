package unnamed;

/**
 * Holds the loader of the animation sequence definitions, built in the loading stages.
 */
public class SequenceRegistry {
	public static ClientHandler loader;
}
