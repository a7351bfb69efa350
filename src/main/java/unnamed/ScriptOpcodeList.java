package unnamed;

/** The definition payload types in type-byte order, under the name DefinitionLoader2 reads them by. */
public class ScriptOpcodeList {
	static ScriptOpcode[] all(int guard) {
		return ScriptOpcode.valuesList();
	}
}
