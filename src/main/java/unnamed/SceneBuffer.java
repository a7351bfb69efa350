package unnamed;

/**
 * The buffers a scene placement pass hands to each entity it places.
 */
public class SceneBuffer {
}
