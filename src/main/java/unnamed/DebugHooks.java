package unnamed;

/**
 * ScriptOp under the name the debug assert script op reaches its bridge hooks by (opSeven).
 */
public class DebugHooks extends ScriptOp {

	DebugHooks(int id) {
		super(id);
	}
}
