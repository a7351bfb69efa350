package unnamed;

/** Submits the text a script op pops (EntryComparator.submitText). */
public class TextCommand {

	// Where the text goes: no file shows it.
	static void submit(String text, int guard) {
		throw new UnsupportedOperationException("TextCommand.submit is not in this part of the program");
	}
}
