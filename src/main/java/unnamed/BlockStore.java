package unnamed;

/**
 * Makes the capability list the tier readers fill (ClientSettingsPresets.readTierLevel): a new,
 * empty PacketSender each time, which the caller does not keep.
 */
public class BlockStore {
	/** A new empty capability list. The guard is ignored. */
	static PacketSender buildCapabilityList(int guard) {
		return new PacketSender();
	}
}
