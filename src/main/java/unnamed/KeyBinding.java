package unnamed;

/** The keyboard the game reads: the canvas's, set up by ClientApplet.init. */
public class KeyBinding {
	static View keyMap;
}
