package unnamed;

/**
 * A definition record that a loader decodes from an archive file and caches by id.
 */
public interface ConfigDefinition {
}
