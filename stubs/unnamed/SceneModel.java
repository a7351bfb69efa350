package unnamed;

/**
 * Stand-in for the environment map a renderer back end makes from a 256 x 16 image for the
 * scene's sky and lighting (Scene asks the renderer for it and hands it back). It carries nothing;
 * the back ends are not built.
 */
public class SceneModel {
}
