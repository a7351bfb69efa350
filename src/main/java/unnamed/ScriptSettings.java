package unnamed;

/** Applies the value a script op pops, in the script's ALTERNATE mode or not (EffectDefinition.applySetting). */
public class ScriptSettings {

	// Which setting the value is: no file shows it.
	static void apply(boolean alternate, int value, int guard) {
		throw new UnsupportedOperationException("ScriptSettings.apply is not in this part of the program");
	}
}
