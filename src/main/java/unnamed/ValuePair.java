package unnamed;

/**
 * The pair kind of condition (ScriptOpcode.readPair): two values read one after the other. What
 * the pair tests is not in this part of the program, so each check throws.
 */
public class ValuePair implements Condition {
	final int first;
	final int second;

	ValuePair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	private static UnsupportedOperationException absent() {
		return new UnsupportedOperationException("a pair condition's test is not in this part of the program");
	}

	@Override
	public boolean checkStrict(DataSource source, SpriteDef[] sprites, int slot, View view, int check) {
		throw absent();
	}

	@Override
	public boolean checkSimple(DataSource source, SpriteDef[] sprites, int slot, View view) {
		throw absent();
	}

	@Override
	public boolean checkDefault(DataSource source, SpriteDef[] sprites, int slot, View view) {
		throw absent();
	}
}
