package unnamed;

/** The chat messages a script adds (ItemHandler.runScriptCallB): a type, two ints and a text. */
public class ChatMessages {

	// Where an added message goes is not in this part of the program.
	static void add(int type, int sender, int value, String text, byte guard) {
		throw new UnsupportedOperationException("the chat message list is not in this part of the program");
	}
}
