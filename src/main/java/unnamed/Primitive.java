package unnamed;

/**
 * The kind of primitive an indexed draw (RenderContext.drawIndexed) builds from its vertices; the
 * sprite batches (SpriteRenderer) draw triangles, two to a quad.
 */
public class Primitive {
	static final Primitive TRIANGLES = new Primitive();
}
