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

	/**
	 * The byte count write puts out: the operating system's name as a 0-terminated string, the
	 * heap limit in megabytes as 4 bytes and the processor count as 1 byte.
	 */
	public int size(byte guard) {
		return Base.osName.length() + 1 + 4 + 1;
	}

	public int getSize(byte guard) {
		return size(guard);
	}

	/**
	 * Writes the machine-info block of the login. The order (operating system, memory, processors,
	 * as Base lists them) is this project's own; size gives its length.
	 */
	public void write(ByteBuffer2 out, byte guard) {
		out.writeCString(Base.osName, (byte) -68);
		out.writeIntBE(maxMemory * 1251972583, 735483131);
		out.writeByteRaw(processors, 2125860767);
	}
}
