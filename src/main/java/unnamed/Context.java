package unnamed;

/**
 * One scene level of the world (client.world.getContext): the things placed in it stand on its
 * tiles, and collisionData holds its collision tiles by plane, x and y for the path flood fill.
 * baseTilt is the camera z position saved when a camera move starts, that the move eases away
 * from; encoded: read as baseTilt * -2048170203.
 */
public class Context {
	static int baseTilt;

	ScriptNode[][][] collisionData;
}
