package unnamed;

/**
 * What the client knows of the machine it runs on: the heap it may use, in megabytes (kept scaled:
 * read as maxMemory * 1251972583), and the processors it has. The level is the processor count:
 * above 1 the machine counts as able to take the higher defaults.
 */
public class SystemInfo {
	int maxMemory;
	final int processors;

	SystemInfo(boolean measure) {
		maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1048576L) * 427077079;
		processors = Runtime.getRuntime().availableProcessors();
	}

	public int getLevel(byte guard) {
		return processors;
	}
}
