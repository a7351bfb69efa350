package unnamed;

/**
 * What Accessor's getStyle and getTexture answer with. Nothing in this part of the program
 * implements Accessor or reads a Resource, so it holds nothing more here.
 */
public class Resource {
}
