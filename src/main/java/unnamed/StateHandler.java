package unnamed;

/**
 * A state that hands two script values on to its handler (ClientState.current, read by
 * EffectDefinition.updateHandler); handler is null until one is set.
 */
public class StateHandler {
	StateHandler handler;

	// The step script op 1001 (EffectDefinition.updateHandler) hands its two values on to: its code
	// is not in this part of the program (AbsentScriptOp).
	void update(int first, int second, int guard) {
		throw new AbsentScriptOp(1001);
	}
}
