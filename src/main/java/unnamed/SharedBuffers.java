package unnamed;

/**
 * The secondary shared buffer, whose references ScriptRunner2.secondaryRefs counts: Toolkit2.resetCounters
 * drops it when the last one is released, as it drops ScriptRunner2.primaryData.
 */
public class SharedBuffers {
	static Object secondary;
}
