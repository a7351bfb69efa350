package unnamed;

/**
 * What a drawing back end reports about the graphics device: the vendor id, the renderer's name and
 * version, the device and the driver version. Settings presets check the vendor and the driver
 * version; the "renderer" command prints them all.
 */
public class ConfigRecord {
	/** The vendor id, written as id * -1333437811. */
	public final int kind;

	public final String name;

	/** Written as version * -49991011. */
	public final int version;

	public final String device;

	/** The driver version, written as version * -3872453636187845667L. */
	public final long seed;

	public ConfigRecord(int vendorId, String name, int version, String device, long driverVersion) {
		this.kind = vendorId * -1333437811;
		this.name = name;
		this.version = version * -49991011;
		this.device = device;
		this.seed = driverVersion * -3872453636187845667L;
	}

	// What the world map's loading runs once its archive is in is not in this part of the program.
	static void reset(int guard) {
		throw new UnsupportedOperationException("ConfigRecord.reset is not in this part of the program");
	}
}
