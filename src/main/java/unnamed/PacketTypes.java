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

	/** The map region to build, sent as the login reply's first packet. */
	public static final PacketTypes rebuildRegion = new PacketTypes(2, -2);

	/** The players' movement passes (ResourceCache.syncVisibleIds), then their update blocks. */
	public static final PacketTypes PLAYER_INFO = new PacketTypes(3, -2);

	/** The NPCs' moves and adds in bit mode, then their update blocks. */
	public static final PacketTypes NPC_INFO = new PacketTypes(4, -2);

	/** The zone updates that PacketHandler.handlePacket reads, in ZoneUpdate's order. */
	public static final ZoneUpdate[] ZONE_KINDS = {ZoneUpdate.ENTRY_VALUE, ZoneUpdate.LOC_ADD,
			ZoneUpdate.LOC_ADD_ANIMATED, ZoneUpdate.TEXTURE_EFFECT, ZoneUpdate.LOC_ADD_TIMED, ZoneUpdate.PROJECTILE,
			ZoneUpdate.LOC_ADD_CUSTOM, ZoneUpdate.OBJ_REMOVE, ZoneUpdate.OBJ_ADD, ZoneUpdate.SPOT_EFFECT,
			ZoneUpdate.OBJ_COUNT, ZoneUpdate.AREA_SOUND, ZoneUpdate.TILE_MESSAGE, ZoneUpdate.AREA_SOUND_EXTENDED,
			ZoneUpdate.OBJ_ADD_PRIVATE};

	/**
	 * The world list the lobby server answers WORLD_REQUEST with, a part at a time: a byte 1 marks
	 * the last part, then the part's bytes (PacketDispatcher.loadRecords).
	 */
	public static final PacketTypes WORLD_LIST = new PacketTypes(5 + ZONE_KINDS.length, -2);

	/**
	 * The zone the zone updates after it address (ZoneOrigin): its corner's tile x and y in the
	 * scene, a byte each.
	 */
	public static final PacketTypes ZONE_ORIGIN = new PacketTypes(6 + ZONE_KINDS.length, 2);

	/**
	 * Every kind the server sends, indexed by opcode: the five above, then one kind for each of
	 * ZONE_KINDS, its fields after a length byte, then WORLD_LIST and ZONE_ORIGIN. The login reads the first
	 * packet's kind here.
	 */
	public static final PacketTypes[] KINDS = new PacketTypes[7 + ZONE_KINDS.length];

	static {
		KINDS[0] = VARP_SMALL;
		KINDS[1] = VARP_LARGE;
		KINDS[2] = rebuildRegion;
		KINDS[3] = PLAYER_INFO;
		KINDS[4] = NPC_INFO;
		for (int i = 0; i < ZONE_KINDS.length; i++) {
			KINDS[5 + i] = new PacketTypes(5 + i, -1);
		}
		KINDS[5 + ZONE_KINDS.length] = WORLD_LIST;
		KINDS[6 + ZONE_KINDS.length] = ZONE_ORIGIN;
	}

	/**
	 * The kind with the given opcode, or null for an opcode no kind has.
	 */
	public static PacketTypes forOpcode(int opcode) {
		return opcode >= 0 && opcode < KINDS.length ? KINDS[opcode] : null;
	}
}
