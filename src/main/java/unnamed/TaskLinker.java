package unnamed;

/**
 * Puts a ground item stack into its tile's list before the first stack of lower priority
 * (ScriptOps): the insertion before another node of PriorityLevel2.linkNode.
 */
public class TaskLinker {

	static void link(Node node, Node other, byte guard) {
		PriorityLevel2.linkNode(node, other, guard);
	}
}
