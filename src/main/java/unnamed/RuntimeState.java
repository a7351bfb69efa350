package unnamed;

/**
 * The kind of name the friend and ignore lists take, which ResourceCache2.sanitizeName measures
 * a name against (ValueType.getMenuSpacing: 20 characters for a kind of order 1, else 12). Nothing
 * in this part of the program sets it, so it stays null, which allows 12.
 */
public class RuntimeState {
	static ActionKind NAME_FILTER;
}
