package unnamed;

/**
 * A notice about a name (label) in client.timedEffects, which the game loop turns into a chat
 * message once it is five seconds old (timestamp in seconds of Clock.now, kept encoded: read as
 * timestamp * -1839953803, stored as seconds * -1765865507) and then dismisses: a kind above 0
 * and a kind of 0 give different messages, a negative kind none.
 */
public class TimedNotice extends Node {
	int timestamp;
	int kind;
	String label;

	void dismiss(int guard) {
		this.unlink(0);
	}
}
