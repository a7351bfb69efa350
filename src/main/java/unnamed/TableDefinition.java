package unnamed;

/** One definition of a DefinitionTable: its name and its chars. */
public class TableDefinition {
	String name;
	char[] chars;

	/** Where c first stands in the definition's chars, or -1. */
	int indexOf(char c, byte guard) {
		if (this.chars != null) {
			for (int i = 0; i < this.chars.length; ++i) {
				if (this.chars[i] == c) {
					return i;
				}
			}
		}
		return -1;
	}
}
