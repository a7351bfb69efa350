package unnamed;

/** The step script op 219 (GzipInflater.initScriptSlot) hands on to. */
public class ClientHooks {
	// Its code is not in this part of the program (AbsentScriptOp).
	static void runHook(byte guard) {
		throw new AbsentScriptOp(219);
	}
}
