package unnamed;

/**
 * Links a node into a list in front of another, under the name the ranked entry lists call it.
 */
public class EntryLinker {

	/**
	 * Puts node just before other in other's list, taking it out of its own list first: the same
	 * as PriorityLevel2.linkNode.
	 */
	public static void linkBefore(Node node, Node other, int check) {
		PriorityLevel2.linkNode(node, other, check);
	}
}
