package unnamed;

/**
 * A config ModelLoader loads by id (ids from 32768 up from its second archive) and caches. No
 * decoder of these records stands in the tree, so decode reads nothing and postDecode, which the
 * second archive's configs get, has nothing to complete.
 */
public class ModelConfig {
	/** The loader that built it. */
	ModelLoader loader;

	/** Reads the config's record; see the class comment. The guard is ignored. */
	void decode(ByteBuffer2 buffer, byte guard) {
	}

	/** Completes a config of the second archive after decode. The guard is ignored. */
	void postDecode(int guard) {
	}
}
