package unnamed;

/**
 * Stand-in for a sampler parameter of a shader program of the OpenGL back end. It carries
 * nothing; the back end is not built.
 */
public class SamplerUniform {
}
