package unnamed;

/**
 * Holds the loader of the animations, over the skeleton, frame and frame base archives, built in the loading stages.
 */
public class AnimationRegistry {
	public static AnimationLoader loader;
}
