package unnamed;

/**
 * Holds the third of the five loading-screen images RandomFile.isReady loads once its archive has
 * it; null until then.
 */
public class LoadedAssets {

	static ModelData2 tertiary;
}
