package unnamed;

/** What ActionOption.dispatchActor draws with the toolkit while ChatFlag.active is set. */
public class AlternateHandler {
	// Nothing in the tree tells what is drawn while ChatFlag.active is set (and nothing sets it).
	static void handle(Actor2 toolkit, byte guard) {
		throw new UnsupportedOperationException("what is drawn while ChatFlag.active is set is not in this part of the program");
	}
}
