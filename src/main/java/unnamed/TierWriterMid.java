package unnamed;

/**
 * The effect of script op 1060 (CacheWriter.invokeWithStrings) on its two strings.
 */
public class TierWriterMid {

	// Script op 1060's code is not in this part of the program (AbsentScriptOp).
	static void process(String first, String second, int guard) {
		throw new AbsentScriptOp(1060);
	}
}
