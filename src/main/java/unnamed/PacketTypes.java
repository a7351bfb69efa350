package unnamed;

/**
 * A kind of packet the server sends: its opcode and payload size, -1 or -2 when the length comes
 * first in one or two bytes.
 */
public class PacketTypes {

	// Kept in encoded form: the real opcode is opcode * 636343391, and an opcode o is stored as
	// o * 1972733855.
	public int opcode;

	public int size;

	PacketTypes(int opcode, int size) {
		this.opcode = opcode * 1972733855;
		this.size = size;
	}

	/** A player var set: a two-byte var id and a one-byte value. */
	public static final PacketTypes VARP_SMALL = new PacketTypes(0, 3);

	/** A player var set: a two-byte var id and a four-byte value. */
	public static final PacketTypes VARP_LARGE = new PacketTypes(1, 6);

	/** The zone updates that PacketHandler.handlePacket reads, in ZoneUpdate's order. */
	public static final ZoneUpdate[] ZONE_KINDS = {ZoneUpdate.ENTRY_VALUE, ZoneUpdate.LOC_ADD,
			ZoneUpdate.LOC_ADD_ANIMATED, ZoneUpdate.TEXTURE_EFFECT, ZoneUpdate.LOC_ADD_TIMED, ZoneUpdate.PROJECTILE,
			ZoneUpdate.LOC_ADD_CUSTOM, ZoneUpdate.OBJ_REMOVE, ZoneUpdate.OBJ_ADD, ZoneUpdate.SPOT_EFFECT,
			ZoneUpdate.OBJ_COUNT, ZoneUpdate.AREA_SOUND, ZoneUpdate.TILE_MESSAGE, ZoneUpdate.AREA_SOUND_EXTENDED,
			ZoneUpdate.OBJ_ADD_PRIVATE};

	/** One packet kind for each of ZONE_KINDS, its fields after a length byte. */
	public static final PacketTypes[] ZONE_UPDATES = new PacketTypes[ZONE_KINDS.length];

	static {
		for (int i = 0; i < ZONE_UPDATES.length; i++) {
			ZONE_UPDATES[i] = new PacketTypes(2 + i, -1);
		}
	}

	/**
	 * The kind with the given opcode, or null for an opcode no kind has.
	 */
	public static PacketTypes forOpcode(int opcode) {
		if (opcode == VARP_SMALL.opcode * 636343391) {
			return VARP_SMALL;
		}
		if (opcode == VARP_LARGE.opcode * 636343391) {
			return VARP_LARGE;
		}
		int zone = opcode - 2;
		return zone >= 0 && zone < ZONE_UPDATES.length ? ZONE_UPDATES[zone] : null;
	}
}
