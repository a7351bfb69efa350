package unnamed;

/**
 * Takes an NPC's ambient sound (its type's idle, walk or run sound) out of the sounds playing
 * around the player before its type changes; the NPC update adds it again under the new type.
 */
public class NpcStateResetter {
	// The list of NPC ambient sounds is not in this part of the program (Cursor.update and
	// WindowUpdater.update add to it).
	static void reset(Npc2 npc, int guard) {
		throw new UnsupportedOperationException("the NPC ambient sounds are not in this part of the program");
	}
}
