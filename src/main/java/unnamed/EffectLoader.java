package unnamed;

/**
 * Hands out the particle effect definitions (EffectDefinition) by id: building it points
 * EffectDefinition's shared cache at the particle archive, whose group 0 holds one file a
 * definition. The model archive is kept for the models the effects are drawn on.
 */
public class EffectLoader {
	/** The sound effect archive, opened with the others at the start. */
	public static ArchiveStore soundEffectArchive;

	final ArchiveStore archive;

	final ArchiveStore modelArchive;

	public EffectLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore modelArchive) {
		this.archive = archive;
		this.modelArchive = modelArchive;
		EffectDefinition.setSourceA(archive);
	}

	public EffectDefinition get(int id) {
		return DefinitionLoader.loadDefinition(id, (byte) -1);
	}
}
