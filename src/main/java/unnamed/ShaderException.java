package unnamed;

/** A shader program that could not be loaded or linked. */
public class ShaderException extends Exception {
}
