package unnamed;

/**
 * The type of SceneObjectDraw.cachedResource. Nothing in the program reads or writes that field,
 * so the type declares no members.
 */
public class EffectResource {
}
