package unnamed;

/**
 * What a source says when asked whether its data is there; COMPLETE means all of it is.
 */
public class PathResult {
	public static final PathResult COMPLETE = new PathResult();
}
