package unnamed;

/**
 * A CircularListIterator that can be pointed at another list: attach (or select) sets the list and
 * restarts from its oldest node, take (or current) returns that node, and next goes on from there.
 */
public class WindowUpdater extends CircularListIterator {

	public WindowUpdater(ChatDelete list) {
		super(list);
	}

	public void attach(ChatDelete list, int guard) {
		this.list = list;
		this.resetPosition();
	}

	public void select(ChatDelete list, int guard) {
		this.attach(list, guard);
	}

	public Node take(byte guard) {
		return (Node) this.next();
	}

	public Node current(byte guard) {
		return this.take(guard);
	}

	// Script op 459's component code (its handler hands the component on here) is not in this part
	// of the program (AbsentScriptOp).
	static void update(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(459);
	}

	// An NPC whose new definition has an ambient sound hands it on here with its plane and tile
	// (NpcSync); the sounds' upkeep is not in this part of the program.
	static void update(int plane, int x, int y, int step, Object loc, Npc2 npc, Object player, byte guard) {
		throw new UnsupportedOperationException("the NPCs' ambient sounds are not in this part of the program");
	}
}
