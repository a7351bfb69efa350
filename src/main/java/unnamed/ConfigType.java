package unnamed;

/**
 * A definition decoded from the config archive.
 */
public interface ConfigType {
}
