package unnamed;

/**
 * ActionDispatcher, the holder of the drawing toolkit, under the name that the file chooser, the
 * model picking and the session teardown use for it: its static members are found through here.
 */
public class CacheRegistry2 extends ActionDispatcher {
}
