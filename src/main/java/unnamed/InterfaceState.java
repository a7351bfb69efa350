package unnamed;

/** Resets the interfaces' state once the loaders are ready (GameStateManager, loading stage 13). */
public class InterfaceState {

	// IntIndex.reset under the name the loading stage calls it by: the var snapshot (file "2")
	// read into the tracker built on the line before.
	static void reset(byte guard) {
		IntIndex.reset(guard);
	}
}
