package unnamed;

/**
 * Decodes the leading part of the first packet after a login or a reconnection (ItemHandler,
 * FileChooser); what follows it is handed on to the game session.
 *
 * The part is the local player's tile, one int packed as PlayerPosition.toPacked packs it (the
 * layout is chosen here: no file shows it). The player is made in its slot
 * (client.localPlayerIndex), becomes the focus, and is the player update's one local entry, every
 * other slot external. Its tile waits in playerTile until the region it stands in is built
 * (Region2.tickRegion), which places it.
 */
public class PacketDecoder {

	/** The local player's absolute tile, as the first packet gave it. */
	static PlayerPosition playerTile;

	static void decode(Buffer buffer, int guard) {
		int packed = buffer.readInt(0);
		playerTile = new PlayerPosition(packed >>> 28, packed >> 14 & 0x3fff, packed & 0x3fff);
		int index = client.localPlayerIndex * 342021711;
		Npc player = new Npc(client.world.create(0), index);
		player.plane = (byte) playerTile.plane;
		client.npcList2[index] = player;
		ViewportState.localPlayer = player;
		ViewportState.focus = player;
		BitmapHelper.localCount = 0;
		BitmapHelper.externalCount = 0;
		for (int slot = 1; slot < 2048; slot++) {
			BitmapHelper.flags[slot] = 0;
			if (slot == index) {
				BitmapHelper.localIndices[(BitmapHelper.localCount += 1219657751) * -1498237017 - 1] = slot;
			} else {
				BitmapHelper.externalIndices[(BitmapHelper.externalCount -= 738630357) * -1492373117 - 1] = slot;
			}
		}
	}
}
