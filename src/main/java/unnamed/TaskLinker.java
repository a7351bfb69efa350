package unnamed;

/**
 * Links a node into a list just before another (PriorityLevel2.linkNode), under the name the
 * ranked task lists call it by (ScriptOps).
 */
public class TaskLinker {

	static void link(Node node, Node other, byte guard) {
		PriorityLevel2.linkNode(node, other, guard);
	}
}
