package unnamed;

/**
 * Lookups under the name the login reply in FileChooser starts the address lookup by.
 */
public class LookupTasks extends Lookups {
}
