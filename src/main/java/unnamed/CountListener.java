package unnamed;

/** What follows a new reference on the primary shared buffer (ModeFlag.adjustCounters). */
public class CountListener {

	// What is built on the primary shared buffer (ScriptRunner2.primaryData) when a reference is
	// taken is not in this part of the program.
	static void refresh(byte guard) {
		throw new UnsupportedOperationException("CountListener.refresh: the primary shared buffer is not in this part of the program");
	}
}
