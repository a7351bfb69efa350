package unnamed;

/**
 * The value stack built in the loading stages. valueStackTop is the count of values left on the
 * stack the scripts pop from (EnumCode.shortTable): read as valueStackTop * 16272925, one pop
 * adds 331422667.
 */
public class ValueStack {
	static int valueStackTop;
}
