package unnamed;

/**
 * Something that can be handed to the renderer to draw, such as an entity's overlay or a shader
 * program. Callers only pass it on.
 */
public interface Renderable {
}
