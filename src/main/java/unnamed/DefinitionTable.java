package unnamed;

/**
 * The named definitions two script ops read by id (ClientConfig2.definitions): a definition's name
 * (FieldReader.pushDefinitionField) and where a char stands in it (Transform.opCharIndexOf). get
 * and lookup are one getter under the names its callers use.
 */
public class DefinitionTable {
	// Which archive these definitions come from and how one is decoded is not in the tree.
	TableDefinition get(int id, byte guard) {
		throw new UnsupportedOperationException("the loader of the named definitions is not in this part of the program");
	}

	TableDefinition lookup(int id, byte guard) {
		return this.get(id, guard);
	}
}
