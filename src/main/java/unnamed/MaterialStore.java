package unnamed;

/**
 * Holds the material archive, opened at load, and the loader of the material variants built from
 * the config archive.
 */
public class MaterialStore {
	public static ArchiveStore materialArchive;
	public static VariantLoader variants;
}
