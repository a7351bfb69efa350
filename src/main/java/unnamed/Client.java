package unnamed;

/**
 * The holder of client-side script vars that a ScriptVarHandler reads and writes: the typed
 * values in vars, keyed by var id.
 */
public class Client {
	GroupTable vars;

	Client(GroupTable vars) {
		this.vars = vars;
	}
}
