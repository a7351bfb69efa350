package unnamed;

/** The scene's tiles, by plane, x and y (null where nothing is placed). */
public class SceneGraph {
	static Tile[][][] tiles = new Tile[4][104][104];
}
