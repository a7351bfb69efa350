package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the effect manager's sounds, in the order they were added: the manager schedules
 * a sound when it joins the group, expires or stops the group's sounds together, and takes a
 * sound out of its group when the sound ends.
 */
public class EntryList2 {

	final EffectManager manager;

	final List items = new ArrayList();

	public EntryList2(EffectManager manager) {
		this.manager = manager;
	}

	/**
	 * The group's sounds; the list itself, not a copy.
	 */
	public List getItems(byte check) {
		return this.items;
	}

	public boolean containsItem(Object item, int check) {
		return this.items.contains(item);
	}

	public void addItem(Object item, int check) {
		this.items.add(item);
	}

	public void removeItemAt(Object item, int check) {
		this.items.remove(item);
	}

	// The step script op 473 (VersionedName.dispatchEvent) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void applyStackValue(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(473);
	}
}
