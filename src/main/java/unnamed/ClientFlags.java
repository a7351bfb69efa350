package unnamed;

/**
 * The byte the login blocks send before the client build (ItemHandler's and FileChooser's);
 * encoded: read as renderMode * 538791705. Nothing in the tree sets it, so it is sent as 0.
 */
public class ClientFlags {
	static int renderMode;
}
