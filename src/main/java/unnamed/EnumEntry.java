package unnamed;

/**
 * A constant of a fixed set whose instances are compared by identity, such as ScriptOpcode.
 */
public interface EnumEntry {
}
