package unnamed;

/**
 * Looks up accessors by resource type and id. Sized sprites take a group and file id.
 */
public interface ResourceProvider {
    Accessor getSprite(ResourceType type, int id);

    Accessor getSpriteSized(ResourceType type, int groupId, int fileId);

    Accessor getTexture(ResourceType type, int id);

    Accessor getModel(ResourceType type, int id);

    /** The accessor of the given kind and id, as a ModelActor (re)builds the scene it follows. */
    Accessor createScene(ResourceType type, int id, int guard);
}
