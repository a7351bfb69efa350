package unnamed;

/**
 * Reads the shared bounds a model location starts with (ModelLocation's decoders): the scene
 * entry's base fields as SceneEntry.decodeEntry lays them out.
 */
public class BoundsReader {

	/** The base fields; the guard is unused. */
	static SceneEntry readBounds(ByteBuffer2 buffer, int guard) {
		return SceneEntry.decodeEntry(buffer);
	}
}
