package unnamed;

/**
 * The archive EffectDefinition.setSharedSource hands over, kept apart from the one effect
 * definitions are loaded from (EffectDefinition.loader).
 */
public class ArchiveRegistry {
	static ArchiveStore archive;
}
