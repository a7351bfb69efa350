package unnamed;

/**
 * Holds the particle archive, opened at load; its checksum goes in the login block.
 */
public class ParticleStore {
	public static ArchiveStore particleArchive;
}
