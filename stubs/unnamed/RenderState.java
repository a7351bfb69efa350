package unnamed;

/**
 * Stand-in for a block of fixed-function state (depth or colour writes and tests) that a render
 * pipeline of the OpenGL and Direct3D back ends keeps. It carries nothing; the back ends are not
 * built.
 */
public class RenderState {
}
