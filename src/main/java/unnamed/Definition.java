package unnamed;

/**
 * An entry that DefinitionLoader2 decodes by its ScriptOpcode type. Each kind of entry answers with
 * the opcode it stands for, or null when it offers none.
 */
public interface Definition {
	ScriptOpcode getPrimaryOption();

	ScriptOpcode getAltOption();

	ScriptOpcode getSelfOption();

	ScriptOpcode getTertiaryOption();

	ScriptOpcode getOptionForIndex(short index);
}
