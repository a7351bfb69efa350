package unnamed;

/**
 * The kind of resource a ResourceProvider is asked for: a sprite, a texture or a model.
 */
public class ResourceType {
}
