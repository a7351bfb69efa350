package unnamed;

/**
 * The kinds of update the server sends for one zone (an 8 by 8 tile square of the scene), each
 * read field by field by PacketHandler.handlePacket. A kind is told apart by identity alone.
 */
public final class ZoneUpdate {

	public static final ZoneUpdate ENTRY_VALUE = new ZoneUpdate();
	public static final ZoneUpdate LOC_ADD = new ZoneUpdate();
	public static final ZoneUpdate LOC_ADD_ANIMATED = new ZoneUpdate();
	public static final ZoneUpdate TEXTURE_EFFECT = new ZoneUpdate();
	public static final ZoneUpdate LOC_ADD_TIMED = new ZoneUpdate();
	public static final ZoneUpdate PROJECTILE = new ZoneUpdate();
	public static final ZoneUpdate LOC_ADD_CUSTOM = new ZoneUpdate();
	public static final ZoneUpdate OBJ_REMOVE = new ZoneUpdate();
	public static final ZoneUpdate OBJ_ADD = new ZoneUpdate();
	public static final ZoneUpdate SPOT_EFFECT = new ZoneUpdate();
	public static final ZoneUpdate OBJ_COUNT = new ZoneUpdate();
	public static final ZoneUpdate AREA_SOUND = new ZoneUpdate();
	public static final ZoneUpdate TILE_MESSAGE = new ZoneUpdate();
	public static final ZoneUpdate AREA_SOUND_EXTENDED = new ZoneUpdate();
	public static final ZoneUpdate OBJ_ADD_PRIVATE = new ZoneUpdate();

	private ZoneUpdate() {
	}
}
