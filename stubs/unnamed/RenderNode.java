package unnamed;

/**
 * Stand-in for a shader parameter of the OpenGL and Direct3D back ends (a uniform that
 * AbstractRenderer's operations set). It carries nothing; the back ends are not built.
 */
public class RenderNode {
}
