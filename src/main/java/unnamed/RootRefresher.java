package unnamed;

/** Sends out the change of a top-level component's script value (ObjectDefinition2.handleScriptOp). */
public class RootRefresher {

	static void refresh(int componentId, byte guard) {
		// The kind of change that carries scriptValue is not in this part of the program.
		throw new UnsupportedOperationException("RootRefresher.refresh not in this part of the program");
	}
}
