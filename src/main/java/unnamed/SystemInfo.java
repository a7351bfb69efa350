package unnamed;

/**
 * What the client knows of the machine it runs on, as Base measured it: the heap it may use, in
 * megabytes (kept scaled: read as maxMemory * 1251972583), and the processors it has. The level
 * is the processor count: above 1 the machine counts as able to take the higher defaults.
 */
public class SystemInfo {
	int maxMemory;
	final int processors;

	SystemInfo(boolean measure) {
		maxMemory = (-2074455517 * Base.maxMemory) * 427077079;
		processors = 1233614653 * Base.cpuCount;
	}

	public int getLevel(byte guard) {
		return processors;
	}
}
