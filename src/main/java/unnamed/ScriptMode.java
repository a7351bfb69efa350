package unnamed;

/** ValueMode under the name the script ops compare a state's mode with (EffectDefinition.applySetting). */
public class ScriptMode extends ValueMode {
}
