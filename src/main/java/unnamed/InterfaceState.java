package unnamed;

/** Resets the interfaces' state once the loaders are ready (GameStateManager, loading stage 13). */
public class InterfaceState {

	// Which state the interfaces start from: no file shows it.
	static void reset(byte guard) {
		throw new UnsupportedOperationException("InterfaceState.reset is not in this part of the program");
	}
}
