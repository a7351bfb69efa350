package unnamed;

/**
 * Holds the font loader and the loader of the marker group definitions, built in the loading
 * stages, and the map dot models CacheConfig builds. An instance is also the twentieth option
 * kept in ClientConfig (saved from version 25 on): an on/off value, on by default, saved as one
 * byte through getIndex; refresh puts a value outside 0..1 back to the default. Nothing in this
 * part of the program reads it otherwise.
 */
public class Assets extends CursorSetting {
	public static FontLoader fontLoader;
	public static GroupLoader markerLoader;
	public static Cell[] mapdotModels;
	/** The title screen's data, registered once the loading stage has built it. */
	static TitleData title;

	Assets(int value, ClientConfig config) {
		super(value, config);
	}

	Assets(ClientConfig config) {
		super(config);
	}

	// The ids of the asset batch the loading stages wait for (AssetBatch): where they come from is
	// not in this part of the program, so the batch is empty.
	static int[] getDefaults(byte guard) {
		return new int[0];
	}

	/** Keeps the title screen's data the loading stage builds (INIT_TITLE). */
	static void register(TitleData data, int guard) {
		title = data;
	}
}
