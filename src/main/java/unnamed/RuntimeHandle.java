package unnamed;

/**
 * The type of ClientUpdater.runtimeHandle; nothing in this part of the program sets or reads the
 * field, so the type carries no members.
 */
public class RuntimeHandle {
}
