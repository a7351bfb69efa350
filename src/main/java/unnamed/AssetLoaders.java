package unnamed;

/**
 * Holds the batch of sound assets loaded during the loading stages.
 */
public class AssetLoaders {
	public static AssetBatch active;
}
