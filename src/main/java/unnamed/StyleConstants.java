package unnamed;

/**
 * The five styles, numbered 0 to 4 as their names say; StateCode.styleValues lists them (not in
 * number order) and ClientUtil.background holds the one in use.
 */
public class StyleConstants {
	static final StyleConstants STYLE_ZERO = new StyleConstants(0);
	static final StyleConstants STYLE_ONE = new StyleConstants(1);
	static final StyleConstants STYLE_TWO = new StyleConstants(2);
	static final StyleConstants STYLE_THREE = new StyleConstants(3);
	static final StyleConstants STYLE_FOUR = new StyleConstants(4);

	final int id;

	StyleConstants(int id) {
		this.id = id;
	}
}
