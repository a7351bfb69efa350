package unnamed;

/**
 * Stand-in for the listener the Direct3D texture back end notifies about a texture's events. It
 * carries nothing; the back end is not built.
 */
public class TextureCallback {
}
