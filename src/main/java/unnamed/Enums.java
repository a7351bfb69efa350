package unnamed;

/**
 * Finds a constant of a kind table by its id (DefinitionLoader.findById under the name the
 * definition decoders use).
 */
public class Enums {

	static IdProvider forId(IdProvider[] values, int id, short guard) {
		return DefinitionLoader.findById(values, id, (short) 0);
	}
}
