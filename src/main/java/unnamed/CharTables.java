package unnamed;

/**
 * The two tables of the characters besides letters and digits that names may hold
 * (CharClass.isSeparator looks a character up in both). Their contents are not in this part of the
 * program, and nothing here sets them.
 */
public class CharTables {
	static char[] primary;
	static char[] secondary;
}
