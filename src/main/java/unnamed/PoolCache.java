package unnamed;

/**
 * Holds the display modes OpcodeConstants.sortedCandidates picks from the full-screen modes the
 * system offers, built on its first call and handed out by every later one; null until then.
 */
public class PoolCache {

	static WidgetDef[] cachedPools;
}
