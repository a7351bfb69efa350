package unnamed;

/**
 * The keyboard as the game reads it: which keys are held, by the game's key codes (81 is shift,
 * 82 control), and the key presses gathered since the last poll, oldest first. ComponentView fills
 * it from an AWT component; KeyBinding.keyMap holds the one the canvas has. hasId and isSatisfied
 * are isPressed under the names the input conditions call it by.
 */
public abstract class View {

	public abstract boolean isPressed(int key, int guard);

	// Moves the presses gathered since the last poll to the queue nextEvent reads.
	public abstract void poll(int guard);

	// The oldest press of the last poll, or null when they have all been taken.
	public abstract KeyboardInput nextEvent(int guard);

	public boolean hasId(int key, int guard) {
		return this.isPressed(key, guard);
	}

	public boolean isSatisfied(int key, int guard) {
		return this.isPressed(key, guard);
	}
}
