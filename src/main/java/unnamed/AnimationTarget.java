package unnamed;

/**
 * What a SequencePlayer animates: a model that takes the frames of a frame set (CacheBackedLoader,
 * each frame a ModelDecoder), one frame, a frame interpolated toward the next by the time spent in
 * it, or the frames of two players together. Model is the one implementation.
 */
public interface AnimationTarget {

	/** Applies frame index of frames. */
	void applyFrames(CacheBackedLoader frames, int index);

	/**
	 * Applies frame index of frames moved toward frame nextIndex of next by time / duration; mask,
	 * when not 0, limits it to the vertices of those parts (flags is not read).
	 */
	void applyInterpolated(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration, int mask, int flags);

	/**
	 * As applyInterpolated, leaving the parts in exclude and, when include is not 0, moving only
	 * its parts; groups, when given, limits it to the groups it marks true.
	 */
	void applyInterpolatedAt(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration, int exclude, int include, int flags, boolean[] groups);

	/**
	 * The frames of two players together, each interpolated as applyInterpolated does: the groups
	 * the first sequence's parent marks true (groups) move by the first, the others by the second;
	 * without groups both move every group, the first then the second.
	 */
	void applyBlended(CacheBackedLoader frames, int index, CacheBackedLoader next, int nextIndex, int time, int duration,
			CacheBackedLoader frames2, int index2, CacheBackedLoader next2, int nextIndex2, int time2, int duration2, boolean[] groups, int flags);
}
