package unnamed;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;

/**
 * Keyboard input backed by an AWT component: each press and release sets the key's held flag and
 * each press is queued with its time (Clock.now) and the character it gives. The game numbers
 * keys by their AWT codes, save that shift and control have the codes the game reads them under
 * (81 and 82) and Q and R, whose AWT codes those are, take shift's and control's (16 and 17);
 * keys with codes past 255 are not tracked. Losing the focus lets go of every key.
 */
public class ComponentView extends View implements KeyListener, FocusListener {

	final boolean[] held = new boolean[256];
	ArrayList<KeyboardInput> pending = new ArrayList<KeyboardInput>();
	ArrayList<KeyboardInput> polled = new ArrayList<KeyboardInput>();
	int next;

	ComponentView(Component component) {
		// Tab and shift-Tab are keys of the game, not steps between components.
		component.setFocusTraversalKeysEnabled(false);
		component.addKeyListener(this);
		component.addFocusListener(this);
	}

	static int gameCode(int awtCode) {
		switch (awtCode) {
		case KeyEvent.VK_SHIFT:
			return 81;
		case KeyEvent.VK_CONTROL:
			return 82;
		case KeyEvent.VK_Q:
			return KeyEvent.VK_SHIFT;
		case KeyEvent.VK_R:
			return KeyEvent.VK_CONTROL;
		default:
			return awtCode < 256 ? awtCode : -1;
		}
	}

	public synchronized boolean isPressed(int key, int guard) {
		return key >= 0 && key < this.held.length && this.held[key];
	}

	public synchronized void poll(int guard) {
		ArrayList<KeyboardInput> previous = this.polled;
		this.polled = this.pending;
		this.pending = previous;
		this.pending.clear();
		this.next = 0;
	}

	public synchronized KeyboardInput nextEvent(int guard) {
		return this.next < this.polled.size() ? this.polled.get(this.next++) : null;
	}

	public synchronized void keyPressed(KeyEvent event) {
		int code = gameCode(event.getKeyCode());
		if (code >= 0) {
			this.held[code] = true;
			this.pending.add(new KeyboardInput(code, event.getKeyChar(), Clock.now(0)));
		}
		event.consume();
	}

	public synchronized void keyReleased(KeyEvent event) {
		int code = gameCode(event.getKeyCode());
		if (code >= 0) {
			this.held[code] = false;
		}
		event.consume();
	}

	public void keyTyped(KeyEvent event) {
		event.consume();
	}

	public void focusGained(FocusEvent event) {
	}

	public synchronized void focusLost(FocusEvent event) {
		java.util.Arrays.fill(this.held, false);
	}

   /**
    * Writes the payload of a widget option packet (ModelCache2.drawIcon): the two values the option
    * carries, then the widget's item id, each as a 4-byte int.
    */
   static void drawPacket(Packet packet, int first, int second, int itemId, int guard) {
      packet.buffer.writeIntBE(first, guard);
      packet.buffer.writeIntBE(second, guard);
      packet.buffer.writeIntBE(itemId, guard);
   }

	// A list of sequences for an entity, each an id with a slot and a delay: the sprite animations
	// and the NPC update's mask 8192 send the same three arrays as the update batch that
	// SceneEntry.applyBatch queues on the entity, so it is that batch.
	static void applyFrames(Entity entity, int[] ids, int[] kinds, int[] delays, int guard) {
		SceneEntry.applyBatch(entity, ids, kinds, delays, guard);
	}

	/** applyFrames under the name the NPC update calls it by. */
	static void applyHitData(Entity entity, int[] ids, int[] kinds, int[] delays, int guard) {
		applyFrames(entity, ids, kinds, delays, guard);
	}
}
