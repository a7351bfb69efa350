package unnamed;

/**
 * Prints a script's string to the standard output, as ScriptVarHandler.printError prints a
 * script's error message.
 */
public class Printer {

	static void print(String text, int guard) {
		System.out.println(text);
	}
}
