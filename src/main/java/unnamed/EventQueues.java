package unnamed;

/** The two event queues of the world, each replaced by an empty one when the world is reset. */
public class EventQueues {
	static EventQueue3 primary = new EventQueue3();
	static EventQueue3 secondary = new EventQueue3();
}
