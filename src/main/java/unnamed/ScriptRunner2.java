package unnamed;

/**
 * The reference counts on the two shared buffers. ModeFlag.adjustCounters takes a reference on
 * either (and refreshes what draws from it); Toolkit2.resetCounters releases them, and drops the
 * primary buffer, primaryData, when its count falls to zero.
 *
 * Both counts are stored encoded: primaryRefs reads as primaryRefs * -824051023 and one reference
 * more is primaryRefs -= 638972335; secondaryRefs reads as secondaryRefs * 1766207327 and one
 * reference more is secondaryRefs += 1751379103.
 */
public class ScriptRunner2 {
	static int primaryRefs;
	static int secondaryRefs;
	static Object primaryData;
}
