package unnamed;

/**
 * The type of the static fields BufferAccess2.shared, DisplayMode.sharedResource and
 * ModelLoader.sharedResource. Nothing in the tree reads, writes or calls through them, so no
 * member of it is known.
 */
public class SharedResource {
}
