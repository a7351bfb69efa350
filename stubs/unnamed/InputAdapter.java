package unnamed;

/**
 * Stand-in for a parameter of a shader program of the drawing back end, made by the program from
 * its description. The back end is not built; it carries what it was made from and sets nothing.
 */
public class InputAdapter {

	final AdapterSource source;

	InputAdapter(AdapterSource source) {
		this.source = source;
	}
}
