package unnamed;

/**
 * Turns a flood fill's neighbour marker (a shape in the low six bits, a rotation in the two above)
 * into the id a wall on the tile is matched by (ScriptOps4). How the two relate is not in this
 * part of the program.
 */
public class IdResolver {

	// The marker's wall id: not in this part of the program.
	static int resolve(int marker, int guard) {
		throw new UnsupportedOperationException("the flood fill's marker ids are not in this part of the program");
	}
}
