package unnamed;

/**
 * The model archive under the name SceneTile's loaders use (its static is ModelStore's).
 */
public class ScriptRunner3 extends ModelStore {
}
