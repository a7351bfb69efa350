package unnamed;

/**
 * A location object placed on a tile of the scene (a wall, a wall decoration, a ground decoration
 * or a game object): which definition it shows, its shape and its rotation (0..3, a quarter turn
 * each), and where it stands.
 */
public interface AnimatedObject {

	/** The id of the object's definition. */
	int getId(byte guard);

	/** The shape, which decides the layer the object goes in (wall, decoration, ...). */
	int getShape(byte guard);

	int getRotation(int guard);

	/** Whether the object belongs to the local player. */
	boolean checkPlayer(int guard);

	int getOffsetX(byte guard);

	int getOffsetY(int guard);

	int getOffsetZ(int guard);

	/** Clears what the object left on its tile when it is taken out of the scene. */
	void resetTile(int guard);
}
