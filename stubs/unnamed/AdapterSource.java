package unnamed;

/**
 * Stand-in for the description of a shader program parameter of the drawing back end, from which
 * the program makes the parameter. The back end is not built; callers only pass it on.
 */
public class AdapterSource {
}
