package unnamed;

/**
 * A fixed set of constants, each identified by its code.
 */
public interface EnumType {
}
