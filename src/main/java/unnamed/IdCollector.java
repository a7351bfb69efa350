package unnamed;

/** Gathers ids into a NodeTable keyed by id, as ModelDefinition2.getHashes does. */
public class IdCollector {

	/** Adds id once; -1, which stands for "none", is left out. */
	static void add(int id, NodeTable table, int guard) {
		if (id != -1 && table.get(id) == null) {
			table.put(new Node(), id);
		}
	}
}
