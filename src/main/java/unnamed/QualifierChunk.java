package unnamed;

/**
 * The current value DefinitionCache.resetClientState saves into PlayerSync.timestamp, beside the
 * other camera values it saves. Nothing in this part of the program sets it.
 */
public class QualifierChunk {
	static int current;
}
