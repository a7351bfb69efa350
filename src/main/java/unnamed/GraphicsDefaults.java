package unnamed;

/** Logs an actor's overhead message (UpdateDecoder): type, flags, display name, name, full name and text. */
public class GraphicsDefaults {

	static void logEvent(int type, int flags, String displayName, String name, String fullName, String message, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("GraphicsDefaults.logEvent not in this part of the program");
	}
}
