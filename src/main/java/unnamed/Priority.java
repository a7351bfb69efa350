package unnamed;

/**
 * Holds the value the text drawers take after client.rng (read as nextId * 633314033). Nothing in
 * the tree writes it, so it stays 0; what its drawers do with it is not shown here.
 */
public class Priority {

	static int nextId;
}
