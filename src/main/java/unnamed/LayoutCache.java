package unnamed;

/** FontRegistry under the name ScriptOperations reaches the bold font's metrics by. */
public class LayoutCache extends FontRegistry {
}
