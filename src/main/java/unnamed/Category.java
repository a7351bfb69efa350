package unnamed;

/** DefinitionStore under the name script op 878 reaches its decodePosition by. */
public class Category extends DefinitionStore {
}
