package unnamed;

/**
 * Hands the model archive, the material definitions and the texture pixel source to the model
 * builders once the loaders exist: init is PcPredicate.setGlobals under the name the loading
 * stages call it by.
 */
public class ModelSetup {

	static void init(ArchiveStore modelArchive, ConfigLoader materials, PixelRenderer textures, int guard) {
		PcPredicate.setGlobals(modelArchive, materials, textures, guard);
	}
}
