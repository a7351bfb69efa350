package unnamed;

/**
 * The base of Camera, the map view's static state; it adds nothing of its own.
 */
public class ActiveContext {
}
