package unnamed;

/**
 * Holds the NPC archive, whose checksum goes into the login block.
 */
public class NpcIndex {
	public static ArchiveStore npcArchive;
}
