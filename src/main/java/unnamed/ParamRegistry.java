package unnamed;

/**
 * Puts the group loaders of the loading stage in the one list that CompositeLoader reads.
 */
public class ParamRegistry {

	/** The loaders in the order given, the missing (null) ones left out. */
	static ConfigGroup[] combine(ConfigGroup[] loaders, int guard) {
		int count = 0;
		for (ConfigGroup loader : loaders) {
			if (loader != null) {
				count++;
			}
		}
		ConfigGroup[] combined = new ConfigGroup[count];
		count = 0;
		for (ConfigGroup loader : loaders) {
			if (loader != null) {
				combined[count++] = loader;
			}
		}
		return combined;
	}
}
