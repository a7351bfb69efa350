package unnamed;

/**
 * What a script's int write to a var keyed Origin.ACTION_USE runs first (ChunkSize.executeScriptOp).
 */
public class ParamWriteHook {

	// The work done before such a write is not in this part of the program.
	static void beforeIntWrite(ParamKey key, byte guard) {
		throw new UnsupportedOperationException("ParamWriteHook.beforeIntWrite is not in this part of the program");
	}
}
