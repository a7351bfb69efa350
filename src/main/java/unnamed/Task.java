package unnamed;

/**
 * One stack of items lying on a tile, kept in the tile's list of client.groundStacks: the item id
 * and how many there are. Both are encoded: read id as id * -649156665 and count as
 * count * -1133326757.
 */
public class Task extends Node {
	int id;
	int count;

	Task(int id, int count) {
		this.id = id * 1582885367;
		this.count = count * -91639341;
	}

	// What a top-level component of a list not enabled hands its id to when a script sets its
	// animation (ValueType.updateInteraction): not in this part of the program.
	static void schedule(int widgetId, int guard) {
		throw new UnsupportedOperationException("the component animation change hook is not in this part of the program");
	}
}
