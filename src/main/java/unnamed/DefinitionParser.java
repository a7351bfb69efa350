package unnamed;

/**
 * The separator between the numbers of a command's argument list, as in "tele 0,50,50,45,45".
 */
public class DefinitionParser {
	public static final String separator = ",";
}
