package unnamed;

/**
 * The player slots (of client.npcList2, 2048) whose update blocks follow the movement passes of a
 * player update packet, in the order SlotType.readPlayerUpdates reads them, and the last update
 * block read for each slot.
 */
public class SceneIndex {

	/** How many slots updateIndices holds; read as updateCount * -458145161. */
	static int updateCount;

	static int[] updateIndices = new int[2048];

	/** Each slot's last update block, copied out of the packet (UpdateDecoder.applyUpdateFlags). */
	static ByteBuffer2[] buffers = new ByteBuffer2[2048];
}
