package unnamed;

/**
 * Base of the objects that own a block of native memory (a jaclib heap) and give it back when
 * released.
 */
public abstract class NativeHolder {
}
