package unnamed;

/** ScriptOps3 under the name ScriptHandlers and ModelDefinition2 reach its popArgs by. */
public class ScriptValues extends ScriptOps3 {
	ScriptValues() throws Throwable {
	}
}
