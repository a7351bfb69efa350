package unnamed;

import java.util.HashMap;

/**
 * The sound mixer's volume tree (SoundSystem.getSettings): every node, a bus or a channel, is an
 * AnimatedValue registered under its id with the node of its parent id (none for -1), found again
 * by CursorType.find, ClientUpdater.areConnected and each SoundChannel, and ticked by the mixer
 * thread on every voice update so that its tweens and sources move on.
 * dragX is the x offset within the widget a drag started at, beside DragState.dragY; encoded:
 * written as x * -323950287, read as dragX * -697053231.
 */
public class FilterControl {
	static int dragX;

	final SoundSystem system;
	final HashMap<Integer, AnimatedValue> nodes = new HashMap<Integer, AnimatedValue>();

	FilterControl(SoundSystem system) {
		this.system = system;
	}

	/** Registers (or replaces) the node id under parentId, starting at baseValue. */
	public synchronized void submit(int id, int parentId, float baseValue, FloatSource source, int guard) {
		nodes.put(id, new AnimatedValue(guard, baseValue, system, this, source, nodes.get(parentId)));
	}

	/** The node registered under id, or null. */
	public synchronized AnimatedValue getNodeFor(int id, int guard) {
		return nodes.get(id);
	}

	public AnimatedValue get(int id, int guard) {
		return getNodeFor(id, guard);
	}

	/** Moves every node's tween and source on by one step. */
	public synchronized void update(int guard) {
		for (AnimatedValue node : nodes.values()) {
			node.tick(1316198343);
		}
	}

   // Script op 60's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void applyFilter(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(60);
   }

   // Script op 221's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void runComponentOp(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(221);
   }

	// The zone update that sets an animation on a placed loc (PacketHandler, LOC_ADD_ANIMATED): its
	// effect on the scene is not in this part of the program.
	static void addAnimatedLoc(int plane, int x, int y, int model, int type, int rotation, int animation, int extra, short guard) {
		throw new UnsupportedOperationException("the animated loc update is not in this part of the program");
	}

	// A cutscene step's effect played over an entry's tiles (SceneEntryRenderer): not in this part
	// of the program.
	static void playAt(int tileX, int tileY, int plane, int sizeX, int sizeY, int orientation, int effectId, int delay, short guard) {
		throw new UnsupportedOperationException("the cutscene's tile effect is not in this part of the program");
	}
}
