package unnamed;

/**
 * The sprite id of the third of the loading assets RandomFile.isReady waits for (LoadedAssets.tertiary),
 * kept scaled: read as tertiaryId * 392650187. Nothing in this part of the program sets it.
 */
public class AssetIndex {
	static int tertiaryId;
}
