package unnamed;

/**
 * Stand-in for a shader of the OpenGL and Direct3D back ends. It carries nothing; the back ends
 * are not built.
 */
public class Shader {
}
