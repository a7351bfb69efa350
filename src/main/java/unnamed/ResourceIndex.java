package unnamed;

/**
 * The type of ModelLoader.sharedIndex. Nothing in this part of the program sets or reads that
 * field, so it holds nothing more here.
 */
public class ResourceIndex {
}
