package unnamed;

/** One tile of the scene graph, with the ground decoration placed on it (null for none). */
public class Tile {
	AnimatedObject groundDecoration;
}
