package unnamed;

/** The script machine's var limit, which a script op clears (EntityPlacement.clearVarLimit). */
public class ScriptCounters {

	static int varLimit;
}
