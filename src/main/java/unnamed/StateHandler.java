package unnamed;

/**
 * A state that hands two script values on to its handler (ClientState.current, read by
 * EffectDefinition.updateHandler); handler is null until one is set.
 */
public class StateHandler {
	StateHandler handler;

	// What a handler does with the two values is not in the tree.
	void update(int first, int second, int guard) {
		throw new UnsupportedOperationException("the current state handler's update is not in this part of the program");
	}
}
