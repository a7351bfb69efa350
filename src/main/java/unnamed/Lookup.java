package unnamed;

/**
 * The id the frame's tail hands Cache.setActive before it falls back to the hovered option and then
 * the current plane (DefinitionDecoder, ClientHelper): -1 while none is selected. Nothing in this
 * part of the program selects one.
 */
public class Lookup {

	static int selected = -1;

	static int getSelected(int guard) {
		return selected;
	}

	static int lookup(int guard) {
		return getSelected(guard);
	}
}
