package unnamed;

/**
 * The update of one local player that the player sync (ResourceCache.syncVisibleIds) reads in bit
 * mode when the player's bit is set. No file shows its bits; they are read as the NPC update reads
 * a kept NPC's (ClientSettingsPresets.processPlayerSyncUpdates): a 2-bit mode, 0 an update block
 * only, 1 a walk (a 3-bit direction), 2 a run (a bit for two steps, then one or two directions), 3
 * the player leaves the local list; modes 1 and 2 end with a bit that asks for an update block.
 * A player asking for one is queued for the update blocks (SceneIndex.updateIndices).
 */
public class LocalEntityUpdate {

	static void read(Buffer buffer, int index, int guard) {
		Npc player = client.npcList2[index];
		int mode = buffer.readBits(2, 0);
		boolean block;
		if (mode == 0) {
			block = true;
		} else if (mode == 3) {
			client.npcList2[index] = null;
			return;
		} else {
			int steps = mode == 2 && buffer.readBits(1, 0) == 1 ? 2 : 1;
			byte moveType = (byte) (mode == 2 ? ClickType.SECONDARY.code : ClickType.PRIMARY.code);
			for (int i = 0; i < steps; i++) {
				int direction = buffer.readBits(3, 0);
				player.setDestination(player.pathX[0] + Npc2.STEP_X[direction], player.pathZ[0] + Npc2.STEP_Z[direction], moveType);
			}
			block = buffer.readBits(1, 0) == 1;
		}
		if (block) {
			SceneIndex.updateIndices[(SceneIndex.updateCount += -1951844537) * -458145161 - 1] = index;
		}
	}
}
