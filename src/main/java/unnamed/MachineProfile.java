package unnamed;

/**
 * What the client knows of the machine it runs on, fixed when ClientConfig is built: the heap limit
 * in megabytes, the processor count, whether the platform label names an ARM build and whether the
 * OS is Windows. The settings whose default follows the machine (TriModeSetting) ask isEnabled.
 */
public class MachineProfile {

	final int maxMemory;

	final int cpuCount;

	final boolean arm;

	final boolean windows;

	public MachineProfile(int maxMemory, int cpuCount, boolean arm, boolean windows) {
		this.maxMemory = maxMemory;
		this.cpuCount = cpuCount;
		this.arm = arm;
		this.windows = windows;
	}

	/**
	 * Whether the machine can take the higher default: at least the 96 MB of heap that
	 * ClientSettingsPresets asks before it benchmarks, more than one processor, and no ARM build.
	 */
	public boolean isEnabled(int guard) {
		return this.maxMemory >= 96 && this.cpuCount > 1 && !this.arm;
	}
}
